/*
 * Shifts a tune that has already been calculated by a fixed offset for the season. The season
 * comes from the tuning options' temperature mode, and the offsets are constants in
 * FhTuningConstants. Each stage it overrides reads the current values from the
 * TuningConfiguration, adds the offset, and writes them back in place. Standard returns the values
 * unchanged. So the values must already be present before these stages run, and running a stage
 * twice applies its offset twice. Aero, alignment, brakes, differential and the final adjustment
 * step are overridden with empty bodies, so they change nothing here.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Overrides the per-aspect stage hooks of FhTuningCalculator. Every hook takes the shared
 * TuningConfiguration and returns nothing, so its only output is what it sets on that
 * configuration.
 */
public class FhTuningAspectSeason extends FhTuningCalculator {

	@Override
	protected void calcTirePressures(TuningConfiguration configuration) {
		// Each stage resolves the season on its own from the same temperature mode, so all stages
		// in one run see the same season.
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());

		BigDecimal tirePressureF;
		BigDecimal tirePressureR;
		// For a non-Standard season, the front and rear pressures both get the same offset. With
		// an offset of -1.5, a front pressure of 30.0 becomes 28.5. There is no null check here,
		// so both pressures must already be set for any season but Standard.
		switch (season) {
		case Standard:
			tirePressureF = configuration.getTirePressureF();
			tirePressureR = configuration.getTirePressureR();
			break;
		case Spring:
			tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_SPRING);
			tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_SPRING);
			break;
		case Summer:
			tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_SUMMER);
			tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_SUMMER);
			break;
		case Autumn:
			tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_AUTUMN);
			tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_AUTUMN);
			break;
		case Winter:
			tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_WINTER);
			tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.SEASON_TIRE_PRESSURE_OFFSET_WINTER);
			break;
		// Reached only for a Season constant not listed above. Such a constant stops the whole
		// stage with an exception instead of leaving the pressures as they are.
		default:
			throw new IllegalArgumentException("Unsupported season: " + season);
		}

		// The offset values replace the stored ones, so the original pressures are no longer kept
		// on the configuration after this call.
		configuration.setTirePressureF(tirePressureF);
		configuration.setTirePressureR(tirePressureR);
	}

	@Override
	protected void calcGearing(TuningConfiguration configuration) {
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());
		Transmission transmission = configuration.getCar().getTransmission();

		// If the transmission is not adjustable, this stage leaves both the final drive and the
		// gear ratios as they are.
		if (transmission.isAdjustable()) {
			BigDecimal finalDrive;
			BigDecimal[] gears;

			switch (season) {
			case Standard:
				finalDrive = configuration.getFinalDrive();
				gears = configuration.getGears();
				break;
			case Spring:
				// A Sport transmission moves only the final drive and keeps the gear array. Any
				// other adjustable transmission keeps the final drive and passes the gears through
				// the inherited adjustGears with the season's gear-ratio offset. A null final
				// drive stays null rather than failing.
				if (transmission == Transmission.Sport) {
					finalDrive = (configuration.getFinalDrive() == null) ? null : configuration.getFinalDrive().add(FhTuningConstants.SEASON_GEARING_FINAL_DRIVE_OFFSET_SPRING);
					gears = configuration.getGears();
				} else {
					finalDrive = configuration.getFinalDrive();
					gears = adjustGears(configuration.getGears(), FhTuningConstants.SEASON_GEARING_GEAR_RATIO_OFFSET_SPRING);
				}
				break;
			case Summer:
				if (transmission == Transmission.Sport) {
					finalDrive = (configuration.getFinalDrive() == null) ? null : configuration.getFinalDrive().add(FhTuningConstants.SEASON_GEARING_FINAL_DRIVE_OFFSET_SUMMER);
					gears = configuration.getGears();
				} else {
					finalDrive = configuration.getFinalDrive();
					gears = adjustGears(configuration.getGears(), FhTuningConstants.SEASON_GEARING_GEAR_RATIO_OFFSET_SUMMER);
				}
				break;
			case Autumn:
				if (transmission == Transmission.Sport) {
					finalDrive = (configuration.getFinalDrive() == null) ? null : configuration.getFinalDrive().add(FhTuningConstants.SEASON_GEARING_FINAL_DRIVE_OFFSET_AUTUMN);
					gears = configuration.getGears();
				} else {
					finalDrive = configuration.getFinalDrive();
					gears = adjustGears(configuration.getGears(), FhTuningConstants.SEASON_GEARING_GEAR_RATIO_OFFSET_AUTUMN);
				}
				break;
			case Winter:
				if (transmission == Transmission.Sport) {
					finalDrive = (configuration.getFinalDrive() == null) ? null : configuration.getFinalDrive().add(FhTuningConstants.SEASON_GEARING_FINAL_DRIVE_OFFSET_WINTER);
					gears = configuration.getGears();
				} else {
					finalDrive = configuration.getFinalDrive();
					gears = adjustGears(configuration.getGears(), FhTuningConstants.SEASON_GEARING_GEAR_RATIO_OFFSET_WINTER);
				}
				break;
			default:
				throw new IllegalArgumentException("Unsupported season: " + season);
			}

			// Both values are set even on paths that did not change them. In those cases the same
			// reference read above is written back.
			configuration.setFinalDrive(finalDrive);
			configuration.setGears(gears);
		}
	}

	/**
	 * These empty overrides mean the season has no effect on aero, alignment, brakes or the
	 * differential in this calculator.
	 */
	@Override
	protected void calcAero(TuningConfiguration configuration) {
	}

	@Override
	protected void calcAlignment(TuningConfiguration configuration) {
	}

	@Override
	protected void calcArbs(TuningConfiguration configuration) {
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());

		BigDecimal arbF;
		BigDecimal arbR;

		switch (season) {
		case Standard:
			arbF = configuration.getArbF();
			arbR = configuration.getArbR();
			break;
		case Spring:
			// Unlike tire pressures, spring rates and damping, the anti-roll bar values are
			// null-checked. A missing front or rear bar stays null while the other still gets its
			// offset.
			arbF = (configuration.getArbF() == null) ? null : configuration.getArbF().add(FhTuningConstants.SEASON_ARB_OFFSET_SPRING);
			arbR = (configuration.getArbR() == null) ? null : configuration.getArbR().add(FhTuningConstants.SEASON_ARB_OFFSET_SPRING);
			break;
		case Summer:
			arbF = (configuration.getArbF() == null) ? null : configuration.getArbF().add(FhTuningConstants.SEASON_ARB_OFFSET_SUMMER);
			arbR = (configuration.getArbR() == null) ? null : configuration.getArbR().add(FhTuningConstants.SEASON_ARB_OFFSET_SUMMER);
			break;
		case Autumn:
			arbF = (configuration.getArbF() == null) ? null : configuration.getArbF().add(FhTuningConstants.SEASON_ARB_OFFSET_AUTUMN);
			arbR = (configuration.getArbR() == null) ? null : configuration.getArbR().add(FhTuningConstants.SEASON_ARB_OFFSET_AUTUMN);
			break;
		case Winter:
			arbF = (configuration.getArbF() == null) ? null : configuration.getArbF().add(FhTuningConstants.SEASON_ARB_OFFSET_WINTER);
			arbR = (configuration.getArbR() == null) ? null : configuration.getArbR().add(FhTuningConstants.SEASON_ARB_OFFSET_WINTER);
			break;
		default:
			throw new IllegalArgumentException("Unsupported season: " + season);
		}

		configuration.setArbF(arbF);
		configuration.setArbR(arbR);
		// The rounded copies keep one decimal place with half-up rounding: 12.35 becomes 12.4 and
		// 12.34 becomes 12.3. A null bar gives a null rounded value.
		configuration.setArbRoundedF((arbF == null) ? null : arbF.setScale(1, RoundingMode.HALF_UP));
		configuration.setArbRoundedR((arbR == null) ? null : arbR.setScale(1, RoundingMode.HALF_UP));
	}

	@Override
	protected void calcBrakes(TuningConfiguration configuration) {
	}

	@Override
	protected void calcDiff(TuningConfiguration configuration) {
	}

	@Override
	protected void calcSprings(TuningConfiguration configuration) {
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());
		CarConfiguration car = configuration.getCar();
		Suspension suspension = configuration.getCar().getSuspension();
		// intValue drops any fraction before the weight becomes a BigDecimal, so 1450.7 becomes
		// 1450. This runs even when the suspension is not adjustable, so the car must have a
		// weight in every case.
		BigDecimal weight = new BigDecimal(configuration.getCar().getWeight().intValue());

		// Spring rates change only on adjustable suspension. Otherwise neither the raw nor the
		// rounded values are touched.
		if (suspension.isAdjustable()) {
			BigDecimal springRateF;
			BigDecimal springRateR;

			switch (season) {
			case Standard:
				springRateF = configuration.getSpringRateF();
				springRateR = configuration.getSpringRateR();
				break;
			case Spring:
				// The same offset goes to the front and rear rates. Both must be non-null here,
				// because add is called on them directly.
				springRateF = configuration.getSpringRateF().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_SPRING);
				springRateR = configuration.getSpringRateR().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_SPRING);
				break;
			case Summer:
				springRateF = configuration.getSpringRateF().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_SUMMER);
				springRateR = configuration.getSpringRateR().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_SUMMER);
				break;
			case Autumn:
				springRateF = configuration.getSpringRateF().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_AUTUMN);
				springRateR = configuration.getSpringRateR().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_AUTUMN);
				break;
			case Winter:
				springRateF = configuration.getSpringRateF().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_WINTER);
				springRateR = configuration.getSpringRateR().add(FhTuningConstants.SEASON_SPRINGS_SPRINGRATE_OFFSET_WINTER);
				break;
			default:
				throw new IllegalArgumentException("Unsupported season: " + season);
			}

			// The rounding starts from the offset rate, not the stored one. It also uses the car
			// and the truncated weight, through the inherited front and rear rounding helpers.
			BigDecimal roundedSpringRateF = roundSpringRateF(car, springRateF, weight);
			BigDecimal roundedSpringRateR = roundSpringRateR(car, springRateR, weight);

			// Both the unrounded offset rate and the rounded one are stored. The rounded one gets
			// a further fix to one decimal with half-up rounding.
			configuration.setSpringRateF(springRateF);
			configuration.setSpringRateR(springRateR);
			configuration.setSpringRateRoundedF(roundedSpringRateF.setScale(1, RoundingMode.HALF_UP));
			configuration.setSpringRateRoundedR(roundedSpringRateR.setScale(1, RoundingMode.HALF_UP));
		}
	}

	@Override
	protected void calcRideHeight(TuningConfiguration configuration) {
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());

		// Ride height also depends on adjustable suspension. Unlike springs and bars, no rounded
		// copy is produced, so only the raw offset heights are written.
		if (configuration.getCar().getSuspension().isAdjustable()) {
			BigDecimal rideHeightF;
			BigDecimal rideHeightR;

			switch (season) {
			case Standard:
				rideHeightF = configuration.getRideHeightF();
				rideHeightR = configuration.getRideHeightR();
				break;
			case Spring:
				rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SPRING);
				rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SPRING);
				break;
			case Summer:
				rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SUMMER);
				rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SUMMER);
				break;
			case Autumn:
				rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_AUTUMN);
				rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_AUTUMN);
				break;
			case Winter:
				rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_WINTER);
				rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.SEASON_SPRINGS_RIDEHEIGHT_OFFSET_WINTER);
				break;
			default:
				throw new IllegalArgumentException("Unsupported season: " + season);
			}

			configuration.setRideHeightF(rideHeightF);
			configuration.setRideHeightR(rideHeightR);
		}
	}

	@Override
	protected void calcDamping(TuningConfiguration configuration) {
		Season season = Season.getSeasonForTemperatureMode(configuration.getTuningOptions().getTemperatureMode());

		if (configuration.getCar().getSuspension().isAdjustable()) {
			BigDecimal reboundF;
			BigDecimal reboundR;
			BigDecimal bumpF;
			BigDecimal bumpR;

			// One damping offset per season is added to all four values: rebound and bump, front
			// and rear. With an offset of 0.5, a front rebound of 8.0 becomes 8.5 and a rear bump
			// of 5.2 becomes 5.7.
			switch (season) {
			case Standard:
				reboundF = configuration.getReboundF();
				reboundR = configuration.getReboundR();
				bumpF = configuration.getBumpF();
				bumpR = configuration.getBumpR();
				break;
			case Spring:
				// All four damping values must be set before this stage, since none of them is
				// null-checked.
				reboundF = configuration.getReboundF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SPRING);
				reboundR = configuration.getReboundR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SPRING);
				bumpF = configuration.getBumpF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SPRING);
				bumpR = configuration.getBumpR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SPRING);
				break;
			case Summer:
				reboundF = configuration.getReboundF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SUMMER);
				reboundR = configuration.getReboundR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SUMMER);
				bumpF = configuration.getBumpF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SUMMER);
				bumpR = configuration.getBumpR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_SUMMER);
				break;
			case Autumn:
				reboundF = configuration.getReboundF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_AUTUMN);
				reboundR = configuration.getReboundR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_AUTUMN);
				bumpF = configuration.getBumpF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_AUTUMN);
				bumpR = configuration.getBumpR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_AUTUMN);
				break;
			case Winter:
				reboundF = configuration.getReboundF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_WINTER);
				reboundR = configuration.getReboundR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_WINTER);
				bumpF = configuration.getBumpF().add(FhTuningConstants.SEASON_DAMPING_OFFSET_WINTER);
				bumpR = configuration.getBumpR().add(FhTuningConstants.SEASON_DAMPING_OFFSET_WINTER);
				break;
			default:
				throw new IllegalArgumentException("Unsupported season: " + season);
			}

			// The results are written back only inside the adjustable branch. With fixed
			// suspension, the damping values keep whatever earlier stages set.
			configuration.setReboundF(reboundF);
			configuration.setReboundR(reboundR);
			configuration.setBumpF(bumpF);
			configuration.setBumpR(bumpR);
		}
	}

	/**
	 * Left empty, so this calculator adds no final adjustment after the per-aspect season offsets.
	 */
	@Override
	protected void adjustTuneSettings(TuningConfiguration configuration) {
	}

}
