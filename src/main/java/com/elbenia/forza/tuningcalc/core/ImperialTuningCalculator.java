/*
 * Forwards both calculateTune calls unchanged to the wrapped calculator, doing no unit conversion.
 * Inputs and results therefore stay in the delegate's own units, which MetricTuningCalculator
 * treats as imperial.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

public class ImperialTuningCalculator implements TuningCalculator {
	
	private TuningCalculator delegate;

	public ImperialTuningCalculator(TuningCalculator delegate) {
		this.delegate = delegate;
	}

	public TuningConfiguration calculateTune(CarConfiguration car, 
			TuningProfile tuningProfile, 
			TuningOptions tuningOptions) {
		return this.delegate.calculateTune(car, tuningProfile, tuningOptions);
	}

	public TuningConfiguration calculateTune(CarConfiguration car,
			TuningProfile tuningProfile,
			TuningOptions tuningOptions, 
			TuneSettings initialTuneSettings) {
		return this.delegate.calculateTune(car, tuningProfile, tuningOptions, initialTuneSettings);
	}

}
