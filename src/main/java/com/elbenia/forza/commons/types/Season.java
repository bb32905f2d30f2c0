/*
 * Seasons, each bound to one temperature mode, with a lookup from mode back to season.
 */
package com.elbenia.forza.commons.types;

import com.elbenia.forza.commons.types.track.TemperatureMode;

/**
 * Each season stands for one temperature mode and back: cold seasons low, warm seasons high.
 */
public enum Season {
	Standard(TemperatureMode.Standard),
	Spring(TemperatureMode.MediumLow),
	Summer(TemperatureMode.High),
	Autumn(TemperatureMode.MediumHigh),
	Winter(TemperatureMode.Low);

	private final TemperatureMode temperatureMode;

	Season(TemperatureMode temperatureMode) {
		this.temperatureMode = temperatureMode;
	}

	public TemperatureMode getTemperatureMode() {
		return temperatureMode;
	}

	/**
	 * Scans the seasons in order and returns the first with this mode, for example High gives
	 * Summer. Each of the five TemperatureMode constants belongs to exactly one season, so only
	 * null reaches the exception.
	 */
	public static Season getSeasonForTemperatureMode(TemperatureMode temperatureMode) {
		for (Season season : values()) {
			if (season.temperatureMode == temperatureMode) {
				return season;
			}
		}
		throw new IllegalArgumentException("Unsupported temperature mode: " + temperatureMode);
	}
}
