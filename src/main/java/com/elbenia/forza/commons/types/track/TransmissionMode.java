/*
 * Gear ratio targets for a tune, from Max to Min ratio, or Drag.
 */
package com.elbenia.forza.commons.types.track;

public enum TransmissionMode {
	Standard,
	MaxRatio,
	HighRatio,
	HighLowRatio,
	MediumHighRatio,
	MediumLowRatio,
	LowHighRatio,
	LowRatio,
	MinRatio,
	Drag
}
