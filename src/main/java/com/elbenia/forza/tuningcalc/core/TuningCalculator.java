package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

/**
 * Calculates a tune for a car from its tuning profile and the chosen options.
 */
public interface TuningCalculator {

	TuningConfiguration calculateTune(CarConfiguration car, TuningProfile tuningProfile, TuningOptions tuningOptions);

	TuningConfiguration calculateTune(CarConfiguration car, TuningProfile tuningProfile, TuningOptions tuningOptions,
			TuneSettings initialTuneSettings);

}
