/*
 * Weather and light conditions: standard, night, rain, fog, snow and combinations.
 */
package com.elbenia.forza.commons.types.track;

public enum TrackConditions {
	Standard,
	Night,
	Rain,
	NightRain,
	Fog,
	NightFog,
	Snow,
	NightSnow
}
