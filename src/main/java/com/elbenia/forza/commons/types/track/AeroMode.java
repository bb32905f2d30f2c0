/*
 * Aero targets for a tune, from maximum to minimum downforce, or Manual.
 */
package com.elbenia.forza.commons.types.track;

public enum AeroMode {
	Standard,
	MaxDownforce,
	HighDownforce,
	HighMediumDownforce,
	HighLowDownforce,
	MediumDownforce,
	LowDownforce,
	MinDownforce,
	Manual
}
