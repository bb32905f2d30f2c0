/*
 * Builds a drag-racing tune by overriding each per-area step of the parent calculator and writing
 * the results into the shared TuningConfiguration. Several steps copy values straight from the
 * tuning profile: tire pressures, alignment, brakes and differential. Others pick one end of the
 * car's allowed range, such as minimum aero, maximum anti-roll bars, a soft front and stiff rear
 * spring, and maximum ride height. Gearing first runs the parent's calculation, then shifts the
 * final drive and, for race transmissions, each gear ratio, and finally clamps and rounds the
 * result. Suspension-dependent steps write nothing when the suspension is not adjustable.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FhTuningCalculatorDrag extends FhTuningCalculator {

	@Override
	protected void calcTirePressures(TuningConfiguration configuration)
	{
		BigDecimal tirePressureF = configuration.getTuningProfile().getTirePressureF();
		BigDecimal tirePressureR = configuration.getTuningProfile().getTirePressureR();
		
		configuration.setTirePressureF(tirePressureF);
		configuration.setTirePressureR(tirePressureR);
	}

	@Override
	protected void calcAero(TuningConfiguration configuration)
	{
		AeroKit aeroKitF = configuration.getCar().getAeroKitF();
		AeroKit aeroKitR = configuration.getCar().getAeroKitR();
		boolean isFrontAdjustable = aeroKitF.isAdjustableF();
		boolean isRearAdjustable = aeroKitR.isAdjustableR();
		
		// Drag setups use the minimum downforce of each kit; the adjustability flags come from the
		// matching kit, front from the front kit and rear from the rear kit.
		Integer aeroF = aeroKitF.getMinAeroF();
		Integer aeroR = aeroKitR.getMinAeroR();
		
		// A side whose aero cannot be adjusted reports null instead of the kit's minimum.
		aeroR = !isRearAdjustable ? null : aeroR;
		aeroF = !isFrontAdjustable ? null : aeroF;
		
		configuration.setAeroF(aeroF);
		configuration.setAeroR(aeroR);
	}

	@Override
	protected void calcGearing(TuningConfiguration configuration) {
		// Must run first, because the final drive and gears read below are the values the parent
		// just stored; without it the drag offsets would be applied to whatever the configuration
		// held before.
		super.calcGearing(configuration);

		CarConfiguration car = configuration.getCar();
		Transmission transmission = car.getTransmission();
		Differential differential = car.getDifferential();
		// Despite its name, this holds the car's power. At or above the high threshold counts as
		// high power, and below the low threshold counts as low power. Values in between get no
		// power offset, and the high check wins because it is tested first.
		BigDecimal arePower = new BigDecimal(car.getPower());
		boolean standardGearing = this.hasStandardGearing(car);
		boolean highPower = arePower.compareTo(FhTuningConstants.DRAG_GEARING_HIGH_POWER_THRESHOLD) >= 0;
		boolean lowPower = arePower.compareTo(FhTuningConstants.DRAG_GEARING_LOW_POWER_THRESHOLD) < 0;
		// This setting only changes the lower clamp chosen for the final drive below, not the
		// offsets.
		boolean aggressiveFinalDriveDiff = configuration
				.getTuneSettings().getFinalDriveDifferentialTuning();
		
		// With a non-adjustable transmission nothing is written here, so the configuration keeps
		// whatever the parent's gearing step produced.
		if (transmission.isAdjustable())
		{
			BigDecimal finalDrive = configuration.getFinalDrive();
			BigDecimal[] gears = configuration.getGears();
			
			switch (transmission)
			{			
				// Every race transmission falls through to the same branch: a race final-drive
				// offset plus a per-gear ratio shift.
				case Race10Speed:
				case Race9Speed:
				case Race8Speed:
				case Race7Speed:
				case Race6Speed:
				case Race:
					finalDrive = finalDrive == null ? null : finalDrive.add(FhTuningConstants.DRAG_GEARING_FINAL_DRIVE_OFFSET_RACE);
					gears = this.adjustGears(gears);
					break;
				
				// Sport transmissions only shift the final drive; their gear ratios stay as the
				// parent computed them.
				case Sport:
					finalDrive = finalDrive == null ? null : finalDrive.add(FhTuningConstants.DRAG_GEARING_FINAL_DRIVE_OFFSET_SPORT);
					break;
					
				case Stock:
				default:
					break;
			}
			
			// The power offsets only apply to cars with standard gearing; otherwise zero is added,
			// leaving the final drive unchanged.
			if (highPower)
			{
				finalDrive = finalDrive == null ? null :
					finalDrive.add(standardGearing ? FhTuningConstants.DRAG_GEARING_FINAL_DRIVE_OFFSET_HIGH_POWER_STANDARD_GEARING : BigDecimal.ZERO);
			}
			else if (lowPower)
			{
				finalDrive = finalDrive == null ? null :
					finalDrive.add(standardGearing ? FhTuningConstants.DRAG_GEARING_FINAL_DRIVE_OFFSET_LOW_POWER_STANDARD_GEARING : BigDecimal.ZERO);
			}
				
			// The rally and offroad minimums are used only when aggressive final-drive tuning is
			// on; in every other case the general minimum applies.
			BigDecimal minFinalDrive = !aggressiveFinalDriveDiff ? TuningConstants.GEARING_FINAL_DRIVE_MIN :
				((differential == Differential.Rally) ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL :
					((differential == Differential.Offroad) ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL : 
						TuningConstants.GEARING_FINAL_DRIVE_MIN));

			// The value is clamped to the range and then rounded to two places, so an in-range
			// 4.125 becomes 4.13 (HALF_UP). A value below the minimum becomes the minimum itself.
			// A null final drive stays null.
			finalDrive = finalDrive == null ? null : finalDrive
					.max(minFinalDrive)
					.min(TuningConstants.GEARING_FINAL_DRIVE_MAX)
					.setScale(2, RoundingMode.HALF_UP);
			
			// The inherited check runs after the drag shift, so it sees the adjusted ratios.
			gears = validateGears(gears);
			
			configuration.setFinalDrive(finalDrive);
			configuration.setGears(gears);
		}
	}
	
	/**
	 * Returns a new array and leaves the input untouched. The input needs at least ten slots,
	 * otherwise indexing throws ArrayIndexOutOfBoundsException; slots past the tenth come back
	 * null. A null gear (one the car lacks) stays null. Each other gear gets its own offset, is
	 * floored at the minimum ratio and is rounded to two places.
	 */
	private BigDecimal[] adjustGears(BigDecimal[] gears)
	{
		BigDecimal[] adjustedGears = new BigDecimal[gears.length];
		// For example, a shifted ratio of 2.345 becomes 2.35, while one that falls below the
		// minimum ratio is raised to that minimum before rounding.
		adjustedGears[0] = (gears[0] == null) ? null : gears[0].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_FIRST_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[1] = (gears[1] == null) ? null : gears[1].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_SECOND_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[2] = (gears[2] == null) ? null : gears[2].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_THIRD_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[3] = (gears[3] == null) ? null : gears[3].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_FOURTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[4] = (gears[4] == null) ? null : gears[4].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_FIFTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[5] = (gears[5] == null) ? null : gears[5].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_SIXTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[6] = (gears[6] == null) ? null : gears[6].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_SEVENTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[7] = (gears[7] == null) ? null : gears[7].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_EIGHTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[8] = (gears[8] == null) ? null : gears[8].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_NINETH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		adjustedGears[9] = (gears[9] == null) ? null : gears[9].add(FhTuningConstants.DRAG_GEARING_GEAR_RATIO_OFFSET_TENTH_GEAR)
				.max(FhTuningConstants.GEARING_GEAR_RATIO_MIN)
				.setScale(2, RoundingMode.HALF_UP);
		
		return adjustedGears;
	}

	@Override
	protected void calcAlignment(TuningConfiguration configuration)
	{
		// Alignment values come unmodified from the profile, and only when the suspension is
		// adjustable; otherwise the fields keep their prior values.
		if (configuration.getCar().getSuspension().isAdjustable())
		{
			BigDecimal camberF = configuration.getTuningProfile().getCamberF();
			BigDecimal camberR = configuration.getTuningProfile().getCamberR();
			BigDecimal toeF = configuration.getTuningProfile().getToeF();
			BigDecimal toeR = configuration.getTuningProfile().getToeR();
			BigDecimal caster = configuration.getTuningProfile().getCaster();
			
			configuration.setCamberF(camberF);
			configuration.setCamberR(camberR);
			configuration.setToeF(toeF);
			configuration.setToeR(toeR);
			configuration.setCaster(caster);
		}
	}

	@Override
	protected void calcArbs(TuningConfiguration configuration)
	{
		CarModel carModel = configuration.getCar().getCarModel();
		
		// The race bar counts as usable if it is either the stock part or one of the available
		// front options; the same test is made for the rear.
		boolean stockFeatureF = (carModel.getStockArbF() == AntirollBar.Race) || 
				(carModel.getAvailableArbsF().contains(AntirollBar.Race));
		boolean stockFeatureR = (carModel.getStockArbR() == AntirollBar.Race) || 
				(carModel.getAvailableArbsR().contains(AntirollBar.Race));
		
		// Both axles get the maximum bar value; only the availability test decides whether it is
		// reported or left null.
		BigDecimal arbF = FhTuningConstants.ARB_MAX_VALUE;
		BigDecimal arbR = FhTuningConstants.ARB_MAX_VALUE;
		
		// Two forms are stored: the exact value at three places, and a rounded one taken to one
		// decimal and then rescaled to two, e.g. 64.96 becomes 65.0 and then 65.00.
		configuration.setArbF(!stockFeatureF ? null : arbF.setScale(3, RoundingMode.HALF_UP));
		configuration.setArbR(!stockFeatureR ? null : arbR.setScale(3, RoundingMode.HALF_UP));
		configuration.setArbRoundedF(!stockFeatureF ? null : arbF.setScale(1, RoundingMode.HALF_UP).setScale(2));
		configuration.setArbRoundedR(!stockFeatureR ? null : arbR.setScale(1, RoundingMode.HALF_UP).setScale(2));
	}

	@Override
	protected void calcSprings(TuningConfiguration configuration)
	{
		CarConfiguration car = configuration.getCar();
		
		if (configuration.getCar().getSuspension().isAdjustable())
		{
			// Despite its name, this holds the car's weight, which the inherited rounding helpers
			// receive together with each spring rate.
			BigDecimal arePower = new BigDecimal(configuration.getCar().getWeight());
			// The front uses the car's softest spring rate and the rear its stiffest.
			BigDecimal springRateF = configuration.getCar().getSpringRateMinF();
			BigDecimal springRateR = configuration.getCar().getSpringRateMaxR();
			
			// The rounded rates come from separate inherited helpers; the exact rates are stored
			// at three places and the rounded ones at one.
			BigDecimal springRateRoundedF = roundSpringRateF(car, springRateF, arePower);
			BigDecimal springRateRoundedR = this.roundSpringRateR(car, springRateR, arePower);
			
			configuration.setSpringRateF(springRateF.setScale(3, RoundingMode.HALF_UP));
			configuration.setSpringRateR(springRateR.setScale(3, RoundingMode.HALF_UP));
			configuration.setSpringRateRoundedF(springRateRoundedF.setScale(1, RoundingMode.HALF_UP));
			configuration.setSpringRateRoundedR(springRateRoundedR.setScale(1, RoundingMode.HALF_UP));
		}
	}

	@Override
	protected void calcRideHeight(TuningConfiguration configuration)
	{
		if (configuration.getCar().getSuspension().isAdjustable())
		{
			// Both axles use the car's maximum ride height, rounded to one decimal.
			BigDecimal rideHeightF = configuration.getCar().getRideHeightMaxF();
			BigDecimal rideHeightR = configuration.getCar().getRideHeightMaxR();
			
			configuration.setRideHeightF(rideHeightF.setScale(1, RoundingMode.HALF_UP));
			configuration.setRideHeightR(rideHeightR.setScale(1, RoundingMode.HALF_UP));
		}
	}

	@Override
	protected void calcDamping(TuningConfiguration configuration)
	{
		CarConfiguration car = configuration.getCar();
		EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
		
		if (car.getSuspension().isAdjustable())
		{
			BigDecimal reboundF_Min = configuration.getCar().getReboundMinF();
			BigDecimal reboundF_Max = configuration.getCar().getReboundMaxF();
			BigDecimal reboundR_Min = configuration.getCar().getReboundMinR();
			BigDecimal reboundR_Max = configuration.getCar().getReboundMaxR();
			BigDecimal bumpF_Min = configuration.getCar().getBumpMinF();
			BigDecimal bumpF_Max = configuration.getCar().getBumpMaxF();
			BigDecimal bumpR_Min = configuration.getCar().getBumpMinR();
			BigDecimal bumpR_Max = configuration.getCar().getBumpMaxR();
			
			// Front-engine cars get minimum front and maximum rear rebound; any other placement
			// gets the reverse.
			BigDecimal reboundF = enginePlacement == EnginePlacement.Front ? reboundF_Min : reboundF_Max;
			BigDecimal reboundR = enginePlacement == EnginePlacement.Front ? reboundR_Max : reboundR_Min;
			// Bump uses a separate test: rear-engine cars get maximum front and minimum rear bump,
			// and any other placement gets minimum front and maximum rear.
			BigDecimal bumpF = enginePlacement == EnginePlacement.Rear ? bumpF_Max : bumpF_Min;
			BigDecimal bumpR = enginePlacement == EnginePlacement.Rear ? bumpR_Min : bumpR_Max;
			
			configuration.setBumpF(bumpF.setScale(1, RoundingMode.HALF_UP));
			configuration.setBumpR(bumpR.setScale(1, RoundingMode.HALF_UP));
			configuration.setReboundF(reboundF.setScale(1, RoundingMode.HALF_UP));
			configuration.setReboundR(reboundR.setScale(1, RoundingMode.HALF_UP));
		}
	}

	@Override
	protected void calcBrakes(TuningConfiguration configuration)
	{
		// Brake balance and pressure come straight from the profile, only rounded to two places.
		BigDecimal brakeDist = configuration.getTuningProfile().getBrakeDistribution();
		BigDecimal brakeForce = configuration.getTuningProfile().getBrakePressure();
		
		configuration.setBrakeDistribution(brakeDist.setScale(2, RoundingMode.HALF_UP));
		configuration.setBrakePressure(brakeForce.setScale(2, RoundingMode.HALF_UP));
	}

	@Override
	protected void calcDiff(TuningConfiguration configuration)
	{
		CarConfiguration car = configuration.getCar();
		DriveType driveType = car.getDriveType();
		Differential differential = car.getDifferential();
		
		BigDecimal diffAccelF = null;
		BigDecimal diffDecelF = null;
		BigDecimal diffAccelR = null;
		BigDecimal diffDecelR = null;
		BigDecimal diffDistribution = null;
		
		// The profile's accel and decel values go to the driven axle or axles, and only where the
		// differential allows that adjustment. AWD gives both axles the same values. Any other
		// drive type throws IllegalArgumentException, so no diff fields are written.
		switch (driveType)
		{
			// RWD car
			case RWD:
				diffAccelR = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
				diffDecelR = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;
				break;
				
			// FWD car
			case FWD:
				diffAccelF = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
				diffDecelF = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;
				break;
				
			// AWD car
			case AWD:
				diffAccelF = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
				diffDecelF = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;
				diffAccelR = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
				diffDecelR = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;
				// The AWD distribution is the profile's accel value plus a fixed drag offset, and
				// is produced only when accel is adjustable.
				diffDistribution = differential.isAccelAdjustable() ? 
						configuration.getTuningProfile().getDiffAccel().add(FhTuningConstants.DRAG_DIFF_DISTRIBUTION_OFFSET) : null;
				break;
				
			default:
				throw new IllegalArgumentException("Unsupported drive type: " + driveType);
		}
		
		// Unset entries stay null; all others are rounded to two places.
		configuration.setDiffAccelF(diffAccelF == null ? null : diffAccelF.setScale(2, RoundingMode.HALF_UP));
		configuration.setDiffDecelF(diffDecelF == null ? null : diffDecelF.setScale(2, RoundingMode.HALF_UP));
		configuration.setDiffAccelR(diffAccelR == null ? null : diffAccelR.setScale(2, RoundingMode.HALF_UP));
		configuration.setDiffDecelR(diffDecelR == null ? null : diffDecelR.setScale(2, RoundingMode.HALF_UP));
		configuration.setDiffDistribution((diffDistribution == null) ? null : diffDistribution.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * The empty override skips the parent's adjustment of tune settings for drag tunes.
	 */
	@Override
	protected void adjustTuneSettings(TuningConfiguration configuration)
	{
		// nothing to adjust
	}

}
