/*
 * Clutch upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.drivetrain;

public enum Clutch {
	Stock,
	Street,
	Sport,
	Race
}
