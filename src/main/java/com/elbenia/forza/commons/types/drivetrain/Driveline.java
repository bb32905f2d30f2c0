/*
 * Driveline upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.drivetrain;

public enum Driveline {
	Stock,
	Street,
	Sport,
	Race
}
