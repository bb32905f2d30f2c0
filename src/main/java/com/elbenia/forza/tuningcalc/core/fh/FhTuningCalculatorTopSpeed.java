/*
 * Builds a Forza Horizon top-speed tune by overriding each calculation step of FhTuningCalculator
 * and writing the results into the shared TuningConfiguration. Gearing, springs and ride height
 * first run the superclass step and then adjust the values it stored, so they rely on that step
 * having filled those fields. The other steps copy fixed values from the tuning profile or pick
 * the ends of the car's allowed ranges. Steps that need an adjustable suspension or transmission
 * return early and leave those fields as they were; stored values are rounded HALF_UP to fixed
 * scales.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Forza Horizon: Top Speed Tuning Calculator.
 */
public class FhTuningCalculatorTopSpeed extends FhTuningCalculator {

    /**
     * Takes both pressures straight from the tuning profile, with no range check and no rounding,
     * so the profile's scale is what gets stored.
     */
    @Override
    protected void calcTirePressures(final TuningConfiguration configuration) {
        final BigDecimal tirePressureF = configuration.getTuningProfile().getTirePressureF();
        final BigDecimal tirePressureR = configuration.getTuningProfile().getTirePressureR();
        configuration.setTirePressureF(tirePressureF);
        configuration.setTirePressureR(tirePressureR);
    }

    /**
     * Runs aero balancing with both wings at their minimum downforce, then stores a value only for
     * an axle whose kit is adjustable; a fixed kit yields null in the configuration.
     */
    @Override
    protected void calcAero(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final AeroKit aeroKitF = configuration.getCar().getAeroKitF();
        final AeroKit aeroKitR = configuration.getCar().getAeroKitR();
        final boolean adjustableF = aeroKitF.isAdjustableF();
        final boolean adjustableR = aeroKitR.isAdjustableR();
        final Integer minAeroF = aeroKitF.getMinAeroF();
        final Integer minAeroR = aeroKitR.getMinAeroR();
        // A fixed kit gets null here, so the configuration shows no setting for that axle while
        // the car still carries its minimum for balancing.
        final Integer aeroF = adjustableF ? minAeroF : null;
        final Integer aeroR = adjustableR ? minAeroR : null;
        // Fixing aero on the car before balancing
        car.setAeroF(adjustableF ? aeroF : minAeroF);
        car.setAeroR(adjustableR ? aeroR : minAeroR);
        // calcBalancedAero works from the aero set on the car, so the two setters above must run
        // first; otherwise balancing would see whatever aero the car held before.
        super.calcBalancedAero(configuration);
        // Storing aero
        configuration.setAeroF(aeroF);
        configuration.setAeroR(aeroR);
    }

    /**
     * Starts from the superclass gearing and adds top-speed offsets by transmission type, then
     * clamps the final drive and passes the gears to validateGears.
     */
    @Override
    protected void calcGearing(final TuningConfiguration configuration) {
        super.calcGearing(configuration);
        final CarConfiguration car = configuration.getCar();
        final Transmission transmission = car.getTransmission();
        final Differential differential = car.getDifferential();
        // Power is compared against the high-power threshold as a whole-number value.
        final BigDecimal power = new BigDecimal(car.getPower().intValue());
        final boolean hasStandardGearing = hasStandardGearing(car);
        final boolean powerAboveThreshold = power.compareTo(
            FhTuningConstants.TOP_SPEED_GEARING_HIGH_POWER_THRESHOLD) >= 0;
        final boolean finalDriveDifferentialTuning = configuration.getTuneSettings().getFinalDriveDifferentialTuning();
        // Returning here after super.calcGearing keeps the superclass gearing for a fixed
        // transmission, with no offsets and none of the clamping below.
        if (!transmission.isAdjustable()) {
            return;
        }
        // Gearing details
        BigDecimal finalDrive = configuration.getFinalDrive();
        BigDecimal[] gears = configuration.getGears();
        // Gearing offsets for sport and race transmissions
        switch (transmission) {
            // Sport only moves the final drive; the high-power offset needs both standard gearing
            // and power at or above the threshold, and either one alone falls back to the plain
            // sport offset.
            case Sport:
                if (finalDrive != null) {
                    finalDrive = (hasStandardGearing && powerAboveThreshold)
                        ? finalDrive.add(FhTuningConstants.TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_SPORT_HIGH_POWER)
                        : finalDrive.add(FhTuningConstants.TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_SPORT);
                }
            break;
            // All race variants share one final-drive offset and also shift every gear ratio
            // through adjustGears.
            case Race:
            case Race6Speed:
            case Race7Speed:
            case Race8Speed:
            case Race9Speed:
            case Race10Speed:
                if (finalDrive != null) {
                    finalDrive = finalDrive.add(FhTuningConstants.TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_RACE);
                }
                // The gear array must be non-null here, since adjustGears reads its length and the
                // first ten entries.
                gears = adjustGears(gears);
            break;
            // Any other transmission keeps the superclass final drive and gears, which still go
            // through the final-drive clamp and validateGears below.
            default:
                // Nothing to do here
        }
        // Normalizing final drive values
        configuration.setFinalDrive(finalDrive == null ? null : finalDrive
            .max(!finalDriveDifferentialTuning ? TuningConstants.GEARING_FINAL_DRIVE_MIN : differential == Differential.Rally ?
                FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL : differential == Differential.Offroad ?
                    FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL : TuningConstants.GEARING_FINAL_DRIVE_MIN)
            .min(TuningConstants.GEARING_FINAL_DRIVE_MAX).setScale(2, RoundingMode.HALF_UP));
        // Normalizing transmission values
        configuration.setGears(validateGears(gears));
    }

    /**
     * Returns a new array of the same length, leaving the input untouched; each of the first ten
     * ratios gets its own offset, is raised to at least GEARING_GEAR_RATIO_MIN and is rounded to
     * two decimals. A null slot stays null, and an array shorter than ten entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private BigDecimal[] adjustGears(final BigDecimal[] gears) {
        final BigDecimal[] adjustedGears = new BigDecimal[gears.length];
        // Worked example with made-up numbers: a first gear of 3.456 and an offset of 0.1 give
        // 3.556, which stays above a 0.48 minimum and rounds to 3.56. A sum below the minimum is
        // lifted to the minimum before rounding.
        adjustedGears[0] = gears[0] == null ? null : gears[0]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FIRST_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[1] = gears[1] == null ? null : gears[1]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SECOND_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[2] = gears[2] == null ? null : gears[2]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_THIRD_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[3] = gears[3] == null ? null : gears[3]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FOURTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[4] = gears[4] == null ? null : gears[4]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FIFTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[5] = gears[5] == null ? null : gears[5]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SIXTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[6] = gears[6] == null ? null : gears[6]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SEVENTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[7] = gears[7] == null ? null : gears[7]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_EIGHTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[8] = gears[8] == null ? null : gears[8]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_NINETH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        adjustedGears[9] = gears[9] == null ? null : gears[9]
            .add(FhTuningConstants.TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_TENTH_GEAR)
            .max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        // Entries past the tenth are never written and remain null in the result.
        return adjustedGears;
    }

    /**
     * Copies camber, toe and caster from the profile unchanged, but only when the suspension is
     * adjustable; otherwise all five fields keep their previous values.
     */
    @Override
    protected void calcAlignment(final TuningConfiguration configuration) {
        final boolean suspensionAdjustable = configuration.getCar().getSuspension().isAdjustable();
        if (!suspensionAdjustable) {
            return;
        }
        final BigDecimal camberF = configuration.getTuningProfile().getCamberF();
        final BigDecimal camberR = configuration.getTuningProfile().getCamberR();
        final BigDecimal toeF = configuration.getTuningProfile().getToeF();
        final BigDecimal toeR = configuration.getTuningProfile().getToeR();
        final BigDecimal caster = configuration.getTuningProfile().getCaster();
        configuration.setCamberF(camberF);
        configuration.setCamberR(camberR);
        configuration.setToeF(toeF);
        configuration.setToeR(toeR);
        configuration.setCaster(caster);
    }

    /**
     * Sets anti-roll bars only for an axle whose stock bar is Race or whose available bars include
     * Race; every other axle gets null for both the exact and the rounded value.
     */
    @Override
    protected void calcArbs(final TuningConfiguration configuration) {
        final CarModel carModel = configuration.getCar().getCarModel();
        final boolean raceArbF = carModel.getStockArbF() == AntirollBar.Race ||
            carModel.getAvailableArbsF().contains(AntirollBar.Race);
        final boolean raceArbR = carModel.getStockArbR() == AntirollBar.Race ||
            carModel.getAvailableArbsR().contains(AntirollBar.Race);
        // Front is pinned to the stiffest bar and rear to the softest, regardless of weight or
        // balance.
        final BigDecimal arbF = FhTuningConstants.ARB_MAX_VALUE;
        final BigDecimal arbR = FhTuningConstants.ARB_MIN_VALUE;
        configuration.setArbF(raceArbF ? arbF.setScale(3, RoundingMode.HALF_UP) : null);
        configuration.setArbR(raceArbR ? arbR.setScale(3, RoundingMode.HALF_UP) : null);
        // The rounded value is cut to one decimal and then padded to two, so for example 12.345
        // becomes 12.3 and is stored as 12.30.
        configuration.setArbRoundedF(raceArbF ? arbF.setScale(1, RoundingMode.HALF_UP).setScale(2) : null);
        configuration.setArbRoundedR(raceArbR ? arbR.setScale(1, RoundingMode.HALF_UP).setScale(2) : null);
    }

    /**
     * Front uses the car's maximum spring rate. The rear value comes from the superclass step: its
     * rear rate for a front-engined car and its front rate for any other engine placement.
     */
    @Override
    protected void calcSprings(final TuningConfiguration configuration) {
        // The superclass step must run first, because the rear rate below is read back from what
        // it stored in the configuration.
        super.calcSprings(configuration);
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final boolean suspensionAdjustable = configuration.getCar().getSuspension().isAdjustable();
        // Returning after the superclass step keeps its spring values for a non-adjustable
        // suspension.
        if (!suspensionAdjustable) {
            return;
        }
        // Car weight
        final BigDecimal weight = new BigDecimal(configuration.getCar().getWeight().intValue());
        // Available values
        final BigDecimal springRateMinF = car.getSpringRateMinF();
        final BigDecimal springRateMaxF = car.getSpringRateMaxF();
        final BigDecimal springRateMinR = car.getSpringRateMinR();
        final BigDecimal springRateMaxR = car.getSpringRateMaxR();
        // Rear spring rate depends on the engine placement
        final BigDecimal springRateR = enginePlacement == EnginePlacement.Front ?
            configuration.getSpringRateR() : configuration.getSpringRateF();
        // Rounding spring rates
        roundSpringRateF(car, springRateMaxF, weight);
        // The results of these two rounding calls are discarded; the rounded values stored later
        // come from the second pair of calls.
        roundSpringRateR(car, springRateR, weight);
        // Both rates are clamped to their axle's range and kept at three decimals; for example, a
        // rear rate of 900.1234 with a maximum of 850 becomes 850.000.
        final BigDecimal springRateAdjustedF = springRateMaxF.min(springRateMaxF)
            .max(springRateMinF).setScale(3, RoundingMode.HALF_UP);
        final BigDecimal springRateAdjustedR = springRateR.min(springRateMaxR)
            .max(springRateMinR).setScale(3, RoundingMode.HALF_UP);
        configuration.setSpringRateF(springRateAdjustedF);
        configuration.setSpringRateR(springRateAdjustedR);
        // The rounded values come from the same helpers, given the unclamped maximum front rate
        // and the chosen rear rate, and are then cut to one decimal.
        final BigDecimal springRateRoundedF = roundSpringRateF(car, springRateMaxF, weight)
            .setScale(1, RoundingMode.HALF_UP);
        final BigDecimal springRateRoundedR = roundSpringRateR(car, springRateR, weight)
            .setScale(1, RoundingMode.HALF_UP);
        configuration.setSpringRateRoundedF(springRateRoundedF);
        configuration.setSpringRateRoundedR(springRateRoundedR);
    }

    /**
     * Front ride height is always the car's maximum. The rear depends on the suspension type and,
     * for rally or offroad, on how the car's range compares with the top-speed thresholds; both
     * axles are then clamped to their ranges.
     */
    @Override
    protected void calcRideHeight(final TuningConfiguration configuration) {
        // The superclass step runs first, because the rally and offroad branch adds its offsets to
        // the ride heights it stored.
        super.calcRideHeight(configuration);
        final EnginePlacement enginePlacement = configuration.getCar().getCarModel().getEnginePlacement();
        final Suspension suspension = configuration.getCar().getSuspension();
        final boolean suspensionAdjustable = configuration.getCar().getSuspension().isAdjustable();
        if (!suspensionAdjustable) {
            return;
        }
        // Available values
        final BigDecimal rideHeightMinF = configuration.getCar().getRideHeightMinF();
        final BigDecimal rideHeightMaxF = configuration.getCar().getRideHeightMaxF();
        final BigDecimal rideHeightMinR = configuration.getCar().getRideHeightMinR();
        final BigDecimal rideHeightMaxR = configuration.getCar().getRideHeightMaxR();
        // Auxiliary flags
        final boolean highRideHeightF = rideHeightMaxF.compareTo(
            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_HIGH_FRONT_RIDE_HEIGHT_THRESHOLD) >= 0;
        // The high-rear test uses the rear minimum, not the maximum; the low test is checked
        // before the medium one in the branch below, so a minimum under both thresholds takes the
        // low offset.
        final boolean highRideHeightR = rideHeightMinR.compareTo(
            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_HIGH_REAR_RIDE_HEIGHT_THRESHOLD) >= 0;
        final boolean mediumRideHeightR = rideHeightMinR.compareTo(
            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_MEDIUM_REAR_RIDE_HEIGHT_THRESHOLD) < 0;
        final boolean lowRideHeightR = rideHeightMinR.compareTo(
            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_LOW_REAR_RIDE_HEIGHT_THRESHOLD) < 0;
        // Adjusting ride heights based on suspension type
        final BigDecimal rideHeightF = rideHeightMaxF;
        final BigDecimal rideHeightR;
        // Only Race, Drift, Rally and Offroad are handled; any other adjustable suspension ends in
        // the exception below.
        switch (suspension) {
            case Race:
                // Default ride heights
                rideHeightR = rideHeightMinR;
            break;
            case Drift:
                rideHeightR = rideHeightMinR;
            break;
            case Rally:
            case Offroad:
                // When only the front range is high, the rear starts from the superclass value,
                // which is the rear height for a front-engined car and the front height otherwise.
                // One of the three rear offsets is then added; the clamp further down keeps the
                // sum within range.
                if (highRideHeightF && highRideHeightR) {
                    rideHeightR = rideHeightMinR;
                } else if (highRideHeightF) {
                    rideHeightR = enginePlacement == EnginePlacement.Front ?
                        configuration.getRideHeightR().add(lowRideHeightR ?
                            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_LOW :
                                mediumRideHeightR ?
                                    FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_MEDIUM :
                                        FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_HIGH) :
                            configuration.getRideHeightF().add(lowRideHeightR ?
                                FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_LOW :
                                    mediumRideHeightR ?
                                        FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_MEDIUM :
                                            FhTuningConstants.TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_HIGH);
                } else {
                    // When the front is not high, the rear is pinned to one end of its range: the
                    // maximum if its minimum reaches the high threshold, otherwise the minimum.
                    if (highRideHeightR) {
                        rideHeightR = rideHeightMaxR;
                    } else {
                        rideHeightR = rideHeightMinR;
                    }
                }
            break;
            // This is reached only for an adjustable suspension outside the four types above,
            // because a non-adjustable one has already returned.
            default:
                throw new IllegalArgumentException("Unsupported suspension: " + suspension);
        }
        // Normalizing ride heights
        final BigDecimal rideHeightAdjustedF = rideHeightF.min(rideHeightMaxF)
            .max(rideHeightMinF).setScale(1, RoundingMode.HALF_UP);
        // Rear clamping matters mainly for the offset branch; the other branches already pick an
        // end of the rear range. Both heights are stored at one decimal.
        final BigDecimal rideHeightAdjustedR = rideHeightR.min(rideHeightMaxR)
            .max(rideHeightMinR).setScale(1, RoundingMode.HALF_UP);
        configuration.setRideHeightF(rideHeightAdjustedF);
        configuration.setRideHeightR(rideHeightAdjustedR);
    }

    /**
     * Picks only the ends of each damping range by engine placement and does not use the
     * superclass step, so no weight or spring rate enters the result; a non-adjustable suspension
     * leaves all four fields unchanged.
     */
    @Override
    protected void calcDamping(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final boolean suspensionAdjustable = car.getSuspension().isAdjustable();
        if (!suspensionAdjustable) {
            return;
        }
        // Available values
        final BigDecimal reboundMinF = configuration.getCar().getReboundMinF();
        final BigDecimal reboundMaxF = configuration.getCar().getReboundMaxF();
        final BigDecimal reboundMinR = configuration.getCar().getReboundMinR();
        final BigDecimal reboundMaxR = configuration.getCar().getReboundMaxR();
        final BigDecimal bumpMinF = configuration.getCar().getBumpMinF();
        final BigDecimal bumpMaxF = configuration.getCar().getBumpMaxF();
        final BigDecimal bumpMinR = configuration.getCar().getBumpMinR();
        final BigDecimal bumpMaxR = configuration.getCar().getBumpMaxR();
        // Front-engined cars get maximal front and minimal rear rebound, others the reverse
        final BigDecimal reboundF = enginePlacement == EnginePlacement.Front ? reboundMaxF : reboundMinF;
        final BigDecimal reboundR = enginePlacement == EnginePlacement.Front ? reboundMinR : reboundMaxR;
        // Rear-engined cars get minimal front and maximal rear bump, others the reverse
        final BigDecimal bumpF = enginePlacement == EnginePlacement.Rear ? bumpMinF : bumpMaxF;
        // A mid-engined car follows the front-engined pattern for bump but the rear-engined
        // pattern for rebound, since the two tests check different placements.
        final BigDecimal bumpR = enginePlacement == EnginePlacement.Rear ? bumpMaxR : bumpMinR;
        // Normalizing damping values
        configuration.setBumpF(bumpF.setScale(1, RoundingMode.HALF_UP));
        // No clamping is needed because each value is already an end of the car's range; it is
        // only rounded to one decimal.
        configuration.setBumpR(bumpR.setScale(1, RoundingMode.HALF_UP));
        configuration.setReboundF(reboundF.setScale(1, RoundingMode.HALF_UP));
        configuration.setReboundR(reboundR.setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Copies brake balance and pressure from the profile and rounds both to two decimals, with no
     * range check.
     */
    @Override
    protected void calcBrakes(final TuningConfiguration configuration) {
        final BigDecimal brakeDistribution = configuration.getTuningProfile().getBrakeDistribution();
        final BigDecimal brakePressure = configuration.getTuningProfile().getBrakePressure();
        configuration.setBrakeDistribution(brakeDistribution.setScale(2, RoundingMode.HALF_UP));
        configuration.setBrakePressure(brakePressure.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Sets differential lock from the profile on the driven axles only, leaving undriven axles and
     * non-adjustable settings null; all values are rounded to two decimals.
     */
    @Override
    protected void calcDiff(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final DriveType driveType = car.getDriveType();
        final Differential differential = car.getDifferential();
        // Differential values per axle
        BigDecimal diffAccelF = null;
        BigDecimal diffDecelF = null;
        BigDecimal diffAccelR = null;
        BigDecimal diffDecelR = null;
        BigDecimal diffDistribution = null;
        // An unknown drive type throws, so every stored diff field is null or rounded here, never
        // left from an earlier step.
        switch (driveType) {
            case RWD:
                diffAccelR = differential.isAccelAdjustable() ?
                    configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelR = differential.isDecelAdjustable() ?
                    configuration.getTuningProfile().getDiffDecel() : null;
            break;
            case FWD:
                diffAccelF = differential.isAccelAdjustable() ?
                    configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelF = differential.isDecelAdjustable() ?
                    configuration.getTuningProfile().getDiffDecel() : null;
            break;
            case AWD:
                diffAccelF = differential.isAccelAdjustable() ?
                    configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelF = differential.isDecelAdjustable() ?
                    configuration.getTuningProfile().getDiffDecel() : null;
                diffAccelR = differential.isAccelAdjustable() ?
                    configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelR = differential.isDecelAdjustable() ?
                    configuration.getTuningProfile().getDiffDecel() : null;
                // The AWD distribution is the profile's accel value plus
                // DRAG_DIFF_DISTRIBUTION_OFFSET; for example, 50 plus an offset of 15 gives 65.00.
                // It is null whenever accel is not adjustable.
                diffDistribution = differential.isAccelAdjustable() ?
                    configuration.getTuningProfile().getDiffAccel().add(
                        FhTuningConstants.DRAG_DIFF_DISTRIBUTION_OFFSET) : null;
            break;
            default:
                throw new IllegalArgumentException("Unsupported drive type: " + driveType);
        }
        // Normalizing differential values
        configuration.setDiffAccelF(diffAccelF == null ? null : diffAccelF.setScale(2, RoundingMode.HALF_UP));
        // A null stays null, so an undriven or fixed axle shows no setting.
        configuration.setDiffDecelF(diffDecelF == null ? null : diffDecelF.setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffAccelR(diffAccelR == null ? null : diffAccelR.setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffDecelR(diffDecelR == null ? null : diffDecelR.setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffDistribution(diffDistribution == null ? null : diffDistribution.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The body is empty, so calling this on the top-speed calculator leaves the tune settings
     * unchanged, and the superclass version does not run.
     */
    @Override
    protected void adjustTuneSettings(final TuningConfiguration configuration) {
    }

}
