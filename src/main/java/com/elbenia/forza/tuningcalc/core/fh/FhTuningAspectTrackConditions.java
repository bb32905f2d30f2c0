/*
 * Adjusts an already computed tune for the selected track conditions by adding fixed offsets from
 * FhTuningConstants to values held in a TuningConfiguration. Each overridden calc method reads the
 * conditions from the configuration's tuning options, switches over eight named conditions, adds
 * the matching offsets and writes the results back into the same configuration, which is the only
 * state the methods share. Standard writes the values back unchanged. Each method reads the values
 * it then overwrites, so they must already be set, and a second call applies the offset again.
 * Aero and the general tune adjustment are empty overrides.
 */
package com.elbenia.forza.tuningcalc.core.fh;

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
 * Calculator for track condition related tuning settings
 */
public class FhTuningAspectTrackConditions extends FhTuningCalculator {
	
	/**
	 * Declares no fields of its own; every input arrives through the TuningConfiguration passed to
	 * each calc method, so one instance can serve any number of configurations.
	 */
	public FhTuningAspectTrackConditions() {
	}
	
	/**
	 * Shifts front and rear tire pressure by a per-condition offset, with separate front and rear
	 * constants for each condition. Both base pressures must be non-null for any condition other
	 * than Standard, because add is called on them without a check and would throw a
	 * NullPointerException. The method runs for every car, with no check on whether anything is
	 * adjustable.
	 */
	@Override
	protected void calcTirePressures(TuningConfiguration configuration) {
		// Not initialised here; every case either assigns both locals or throws, so the compiler
		// can prove they are set before the setters at the end.
		BigDecimal tirePressureF;
		BigDecimal tirePressureR;
		
		// A null conditions value makes the enum switch below throw a NullPointerException before
		// any case is chosen.
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		switch (conditions) {
			case Standard:
				// Standard reads the values and writes them straight back, so the configuration
				// ends unchanged for this aspect.
				tirePressureF = configuration.getTirePressureF();
				tirePressureR = configuration.getTirePressureR();
				break;
			
			case Rain:
				// BigDecimal.add keeps the larger scale of its two operands, so a base of 30.0
				// plus an offset of 1.25 gives 31.25; no rounding is applied to pressures here.
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RAIN_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RAIN_REAR);
				break;
			
			case NightRain:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR);
				break;
			
			case Night:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_REAR);
				break;
			
			case Fog:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_FOG_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_FOG_REAR);
				break;
			
			case NightFog:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR);
				break;
			
			case Snow:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SNOW_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SNOW_REAR);
				break;
			
			case NightSnow:
				tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT);
				tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR);
				break;
			
			// Reached only by a TrackConditions constant not listed above; the exception stops the
			// method before either setter runs, so the configuration is left untouched.
			default:
				throw new IllegalArgumentException("Unsupported conditions: " + conditions);
		}
		
		// Overwrites the base pressures in place; the offset is not stored separately, so the
		// original value cannot be recovered from the configuration afterwards.
		configuration.setTirePressureF(tirePressureF);
		configuration.setTirePressureR(tirePressureR);
	}
	
	/**
	 * Applies the condition's gear ratio offset only when the car's transmission is adjustable.
	 * For the Sport transmission the offset goes onto the final drive and the individual gears are
	 * kept; for any other adjustable transmission the final drive is kept and the gears go through
	 * the inherited adjustGears with the same offset. Each condition has one gearing offset shared
	 * by both paths.
	 */
	@Override
	protected void calcGearing(TuningConfiguration configuration) {
		BigDecimal finalDrive = null;
		BigDecimal[] gears = null;
		
		// The transmission is read from the car, so the car and its transmission must be non-null;
		// isAdjustable is called on it unconditionally.
		Transmission transmission = configuration.getCar().getTransmission();
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		// When the transmission is not adjustable the setters are skipped entirely and the
		// configuration keeps whatever final drive and gears it already had.
		if (transmission.isAdjustable()) {
			switch (conditions) {
				case Standard:
					finalDrive = configuration.getFinalDrive();
					gears = configuration.getGears();
					break;
				
				case Rain:
					// Enum identity check: only the Sport constant takes the final-drive path, and
					// every other adjustable transmission takes the gears path.
					if (transmission == Transmission.Sport) {
						// A null final drive is passed through as null rather than offset, so a
						// configuration without a final drive does not throw here.
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_RAIN);
						// On the Sport path the gear ratios are read and written back as they
						// were; only the final drive moves.
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						// How the offset is spread over the gears is decided by adjustGears in the
						// superclass; the gear array read from the configuration is its input, and
						// the returned array replaces it below.
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_RAIN);
					}
					break;
				
				case NightRain:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
					}
					break;
				
				case Night:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT);
					}
					break;
				
				case Fog:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_FOG);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_FOG);
					}
					break;
				
				case NightFog:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
					}
					break;
				
				case Snow:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_SNOW);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_SNOW);
					}
					break;
				
				case NightSnow:
					if (transmission == Transmission.Sport) {
						finalDrive = configuration.getFinalDrive() == null
							? null
							: configuration.getFinalDrive().add(FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
						gears = configuration.getGears();
					} else {
						finalDrive = configuration.getFinalDrive();
						gears = adjustGears(configuration.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
					}
					break;
				
				default:
					// As in the other methods, an unlisted condition throws before the setters,
					// leaving final drive and gears unchanged.
					throw new IllegalArgumentException("Unspported conditions: " + conditions);
			} // end switch (conditions)

			// Both values are written even in a branch that changed only one of them; the other is
			// rewritten with the value just read, so nothing is lost.
			configuration.setFinalDrive(finalDrive);
			configuration.setGears(gears);
		}
	}
	
	/**
	 * Empty override: this aspect makes no general tune adjustment for track conditions, and the
	 * inherited implementation, if there is one, is not run.
	 */
	@Override
	protected void adjustTuneSettings(TuningConfiguration configuration) {
	}
	
	/**
	 * Empty override: aerodynamic settings are left exactly as the configuration already holds
	 * them for every condition.
	 */
	@Override
	protected void calcAero(TuningConfiguration configuration) {
	}
	
	/**
	 * Offsets camber, toe and caster, but only when the car's suspension is adjustable. Front and
	 * rear camber receive the same camber offset for a given condition, toe has separate front and
	 * rear offsets, and caster has a single offset. None of the five base values is null-checked,
	 * so each must be set before a non-Standard condition is processed.
	 */
	@Override
	protected void calcAlignment(TuningConfiguration configuration) {
		BigDecimal camberF;
		BigDecimal camberR;
		BigDecimal toeF;
		BigDecimal toeR;
		BigDecimal caster;
		
		Suspension suspension = configuration.getCar().getSuspension();
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		// With a non-adjustable suspension the switch is skipped, so an unsupported condition does
		// not throw here, and the alignment values are left as they were.
		if (suspension.isAdjustable()) {
			switch (conditions) {
				case Standard:
					camberF = configuration.getCamberF();
					camberR = configuration.getCamberR();
					toeF = configuration.getToeF();
					toeR = configuration.getToeR();
					caster = configuration.getCaster();
					break;
				
				case Rain:
					// Same constant for both axles: a front camber of -1.5 and rear of -1.0 with
					// an offset of 0.5 become -1.0 and -0.5, keeping the front-rear gap.
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_RAIN);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_RAIN);
					// Unlike camber, toe uses distinct front and rear constants, so the two ends
					// can move by different amounts.
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_RAIN_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_RAIN_REAR);
					// Caster uses one constant per condition and, like the other alignment values
					// here, is not null-checked.
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_RAIN);
					break;
				
				case NightRain:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN);
					break;
				
				case Night:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_NIGHT);
					break;
				
				case Fog:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_FOG);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_FOG);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_FOG_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_FOG_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_FOG);
					break;
				
				case NightFog:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_NIGHT_FOG);
					break;
				
				case Snow:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_SNOW);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_SNOW);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_SNOW_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_SNOW_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_SNOW);
					break;
				
				case NightSnow:
					camberF = configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
					camberR = configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
					toeF = configuration.getToeF().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT);
					toeR = configuration.getToeR().add(FhTuningConstants.ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR);
					caster = configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW);
					break;
				
				default:
					throw new IllegalArgumentException("Unspported conditions: " + conditions);
			}
			
			// All five values are written back together; a missing base value or an unsupported
			// condition throws before this point, so such a failure leaves the alignment as it
			// was.
			configuration.setCamberF(camberF);
			configuration.setCamberR(camberR);
			configuration.setToeF(toeF);
			configuration.setToeR(toeR);
			configuration.setCaster(caster);
		}
	}
	
	/**
	 * Offsets front and rear anti-roll bars for every car, with no adjustability check. Each base
	 * value is null-checked, so a missing bar stays null instead of throwing. After the switch
	 * both the exact value and a copy rounded to one decimal place are stored.
	 */
	@Override
	protected void calcArbs(TuningConfiguration configuration) {
		BigDecimal arbF;
		BigDecimal arbR;
		
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		switch (conditions) {
			case Standard:
				arbF = configuration.getArbF();
				arbR = configuration.getArbR();
				break;
			
			case Rain:
				// The null check is made per axle, so a car with only one bar value set still gets
				// that one offset.
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_RAIN_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_RAIN_REAR);
				break;
			
			case NightRain:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_NIGHT_RAIN_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_NIGHT_RAIN_REAR);
				break;
			
			case Night:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_NIGHT_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_NIGHT_REAR);
				break;
			
			case Fog:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_FOG_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_FOG_REAR);
				break;
			
			case NightFog:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_NIGHT_FOG_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_NIGHT_FOG_REAR);
				break;
			
			case Snow:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_SNOW_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_SNOW_REAR);
				break;
			
			case NightSnow:
				arbF = configuration.getArbF() == null
					? null
					: configuration.getArbF().add(FhTuningConstants.ARB_OFFSET_NIGHT_SNOW_FRONT);
				arbR = configuration.getArbR() == null
					? null
					: configuration.getArbR().add(FhTuningConstants.ARB_OFFSET_NIGHT_SNOW_REAR);
				break;
			
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}
		
		configuration.setArbF(arbF);
		configuration.setArbR(arbR);
		// HALF_UP rounds ties away from zero: 12.45 becomes 12.5, 12.449 becomes 12.4 and -3.25
		// becomes -3.3. The rounded value is recomputed even for Standard, so it always matches
		// the exact value just stored.
		configuration.setArbRoundedF(arbF == null
			? null
			: arbF.setScale(1, RoundingMode.HALF_UP));
		configuration.setArbRoundedR(arbR == null
			? null
			: arbR.setScale(1, RoundingMode.HALF_UP));
	}
	
	/**
	 * Offsets the front and rear spring rates when the suspension is adjustable, then rounds each
	 * through the inherited roundSpringRateF and roundSpringRateR, which also take the car and its
	 * weight. Both the offset rate and its rounded form are stored.
	 */
	@Override
	protected void calcSprings(TuningConfiguration configuration) {
		BigDecimal springRateF;
		BigDecimal springRateR;
		
		Suspension suspension = configuration.getCar().getSuspension();
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		// The same car object as on the line above, kept as a local because both rounding calls
		// below need it.
		CarConfiguration car = configuration.getCar();
		// intValue drops any fraction, so a weight of 1450.9 becomes 1450 before it reaches the
		// rounding helpers. This line runs before the adjustability check, so the car's weight
		// must be non-null even when the springs are not adjusted.
		BigDecimal weight = new BigDecimal(car.getWeight().intValue());
		if (suspension.isAdjustable()) {
			switch (conditions) {
				case Standard:
					springRateF = configuration.getSpringRateF();
					springRateR = configuration.getSpringRateR();
					break;
				
				case Rain:
					// No null check: the base spring rates must be set, or add throws before
					// anything is written.
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR);
					break;
				
				case NightRain:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR);
					break;
				
				case Night:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR);
					break;
				
				case Fog:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_FOG_REAR);
					break;
				
				case NightFog:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR);
					break;
				
				case Snow:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR);
					break;
				
				case NightSnow:
					springRateF = configuration.getSpringRateF().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT);
					springRateR = configuration.getSpringRateR().add(FhTuningConstants.SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR);
					break;
				
				default:
					throw new IllegalArgumentException("Unsupported conditions: " + conditions);
			}
			
			// Rounding happens after the offset is applied, so the rounded rates reflect the
			// chosen condition; rounding first would store a rounded base rate without the offset.
			BigDecimal springRateRoundedF = roundSpringRateF(car, springRateF, weight);
			BigDecimal springRateRoundedR = roundSpringRateR(car, springRateR, weight);

			configuration.setSpringRateF(springRateF);
			configuration.setSpringRateR(springRateR);
			configuration.setSpringRateRoundedF(springRateRoundedF);
			configuration.setSpringRateRoundedR(springRateRoundedR);
		}
	}
	
	/**
	 * Offsets front and rear ride height when the suspension is adjustable, using separate front
	 * and rear constants per condition. The result is not rounded here, and both base heights must
	 * be non-null for any non-Standard condition.
	 */
	@Override
	protected void calcRideHeight(TuningConfiguration configuration) {
		BigDecimal rideHeightF;
		BigDecimal rideHeightR;

		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		Suspension suspension = configuration.getCar().getSuspension();
		// The conditions are read before this check, but the switch, and so the exception for an
		// unsupported condition, only runs for adjustable suspensions.
		if (suspension.isAdjustable()) {
			switch (conditions) {
				case Standard:
					rideHeightF = configuration.getRideHeightF();
					rideHeightR = configuration.getRideHeightR();
					break;
				
				case Rain:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR);
					break;

				case NightRain:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR);
					break;

				case Night:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR);
					break;
				
				case Fog:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR);
					break;
				
				case NightFog:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR);
					break;
				
				case Snow:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR);
					break;
				
				case NightSnow:
					rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT);
					rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR);
					break;
				
				default:
					throw new IllegalArgumentException("Unspported conditions: " + conditions);
			}
			
			configuration.setRideHeightF(rideHeightF);
			configuration.setRideHeightR(rideHeightR);
		}
	}
	
	/**
	 * Offsets rebound and bump damping when the suspension is adjustable. For each condition
	 * rebound and bump on the same axle receive the same offset, one constant for the front and
	 * one for the rear, so the gap between rebound and bump on an axle is unchanged.
	 */
	@Override
	protected void calcDamping(TuningConfiguration configuration) {
		BigDecimal reboundF;
		BigDecimal reboundR;
		BigDecimal bumpF;
		BigDecimal bumpR;

		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		Suspension suspension = configuration.getCar().getSuspension();
		if (suspension.isAdjustable()) {
			switch (conditions) {
				case Standard:
					reboundF = configuration.getReboundF();
					reboundR = configuration.getReboundR();
					bumpF = configuration.getBumpF();
					bumpR = configuration.getBumpR();
					break;
				
				case Rain:
					// Example: front rebound 8.0 and front bump 5.0 with a front offset of -0.5
					// become 7.5 and 4.5; the 3.0 difference between them is kept.
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_RAIN_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_RAIN_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_RAIN_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_RAIN_REAR);
					break;
					
				case NightRain:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_RAIN_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_RAIN_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_RAIN_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_RAIN_REAR);
					break;
					
				case Night:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_REAR);
					break;
					
				case Fog:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_FOG_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_FOG_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_FOG_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_FOG_REAR);
					break;
				
				case NightFog:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FOG_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FOG_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FOG_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_FOG_REAR);
					break;
				
				case Snow:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_SNOW_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_SNOW_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_SNOW_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_SNOW_REAR);
					break;
				
				case NightSnow:
					reboundF = configuration.getReboundF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_SNOW_FRONT);
					reboundR = configuration.getReboundR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_SNOW_REAR);
					bumpF = configuration.getBumpF().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_SNOW_FRONT);
					bumpR = configuration.getBumpR().add(FhTuningConstants.DAMPING_OFFSET_NIGHT_SNOW_REAR);
					break;
					
				default:
					throw new IllegalArgumentException("Unspported conditions: " + conditions);
			}
			
			// All four values are set only after every add has succeeded, so a missing base value
			// leaves the damping untouched.
			configuration.setReboundF(reboundF);
			configuration.setReboundR(reboundR);
			configuration.setBumpF(bumpF);
			configuration.setBumpR(bumpR);
		}
	}
	
	/**
	 * Offsets brake pressure and brake distribution for every car, with one constant each per
	 * condition and no front or rear split. There is no adjustability check and no null guard, so
	 * both base values must be set for any non-Standard condition.
	 */
	@Override
	protected void calcBrakes(TuningConfiguration configuration) {
		BigDecimal brakePressure;
		BigDecimal brakeDistribution;
		
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		switch (conditions) {
			case Standard:
				brakePressure = configuration.getBrakePressure();
				brakeDistribution = configuration.getBrakeDistribution();
				break;
			
			case Rain:
				// Pressure and distribution are independent: each gets its own constant, and
				// neither depends on the other's result.
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_RAIN);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_RAIN);
				break;
			
			case NightRain:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_NIGHT_RAIN);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN);
				break;
			
			case Night:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_NIGHT);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_NIGHT);
				break;
			
			case Fog:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_FOG);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_FOG);
				break;
			
			case NightFog:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_NIGHT_FOG);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG);
				break;
			
			case Snow:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_SNOW);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_SNOW);
				break;
			
			case NightSnow:
				brakePressure = configuration.getBrakePressure().add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_NIGHT_SNOW);
				brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW);
				break;
			
			default:
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}
		
		// Values are stored unrounded, with the scale BigDecimal.add produces from the base value
		// and the offset.
		configuration.setBrakePressure(brakePressure);
		configuration.setBrakeDistribution(brakeDistribution);
	}
	
	/**
	 * Offsets the differential settings for every car, with each base value null-checked. Front
	 * accel and rear decel get the condition's accel and decel offsets, front decel is never
	 * changed, rear accel is offset only for rear-wheel drive, and the distribution offset depends
	 * on the differential type, not on the condition.
	 */
	@Override
	protected void calcDiff(TuningConfiguration configuration) {
		BigDecimal diffAccelF;
		BigDecimal diffDecelF;
		BigDecimal diffAccelR;
		BigDecimal diffDecelR;
		BigDecimal diffDistribution;
		
		TrackConditions conditions = configuration.getTuningOptions().getConditions();
		
		// driveType and differential are compared with ==, so a null value for either does not
		// throw; it matches no constant and takes the fallback branch.
		DriveType driveType = configuration.getCar().getDriveType();
		Differential differential = configuration.getCar().getDifferential();
		switch (conditions) {
			case Standard:
				diffAccelF = configuration.getDiffAccelF();
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR();
				diffDecelR = configuration.getDiffDecelR();
				diffDistribution = configuration.getDiffDistribution();
				break;
			
			case Rain:
				// A null front accel stays null; a set value is offset regardless of drive type,
				// so a rear-wheel-drive car with a front accel set has it shifted too.
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_RAIN);
				// Front decel is copied unchanged in every condition; there is no front decel
				// offset.
				diffDecelF = configuration.getDiffDecelF();
				// For any drive type other than RWD, including a null one, rear accel is carried
				// over unchanged even when it is set.
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_RAIN)
						: configuration.getDiffAccelR());
				// Rear decel is offset for every drive type, unlike rear accel just above, using
				// the condition's decel constant.
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_RAIN);
				// The offset is picked by differential alone: Rally uses the rally constant,
				// Offroad the offroad constant, and every other value, null included, the race
				// constant. The same choice is made in all seven non-Standard conditions, so for a
				// given differential the distribution shifts by the same amount in rain, fog, snow
				// or at night.
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case NightRain:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_RAIN);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_RAIN)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_NIGHT_RAIN);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case Night:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_NIGHT);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case Fog:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_FOG);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_FOG)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_FOG);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case NightFog:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_FOG);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_FOG)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_NIGHT_FOG);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case Snow:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_SNOW);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_SNOW)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_SNOW);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			case NightSnow:
				diffAccelF = configuration.getDiffAccelF() == null
					? null
					: configuration.getDiffAccelF().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_SNOW);
				diffDecelF = configuration.getDiffDecelF();
				diffAccelR = configuration.getDiffAccelR() == null
					? null
					: (driveType == DriveType.RWD
						? configuration.getDiffAccelR().add(FhTuningConstants.DIFF_ACCEL_OFFSET_NIGHT_SNOW)
						: configuration.getDiffAccelR());
				diffDecelR = configuration.getDiffDecelR() == null
					? null
					: configuration.getDiffDecelR().add(FhTuningConstants.DIFF_DECEL_OFFSET_NIGHT_SNOW);
				diffDistribution = configuration.getDiffDistribution() == null
					? null
					: configuration.getDiffDistribution().add(differential == Differential.Rally
						? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
						: (differential == Differential.Offroad
							? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
							: FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF));
				break;
			
			default:
				// Throwing here leaves all five differential values as they were, because the
				// setters come after the switch.
				throw new IllegalArgumentException("Unspported conditions: " + conditions);
		}

		// Every value is written back even when it was only copied, so Standard and the unchanged
		// front decel rewrite their own value.
		configuration.setDiffAccelF(diffAccelF);
		configuration.setDiffDecelF(diffDecelF);
		configuration.setDiffAccelR(diffAccelR);
		configuration.setDiffDecelR(diffDecelR);
		configuration.setDiffDistribution(diffDistribution);
	}
	
}
