/*
 * Lets callers work in metric units around a delegate that calculates in imperial units. Each call
 * converts the car to a new imperial CarConfiguration, passes it to the delegate, then copies the
 * delegate's result into a new TuningConfiguration with unit-bearing values converted back. Aero
 * loads go from lbs to kg, ride heights from inches to cm, spring rates from lbs/in to kg/mm, and
 * tire pressures from psi to bar. Every other value is copied unchanged.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

import java.math.RoundingMode;

public class MetricTuningCalculator implements TuningCalculator {
	
	private TuningCalculator delegate;

	public MetricTuningCalculator(TuningCalculator delegate) {
		this.delegate = delegate;
	}

	public TuningConfiguration calculateTune(CarConfiguration car, 
			TuningProfile tuningProfile, 
			TuningOptions tuningOptions) {
		return this.toMetricTuningConfiguration(this.delegate.calculateTune(
				this.fromMetricCarConfiguration(car), tuningProfile, tuningOptions));
	}

	public TuningConfiguration calculateTune(CarConfiguration car,
			TuningProfile tuningProfile,
			TuningOptions tuningOptions, 
			TuneSettings initialTuneSettings) {
		return this.toMetricTuningConfiguration(this.delegate.calculateTune(
				this.fromMetricCarConfiguration(car), tuningProfile, tuningOptions, 
				initialTuneSettings));
	}
	
	/**
	 * Builds a fresh CarConfiguration so the caller's object is not modified. Power goes from kW
	 * to hp, and weight and all three aero values go from kg to lbs. Because the spring-rate
	 * bounds of the copy use the converted weight, they come out in imperial terms for the
	 * delegate.
	 */
	private CarConfiguration fromMetricCarConfiguration(CarConfiguration config) {
		return new CarConfiguration(config.getCarModel(), 
				ImperialMetricUnitConverter.convertKwToHp(config.getPower()), 
				ImperialMetricUnitConverter.convertKgToLbs(config.getWeight()), 
				config.getWeightDistributionF(), 
				config.getDriveType(), 
				config.getSuspension(), 
				config.getChassisReinforcement(), 
				config.getTransmission(), 
				config.getDifferential(), 
				config.getTireCompound(), 
				config.getTireWidthF(), 
				config.getTireWidthR(), 
				config.getAeroKitF(), 
				config.getAeroKitR(), 
				config.getAeroKitBumperR(), 
				ImperialMetricUnitConverter.convertKgToLbs(config.getAeroF()), 
				ImperialMetricUnitConverter.convertKgToLbs(config.getAeroR()), 
				ImperialMetricUnitConverter.convertKgToLbs(config.getAeroBumperR()));
	}
	
	/**
	 * Tuning options, tune settings, car, profile and the balanceAero flag are taken from the
	 * delegate's result. With AbstractTuningCalculatorImpl as delegate, the car is therefore the
	 * converted imperial copy, not the caller's object.
	 */
	private TuningConfiguration toMetricTuningConfiguration(TuningConfiguration config) {
		final TuningConfiguration result = new TuningConfiguration(config.getTuningOptions(), 
				config.getTuneSettings(), 
				config.getCar(), 
				config.getTuningProfile(), 
				config.isBalanceAero());
		// Aero values are converted from lbs to kg with no explicit rounding, unlike the ride
		// height, spring rate and pressure values below.
		result.setAeroBalancedF(ImperialMetricUnitConverter.convertLbsToKg(config.getAeroBalancedF()));
		result.setAeroBalancedR(ImperialMetricUnitConverter.convertLbsToKg(config.getAeroBalancedR()));
		result.setAeroF(ImperialMetricUnitConverter.convertLbsToKg(config.getAeroF()));
		result.setAeroR(ImperialMetricUnitConverter.convertLbsToKg(config.getAeroR()));
		result.setArbF(config.getArbF());
		result.setArbR(config.getArbR());
		result.setBrakeDistribution(config.getBrakeDistribution());
		result.setBrakePressure(config.getBrakePressure());
		result.setBumpF(config.getBumpF());
		result.setBumpR(config.getBumpR());
		result.setCamberF(config.getCamberF());
		result.setCamberR(config.getCamberR());
		result.setCaster(config.getCaster());
		result.setDiffAccelF(config.getDiffAccelF());
		result.setDiffAccelR(config.getDiffAccelR());
		result.setDiffDecelF(config.getDiffDecelF());
		result.setDiffDecelR(config.getDiffDecelR());
		result.setDiffDistribution(config.getDiffDistribution());
		result.setReboundF(config.getReboundF());
		result.setReboundR(config.getReboundR());
		// Ride heights may be null and stay null. Otherwise they are converted from inches to cm
		// and rounded HALF_UP to one decimal, so 4.05 becomes 4.1.
		result.setRideHeightF(config.getRideHeightF() == null ? null : ImperialMetricUnitConverter.convertInchToCm(config.getRideHeightF()).setScale(1, RoundingMode.HALF_UP));
		result.setRideHeightR(config.getRideHeightR() == null ? null : ImperialMetricUnitConverter.convertInchToCm(config.getRideHeightR()).setScale(1, RoundingMode.HALF_UP));
		// Spring rates may also be null. Otherwise they are converted to kg/mm and rounded HALF_UP
		// to three decimals, so 1.2345 becomes 1.235.
		result.setSpringRateF(config.getSpringRateF() == null ? null : ImperialMetricUnitConverter.convertLbsPerInchToKgPerMm(config.getSpringRateF()).setScale(3, RoundingMode.HALF_UP));
		result.setSpringRateR(config.getSpringRateR() == null ? null : ImperialMetricUnitConverter.convertLbsPerInchToKgPerMm(config.getSpringRateR()).setScale(3, RoundingMode.HALF_UP));
		// Tire pressures have no null guard, so the delegate must have set them. They are
		// converted from psi to bar and rounded HALF_UP to one decimal, so 2.15 becomes 2.2.
		result.setTirePressureF(ImperialMetricUnitConverter.convertPsiToBar(config.getTirePressureF()).setScale(1, RoundingMode.HALF_UP));
		result.setTirePressureR(ImperialMetricUnitConverter.convertPsiToBar(config.getTirePressureR()).setScale(1, RoundingMode.HALF_UP));
		// Toe, final drive and gears carry no unit converted here and are copied as is.
		result.setToeF(config.getToeF());
		result.setToeR(config.getToeR());
		result.setFinalDrive(config.getFinalDrive());
		result.setGears(config.getGears());
		return result;
	}

}
