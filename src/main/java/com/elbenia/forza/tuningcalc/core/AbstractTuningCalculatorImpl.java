/*
 * Runs a fixed sequence of tuning calculations over one shared TuningConfiguration. Both public
 * calculateTune overloads wrap the car, profile and options in a new TuningConfiguration with
 * balanceAero set to false, then run the private step chain. Each abstract step left to subclasses
 * reads from and writes to that same configuration. The three-argument overload starts from an
 * empty TuneSettings and lets the subclass initialise it first, while the four-argument overload
 * uses the caller's settings as given.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

/**
 * A basic implementation of {@link TuningCalculator} for calculating tuning settings.
 * It is not aware of any unit system, this has to be provided by the calling process.
 * Also it does not provide any logic for initializing and adjusting {@link TuneSettings}, 
 * this has to be provided by subclasses.
 */
public abstract class AbstractTuningCalculatorImpl implements TuningCalculator {
	
	public TuningConfiguration calculateTune(CarConfiguration car, TuningProfile tuningProfile, 
			TuningOptions tuningOptions) {
		final TuningConfiguration result = new TuningConfiguration(tuningOptions, new TuneSettings(), 
				car, tuningProfile, false);
		// Runs before the step chain so every calc step starts from settings the subclass has
		// initialised, not from an empty TuneSettings.
		this.initTuneSettings(result);
		this.calculateTune(result);
		return result;
	}
	
	public TuningConfiguration calculateTune(CarConfiguration car, TuningProfile tuningProfile, 
			TuningOptions tuningOptions, TuneSettings initialTuneSettings) {
		// initTuneSettings is not called here, so the caller's initial settings reach the calc
		// steps without being reset.
		final TuningConfiguration result = new TuningConfiguration(tuningOptions, initialTuneSettings, 
				car, tuningProfile, false);
		this.calculateTune(result);
		return result;
	}
	
	/**
	 * Returns the first kit, in getAvailableAeroKits order, whose isAdjustableF is true, or null
	 * when no kit qualifies; callers must handle null.
	 */
	protected AeroKit getAdjustableFrontAeroKit(CarModel carModel) {
		for (AeroKit aeroKit : carModel.getAvailableAeroKits()) {
			if (aeroKit.isAdjustableF()) {
				return aeroKit;
			}
		}
		return null;
	}
	
	/**
	 * Same search as the front variant but tests isAdjustableR; null when no rear-adjustable kit
	 * exists.
	 */
	protected AeroKit getAdjustableRearAeroKit(CarModel carModel) {
		for (AeroKit aeroKit : carModel.getAvailableAeroKits()) {
			if (aeroKit.isAdjustableR()) {
				return aeroKit;
			}
		}
		return null;
	}
	
	/**
	 * Steps run in this exact order on one shared configuration, so a step may read values an
	 * earlier step wrote; adjustTuneSettings runs last and sees every calculated value.
	 */
	private void calculateTune(TuningConfiguration tune) {
		this.calcAero(tune);
		this.calcTirePressures(tune);
		this.calcGearing(tune);
		this.calcAlignment(tune);
		this.calcArbs(tune);
		this.calcSprings(tune);
		this.calcRideHeight(tune);
		this.calcDamping(tune);
		this.calcBrakes(tune);
		this.calcDiff(tune);
		this.adjustTuneSettings(tune);
	}

	protected abstract void calcDiff(TuningConfiguration tune);

	protected abstract void calcBrakes(TuningConfiguration tune);

	protected abstract void calcDamping(TuningConfiguration tune);

	protected abstract void calcRideHeight(TuningConfiguration tune);

	protected abstract void calcSprings(TuningConfiguration tune);

	protected abstract void calcArbs(TuningConfiguration tune);

	protected abstract void calcAlignment(TuningConfiguration tune);

	protected abstract void calcGearing(TuningConfiguration tune);

	protected abstract void calcTirePressures(TuningConfiguration tune);
	
	protected abstract void calcAero(TuningConfiguration tune);
	
	protected abstract void adjustTuneSettings(TuningConfiguration tuneSettings);
	
	/**
	 * Called only by the three-argument calculateTune, on a configuration whose TuneSettings was
	 * just created empty.
	 */
	protected abstract void initTuneSettings(TuningConfiguration tuneSettings);

}
