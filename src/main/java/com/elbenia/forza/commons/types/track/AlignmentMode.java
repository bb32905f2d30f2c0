/*
 * Alignment levels for a tune: Standard, or Max down to Min.
 */
package com.elbenia.forza.commons.types.track;

public enum AlignmentMode {
	Standard,
	Max,
	High,
	MediumHigh,
	MediumLow,
	Low,
	Min
}
