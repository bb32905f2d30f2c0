/*
 * Tire pressure levels for a tune: Standard, or High down to Low.
 */
package com.elbenia.forza.commons.types.track;

public enum TirePressureMode {
	Standard,
	High,
	MediumHigh,
	MediumLow,
	Low
}
