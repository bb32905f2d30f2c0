/*
 * Adjusts a tuning that has already been computed so that it suits track driving, working in place
 * on a TuningConfiguration. Each overridden step reads one mode from
 * configuration.getTuningOptions(). Standard copies the stored value unchanged; other modes add a
 * fixed offset from FhTuningConstants or substitute a fixed value, and the result goes back
 * through the matching setter. Gearing, springs, ride height and damping change only when the
 * car's transmission or suspension is adjustable, and alignment changes only when
 * isDifferentialTuningRequired allows it. Any mode constant a switch does not list throws. Aero
 * results are written to both the CarConfiguration and the tuning configuration.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.AntiRollbarMode;
import com.elbenia.forza.commons.types.track.BrakeBalanceMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.RideHeightMode;
import com.elbenia.forza.commons.types.track.SuspensionMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.track.TransmissionMode;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Track variant of FhTuningCalculator. Every override both reads and writes the same configuration
 * object, so a step sees earlier changes to any field it shares with them.
 */
public class FhTuningAspectTrack extends FhTuningCalculator {
    public FhTuningAspectTrack() {
        super();
    }

    /**
     * Applies the same High or Low offset to the front and rear pressures, and applies it to every
     * car with no adjustability check. High and Low call add on both stored pressures, so both
     * must already be set; Standard writes back whatever is stored, including null.
     */
    @Override
    protected void calcTirePressures(TuningConfiguration configuration) {
        TirePressureMode tirePressureMode = configuration.getTuningOptions().getTirePressureMode();

        BigDecimal tirePressureF;
        BigDecimal tirePressureR;

        // A null mode throws NullPointerException at the switch itself; the default branch catches
        // only a constant that is not listed here.
        switch (tirePressureMode) {
            case Standard:
                tirePressureF = configuration.getTirePressureF();
                tirePressureR = configuration.getTirePressureR();
                break;
            case High:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TRACK_TIRE_PRESSURE_OFFSET_HIGH);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TRACK_TIRE_PRESSURE_OFFSET_HIGH);
                break;
            case Low:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.TRACK_TIRE_PRESSURE_OFFSET_LOW);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.TRACK_TIRE_PRESSURE_OFFSET_LOW);
                break;
            default:
                throw new IllegalArgumentException("Unsupported tire pressure mode: " + tirePressureMode);
        }

        configuration.setTirePressureF(tirePressureF);
        configuration.setTirePressureR(tirePressureR);
    }

    /**
     * Changes the final drive only for an adjustable transmission; otherwise the stored value is
     * left alone. Standard keeps the value in finalDrive, while the ratio modes put the offset
     * result in adjfinalDrive. For example, a stored 3.50 under HighRatio is written back as 3.50
     * plus TRACK_GEARING_FINAL_DRIVE_OFFSET_HIGH. Unlike the other steps, an unlisted mode here
     * throws UnsupportedOperationException.
     */
    @Override
    protected void calcGearing(TuningConfiguration configuration) {
        Transmission transmission = configuration.getCar().getTransmission();
        TransmissionMode transmissionMode = configuration.getTuningOptions().getTransmissionMode();

        BigDecimal finalDrive = null;
        BigDecimal adjfinalDrive = null;

        if (transmission.isAdjustable()) {
            switch (transmissionMode) {
                case Standard: finalDrive = configuration.getFinalDrive(); break;
                case HighRatio: adjfinalDrive = configuration.getFinalDrive() != null ? configuration.getFinalDrive().add(FhTuningConstants.TRACK_GEARING_FINAL_DRIVE_OFFSET_HIGH) : null; break;
                case LowRatio: adjfinalDrive = configuration.getFinalDrive() != null ? configuration.getFinalDrive().add(FhTuningConstants.TRACK_GEARING_FINAL_DRIVE_OFFSET_LOW) : null; break;
                default:
                    throw new UnsupportedOperationException("Unsupported transmission mode: " + transmissionMode);
            }

            // adjfinalDrive is non-null only when a ratio mode found a stored final drive;
            // otherwise the Standard value is written, so a null final drive stays null in every
            // mode.
            configuration.setFinalDrive(adjfinalDrive != null ? adjfinalDrive : finalDrive) ;
        }
    }

    /**
     * Camber and caster follow the differential mode (Standard, High, Medium), not a mode of their
     * own, and change only when isDifferentialTuningRequired(configuration) is true. Front and
     * rear camber receive the same offset, and caster receives its own. Each null input stays null
     * instead of failing.
     */
    @Override
    protected void calcAlignment(TuningConfiguration configuration) {
        DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();

        BigDecimal camberF = null;
        BigDecimal camberR = null;
        BigDecimal caster = null;

        if (isDifferentialTuningRequired(configuration)) {
            switch (differentialMode) {
                case Standard:
                    camberF = configuration.getCamberF();
                    camberR = configuration.getCamberR();
                    caster = configuration.getCaster();
                    break;
                case High:
                    camberF = configuration.getCamberF() == null ? null : configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_HIGH_DIFF);
                    camberR = configuration.getCamberR() == null ? null : configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_HIGH_DIFF);
                    caster = configuration.getCaster() == null ? null : configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_HIGH_DIFF);
                    break;
                case Medium:
                    camberF = configuration.getCamberF() == null ? null : configuration.getCamberF().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_MEDIUM_DIFF);
                    camberR = configuration.getCamberR() == null ? null : configuration.getCamberR().add(FhTuningConstants.ALIGNMENT_CAMBER_OFFSET_MEDIUM_DIFF);
                    caster = configuration.getCaster() == null ? null : configuration.getCaster().add(FhTuningConstants.ALIGNMENT_CASTER_OFFSET_MEDIUM_DIFF);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported differential mode: " + differentialMode);
            }
            // The setters sit inside the check, so when differential tuning is not required the
            // stored alignment is left exactly as it was.
            configuration.setCamberF(camberF);
            configuration.setCamberR(camberR);
            configuration.setCaster(caster);
        }
    }

    /**
     * Runs for every car. Stiff or Soft adds one offset to both bars, and a null bar stays null.
     * Besides the raw values, the step stores copies rounded to one decimal with HALF_UP: a result
     * of 12.35 is stored raw as 12.35 and rounded as 12.4, while 12.34 rounds to 12.3.
     */
    @Override
    protected void calcArbs(TuningConfiguration configuration) {
        AntiRollbarMode antiRollbarMode = configuration.getTuningOptions().getAntiRollbarMode();

        BigDecimal arbF = null;
        BigDecimal arbR = null;

        switch (antiRollbarMode) {
            case Standard:
                arbF = configuration.getArbF();
                arbR = configuration.getArbR();
                break;
            case Stiff:
                arbF = configuration.getArbF() == null ? null : configuration.getArbF().add(FhTuningConstants.TRACK_ARB_OFFSET_STIFF);
                arbR = configuration.getArbR() == null ? null : configuration.getArbR().add(FhTuningConstants.TRACK_ARB_OFFSET_STIFF);
                break;
            case Soft:
                arbF = configuration.getArbF() == null ? null : configuration.getArbF().add(FhTuningConstants.TRACK_ARB_OFFSET_SOFT);
                arbR = configuration.getArbR() == null ? null : configuration.getArbR().add(FhTuningConstants.TRACK_ARB_OFFSET_SOFT);
                break;
            default:
                throw new IllegalArgumentException("Unsupported anti-roll bar mode: " + antiRollbarMode);
        }

        configuration.setArbF(arbF);
        configuration.setArbR(arbR);
        // The rounded fields come from the values just computed, so they always reflect the mode
        // applied in this call rather than any earlier rounding.
        configuration.setArbRoundedF(arbF == null ? null : arbF.setScale(1, RoundingMode.HALF_UP));
        configuration.setArbRoundedR(arbR == null ? null : arbR.setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Works only for adjustable suspension, and Stiff or Soft shifts both spring rates by the same
     * offset. The car weight is read and truncated to a whole number through intValue before the
     * adjustability check, so getWeight() must be non-null even when nothing changes. The
     * non-Standard modes call add on both stored rates, so both must be set.
     */
    @Override
    protected void calcSprings(TuningConfiguration configuration) {
        CarConfiguration car = configuration.getCar();
        SuspensionMode suspensionMode = configuration.getTuningOptions().getSuspensionMode();
        Suspension suspension = configuration.getCar().getSuspension();
        BigDecimal weight = new BigDecimal(configuration.getCar().getWeight().intValue());

        BigDecimal springRateF;
        BigDecimal springRateR;
        BigDecimal roundedSpringRateF;
        BigDecimal roundedSpringRateR;

        if (suspension.isAdjustable()) {
            switch (suspensionMode) {
                case Standard:
                    springRateF = configuration.getSpringRateF();
                    springRateR = configuration.getSpringRateR();
                    break;
                case Stiff:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.TRACK_SPRINGS_SPRINGRATE_OFFSET_STIFF);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.TRACK_SPRINGS_SPRINGRATE_OFFSET_STIFF);
                    break;
                case Soft:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.TRACK_SPRINGS_SPRINGRATE_OFFSET_SOFT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.TRACK_SPRINGS_SPRINGRATE_OFFSET_SOFT);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported suspension mode: " + suspensionMode);
            }

            // The inherited rounding helpers receive the car, the offset rate and the truncated
            // weight, so the rounded values are derived from the adjusted rate, not the stored
            // one.
            roundedSpringRateF = roundSpringRateF(car, springRateF, weight);
            roundedSpringRateR = roundSpringRateR(car, springRateR, weight);

            // Raw and rounded rates are both written; the raw fields keep the offset result
            // without the helpers' rounding applied.
            configuration.setSpringRateF(springRateF);
            configuration.setSpringRateR(springRateR);
            configuration.setSpringRateRoundedF(roundedSpringRateF);
            configuration.setSpringRateRoundedR(roundedSpringRateR);
        }
    }

    /**
     * Ride height depends on suspension adjustability, the same condition the springs use. High or
     * Low adds one offset to both heights, and those modes require both stored heights to be
     * non-null.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration configuration) {
        RideHeightMode rideHeightMode = configuration.getTuningOptions().getRideHeightMode();

        BigDecimal rideHeightF;
        BigDecimal rideHeightR;

        if (configuration.getCar().getSuspension().isAdjustable()) {
            switch (rideHeightMode) {
                case Standard:
                    rideHeightF = configuration.getRideHeightF();
                    rideHeightR = configuration.getRideHeightR();
                    break;
                case High:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.TRACK_SPRINGS_RIDEHEIGHT_OFFSET_HIGH);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.TRACK_SPRINGS_RIDEHEIGHT_OFFSET_HIGH);
                    break;
                case Low:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.TRACK_SPRINGS_RIDEHEIGHT_OFFSET_LOW);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.TRACK_SPRINGS_RIDEHEIGHT_OFFSET_LOW);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported ride height mode: " + rideHeightMode);
            }

            configuration.setRideHeightF(rideHeightF);
            configuration.setRideHeightR(rideHeightR);
        }
    }

    /**
     * Uses the same SuspensionMode as calcSprings, so choosing Stiff shifts the springs and all
     * four damping values together. Rebound and bump at both ends get the identical offset, so
     * their differences are preserved: for example, rebound 8.0 and bump 5.0 keep a gap of 3.0
     * after any offset.
     */
    @Override
    protected void calcDamping(TuningConfiguration configuration) {
        SuspensionMode suspensionMode = configuration.getTuningOptions().getSuspensionMode();

        BigDecimal reboundF;
        BigDecimal reboundR;
        BigDecimal bumpF;
        BigDecimal bumpR;

        if (configuration.getCar().getSuspension().isAdjustable()) {
            switch(suspensionMode) {
                case Standard:
                    reboundF = configuration.getReboundF();
                    reboundR = configuration.getReboundR();
                    bumpF = configuration.getBumpF();
                    bumpR = configuration.getBumpR();
                    break;
                case Stiff:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.TRACK_DAMPING_OFFSET_STIFF);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.TRACK_DAMPING_OFFSET_STIFF);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.TRACK_DAMPING_OFFSET_STIFF);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.TRACK_DAMPING_OFFSET_STIFF);
                    break;
                case Soft:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.TRACK_DAMPING_OFFSET_SOFT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.TRACK_DAMPING_OFFSET_SOFT);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.TRACK_DAMPING_OFFSET_SOFT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.TRACK_DAMPING_OFFSET_SOFT);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported suspension mode: " + suspensionMode);
            }

            configuration.setReboundF(reboundF);
            configuration.setReboundR(reboundR);
            configuration.setBumpF(bumpF);
            configuration.setBumpR(bumpR);

        }
    }

    /**
     * Runs for every car. Front and Rear each have their own pair of constants, one for
     * distribution and one for pressure, and the two values are shifted independently.
     * Non-Standard modes require both stored values to be set.
     */
    @Override
    protected void calcBrakes(TuningConfiguration configuration) {
        BrakeBalanceMode brakeBalanceMode = configuration.getTuningOptions().getBrakeBalanceMode();

        BigDecimal brakePressure;
        BigDecimal brakeDistribution;

        switch (brakeBalanceMode) {
            case Standard:
                brakeDistribution = configuration.getBrakeDistribution();
                brakePressure = configuration.getBrakePressure();
                break;
            case Front:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.TRACK_BRAKE_DISTRIBUTION_OFFSET_FRONT);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.TRACK_BRAKE_PRESSURE_OFFSET_FRONT);
                break;
            case Rear:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.TRACK_BRAKE_DISTRIBUTION_OFFSET_REAR);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.TRACK_BRAKE_PRESSURE_OFFSET_REAR);
                break;
            default:
                throw new IllegalArgumentException("Unsupported brake balance mode: " + brakeBalanceMode);
        }

        configuration.setBrakePressure(brakePressure);
        configuration.setBrakeDistribution(brakeDistribution);
    }

    /**
     * Chooses target downforce per mode: Standard keeps the configuration's current aero,
     * HighDownforce and LowDownforce take the kit maximum or minimum, and Manual takes the value
     * already on the car. Every source is truncated through intValue before becoming a BigDecimal,
     * so the later setScale(0, HALF_UP) finds no fraction left to round.
     */
    @Override
    protected void calcAero(TuningConfiguration configuration) {
        AeroMode aeroMode = configuration.getTuningOptions().getAeroMode();
        CarConfiguration car = configuration.getCar();
        // Front adjustability comes from the front kit and rear adjustability from the rear kit;
        // the two sides are decided independently.
        boolean adjustableF = car.getAeroKitF().isAdjustableF();
        boolean adjustableR = car.getAeroKitR().isAdjustableR();

        // The minimums are read up front as the fallback for a side that cannot be adjusted, so
        // both kits and their minimum values must be non-null in every mode.
        BigDecimal minAeroF = new BigDecimal(car.getAeroKitF().getMinAeroF().intValue());
        BigDecimal minAeroR = new BigDecimal(car.getAeroKitR().getMinAeroR().intValue());

        BigDecimal aeroF;
        BigDecimal aeroR;

        switch (aeroMode) {
            case Standard:
                aeroF = new BigDecimal(configuration.getAeroF().intValue());
                aeroR = new BigDecimal(configuration.getAeroR().intValue());
                break;
            case HighDownforce:
                aeroF = new BigDecimal(car.getAeroKitF().getMaxAeroF().intValue());
                aeroR = new BigDecimal(car.getAeroKitR().getMaxAeroR().intValue());
                break;
            case LowDownforce:
                aeroF = new BigDecimal(car.getAeroKitF().getMinAeroF().intValue());
                aeroR = new BigDecimal(car.getAeroKitR().getMinAeroR().intValue());
                break;
            case Manual:
                aeroF = new BigDecimal(car.getAeroF().intValue());
                aeroR = new BigDecimal(car.getAeroR().intValue());
                break;
            default:
                throw new IllegalArgumentException("Unsupported aero mode: " + aeroMode);
        }

        // A side that cannot be adjusted gets the kit minimum on the car, whatever the mode. For
        // example, with a front minimum of 50, a maximum of 200 and a non-adjustable front,
        // HighDownforce sets the car's front aero to 50.
        car.setAeroF(adjustableF ? aeroF.setScale(0, RoundingMode.HALF_UP).intValue() : minAeroF.intValue());
        car.setAeroR(adjustableR ? aeroR.setScale(0, RoundingMode.HALF_UP).intValue() : minAeroR.intValue());

        // The configuration stores the mode's value even for a side that cannot be adjusted, so in
        // the example above it holds 200 while the car holds 50.
        configuration.setAeroF(aeroF.intValue());
        configuration.setAeroR(aeroR.intValue());
    }

    /**
     * Runs without the isDifferentialTuningRequired check used by calcAlignment. High and Medium
     * offset the front acceleration, and offset the rear acceleration only when the drive type is
     * not AWD. Front deceleration becomes zero whenever a value was stored. Distribution is
     * rebuilt from the adjusted front acceleration plus a constant chosen by differential type,
     * not from the stored distribution.
     */
    @Override
    protected void calcDiff(TuningConfiguration configuration) {
        CarConfiguration car = configuration.getCar();
        EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        DriveType driveType = car.getDriveType();
        Differential differential = car.getDifferential();
        DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();

        BigDecimal accelF;
        BigDecimal accelR;
        BigDecimal decelF;
        BigDecimal decelR;
        BigDecimal distribution;

        switch (differentialMode) {
            case Standard:
                accelF = configuration.getDiffAccelF();
                decelF = configuration.getDiffDecelF();
                accelR = configuration.getDiffAccelR();
                decelR = configuration.getDiffDecelR();
                distribution = configuration.getDiffDistribution();
                break;
            case High:
                accelF = configuration.getDiffAccelF() == null ? null : configuration.getDiffAccelF().add(FhTuningConstants.TRACK_DIFF_ACCEL_OFFSET_HIGH);
                // For AWD the rear acceleration is copied unchanged, so only the front lock
                // changes on those cars.
                accelR = configuration.getDiffAccelR() == null ? null : driveType == DriveType.AWD ? configuration.getDiffAccelR() : configuration.getDiffAccelR().add(FhTuningConstants.TRACK_DIFF_ACCEL_OFFSET_HIGH);
                decelF = configuration.getDiffDecelF() == null ? null : BigDecimal.ZERO;
                // High replaces the stored rear deceleration instead of offsetting it: Mid and
                // Rear engines each get their own constant, and any other placement gets zero.
                decelR = configuration.getDiffDecelR() == null ? null : enginePlacement == EnginePlacement.Mid ? FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE : enginePlacement == EnginePlacement.Rear ? FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE : BigDecimal.ZERO;
                // Only the stored distribution is null-checked, so when a distribution exists
                // accelF must be non-null here. Rally and Offroad differentials have their own
                // offsets; every other differential type uses the race offset.
                distribution = configuration.getDiffDistribution() == null ? null : accelF.add(differential == Differential.Rally ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF : differential == Differential.Offroad ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF : FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF);
                break;
            case Medium:
                accelF = configuration.getDiffAccelF() == null ? null : configuration.getDiffAccelF().add(FhTuningConstants.TRACK_DIFF_ACCEL_OFFSET_MEDIUM);
                accelR = configuration.getDiffAccelR() == null ? null : driveType == DriveType.AWD ? configuration.getDiffAccelR() : configuration.getDiffAccelR().add(FhTuningConstants.TRACK_DIFF_ACCEL_OFFSET_MEDIUM);
                decelF = configuration.getDiffDecelF() == null ? null : BigDecimal.ZERO;
                // Medium offsets the stored rear deceleration and clamps the result at zero: if
                // the stored value plus the offset came to -5, max would store 0.
                decelR = configuration.getDiffDecelR() == null ? null : configuration.getDiffDecelR().add(FhTuningConstants.TRACK_DIFF_DECEL_OFFSET_MEDIUM).max(BigDecimal.ZERO);
                distribution = configuration.getDiffDistribution() == null ? null : accelF.add(differential == Differential.Rally ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF : differential == Differential.Offroad ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF : FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF);
                break;
            default:
                throw new IllegalArgumentException("Unsupported differential mode: " + differentialMode);
        }

        configuration.setDiffAccelF(accelF);
        configuration.setDiffDecelF(decelF);
        configuration.setDiffAccelR(accelR);
        configuration.setDiffDecelR(decelR);
        configuration.setDiffDistribution(distribution);
    }

    /**
     * Empty override with no super call, so this variant performs no final adjustment pass.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration configuration) {
        // not required
    }
}
