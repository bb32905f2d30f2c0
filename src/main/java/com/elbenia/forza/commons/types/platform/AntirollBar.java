/*
 * Anti-roll bar upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.platform;

public enum AntirollBar {
	Stock,
	Street,
	Sport,
	Race
}
