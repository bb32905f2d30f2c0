/*
 * Brake upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.platform;

public enum Brakes {
	Stock,
	Street,
	Sport,
	Race
}
