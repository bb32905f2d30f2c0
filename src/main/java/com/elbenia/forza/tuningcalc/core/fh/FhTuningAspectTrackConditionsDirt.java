/*
 * Shifts tuning values already stored in a TuningConfiguration by fixed offsets from
 * FhTuningConstants, chosen by the TrackConditions value in the configuration's tuning options.
 * Each method that does work follows one pattern: read the conditions, read the stored values, add
 * the matching constants (Standard keeps them as they are), then write the results back through
 * the setters. The configuration is therefore the only shared state and must already hold base
 * values before these methods run. Offsets are added to whatever is stored, so each repeated call
 * shifts the values again. Gearing changes only when the transmission reports isAdjustable, and
 * springs, ride height, damping and alignment only when the suspension does; adjustTuneSettings
 * and calcAero leave the configuration untouched.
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
 * Overrides the per-area hooks of FhTuningCalculator and declares no fields of its own, so every
 * input and result passes through the TuningConfiguration argument. Any conditions value other
 * than the eight listed cases ends in IllegalArgumentException before a setter runs, which leaves
 * that area of the configuration exactly as it was.
 */
public class FhTuningAspectTrackConditionsDirt extends FhTuningCalculator {

    /**
     * Nothing to do here.
     * @param configuration The tuning configuration.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration configuration) {
        /* NULL-OP */
    }

    /**
     * Applies the dirt tire pressure offsets for the selected conditions.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcTirePressures(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* CALCULATED VALUES */
        BigDecimal tirePressureF;
        // Both locals are assigned in every branch that does not throw, so Java's
        // definite-assignment check ensures neither reaches a setter unset.
        BigDecimal tirePressureR;

        /* CALCULATE TIRE PRESSURES */
        switch (conditions) {
            // Standard writes the stored pressures back unchanged, so the configuration keeps its
            // base values for this condition.
            case Standard:
                tirePressureF = configuration.getTirePressureF();
                tirePressureR = configuration.getTirePressureR();
                break;
            // Each non-standard case adds its own front and rear constant. Both stored pressures
            // must be non-null, or add throws NullPointerException. BigDecimal.add is exact and
            // keeps the larger scale of its operands, so a pressure of 30.0 plus an offset of
            // -1.50 gives 28.50. No range limit is applied afterwards.
            case Fog:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_FOG_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_FOG_REAR);
                break;
            // Night has its own pair of constants, and so do Rain and Snow below; front and rear
            // move independently, so the front-to-rear balance changes whenever the two constants
            // differ.
            case Night:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_REAR);
                break;
            case Rain:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_RAIN_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_RAIN_REAR);
                break;
            case Snow:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_SNOW_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_SNOW_REAR);
                break;
            // Combined conditions use dedicated NightFog, NightRain and NightSnow constants rather
            // than summing the single-condition offsets.
            case NightFog:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR);
                break;
            case NightRain:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR);
                break;
            case NightSnow:
                tirePressureF = configuration.getTirePressureF().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT);
                tirePressureR = configuration.getTirePressureR().add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR);
                break;
            // A null conditions value never gets here, because Java's switch on an enum throws
            // NullPointerException first. Only a non-null value outside the listed cases reaches
            // this branch, and nothing has been written yet.
            default:
                throw new IllegalArgumentException("Unsupported conditions: " + conditions);
        }

        /* SET CALCULATED VALUES */
        configuration.setTirePressureF(tirePressureF);
        // The rear pressure is set after the front. Both setters run only once the switch has
        // produced both values, so an area is never half updated.
        configuration.setTirePressureR(tirePressureR);
    }

    /**
     * Applies the dirt gearing offsets for the selected conditions.
     * <br>
     * Sport transmissions get the offset on the final drive, all others on the individual gears.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcGearing(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        Transmission transmission = configuration.getCar().getTransmission();
        // Conditions are read before the adjustable check, but nothing is computed or written for
        // a transmission whose isAdjustable is false. A null transmission would already fail at
        // that check with NullPointerException.
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* IF THE CAR HAS A CONFIGURABLE TRANSMISSION... */
        if (transmission.isAdjustable()) {

            /* CALCULATED VALUES */
            BigDecimal finalDrive;
            // Both finalDrive and gears are filled in every case and both setters run together, so
            // the member of the pair that a branch does not adjust is written back as it was read.
            BigDecimal[] gears;

            /* CALCULATE FINAL DRIVE AND GEAR RATIOS */
            switch (conditions) {
                // Standard copies both values, so an adjustable transmission keeps its stored
                // gearing.
                case Standard:
                    finalDrive = configuration.getFinalDrive();
                    gears = configuration.getGears();
                    break;
                // The Sport test is an identity comparison against the enum constant. A stored
                // final drive of null stays null instead of throwing. Otherwise the single
                // condition offset is added, so a final drive of 3.50 with an offset of 0.20
                // becomes 3.70 while the gear array is passed through as read.
                case Fog:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_FOG);
                        gears = configuration.getGears();
                    } else {
                        // Every other adjustable transmission keeps its final drive and hands the
                        // whole gear array, with the same single offset, to the inherited
                        // adjustGears. The array it returns is what setGears stores below.
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_FOG);
                    }
                    break;
                // Night repeats the Fog branching with its own constant. Gearing uses one offset
                // per condition rather than a front and rear pair, and the same constant serves
                // either path depending on the transmission.
                case Night:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT);
                    }
                    break;
                // Rain follows the same two-way split; the Sport path is the only one that guards
                // against a null final drive.
                case Rain:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_RAIN);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_RAIN);
                    }
                    break;
                case Snow:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_SNOW);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_SNOW);
                    }
                    break;
                // The three combined conditions again have dedicated constants and the same
                // Sport/non-Sport split.
                case NightFog:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG);
                    }
                    break;
                case NightRain:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN);
                    }
                    break;
                case NightSnow:
                    if (transmission == Transmission.Sport) {
                        finalDrive = configuration.getFinalDrive() == null ?
                                null :
                                configuration.getFinalDrive().add(FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
                        gears = configuration.getGears();
                    } else {
                        finalDrive = configuration.getFinalDrive();
                        gears = adjustGears(configuration.getGears(), FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW);
                    }
                    break;
                // As in the other methods, reaching this branch throws before setFinalDrive or
                // setGears runs.
                default:
                    throw new IllegalArgumentException("Unspported conditions: " + conditions);
            }

            /* SET CALCULATED VALUES */
            configuration.setFinalDrive(finalDrive);
            // Gears are stored after the final drive on both paths, including Sport, where the
            // array passed on is the one read from the configuration.
            configuration.setGears(gears);
        }
    }

    /**
     * Sets the suggested dirt brake distribution & pressures.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcBrakes(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* CALCULATED VALUES */
        BigDecimal brakePressure;
        // Brakes are adjusted whatever hardware the car has: there is no adjustable check, and
        // neither stored value is null-guarded, so both must be populated for any non-standard
        // condition.
        BigDecimal brakeDistribution;

        /* CALCULATE BRAKE PRESSURE AND BRAKE DISTRIBUTION */
        switch (conditions) {
            // Standard writes the stored distribution and pressure back unchanged.
            case Standard:
                brakeDistribution = configuration.getBrakeDistribution();
                brakePressure = configuration.getBrakePressure();
                break;
            // Distribution and pressure each take their own constant for the condition. Nothing
            // clamps the sums here, so a distribution of 50 plus an offset of 2 gives 52, and a
            // negative offset can push either value below its base.
            case Fog:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_FOG);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_FOG);
                break;
            case Night:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_NIGHT);
                break;
            case Rain:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_RAIN);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_RAIN);
                break;
            // Snow and the combined cases below keep the same pairing: one distribution constant
            // and one pressure constant per condition.
            case Snow:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_SNOW);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_SNOW);
                break;
            case NightFog:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_FOG);
                break;
            case NightRain:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_RAIN);
                break;
            case NightSnow:
                brakeDistribution = configuration.getBrakeDistribution().add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW);
                brakePressure = configuration.getBrakePressure().add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_SNOW);
                break;
            // Throws before either brake setter runs, so a rejected condition leaves both brake
            // values as they were.
            default:
                throw new IllegalArgumentException("Unspported conditions: " + conditions);
        }

        /* SET CALCULATED VALUES */
        configuration.setBrakePressure(brakePressure);
        // The distribution is set after the pressure; the two values are computed independently in
        // every case.
        configuration.setBrakeDistribution(brakeDistribution);
    }

    /**
     * Sets the differential settings for the suggested dirt set-up.
     * <br><br>
     * The front decel value is left unchanged; the rear accel value is only adjusted for RWD cars.
     * <br>
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcDiff(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();
        // The drive type decides whether the rear accel value moves, and the differential type
        // picks the constant that the distribution is built from.
        DriveType driveType = configuration.getCar().getDriveType();
        Differential differential = configuration.getCar().getDifferential();

        /* CALCULATED VALUES */
        BigDecimal accel_f;
        // All five values are computed in every case and all five setters run afterwards, so
        // values that a case does not adjust are written back as read.
        BigDecimal decel_f;
        BigDecimal accel_r = null;
        BigDecimal decel_r;
        BigDecimal diff_distribution;

        /* CALCULATE AND UPDATE	DIFFERENTIAL ACCEL & DECEL RATIOS. */
        switch (conditions) {
            // Standard copies all five differential values unchanged, including the distribution.
            case Standard:
                accel_f = configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution();
                break;
            // The front accel value gets the condition's accel offset only when one is stored; a
            // null value stays null, which suits cars that have no front differential setting.
            case Fog:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_FOG) :
                        configuration.getDiffAccelF();
                // The front decel value is never offset in any case, only copied.
                decel_f = configuration.getDiffDecelF();
                // Nested choice: a null rear accel stays null, RWD adds the same accel constant as
                // the front, and any other drive type keeps the stored value. With a rear accel of
                // 40 and an offset of 5, an RWD car gets 45, while other drive types stay at 40.
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_FOG) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                // The rear decel value takes the separate decel constant whenever it is non-null,
                // regardless of drive type.
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_FOG) :
                        configuration.getDiffDecelR();
                // A stored distribution only decides whether a new one is computed. The result is
                // the just-offset accel_f plus a per-differential constant, tested as Rally, then
                // Offroad, with every other differential using the race constant. Front accel 50
                // with offset 5 gives 55, and a Rally differential then adds the rally constant.
                // When a distribution is stored, accel_f must be non-null or add throws
                // NullPointerException.
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                    FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                    ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            // Night repeats the Fog formulas with its own accel and decel constants. The three
            // distribution constants depend only on the differential, so every non-standard
            // condition shares them.
            case Night:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_NIGHT) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            case Rain:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_RAIN) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_RAIN) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_RAIN) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            // Snow uses the same structure; only the accel and decel constants change from case to
            // case.
            case Snow:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_SNOW) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_SNOW) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_SNOW) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            // NightFog, NightRain and NightSnow have their own accel and decel constants; the
            // RWD-only rule for the rear accel value holds in each.
            case NightFog:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_FOG) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_FOG) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_NIGHT_FOG) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            case NightRain:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_RAIN) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_RAIN) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_NIGHT_RAIN) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            case NightSnow:
                accel_f = configuration.getDiffAccelF() != null ?
                        configuration.getDiffAccelF().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_SNOW) :
                        configuration.getDiffAccelF();
                decel_f = configuration.getDiffDecelF();
                accel_r = configuration.getDiffAccelR() != null ?
                        ((driveType == DriveType.RWD) ? configuration.getDiffAccelR().add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET_NIGHT_SNOW) : configuration.getDiffAccelR()) :
                        configuration.getDiffAccelR();
                decel_r = configuration.getDiffDecelR() != null ?
                        configuration.getDiffDecelR().add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET_NIGHT_SNOW) :
                        configuration.getDiffDecelR();
                diff_distribution = configuration.getDiffDistribution() != null ?
                        accel_f.add((differential == Differential.Rally) ?
                                FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
                                ((differential == Differential.Offroad) ?
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
                                        FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)) :
                        configuration.getDiffDistribution();
                break;
            // Throws before any differential setter runs, so no partial update of the five values
            // can occur.
            default:
                throw new IllegalArgumentException("Unspported conditions: " + conditions);
        }

        /* SET CALCULATED VALUES */
        configuration.setDiffAccelF(accel_f);
        configuration.setDiffDecelF(decel_f);
        configuration.setDiffAccelR(accel_r);
        configuration.setDiffDecelR(decel_r);
        // The distribution is stored last, after the accel values it was derived from have been
        // written.
        configuration.setDiffDistribution(diff_distribution);
    }

    /**
     * Derives and sets the recommended springs settings.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcSprings(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        Suspension suspension = configuration.getCar().getSuspension();
        // Conditions are read before the adjustable check, but the switch, the rounding and the
        // setters are all skipped when the suspension's isAdjustable returns false.
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* CAR DATA */
        CarConfiguration car = configuration.getCar();
        // The weight is converted with intValue, so a fractional weight loses its fraction; 1450.7
        // becomes 1450. It is computed even for a fixed suspension, but is used only as input to
        // the rounding helpers.
        BigDecimal weight = new BigDecimal(car.getWeight().intValue());

        /* CALCULATED VALUES */
        BigDecimal springRateF;
        // Raw and rounded rates are kept separate: the raw sums are stored as the spring rates,
        // and the helpers' results as their rounded counterparts.
        BigDecimal springRateR;
        BigDecimal springRateRoundedF;
        BigDecimal springRateRoundedR;

        /* IF THE CAR HAS A CONFIGURABLE SUSPENSION... */
        if (suspension.isAdjustable()) {

            /* CALCULATE SPRING RATE!! */
            switch (conditions) {
                // Standard skips the offsets but still runs the rounding below, so the rounded
                // rates are recomputed from the stored rates even when nothing else changes.
                case Standard:
                    springRateF = configuration.getSpringRateF();
                    springRateR = configuration.getSpringRateR();
                    break;
                // Front and rear springs take separate constants for each condition; both stored
                // rates must be non-null, or add throws NullPointerException.
                case Fog:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_FOG_REAR);
                    break;
                case Night:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR);
                    break;
                case Rain:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR);
                    break;
                // Snow and the combined conditions follow the same front/rear pattern with their
                // own constants.
                case Snow:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR);
                    break;
                case NightFog:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR);
                    break;
                case NightRain:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR);
                    break;
                case NightSnow:
                    springRateF = configuration.getSpringRateF().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT);
                    springRateR = configuration.getSpringRateR().add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR);
                    break;
                // Throws before rounding or any setter, so the stored rates and their rounded
                // values stay as they were.
                default:
                    throw new IllegalArgumentException("Unsupported conditions: " + conditions);
            }

            /* CALCULATE THE NEAREST DISPLAYED SPRINGRATE! */
            springRateRoundedF = roundSpringRateF(car, springRateF, weight);
            // The rear rate goes through its own inherited helper with the same car and weight as
            // the front. Both helpers receive the offset rate, so the rounded values follow the
            // new raw values rather than the old ones.
            springRateRoundedR = roundSpringRateR(car, springRateR, weight);

            /* SET CALCULATED VALUES */
            configuration.setSpringRateF(springRateF);
            // The raw rates are written back at full precision alongside the rounded pair, so the
            // two values for each axle are stored together in one pass.
            configuration.setSpringRateR(springRateR);
            configuration.setSpringRateRoundedF(springRateRoundedF);
            configuration.setSpringRateRoundedR(springRateRoundedR);
        }
    }

    /**
     * Ride height offsets in dirt tuning.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* IF THE CAR HAS A CONFIGURABLE SUSPENSION... */
        if (configuration.getCar().getSuspension().isAdjustable()) {

            /* CALCULATED VALUES */
            BigDecimal rideHeightF;
            // Ride height is gated on the same suspension isAdjustable check as springs and
            // damping; a fixed suspension leaves both heights untouched.
            BigDecimal rideHeightR;

            /* CALCULATE RIDE HEIGHT */
            switch (conditions) {
                // Standard writes both stored heights back unchanged.
                case Standard:
                    rideHeightF = configuration.getRideHeightF();
                    rideHeightR = configuration.getRideHeightR();
                    break;
                // Front and rear heights take separate constants, with no lower or upper bound
                // applied here, and both stored heights must be non-null for any non-standard
                // case.
                case Fog:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR);
                    break;
                case Night:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR);
                    break;
                case Rain:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR);
                    break;
                // Snow and the combined conditions below repeat the front/rear pattern with their
                // own constants.
                case Snow:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR);
                    break;
                case NightFog:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR);
                    break;
                case NightRain:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR);
                    break;
                case NightSnow:
                    rideHeightF = configuration.getRideHeightF().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT);
                    rideHeightR = configuration.getRideHeightR().add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR);
                    break;
                // Throws before either height setter runs.
                default:
                    throw new IllegalArgumentException("Unspported conditions: " + conditions);
            }

            /* SET CALCULATED VALUES */
            configuration.setRideHeightF(rideHeightF);
            configuration.setRideHeightR(rideHeightR);
        }
    }

    /**
     * Sets the suggested shock damping settings for the dirt tuning set-up.
     * <br>
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcDamping(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* IF THE CAR HAS A CONFIGURABLE SUSPENSION... */
        if (configuration.getCar().getSuspension().isAdjustable()) {

            /* CALCULATED VALUES */
            BigDecimal reboundF;
            // Four values change together, and on each axle rebound and bump receive the same
            // constant, so they always move by the same amount.
            BigDecimal reboundR;
            BigDecimal bumpF;
            BigDecimal bumpR;

            /* CALCULATE NEW SHOCK REBOUND & BUMP VALUES */
            switch (conditions) {
                // Standard copies all four damping values unchanged.
                case Standard:
                    reboundF = configuration.getReboundF();
                    reboundR = configuration.getReboundR();
                    bumpF = configuration.getBumpF();
                    bumpR = configuration.getBumpR();
                    break;
                // With a front offset of 1.0, a front rebound of 8.0 becomes 9.0 and a front bump
                // of 5.0 becomes 6.0, so the gap between rebound and bump on each axle is
                // preserved. All four stored values must be non-null.
                case Fog:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_FOG_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_FOG_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_FOG_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_FOG_REAR);
                    break;
                case Night:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_REAR);
                    break;
                case Rain:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_RAIN_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_RAIN_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_RAIN_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_RAIN_REAR);
                    break;
                // Snow and the combined conditions keep the one-constant-per-axle rule for both
                // rebound and bump.
                case Snow:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_SNOW_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_SNOW_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_SNOW_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_SNOW_REAR);
                    break;
                case NightFog:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FOG_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FOG_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FOG_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_FOG_REAR);
                    break;
                case NightRain:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_RAIN_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_RAIN_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_RAIN_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_RAIN_REAR);
                    break;
                case NightSnow:
                    reboundF = configuration.getReboundF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_SNOW_FRONT);
                    reboundR = configuration.getReboundR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_SNOW_REAR);
                    bumpF = configuration.getBumpF().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_SNOW_FRONT);
                    bumpR = configuration.getBumpR().add(FhTuningConstants.DIRT_DAMPING_OFFSET_NIGHT_SNOW_REAR);
                    break;
                // Throws before any damping setter runs, leaving all four values as they were.
                default:
                    throw new IllegalArgumentException("Unspported conditions: " + conditions);
            }

            /* UPDATE SHOCK DAMPING VALUES */
            configuration.setReboundF(reboundF);
            configuration.setReboundR(reboundR);
            configuration.setBumpF(bumpF);
            configuration.setBumpR(bumpR);
        }
    }

    /**
     * Determines the suggested ARB settings for the dirt tuning configuration.
     * <br><br>
     * Also rounds the ARB values to one decimal place.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcArbs(TuningConfiguration configuration) {
        /* RETRIEVE THE INPUT DATA */
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* CALCULATED VALUES */
        BigDecimal arbF;
        // ARBs are adjusted without any adjustable-suspension check; instead, each axle's value is
        // null-guarded on its own and a missing value is carried through as null.
        BigDecimal arbR;

        /* APPLY THE APPROPRIATE ADJUSTMENT TO THE RECOMMENDED ARB SETTINGS */
        switch (conditions) {
            // Standard also reaches the rounding below, so the rounded ARB values are refreshed
            // from the unchanged stored ones.
            case Standard:
                arbF = configuration.getArbF();
                arbR = configuration.getArbR();
                break;
            // Front and rear are handled independently, so a configuration holding only one ARB
            // value gets that one offset while the other stays null.
            case Fog:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_FOG_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_FOG_REAR);
                break;
            case Night:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_REAR);
                break;
            // Rain and the later cases repeat the per-axle null guard with their own front and
            // rear constants.
            case Rain:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_RAIN_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_RAIN_REAR);
                break;
            case Snow:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_SNOW_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_SNOW_REAR);
                break;
            case NightFog:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_FOG_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_FOG_REAR);
                break;
            case NightRain:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_RAIN_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_RAIN_REAR);
                break;
            case NightSnow:
                arbF = configuration.getArbF() == null ?
                        null :
                        configuration.getArbF().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_SNOW_FRONT);
                arbR = configuration.getArbR() == null ?
                        null :
                        configuration.getArbR().add(FhTuningConstants.DIRT_ARB_OFFSET_NIGHT_SNOW_REAR);
                break;
            // Throws before any ARB setter runs, so neither the raw nor the rounded values change.
            default:
                throw new IllegalArgumentException("Unspported conditions: " + conditions);
        }

        /* SET THE CALCULATED VALUES. */
        // the rounded values use one decimal place
        configuration.setArbF(arbF);
        // The raw values are stored at full precision; only the rounded copies written next lose
        // digits.
        configuration.setArbR(arbR);
        // HALF_UP rounds ties away from zero: 12.35 becomes 12.4, 12.34 becomes 12.3 and -1.25
        // becomes -1.3. A null ARB stays null instead of failing in setScale.
        configuration.setArbRoundedF((arbF == null) ? null : arbF.setScale(1, RoundingMode.HALF_UP));
        // The rear value gets the same null guard and one-decimal HALF_UP rounding as the front.
        configuration.setArbRoundedR((arbR == null) ? null : arbR.setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Nothing here.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcAero(TuningConfiguration configuration) {
        /* NULL OP */
    }

    /**
     * Determines the suggested camber/toe/caster settings for the dirt tuning configuration.
     *
     * @param configuration The tuning configuration.
     */
    @Override
    protected void calcAlignment(TuningConfiguration configuration) {
        /* RETRIEVE INPUT DATA */
        Suspension suspension = configuration.getCar().getSuspension();
        // Conditions are read even when the suspension is fixed, but then the switch and all five
        // setters are skipped.
        TrackConditions conditions = configuration.getTuningOptions().getConditions();

        /* CALCULATED VALUES */
        BigDecimal camberF;
        // Camber front and rear share one constant per condition, toe has separate front and rear
        // constants, and caster has a single constant.
        BigDecimal camberR;
        BigDecimal toeF;
        BigDecimal toeR;
        BigDecimal caster;

        /* IF THE CAR HAS A CONFIGURABLE	SUSPENSION... */
        if (suspension.isAdjustable()) {

            /* CALCULATE NEW INTERNAL	ANGLES */
            switch (conditions) {
                // Standard writes all five alignment values back unchanged.
                case Standard:
                    camberF = configuration.getCamberF();
                    camberR = configuration.getCamberR();
                    toeF = configuration.getToeF();
                    toeR = configuration.getToeR();
                    caster = configuration.getCaster();
                    break;
                // All five stored values must be non-null. Camber of -1.5 front and -1.0 rear with
                // a camber offset of 0.5 becomes -1.0 and -0.5, so the front-to-rear camber
                // difference is preserved, while toe front and rear can move by different amounts.
                case Fog:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_FOG);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_FOG);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_FOG_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_FOG_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_FOG);
                    break;
                case Night:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT);
                    break;
                case Rain:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_RAIN);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_RAIN);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_RAIN_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_RAIN_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_RAIN);
                    break;
                // Snow and the combined conditions keep the same split: shared camber constant,
                // separate toe constants, single caster constant.
                case Snow:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_SNOW);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_SNOW);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_SNOW_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_SNOW_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_SNOW);
                    break;
                case NightFog:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_FOG);
                    break;
                case NightRain:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN);
                    break;
                case NightSnow:
                    camberF = configuration.getCamberF().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
                    camberR = configuration.getCamberR().add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW);
                    toeF = configuration.getToeF().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT);
                    toeR = configuration.getToeR().add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR);
                    caster = configuration.getCaster().add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW);
                    break;
                // Throws before any alignment setter runs.
                default:
                    throw new IllegalArgumentException("Unspported conditions: " + conditions);
            }

            /* UPDATE THE CAMBER/TOE/CASTER VALUES	*/
            configuration.setCamberF(camberF);
            configuration.setCamberR(camberR);
            configuration.setToeF(toeF);
            configuration.setToeR(toeR);
            // Caster is set last; all five setters run only after the switch has produced every
            // value, so a rejected condition leaves the whole alignment as it was.
            configuration.setCaster(caster);
        }
    }
}
