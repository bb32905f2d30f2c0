/*
 * Computes the drift variant of each tuning step by overriding the steps of FhTuningCalculator.
 * Most overrides first call the parent step, then shift, replace or clamp the values it stored on
 * the TuningConfiguration. Ride height and brakes skip the parent and take values straight from
 * the car limits or the tuning profile. adjustTuneSettings runs the balance and stiffness
 * adjustments, then reads every setting back and clamps it into the car's and the game's ranges at
 * fixed decimal scales. Several outcomes depend on engine placement, drive type or transmission:
 * front-engined cars keep their computed front values, while other placements copy them from the
 * rear side.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConstants;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The class has no fields of its own. All overrides share state only through the
 * TuningConfiguration passed in, and in calcAero also through its CarConfiguration.
 */
public class FhTuningCalculatorDrift extends FhTuningCalculator {

    /**
     * The parent must leave both pressures non-null, because they are rounded here without a null
     * check.
     */
    @Override
    protected void calcTirePressures(TuningConfiguration configuration) {
        super.calcTirePressures(configuration);

        BigDecimal tirePressureF = configuration.getTirePressureF();
        BigDecimal tirePressureR = configuration.getTirePressureR();

        // HALF_UP at one decimal turns, for example, 28.45 into 28.5 and 28.44 into 28.4.
        tirePressureF = tirePressureF.setScale(1, RoundingMode.HALF_UP);
        tirePressureR = tirePressureR.setScale(1, RoundingMode.HALF_UP);

        configuration.setTirePressureF(tirePressureF);
        configuration.setTirePressureR(tirePressureR);
    }

    /**
     * Starts from the parent's gearing and applies drift offsets only when the transmission is
     * adjustable. The final drive is clamped and rounded, and the gear array is passed through
     * validateGears before both are stored back.
     */
    @Override
    protected void calcGearing(TuningConfiguration configuration) {
        super.calcGearing(configuration);

        CarConfiguration car = configuration.getCar();
        Transmission transmission = car.getTransmission();
        Differential differential = car.getDifferential();
        // This flag decides which lower bound the final drive is clamped to further down.
        boolean finalDriveDifferentialTuning = configuration.getTuneSettings().getFinalDriveDifferentialTuning();

        // For a non-adjustable transmission nothing is written, so the parent's final drive and
        // gears stay as they were.
        if (transmission.isAdjustable()) {

            BigDecimal finalDrive = configuration.getFinalDrive();
            BigDecimal[] gears = configuration.getGears();

            // The switch has no default. An adjustable transmission not listed here keeps its
            // parent values, which are still clamped and validated below.
            switch (transmission) {
                case Sport:
                    finalDrive = (finalDrive == null ? null : finalDrive.add(
                                    FhTuningConstants.DRIFT_GEARING_FINAL_DRIVE_OFFSET_SPORT));
                    break;
                case Race6Speed:
                case Race7Speed:
                case Race8Speed:
                case Race9Speed:
                case Race10Speed:
                case Race:
                    finalDrive = (finalDrive == null ? null : finalDrive.add(
                                    FhTuningConstants.DRIFT_GEARING_FINAL_DRIVE_OFFSET_RACE));
                    // Only the race transmissions shift the individual gear ratios. Sport changes
                    // the final drive alone.
                    gears = adjustGears(gears, FhTuningConstants.DRIFT_GEARING_GEAR_RATIO_OFFSET);
                    break;
            }

            // When the flag is off, the general minimum always applies. When it is on, Rally and
            // Offroad differentials get their own minimums and every other differential gets the
            // general one. The upper bound is applied after the lower one, so the maximum wins if
            // the two ever overlap. The result is rounded to two decimals, e.g. 3.456 becomes
            // 3.46.
            finalDrive = (finalDrive == null ? null : finalDrive
                    .max(!finalDriveDifferentialTuning
                            ? TuningConstants.GEARING_FINAL_DRIVE_MIN
                            : (differential == Differential.Rally
                                    ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL
                                    : (differential == Differential.Offroad
                                            ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL
                                            : TuningConstants.GEARING_FINAL_DRIVE_MIN)))
                    .min(TuningConstants.GEARING_FINAL_DRIVE_MAX)
                    .setScale(2, RoundingMode.HALF_UP));

            configuration.setFinalDrive(finalDrive);
            // Gears are validated in every adjustable case, including Sport, where the array
            // itself was not shifted.
            configuration.setGears(validateGears(gears));
        }
    }

    /**
     * Camber is forced to the minimum on one axle, toe and caster are taken from the tuning
     * profile, and all five values are clamped to the alignment ranges at one decimal.
     */
    @Override
    protected void calcAlignment(TuningConfiguration configuration) {
        super.calcAlignment(configuration);

        BigDecimal camberF = configuration.getCamberF();
        BigDecimal camberR = configuration.getCamberR();
        DriveType driveType = configuration.getCar().getDriveType();

        // The two conditions are exclusive. FWD cars get minimum rear camber, and every other
        // drive type gets minimum front camber. The opposite axle keeps the parent's value.
        if (driveType != DriveType.FWD) {
            camberF = TuningConstants.CAMBER_MIN_VALUE;
        }
        if (driveType == DriveType.FWD) {
            camberR = TuningConstants.CAMBER_MIN_VALUE;
        }

        // Toe and caster come from the tuning profile, so anything the parent stored for them is
        // replaced.
        BigDecimal toeF = configuration.getTuningProfile().getToeF();
        BigDecimal toeR = configuration.getTuningProfile().getToeR();
        BigDecimal caster = configuration.getTuningProfile().getCaster();

        // Camber is capped at zero and floored at the alignment minimum. A positive value such as
        // 0.5 becomes 0.0, and a value below the floor is raised to it.
        camberF = (camberF == null ? null : camberF
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));

        camberR = (camberR == null ? null : camberR
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));

        toeF = (toeF == null ? null : toeF
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));

        toeR = (toeR == null ? null : toeR
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));

        caster = (caster == null ? null : caster
                .min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));

        configuration.setCamberF(camberF);
        configuration.setCamberR(camberR);
        configuration.setToeF(toeF);
        configuration.setToeR(toeR);
        configuration.setCaster(caster);
    }

    /**
     * Only the front bar carries a tuned value. The rear bar is pinned to the game's minimum.
     */
    @Override
    protected void calcArbs(TuningConfiguration configuration) {
        super.calcArbs(configuration);

        EnginePlacement enginePlacement = configuration.getCar().getCarModel().getEnginePlacement();
        BigDecimal arbF = configuration.getArbF();
        BigDecimal arbR = configuration.getArbR();

        // Non-front engines take the front bar from the rear value
        configuration.setArbF(arbF == null ? null
                : (enginePlacement == EnginePlacement.Front
                        ? arbF
                                .min(FhTuningConstants.ARB_MAX_VALUE)
                                .max(FhTuningConstants.ARB_MIN_VALUE)
                                .setScale(3, RoundingMode.HALF_UP)
                        : arbR
                                .min(FhTuningConstants.ARB_MAX_VALUE)
                                .max(FhTuningConstants.ARB_MIN_VALUE)
                                .setScale(3, RoundingMode.HALF_UP)));

        // The rear bar is set to the minimum whenever the parent produced a rear value, and stays
        // null otherwise.
        configuration.setArbR(arbR == null ? null : FhTuningConstants.ARB_MIN_VALUE);

        // The rounded value is clamped, cut to one decimal with HALF_UP, then widened to two
        // decimals without further rounding. For example, 23.456 is stored as 23.456 at scale 3,
        // and its rounded form is 23.5, then 23.50.
        configuration.setArbRoundedF(arbF != null
                ? (enginePlacement == EnginePlacement.Front
                        ? arbF
                                .min(FhTuningConstants.ARB_MAX_VALUE)
                                .max(FhTuningConstants.ARB_MIN_VALUE)
                                .setScale(1, RoundingMode.HALF_UP)
                                .setScale(2)
                        : arbR
                                .min(FhTuningConstants.ARB_MAX_VALUE)
                                .max(FhTuningConstants.ARB_MIN_VALUE)
                                .setScale(1, RoundingMode.HALF_UP)
                                .setScale(2))
                : null);

        // The rounded rear bar is written even when arbR is null, so it always holds the minimum
        // at scale 2.
        configuration.setArbRoundedR(FhTuningConstants.ARB_MIN_VALUE.setScale(1, RoundingMode.HALF_UP).setScale(2));
    }

    /**
     * For front-engined cars the front spring is tuned and clamped. Other placements take the
     * front spring from the rear rate. The rear spring is always set to the car's rear minimum.
     */
    @Override
    protected void calcSprings(TuningConfiguration configuration) {
        super.calcSprings(configuration);

        CarConfiguration car = configuration.getCar();
        EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        // intValue drops the fraction, so a weight of 1432.7 is passed to the rounding helpers as
        // 1432.
        BigDecimal weight = new BigDecimal(car.getWeight().intValue());
        BigDecimal springRateF = configuration.getSpringRateF();
        BigDecimal springRateR = configuration.getSpringRateR();

        // Spring rate limits of the car
        final BigDecimal springRateMinF = car.getSpringRateMinF();
        final BigDecimal springRateMaxF = car.getSpringRateMaxF();
        final BigDecimal springRateMinR = car.getSpringRateMinR();

        // Both rounded rates are computed before any clamping. The front one uses the parent's
        // unclamped front rate, while the rear one is derived from the car's rear minimum rather
        // than the computed rear rate.
        BigDecimal roundedRateF = (springRateF == null ? null : roundSpringRateF(car, springRateF, weight));
        BigDecimal roundedRateR = (springRateR == null ? null : roundSpringRateR(car, springRateMinR, weight));

        // Whichever source is used, the front rate is clamped to the car's front limits and kept
        // at three decimals. The null check on springRateF decides whether a value is stored at
        // all.
        springRateF = (springRateF == null ? null : (enginePlacement == EnginePlacement.Front
                ? springRateF
                        .min(springRateMaxF)
                        .max(springRateMinF)
                        .setScale(3, RoundingMode.HALF_UP)
                : springRateR
                        .min(springRateMaxF)
                        .max(springRateMinF)
                        .setScale(3, RoundingMode.HALF_UP)));

        // Like the rear anti-roll bar, the rear spring ignores the computed value and uses the
        // car's minimum.
        springRateR = (springRateR == null ? null : springRateMinR);

        configuration.setSpringRateF(springRateF);
        configuration.setSpringRateR(springRateR);
        // For non-front engines, the rounded front rate is the rounded rear rate clamped to the
        // front limits. The stored front value then matches the rear-derived front spring above.
        configuration.setSpringRateRoundedF(roundedRateF == null ? null : (enginePlacement == EnginePlacement.Front
                ? roundedRateF
                        .setScale(1, RoundingMode.HALF_UP)
                : roundedRateR
                        .min(springRateMaxF)
                        .max(springRateMinF)
                        .setScale(1, RoundingMode.HALF_UP)));
        configuration.setSpringRateRoundedR(roundedRateR == null ? null : roundedRateR
                .setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Does not call the parent. A Drift tune uses the car's minimum heights, and any other tune
     * type uses the maximums.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration configuration) {
        TuneType tuneType = configuration.getTuningOptions().getTuneType();
        CarConfiguration car = configuration.getCar();
        BigDecimal rideHeightMinF = car.getRideHeightMinF();
        BigDecimal rideHeightMaxF = car.getRideHeightMaxF();
        BigDecimal rideHeightMinR = car.getRideHeightMinR();
        BigDecimal rideHeightMaxR = car.getRideHeightMaxR();
        BigDecimal rideHeightF = (tuneType != TuneType.Drift ? rideHeightMaxF : rideHeightMinF);
        BigDecimal rideHeightR = (tuneType != TuneType.Drift ? rideHeightMaxR : rideHeightMinR);

        // The chosen limits must be non-null, because they are rounded without a null check.
        rideHeightF = rideHeightF.setScale(1, RoundingMode.HALF_UP);
        rideHeightR = rideHeightR.setScale(1, RoundingMode.HALF_UP);

        configuration.setRideHeightF(rideHeightF);
        configuration.setRideHeightR(rideHeightR);
    }

    /**
     * Front-engined cars keep the parent's front rebound. Rear and mid engines rebuild it from the
     * rear rebound plus an offset. Rear rebound and both bump values are fixed to the car's
     * minimums.
     */
    @Override
    protected void calcDamping(TuningConfiguration configuration) {
        super.calcDamping(configuration);

        CarConfiguration car = configuration.getCar();
        EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        BigDecimal reboundMinF = car.getReboundMinF();
        BigDecimal reboundMaxF = car.getReboundMaxF();
        BigDecimal reboundMinR = car.getReboundMinR();
        BigDecimal bumpMinF = car.getBumpMinF();
        BigDecimal bumpMinR = car.getBumpMinR();
        BigDecimal reboundF = configuration.getReboundF();
        BigDecimal reboundR = configuration.getReboundR();

        // There is no default, so any other placement keeps the parent's front rebound. For rear
        // and mid engines the parent must leave reboundR non-null before the offset is added.
        switch (enginePlacement) {
            case Front:
                break;
            case Rear:
                reboundF = reboundR.add(FhTuningConstants.DRIFT_DAMPING_FRONT_OFFSET_REAR_ENGINE);
                break;
            case Mid:
                reboundF = reboundR.add(FhTuningConstants.DRIFT_DAMPING_FRONT_OFFSET_MID_ENGINE);
                break;
        }

        // The rebuilt front rebound is clamped to the car's front range at one decimal. For
        // example, with limits 3.0 and 20.0, a value of 21.37 becomes 20.0.
        reboundF = (reboundF == null ? null : reboundF.min(reboundMaxF)
                .max(reboundMinF)
                .setScale(1, RoundingMode.HALF_UP));
        // The computed rear rebound only decides whether a value is stored. The stored value is
        // the car's minimum.
        reboundR = (reboundR == null ? null : reboundMinR.setScale(1, RoundingMode.HALF_UP));

        // Bump is not taken from the parent at all. Both axles get the car's minimum bump.
        bumpMinF = (bumpMinF == null ? null : bumpMinF.setScale(1, RoundingMode.HALF_UP));
        bumpMinR = (bumpMinR == null ? null : bumpMinR.setScale(1, RoundingMode.HALF_UP));

        configuration.setReboundF(reboundF);
        configuration.setReboundR(reboundR);
        configuration.setBumpF(bumpMinF);
        configuration.setBumpR(bumpMinR);
    }

    /**
     * Does not call the parent. Distribution and pressure come straight from the tuning profile
     * and must be non-null, because they are rounded to two decimals without a check.
     */
    @Override
    protected void calcBrakes(TuningConfiguration configuration) {
        BigDecimal brakeDistribution = configuration.getTuningProfile().getBrakeDistribution();
        BigDecimal brakePressure = configuration.getTuningProfile().getBrakePressure();

        brakeDistribution = brakeDistribution.setScale(2, RoundingMode.HALF_UP);
        brakePressure = brakePressure.setScale(2, RoundingMode.HALF_UP);

        configuration.setBrakeDistribution(brakeDistribution);
        configuration.setBrakePressure(brakePressure);
    }

    @Override
    protected void calcAero(TuningConfiguration configuration) {
        // The parent's result is used as the balanced aero for adjustable parts. Non-adjustable
        // parts are pinned to their kit minimum before the balanced-aero calculation runs.
        super.calcAero(configuration);

        CarConfiguration car = configuration.getCar();
        // Check for adjustable aero parts
        boolean adjustableF = car.getAeroKitF().isAdjustableF();
        boolean adjustableR = car.getAeroKitR().isAdjustableR();

        // Save balanced aero
        Integer aeroF = configuration.getAeroF();
        Integer aeroR = configuration.getAeroR();

        // Get min aero params
        Integer minAeroF = car.getAeroKitF().getMinAeroF();
        Integer minAeroR = car.getAeroKitR().getMinAeroR();

        // Set min aero values if not adjustable
        car.setAeroF(adjustableF ? aeroF : minAeroF);
        // These setters write to the CarConfiguration itself, so the pinned minimums stay on the
        // car after this method returns.
        car.setAeroR(adjustableR ? aeroR : minAeroR);

        // Calc balanced aero
        super.calcBalancedAero(configuration);

        // Restore balanced aero - null for non-adjustable
        configuration.setAeroF(!adjustableF ? null : aeroF);
        // These run after calcBalancedAero, so the configuration always ends with the captured
        // values for adjustable parts and null for fixed ones, whatever that call stored.
        configuration.setAeroR(!adjustableR ? null : aeroR);
    }

    /**
     * Does not call the parent. Differential values come from the tuning profile and are placed on
     * the driven axles, but only when the differential allows that adjustment.
     */
    @Override
    protected void calcDiff(TuningConfiguration configuration) {
        CarConfiguration car = configuration.getCar();
        DriveType driveType = car.getDriveType();
        Differential differential = car.getDifferential();
        BigDecimal diffAccelF;
        BigDecimal diffDecelF;
        BigDecimal diffAccelR;
        BigDecimal diffDecelR;
        BigDecimal diffDistribution = null;

        // FWD fills only the front pair and RWD only the rear pair. AWD fills both pairs with the
        // same profile values. Any other drive type throws IllegalArgumentException.
        switch (driveType) {
            case FWD:
                diffAccelF = (differential.isAccelAdjustable()
                        ? configuration.getTuningProfile().getDiffAccel()
                        : null);
                diffDecelF = (differential.isDecelAdjustable()
                        ? configuration.getTuningProfile().getDiffDecel()
                        : null);
                diffAccelR = null;
                diffDecelR = null;
                break;
            case RWD:
                diffAccelF = null;
                diffDecelF = null;
                diffAccelR = (differential.isAccelAdjustable()
                        ? configuration.getTuningProfile().getDiffAccel()
                        : null);
                diffDecelR = (differential.isDecelAdjustable()
                        ? configuration.getTuningProfile().getDiffDecel()
                        : null);
                break;
            case AWD:
                diffAccelF = (differential.isAccelAdjustable()
                        ? configuration.getTuningProfile().getDiffAccel()
                        : null);
                diffDecelF = (differential.isDecelAdjustable()
                        ? configuration.getTuningProfile().getDiffDecel()
                        : null);
                diffAccelR = (differential.isAccelAdjustable()
                        ? configuration.getTuningProfile().getDiffAccel()
                        : null);
                diffDecelR = (differential.isDecelAdjustable()
                        ? configuration.getTuningProfile().getDiffDecel()
                        : null);
                // For AWD, the distribution reuses the profile's acceleration value. It is stored
                // even when the acceleration setting is not adjustable.
                diffDistribution = configuration.getTuningProfile().getDiffAccel();
                break;
            default:
                throw new IllegalArgumentException("Unsupported drive type: " + driveType);
        }

        // Each value is rounded to two decimals, e.g. 0.456 becomes 0.46. Nulls mark settings that
        // do not apply and pass through unchanged.
        diffAccelF = (diffAccelF == null ? null : diffAccelF.setScale(2, RoundingMode.HALF_UP));
        diffDecelF = (diffDecelF == null ? null : diffDecelF.setScale(2, RoundingMode.HALF_UP));
        diffAccelR = (diffAccelR == null ? null : diffAccelR.setScale(2, RoundingMode.HALF_UP));
        diffDecelR = (diffDecelR == null ? null : diffDecelR.setScale(2, RoundingMode.HALF_UP));
        diffDistribution = (diffDistribution == null ? null : diffDistribution.setScale(2, RoundingMode.HALF_UP));

        configuration.setDiffAccelF(diffAccelF);
        configuration.setDiffDecelF(diffDecelF);
        configuration.setDiffAccelR(diffAccelR);
        configuration.setDiffDecelR(diffDecelR);
        configuration.setDiffDistribution(diffDistribution);
    }

    /**
     * Runs the balance and stiffness adjustments first, then reads every resulting setting back
     * and clamps it. The bounds are the car's limits for springs, ride height and damping, and
     * fixed game ranges for the rest.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration configuration) {
        // Apply tune settings
        TuneType tuneType = configuration.getTuningOptions().getTuneType();
        CarConfiguration car = configuration.getCar();
        EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        BigDecimal weight = new BigDecimal(car.getWeight().intValue());
        BigDecimal tirePressureF;
        BigDecimal tirePressureR;
        BigDecimal camberF;
        BigDecimal camberR;
        BigDecimal toeF;
        BigDecimal toeR;
        BigDecimal caster;
        BigDecimal arbF;
        BigDecimal arbR;
        BigDecimal springRateF;
        BigDecimal springRateR;
        BigDecimal rideHeightF;
        BigDecimal rideHeightR;
        BigDecimal reboundF;
        BigDecimal reboundR;
        BigDecimal bumpF;
        BigDecimal bumpR;
        BigDecimal brakeDistribution;
        BigDecimal brakePressure;
        BigDecimal diffAccelF;
        BigDecimal diffDecelF;
        BigDecimal diffAccelR;
        BigDecimal diffDecelR;
        BigDecimal diffDistribution;

        // The two adjustments must run before the reads below, because every value is clamped from
        // what they leave on the configuration.
        adjustTuneBalance(configuration);
        adjustTuneStiffness(configuration);

        // Get tune settings
        tirePressureF = configuration.getTirePressureF();
        tirePressureR = configuration.getTirePressureR();
        camberF = configuration.getCamberF();
        camberR = configuration.getCamberR();
        toeF = configuration.getToeF();
        toeR = configuration.getToeR();
        caster = configuration.getCaster();
        arbF = configuration.getArbF();
        arbR = configuration.getArbR();
        springRateF = configuration.getSpringRateF();
        springRateR = configuration.getSpringRateR();
        rideHeightF = configuration.getRideHeightF();
        rideHeightR = configuration.getRideHeightR();
        reboundF = configuration.getReboundF();
        reboundR = configuration.getReboundR();
        bumpF = configuration.getBumpF();
        bumpR = configuration.getBumpR();
        brakeDistribution = configuration.getBrakeDistribution();
        brakePressure = configuration.getBrakePressure();

        diffAccelF = configuration.getDiffAccelF();
        diffDecelF = configuration.getDiffDecelF();
        diffAccelR = configuration.getDiffAccelR();
        diffDecelR = configuration.getDiffDecelR();
        diffDistribution = configuration.getDiffDistribution();

        // Adjust tune settings within limits
        BigDecimal springRateMinF = car.getSpringRateMinF();
        BigDecimal springRateMaxF = car.getSpringRateMaxF();
        BigDecimal springRateMinR = car.getSpringRateMinR();
        BigDecimal springRateMaxR = car.getSpringRateMaxR();
        BigDecimal rideHeightMinF = car.getRideHeightMinF();
        BigDecimal rideHeightMaxF = car.getRideHeightMaxF();
        BigDecimal rideHeightMinR = car.getRideHeightMinR();
        BigDecimal rideHeightMaxR = car.getRideHeightMaxR();
        BigDecimal reboundMinF = car.getReboundMinF();
        BigDecimal reboundMaxF = car.getReboundMaxF();
        BigDecimal reboundMinR = car.getReboundMinR();
        BigDecimal reboundMaxR = car.getReboundMaxR();
        BigDecimal bumpMinF = car.getBumpMinF();
        BigDecimal bumpMaxF = car.getBumpMaxF();
        BigDecimal bumpMinR = car.getBumpMinR();
        BigDecimal bumpMaxR = car.getBumpMaxR();

        // Tire pressures and brakes have no null check here, so they must already be set when this
        // runs.
        configuration.setTirePressureF(tirePressureF.setScale(1, RoundingMode.HALF_UP));
        configuration.setTirePressureR(tirePressureR.setScale(1, RoundingMode.HALF_UP));
        configuration.setCamberF(camberF == null ? null : camberF
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setCamberR(camberR == null ? null : camberR
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setToeF(toeF == null ? null : toeF
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setToeR(toeR == null ? null : toeR
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setCaster(caster == null ? null : caster
                .min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        // Unlike calcArbs, both bars are clamped from their own values here, so the rear bar is no
        // longer forced to the minimum.
        configuration.setArbF(arbF == null ? null : arbF
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(3, RoundingMode.HALF_UP));
        configuration.setArbR(arbR == null ? null : arbR
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(3, RoundingMode.HALF_UP));

        // The rounded bars follow the same clamp, then HALF_UP to one decimal, then widening to
        // two. For example, 12.345 becomes 12.3, then 12.30.
        configuration.setArbRoundedF(arbF == null ? null : arbF
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP)
                .setScale(2));

        configuration.setArbRoundedR(arbR == null ? null : arbR
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP)
                .setScale(2));

        // The front rate is clamped to the front limits at three decimals.
        configuration.setSpringRateF(springRateF == null ? null : springRateF
                .min(springRateMaxF)
                .max(springRateMinF)
                .setScale(3, RoundingMode.HALF_UP));

        // The rear rate is clamped to the rear limits, unlike calcSprings, which pins it to the
        // rear minimum.
        configuration.setSpringRateR(springRateR == null ? null : springRateR
                .min(springRateMaxR)
                .max(springRateMinR)
                .setScale(3, RoundingMode.HALF_UP));

        // Rounded rates are derived from the clamped rates just stored
        configuration.setSpringRateRoundedF(springRateF == null ? null
                : roundSpringRateF(car, configuration.getSpringRateF(), weight)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setSpringRateRoundedR(springRateR == null ? null
                : roundSpringRateR(car, configuration.getSpringRateR(), weight)
                .setScale(1, RoundingMode.HALF_UP));

        // Ride height applies the minimum first and the maximum last, so the maximum wins if the
        // two overlap. Most other settings here apply the maximum first.
        configuration.setRideHeightF(rideHeightF == null ? null : rideHeightF
                .max(rideHeightMinF)
                .min(rideHeightMaxF)
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setRideHeightR(rideHeightR == null ? null : rideHeightR
                .max(rideHeightMinR)
                .min(rideHeightMaxR)
                .setScale(1, RoundingMode.HALF_UP));

        // The nesting clamps bump between its minimum and maximum. For example, with limits 1.0
        // and 10.0 a bump of 12 gives max(1.0, 12) = 12, then min(10.0, 12) = 10.0.
        configuration.setBumpF(bumpF == null ? null : bumpMaxF
                .min(bumpMinF.max(bumpF))
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setBumpR(bumpR == null ? null : bumpMaxR
                .min(bumpMinR.max(bumpR))
                .setScale(1, RoundingMode.HALF_UP));

        // Rebound uses the same nested clamp with the car's rebound limits for each axle.
        configuration.setReboundF(reboundF == null ? null : reboundMaxF
                .min(reboundMinF.max(reboundF))
                .setScale(1, RoundingMode.HALF_UP));
        configuration.setReboundR(reboundR == null ? null : reboundMaxR
                .min(reboundMinR.max(reboundR))
                .setScale(1, RoundingMode.HALF_UP));

        configuration.setBrakeDistribution(brakeDistribution.setScale(2, RoundingMode.HALF_UP));
        configuration.setBrakePressure(brakePressure.setScale(2, RoundingMode.HALF_UP));

        // Differential settings are fractions kept between 0 and 1 at two decimals. For example,
        // 1.2 becomes 1.00 and -0.1 becomes 0.00.
        configuration.setDiffAccelF(diffAccelF == null ? null : diffAccelF
                .min(BigDecimal.ONE)
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffDecelF(diffDecelF == null ? null : diffDecelF
                .min(BigDecimal.ONE)
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffAccelR(diffAccelR == null ? null : diffAccelR
                .min(BigDecimal.ONE)
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));

        // The rear deceleration floor depends on engine placement and tune type. Front engines use
        // the dirt minimum for DirtDrift and zero otherwise. Mid engines use the mid offset, plus
        // the dirt minimum for DirtDrift. Every other placement uses the rear offset, plus the
        // dirt minimum for DirtDrift. Because the floor is applied after the cap of 1, a floor
        // above 1 would win.
        configuration.setDiffDecelR(diffDecelR == null ? null : diffDecelR
                .min(BigDecimal.ONE)
                .max(enginePlacement == EnginePlacement.Front
                        ? (tuneType == TuneType.DirtDrift
                                ? FhTuningConstants.DIRT_DIFF_DECEL_MIN
                                : BigDecimal.ZERO)
                        : (enginePlacement == EnginePlacement.Mid
                                ? (tuneType == TuneType.DirtDrift
                                        ? FhTuningConstants.DIRT_DIFF_DECEL_MIN
                                        .add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE)
                                        : FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE)
                                : (tuneType == TuneType.DirtDrift)
                                ? FhTuningConstants.DIRT_DIFF_DECEL_MIN
                                .add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE)
                                : FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))
                .setScale(2, RoundingMode.HALF_UP));

        // Distribution is stored only for drive types that produced it, clamped to the same 0 to 1
        // range.
        configuration.setDiffDistribution(diffDistribution == null ? null : diffDistribution
                .min(BigDecimal.ONE)
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
    }
}
