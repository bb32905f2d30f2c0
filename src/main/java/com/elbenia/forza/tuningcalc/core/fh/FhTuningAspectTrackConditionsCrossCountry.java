/*
 * Shifts an already computed tune to suit the selected track conditions by adding fixed offsets
 * from the statically imported constants. Each calc method reads the conditions from the tuning
 * options and switches over eight values. Standard leaves values unchanged, the other seven add
 * that condition's offsets, and any other value throws IllegalArgumentException. All reads and
 * writes go through the one TuningConfiguration passed in, which is changed in place, so each
 * method expects the values it adjusts to be set already. Gearing, alignment, springs, ride height
 * and damping return early when the transmission or suspension is not adjustable.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.*;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.track.TrackConditions;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Each override replaces the matching FhTuningCalculator step. The class declares no fields, so
 * all state lives in the configuration object handed to each call.
 */
public class FhTuningAspectTrackConditionsCrossCountry extends FhTuningCalculator {

	/**
	 * The empty body means this calculator makes no tune-wide adjustment at this step, and
	 * whatever the superclass defines for this step is not run.
	 */
	@Override
	protected void adjustTuneSettings(TuningConfiguration config) {
	}

	@Override
	protected void calcTirePressures(TuningConfiguration config) {
		// Conditions are read again in each method rather than stored, so each step depends only
		// on the options config holds when that step runs.
		TrackConditions conditions = config.getTuningOptions().getConditions();

		// Both locals are definitely assigned on every path that reaches the setters, because the
		// default branch throws.
		BigDecimal tirePressureF;
		BigDecimal tirePressureR;

		// Tire pressures have no adjustability check, so every car is shifted. Outside Standard
		// both stored pressures must be non-null, or add throws a NullPointerException.
		switch (conditions) {
			// Standard writes back the same values it read, leaving both pressures as they were.
			case Standard:
				tirePressureF = config.getTirePressureF();
				tirePressureR = config.getTirePressureR();
				break;
			// Front and rear take separate offsets, so the front-to-rear balance can move. For
			// example, a stored 28.5 with an offset of -1.0 becomes 27.5, and BigDecimal.add keeps
			// the larger of the two scales in the sum.
			case Rain:
				tirePressureF = config.getTirePressureF().add(CC_TIRE_PRESSURE_OFFSET_RAIN_FRONT);
				tirePressureR = config.getTirePressureR().add(CC_TIRE_PRESSURE_OFFSET_RAIN_REAR);
				break;
			case Fog:
				tirePressureF = config.getTirePressureF().add(CC_TIRE_PRESSURE_OFFSET_FOG_FRONT);
				tirePressureR = config.getTirePressureR().add(CC_TIRE_PRESSURE_OFFSET_FOG_REAR);
				break;
			case Snow:
				tirePressureF = config.getTirePressureF().add(CC_TIRE_PRESSURE_OFFSET_SNOW_FRONT);
				tirePressureR = config.getTirePressureR().add(CC_TIRE_PRESSURE_OFFSET_SNOW_REAR);
				break;
			case Night:
				tirePressureF = config.getTirePressureF().add(CC_TIRE_PRESSURE_OFFSET_NIGHT_FRONT);
				tirePressureR = config.getTirePressureR().add(CC_TIRE_PRESSURE_OFFSET_NIGHT_REAR);
				break;
			case NightFog:
				tirePressureF = config.getTirePressureF()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT);
				tirePressureR = config.getTirePressureR()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR);
				break;
			case NightRain:
				tirePressureF = config.getTirePressureF()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT);
				tirePressureR = config.getTirePressureR()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR);
				break;
			case NightSnow:
				tirePressureF = config.getTirePressureF()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT);
				tirePressureR = config.getTirePressureR()
						.add(CC_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR);
				break;
			// A null conditions value fails earlier with a NullPointerException from the switch
			// itself. This branch covers any TrackConditions constant that has no case above.
			default:
				throw new IllegalArgumentException("Unsupported conditions: " + conditions);
		}

		// Values are written back only after the switch completes, so a throw leaves both stored
		// pressures untouched.
		config.setTirePressureF(tirePressureF);
		config.setTirePressureR(tirePressureR);
	}

	/**
	 * Sport transmissions are tuned by moving only the final drive. Other adjustable transmissions
	 * keep the final drive and have their gears passed to adjustGears with the same condition
	 * offset.
	 */
	@Override
	protected void calcGearing(TuningConfiguration config) {
		Transmission transmission = config.getCar().getTransmission();
		TrackConditions conditions = config.getTuningOptions().getConditions();

		// Returning before the switch means a fixed transmission keeps its gearing, and an
		// unsupported conditions value raises no exception in this method.
		if (!transmission.isAdjustable()) {
			return;
		}

		// Both start as null, but every branch that does not throw assigns both before the setters
		// run.
		BigDecimal finalDrive = null;
		BigDecimal[] gears = null;

		// Each non-Standard case repeats the same Sport and non-Sport split and differs only in
		// which offset constant it uses.
		switch (conditions) {
			case Standard:
				finalDrive = config.getFinalDrive();
				gears = config.getGears();
				break;
			case Rain:
				// Enum constants are compared by identity. In the Sport branch the gear array is
				// written back exactly as read.
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					// A missing final drive stays null instead of failing, so a Sport car without
					// one passes through with only its gears written back.
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_RAIN);
				} else {
					finalDrive = config.getFinalDrive();
					// The stored gear array and the offset go to the inherited adjustGears, and
					// the final drive is kept as read.
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_RAIN);
				}
				break;
			case Fog:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_FOG);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_FOG);
				}
				break;
			case Snow:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_SNOW);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_SNOW);
				}
				break;
			case Night:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_NIGHT);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_NIGHT);
				}
				break;
			case NightFog:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
				}
				break;
			case NightRain:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
				}
				break;
			case NightSnow:
				if (transmission == Transmission.Sport) {
					gears = config.getGears();
					finalDrive = config.getFinalDrive() == null ? null
							: config.getFinalDrive().add(CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
				} else {
					finalDrive = config.getFinalDrive();
					gears = adjustGears(config.getGears(), CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
				}
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// Both values are stored for every supported condition, including Standard, where they are
		// the values just read.
		config.setFinalDrive(finalDrive);
		config.setGears(gears);
	}

	@Override
	protected void calcAlignment(TuningConfiguration config) {
		// Suspension adjustability gates the whole alignment step, so a car with fixed suspension
		// keeps its camber, toe and caster.
		Suspension suspension = config.getCar().getSuspension();
		TrackConditions conditions = config.getTuningOptions().getConditions();

		if (!suspension.isAdjustable()) {
			return;
		}

		BigDecimal camberF;
		BigDecimal camberR;
		BigDecimal toeF;
		BigDecimal toeR;
		BigDecimal caster;

		// None of the five alignment values is null-checked, so outside Standard all five getters
		// must return non-null.
		switch (conditions) {
			case Standard:
				camberF = config.getCamberF();
				camberR = config.getCamberR();
				toeF = config.getToeF();
				toeR = config.getToeR();
				caster = config.getCaster();
				break;
			case Rain:
				// Front and rear camber share one offset per condition. Toe has separate front and
				// rear offsets, and caster has a single offset.
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_RAIN);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_RAIN);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_RAIN_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_RAIN_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_RAIN);
				break;
			case Fog:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_FOG);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_FOG);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_FOG_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_FOG_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_FOG);
				break;
			case Snow:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_SNOW);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_SNOW);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_SNOW_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_SNOW_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_SNOW);
				break;
			case Night:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_NIGHT);
				break;
			case NightFog:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_NIGHT_FOG);
				break;
			case NightRain:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN);
				break;
			case NightSnow:
				camberF = config.getCamberF().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
				camberR = config.getCamberR().add(CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
				toeF = config.getToeF().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT);
				toeR = config.getToeR().add(CC_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR);
				caster = config.getCaster().add(CC_ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW);
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		config.setCamberF(camberF);
		config.setCamberR(camberR);
		config.setToeF(toeF);
		config.setToeR(toeR);
		config.setCaster(caster);
	}

	/**
	 * The empty body leaves aero settings exactly as earlier steps set them, under every
	 * condition, and no conditions check happens here.
	 */
	@Override
	protected void calcAero(TuningConfiguration config) {
	}
	
	@Override
	protected void calcArbs(TuningConfiguration config) {
		// Anti-roll bars have no adjustability check. Instead each bar is null-checked on its own,
		// so a missing front or rear bar stays null under every condition.
		TrackConditions conditions = config.getTuningOptions().getConditions();

		BigDecimal arbF;
		BigDecimal arbR;

		switch (conditions) {
			case Standard:
				arbF = config.getArbF();
				arbR = config.getArbR();
				break;
			case Rain:
				// The front and rear guards are independent, so a car with only one bar set still
				// has that bar shifted.
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_RAIN_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_RAIN_REAR);
				break;
			case Fog:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_FOG_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_FOG_REAR);
				break;
			case Snow:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_SNOW_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_SNOW_REAR);
				break;
			case Night:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_NIGHT_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_NIGHT_REAR);
				break;
			case NightFog:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_NIGHT_FOG_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_NIGHT_FOG_REAR);
				break;
			case NightRain:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_NIGHT_RAIN_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_NIGHT_RAIN_REAR);
				break;
			case NightSnow:
				arbF = config.getArbF() == null ? null
						: config.getArbF().add(CC_ARB_OFFSET_NIGHT_SNOW_FRONT);
				arbR = config.getArbR() == null ? null
						: config.getArbR().add(CC_ARB_OFFSET_NIGHT_SNOW_REAR);
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// The exact values are stored first, and the rounded copies below are derived from the
		// same locals, so the two always match.
		config.setArbF(arbF);
		config.setArbR(arbR);
		// Rounded copies are kept at one decimal place using HALF_UP. For example, 12.35 becomes
		// 12.4 and 12.34 becomes 12.3. This also runs under Standard, so the rounded values are
		// refreshed even when nothing moved.
		config.setArbRoundedF(arbF == null ? null : arbF.setScale(1, RoundingMode.HALF_UP));
		config.setArbRoundedR(arbR == null ? null
				: arbR.setScale(1, RoundingMode.HALF_UP));
	}

	@Override
	protected void calcSprings(TuningConfiguration config) {
		Suspension suspension = config.getCar().getSuspension();
		TrackConditions conditions = config.getTuningOptions().getConditions();

		CarConfiguration car = config.getCar();
		// The weight is built from intValue, so any fractional part is dropped. This happens
		// before the adjustability check, so the car's weight must be set even when its suspension
		// is fixed.
		BigDecimal weight = new BigDecimal(car.getWeight().intValue());

		if (!suspension.isAdjustable()) {
			return;
		}

		BigDecimal springRateF;
		BigDecimal springRateR;

		// Spring rates are not null-checked, so outside Standard both stored rates must be
		// non-null.
		switch (conditions) {
			case Standard:
				springRateF = config.getSpringRateF();
				springRateR = config.getSpringRateR();
				break;
			case Rain:
				// Front and rear rates take separate per-condition offsets before any rounding
				// happens.
				springRateF = config.getSpringRateF().add(CC_SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT);
				springRateR = config.getSpringRateR().add(CC_SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR);
				break;
			case Fog:
				springRateF = config.getSpringRateF().add(CC_SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT);
				springRateR = config.getSpringRateR().add(CC_SPRINGS_SPRINGRATE_OFFSET_FOG_REAR);
				break;
			case Snow:
				springRateF = config.getSpringRateF().add(CC_SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT);
				springRateR = config.getSpringRateR().add(CC_SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR);
				break;
			case Night:
				springRateF = config.getSpringRateF().add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT);
				springRateR = config.getSpringRateR().add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR);
				break;
			case NightFog:
				springRateF = config.getSpringRateF()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT);
				springRateR = config.getSpringRateR()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR);
				break;
			case NightRain:
				springRateF = config.getSpringRateF()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT);
				springRateR = config.getSpringRateR()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR);
				break;
			case NightSnow:
				springRateF = config.getSpringRateF()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT);
				springRateR = config.getSpringRateR()
						.add(CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR);
				break;
			default:
				throw new IllegalArgumentException("Unsupported conditions: " + conditions);
		}

		// The inherited roundSpringRateF and roundSpringRateR receive the car and the truncated
		// weight after the offset is applied, so the rounded values follow the shifted rates.
		BigDecimal springRateRoundedF = roundSpringRateF(car, springRateF, weight);
		BigDecimal springRateRoundedR = roundSpringRateR(car, springRateR, weight);

		// Exact and rounded rates are written together, which keeps them consistent with each
		// other for every supported condition.
		config.setSpringRateF(springRateF);
		config.setSpringRateR(springRateR);
		config.setSpringRateRoundedF(springRateRoundedF);
		config.setSpringRateRoundedR(springRateRoundedR);
	}

	@Override
	protected void calcRideHeight(TuningConfiguration config) {
		TrackConditions conditions = config.getTuningOptions().getConditions();
		// Ride height is gated by the same suspension adjustability check as springs and damping.
		if (!config.getCar().getSuspension().isAdjustable()) {
			return;
		}

		BigDecimal rideHeightF;
		BigDecimal rideHeightR;

		// Both stored heights must be non-null outside Standard, because add is called on them
		// unguarded.
		switch (conditions) {
			case Standard:
				rideHeightF = config.getRideHeightF();
				rideHeightR = config.getRideHeightR();
				break;
			case Rain:
				// Ride height draws on the springs group of constants but has its own front and
				// rear offset for each condition.
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR);
				break;
			case Fog:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR);
				break;
			case Snow:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR);
				break;
			case Night:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR);
				break;
			case NightFog:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR);
				break;
			case NightRain:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR);
				break;
			case NightSnow:
				rideHeightF = config.getRideHeightF()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT);
				rideHeightR = config.getRideHeightR()
						.add(CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR);
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		config.setRideHeightF(rideHeightF);
		config.setRideHeightR(rideHeightR);
	}

	@Override
	protected void calcDamping(TuningConfiguration config) {
		TrackConditions conditions = config.getTuningOptions().getConditions();
		// With fixed suspension the damping values are left exactly as they were.
		if (!config.getCar().getSuspension().isAdjustable()) {
			return;
		}

		BigDecimal reboundF;
		BigDecimal reboundR;
		BigDecimal bumpF;
		BigDecimal bumpR;

		// All four damping values are read unguarded, so each must be set before a non-Standard
		// run.
		switch (conditions) {
			case Standard:
				reboundF = config.getReboundF();
				reboundR = config.getReboundR();
				bumpF = config.getBumpF();
				bumpR = config.getBumpR();
				break;
			case Rain:
				// The same front offset is added to front rebound and front bump, and the same
				// rear offset to the rear pair, so the gap between rebound and bump on each axle
				// is kept. For example, rebound 8.0 and bump 5.0 with an offset of 0.5 become 8.5
				// and 5.5, still 3.0 apart.
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_RAIN_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_RAIN_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_RAIN_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_RAIN_REAR);
				break;
			case Fog:
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_FOG_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_FOG_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_FOG_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_FOG_REAR);
				break;
			case Snow:
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_SNOW_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_SNOW_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_SNOW_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_SNOW_REAR);
				break;
			case Night:
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_NIGHT_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_NIGHT_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_NIGHT_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_NIGHT_REAR);
				break;
			case NightFog:
				reboundF = config.getReboundF()
						.add(CC_DAMPING_OFFSET_NIGHT_FOG_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_NIGHT_FOG_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_NIGHT_FOG_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_NIGHT_FOG_REAR);
				break;
			case NightRain:
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_NIGHT_RAIN_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_NIGHT_RAIN_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_NIGHT_RAIN_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_NIGHT_RAIN_REAR);
				break;
			case NightSnow:
				reboundF = config.getReboundF().add(CC_DAMPING_OFFSET_NIGHT_SNOW_FRONT);
				reboundR = config.getReboundR().add(CC_DAMPING_OFFSET_NIGHT_SNOW_REAR);
				bumpF = config.getBumpF().add(CC_DAMPING_OFFSET_NIGHT_SNOW_FRONT);
				bumpR = config.getBumpR().add(CC_DAMPING_OFFSET_NIGHT_SNOW_REAR);
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// The four values are written back together only after the switch succeeds.
		config.setReboundF(reboundF);
		config.setReboundR(reboundR);
		config.setBumpF(bumpF);
		config.setBumpR(bumpR);
	}

	@Override
	protected void calcBrakes(TuningConfiguration config) {
		// Brakes have no adjustability check and no null guard, so both brake values must be set
		// before any non-Standard run.
		TrackConditions conditions = config.getTuningOptions().getConditions();

		BigDecimal brakeDistribution;
		BigDecimal brakePressure;

		switch (conditions) {
			case Standard:
				brakeDistribution = config.getBrakeDistribution();
				brakePressure = config.getBrakePressure();
				break;
			case Rain:
				// Distribution and pressure each take a single offset per condition, with no front
				// or rear split.
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_RAIN);
				brakePressure = config.getBrakePressure().add(CC_BRAKE_PRESSURE_OFFSET_RAIN);
				break;
			case Fog:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_FOG);
				brakePressure = config.getBrakePressure().add(CC_BRAKE_PRESSURE_OFFSET_FOG);
				break;
			case Snow:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_SNOW);
				brakePressure = config.getBrakePressure().add(CC_BRAKE_PRESSURE_OFFSET_SNOW);
				break;
			case Night:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT);
				brakePressure = config.getBrakePressure().add(CC_BRAKE_PRESSURE_OFFSET_NIGHT);
				break;
			case NightFog:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG);
				brakePressure = config.getBrakePressure()
						.add(CC_BRAKE_PRESSURE_OFFSET_NIGHT_FOG);
				break;
			case NightRain:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN);
				brakePressure = config.getBrakePressure()
						.add(CC_BRAKE_PRESSURE_OFFSET_NIGHT_RAIN);
				break;
			case NightSnow:
				brakeDistribution = config.getBrakeDistribution()
						.add(CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW);
				brakePressure = config.getBrakePressure()
						.add(CC_BRAKE_PRESSURE_OFFSET_NIGHT_SNOW);
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// The two setters are independent, so their order has no effect.
		config.setBrakePressure(brakePressure);
		config.setBrakeDistribution(brakeDistribution);
	}

	@Override
	protected void calcDiff(TuningConfiguration config) {
		TrackConditions conditions = config.getTuningOptions().getConditions();

		// Drive type decides whether the rear accel value moves. The differential type is read for
		// the distribution expressions.
		DriveType driveType = config.getCar().getDriveType();
		Differential differential = config.getCar().getDifferential();

		BigDecimal diffAccelF;
		BigDecimal diffDecelF;
		BigDecimal diffAccelR;
		BigDecimal diffDecelR;
		BigDecimal diffDistribution;

		switch (conditions) {
			case Standard:
				// Under Standard all five diff values pass through, including any that are null.
				diffAccelF = config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR();
				diffDecelR = config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution();
				break;
			case Rain:
				// A null front accel stays null. Front decel, on the next line, is never shifted
				// under any condition.
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_RAIN)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				// Rear accel is shifted only for RWD. For other drive types a non-null value is
				// kept as read, and a null stays null.
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_RAIN)
								: config.getDiffAccelR()
						: null;
				// Rear decel is shifted for every drive type whenever it is non-null, unlike rear
				// accel.
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_RAIN)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case Fog:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_FOG)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_FOG)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_FOG)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case Snow:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_SNOW)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_SNOW)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_SNOW)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case Night:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_NIGHT)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_NIGHT)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_NIGHT)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case NightFog:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_NIGHT_FOG)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_NIGHT_FOG)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_NIGHT_FOG)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case NightRain:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_NIGHT_RAIN)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_NIGHT_RAIN)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_NIGHT_RAIN)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			case NightSnow:
				diffAccelF = config.getDiffAccelF() != null
						? config.getDiffAccelF().add(CC_DIFF_ACCEL_OFFSET_NIGHT_SNOW)
						: config.getDiffAccelF();
				diffDecelF = config.getDiffDecelF();
				diffAccelR = config.getDiffAccelR() != null
						? driveType == DriveType.RWD
								? config.getDiffAccelR().add(CC_DIFF_ACCEL_OFFSET_NIGHT_SNOW)
								: config.getDiffAccelR()
						: null;
				diffDecelR = config.getDiffDecelR() != null
						? config.getDiffDecelR().add(CC_DIFF_DECEL_OFFSET_NIGHT_SNOW)
						: config.getDiffDecelR();
				diffDistribution = config.getDiffDistribution() != null
						? diffAccelF.add(
								differential == Differential.Rally ? DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
										: differential == Differential.Offroad
												? DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
												: DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
						: config.getDiffDistribution();
				break;
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// All five diff values are written back, including unchanged ones, so a car without a
		// given diff setting keeps it null.
		config.setDiffAccelF(diffAccelF);
		config.setDiffDecelF(diffDecelF);
		config.setDiffAccelR(diffAccelR);
		config.setDiffDecelR(diffDecelR);
		config.setDiffDistribution(diffDistribution);
	}
}
