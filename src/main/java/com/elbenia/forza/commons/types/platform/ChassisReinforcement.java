/*
 * Chassis reinforcement upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.platform;

public enum ChassisReinforcement {
	Stock,
	Street,
	Sport,
	Race
}
