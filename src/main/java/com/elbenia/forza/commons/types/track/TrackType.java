/*
 * Track types; CsvTrackRepository reads a separate track list for each one.
 */
package com.elbenia.forza.commons.types.track;

public enum TrackType {
	Standard,
	Race,
	Road,
	Dirt,
	CrossCountry,
	Drift,
	DirtDrift,
	Drag
}
