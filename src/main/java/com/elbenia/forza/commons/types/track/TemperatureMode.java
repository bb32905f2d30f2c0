/*
 * Temperature levels for a tune; Season maps each one to a season.
 */
package com.elbenia.forza.commons.types.track;

public enum TemperatureMode {
	Standard,
	High,
	MediumHigh,
	MediumLow,
	Low
}
