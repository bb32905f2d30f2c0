/*
 * Weight reduction upgrade tiers, from stock to race.
 */
package com.elbenia.forza.commons.types.platform;

public enum WeightReduction {
	Stock,
	Street,
	Sport,
	Race
}
