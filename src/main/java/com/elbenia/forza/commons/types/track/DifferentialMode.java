/*
 * Differential setting levels for a tune: Standard, or High through Low.
 */
package com.elbenia.forza.commons.types.track;

public enum DifferentialMode {
	Standard,
	High,
	Medium,
	MediumHigh,
	MediumLow,
	Low
}
