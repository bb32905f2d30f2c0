/*
 * Turns a car's setup and a tuning profile into concrete tune values and writes them back into the
 * TuningConfiguration it is handed. Each overridden calc method starts from the profile's base
 * numbers and adds offsets from FhTuningConstants chosen by tire compound, engine placement, drive
 * type, transmission and differential mode. It then rounds the result and usually clamps it to the
 * car's limits. The class keeps no state of its own, so everything flows through the
 * configuration: calcSprings reads the balanced aero pair that calcBalancedAero stores, and
 * adjustTuneStiffness and adjustTuneBalance shift values the calc methods have already written.
 * isDifferentialTuningRequired gates the differential-mode offsets that several methods share.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.Gears;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.aero.AeroKitType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.tuningcalc.core.AbstractTuningCalculatorImpl;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuneSettings;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConstants;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Holds only methods and no fields, so one instance can serve many configurations and every result
 * lives in the TuningConfiguration passed in. Subclasses inherit every formula here and may
 * override the protected hooks, such as calcAero, which here simply delegates to
 * calculateStandardAero.
 */
public abstract class FhTuningCalculator extends AbstractTuningCalculatorImpl {

    /**
     * Resets the tune flags on every run. Grip, full speed, full grip, track chassis and extreme
     * power are always cleared. Speed tuning follows isDifferentialTuningRequired. At most one of
     * the mid and rear engine flags is set, from the model's engine placement, so a front-engined
     * car leaves both false.
     */
    @Override
    protected void initTuneSettings(final TuningConfiguration configuration) {
        final TuneSettings tuneSettings = configuration.getTuneSettings();
        tuneSettings.setGripTuning(false);
        tuneSettings.setSpeedTuning(isDifferentialTuningRequired(configuration));
        tuneSettings.setFullSpeedTuning(false);
        tuneSettings.setFullGripTuning(false);
        tuneSettings.setMidEngineTuning(configuration.getCar().getCarModel().getEnginePlacement() == EnginePlacement.Mid);
        tuneSettings.setRearEngineTuning(configuration.getCar().getCarModel().getEnginePlacement() == EnginePlacement.Rear);
        tuneSettings.setTrackChassisTuning(false);
        tuneSettings.setExtremePowerTuning(false);
    }

    /**
     * Picks front and rear downforce from the fitted kits. A fixed kit gets its minimum. On
     * adjustable kits the driven end gets its maximum: the front for FWD and AWD, the rear for
     * RWD. The other end starts from its minimum and is scaled by 2 when power reaches twice
     * stock, or by 1.5 when it reaches 1.5 times stock. Example: stock 300, power 480, RWD, front
     * minimum 100. Since 480 ≥ 450 but < 600, the front becomes 150.
     */
    protected void calculateStandardAero(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final DriveType driveType = car.getDriveType();
        final BigDecimal power = new BigDecimal(car.getPower());
        final BigDecimal stockPower = new BigDecimal(car.getCarModel().getStockPower());
        final BigDecimal minAeroF = new BigDecimal(car.getAeroKitF().getMinAeroF());
        final BigDecimal maxAeroF = new BigDecimal(car.getAeroKitF().getMaxAeroF());
        final BigDecimal minAeroR = new BigDecimal(car.getAeroKitR().getMinAeroR());
        final BigDecimal maxAeroR = new BigDecimal(car.getAeroKitR().getMaxAeroR());
        final boolean adjustableF = car.getAeroKitF().isAdjustableF();
        final boolean adjustableR = car.getAeroKitR().isAdjustableR();
        // Both checks are inclusive, so a power of exactly 450 on a 300 stock car already counts
        // as 1.5 times. The 2x case is tested first in the selections below, so it wins when both
        // hold. new BigDecimal(1.5) is exact because 1.5 has an exact binary form.
        final boolean powerAtLeast1_5x = power.compareTo(stockPower.multiply(new BigDecimal(1.5))) >= 0;
        final boolean powerAtLeast2x = power.compareTo(stockPower.multiply(new BigDecimal(2))) >= 0;
        
        // The scaled value is rounded half up to a whole number, so a minimum of 75 times 1.5
        // gives 112.5 and then 113.
        final BigDecimal aeroF = !adjustableF ? minAeroF
                               : driveType != DriveType.RWD ? maxAeroF
                               : powerAtLeast2x ? minAeroF.multiply(new BigDecimal(2)).setScale(0, RoundingMode.HALF_UP)
                               : powerAtLeast1_5x ? minAeroF.multiply(new BigDecimal(1.5)).setScale(0, RoundingMode.HALF_UP)
                               : minAeroF;

        final BigDecimal aeroR = !adjustableR ? minAeroR
                               : driveType == DriveType.RWD ? maxAeroR
                               : powerAtLeast2x ? minAeroR.multiply(new BigDecimal(2)).setScale(0, RoundingMode.HALF_UP)
                               : powerAtLeast1_5x ? minAeroR.multiply(new BigDecimal(1.5)).setScale(0, RoundingMode.HALF_UP)
                               : minAeroR;

        // Clamps into the kit range after scaling, so a scaled result above the maximum is cut
        // back: minimum 100, maximum 140 and a scaled 200 give 140. Because max(min) runs last, a
        // kit whose minimum exceeded its maximum would yield the minimum.
        configuration.setAeroF(aeroF.min(maxAeroF).max(minAeroF).intValue());
        configuration.setAeroR(aeroR.min(maxAeroR).max(minAeroR).intValue());
    }

    /**
     * Derives the rear downforce that suits the front setting and the weight split, then the front
     * value that pairs with the rear actually reached, and stores both rounded as the balanced
     * pair. The target rear is (aeroF - minF) / AERO_FR_RATIO + minR + AERO_OFFSET_R + (weightF -
     * 0.5) * 100 * AERO_DISTRIBUTION_R. A 53% front weight share makes the last term 3 times
     * AERO_DISTRIBUTION_R. A fixed rear kit keeps the car's current rear value.
     */
    protected void calcBalancedAero(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        BigDecimal aeroF = new BigDecimal(car.getAeroF());
        BigDecimal aeroR = new BigDecimal(car.getAeroR());
        final BigDecimal minAeroF = new BigDecimal(car.getAeroKitF().getMinAeroF());
        final BigDecimal minAeroR = new BigDecimal(car.getAeroKitR().getMinAeroR());
        final BigDecimal maxAeroR = new BigDecimal(car.getAeroKitR().getMaxAeroR());
        final boolean adjustableF = car.getAeroKitF().isAdjustableF();
        final boolean adjustableR = car.getAeroKitR().isAdjustableR();
        final BigDecimal weightDistributionF = car.getWeightDistributionF();

        if (adjustableR) {
            if (adjustableF) {
                // With both ends adjustable, the target rear is clamped into the rear kit range.
                // Any part the clamp cuts off is handed back to the front when the balanced front
                // is computed below.
                aeroR = minAeroR.max(maxAeroR.min(aeroF.subtract(minAeroF).divide(TuningConstants.AERO_FR_RATIO).add(minAeroR)
                            .add(TuningConstants.AERO_OFFSET_R.add(weightDistributionF.subtract(new BigDecimal(0.5))
                                    .multiply(new BigDecimal(100)).multiply(TuningConstants.AERO_DISTRIBUTION_R)))));
            } else {
                // With only the rear adjustable, the target is used unclamped, since the front
                // cannot move to absorb a difference.
                aeroR = aeroF.subtract(minAeroF).divide(TuningConstants.AERO_FR_RATIO).add(minAeroR)
                            .add(TuningConstants.AERO_OFFSET_R.add(weightDistributionF.subtract(new BigDecimal(0.5))
                                    .multiply(new BigDecimal(100)).multiply(TuningConstants.AERO_DISTRIBUTION_R)));
            }
        }

        // For an adjustable front, the balanced front is aeroF + (aeroR - targetRear) *
        // AERO_FR_RATIO, the inverse of the rear formula. When aeroR equals the target, the front
        // stays as set. When the clamp lowered the rear by 20, the front drops by 20 times the
        // ratio. With a fixed rear kit, aeroR is the car's rear value, so this moves the front to
        // suit that rear. A fixed front is only rounded.
        configuration.setAeroBalancedF(adjustableF ? aeroR.subtract(aeroF.subtract(minAeroF)
                        .divide(TuningConstants.AERO_FR_RATIO).add(minAeroR)
                        .add(TuningConstants.AERO_OFFSET_R.add(weightDistributionF.subtract(new BigDecimal(0.5))
                            .multiply(new BigDecimal(100)).multiply(TuningConstants.AERO_DISTRIBUTION_R))))
                        .multiply(TuningConstants.AERO_FR_RATIO).add(aeroF).setScale(0, RoundingMode.HALF_UP).intValue()
                        : aeroF.setScale(0, RoundingMode.HALF_UP).intValue());
        // Rounded half up to a whole number. calcSprings later reads this value and the balanced
        // front through getAeroBalancedF and getAeroBalancedR.
        configuration.setAeroBalancedR(aeroR.setScale(0, RoundingMode.HALF_UP).intValue());
    }

    /**
     * Starts from the profile's front and rear pressures and adds three layers of offsets in turn.
     * The first depends on tire compound and applies equally to both axles. The second depends on
     * engine placement and the third on drive type, each with separate front and rear constants.
     * Nothing is clamped; the sums are only rounded at the end.
     */
    @Override
    protected void calcTirePressures(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final TireCompound tireCompound = car.getTireCompound();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();

        BigDecimal tirePressureF = configuration.getTuningProfile().getTirePressureF();
        BigDecimal tirePressureR = configuration.getTuningProfile().getTirePressureR();

        // The compound offset shifts both axles by the same amount, so it changes the level of the
        // pressures but not the front-rear gap. Compounds without a case leave the profile values
        // unchanged.
        switch (tireCompound) {
            case Stock:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_STOCK);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_STOCK);
                break;
            case Street:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_STREET);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_STREET);
                break;
            case Sport:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SPORT);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SPORT);
                break;
            case SemiRace:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SEMIRACE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SEMIRACE);
                break;
            case SemiRaceHorizon:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SEMIRACE_HORIZON);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SEMIRACE_HORIZON);
                break;
            case Race:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RACE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RACE);
                break;
            case Drift:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_DRIFT);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_DRIFT);
                break;
            case Rally:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RALLY);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RALLY);
                break;
            case OffroadRace:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RALLY_RACE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_RALLY_RACE);
                break;
            case Snow:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SNOW);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_SNOW);
                break;
            case Drag:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_DRAG);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_DRAG);
                break;
            case VintageRace:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_VINTAGE_RACE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_VINTAGE_RACE);
                break;
            case VintageRaceWhiteWall:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_VINTAGE_RACE_WHITEWALL);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_OFFSET_VINTAGE_RACE_WHITEWALL);
                break;
            default:
                break;
        }
        
        // Front-engined cars take the default branch and keep the profile pressures; mid and rear
        // placement each have their own front and rear constants.
        switch (enginePlacement) {
            case Mid:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_FRONT_OFFSET_MID_ENGINE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_REAR_OFFSET_MID_ENGINE);
                break;
            case Rear:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_FRONT_OFFSET_REAR_ENGINE);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_REAR_OFFSET_REAR_ENGINE);
                break;
            default:
                break;
        }
        
        // RWD is the baseline with no offset. Any drive type value other than RWD, FWD and AWD
        // fails with IllegalArgumentException instead of producing a pressure.
        switch (driveType) {
            case RWD:
                break;
            case FWD:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_FRONT_OFFSET_FWD);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_REAR_OFFSET_FWD);
                break;
            case AWD:
                tirePressureF = tirePressureF.add(FhTuningConstants.TIRE_PRESSURE_FRONT_OFFSET_AWD);
                tirePressureR = tirePressureR.add(FhTuningConstants.TIRE_PRESSURE_REAR_OFFSET_AWD);
                break;
            default:
                throw new IllegalArgumentException("Unsupported drive type: " + driveType);
        }

        // Rounds to one decimal half up, for example 30.25 to 30.3.
        configuration.setTirePressureF(tirePressureF.setScale(1, RoundingMode.HALF_UP));
        configuration.setTirePressureR(tirePressureR.setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Builds the final drive and the gear ratio array. There are three paths. The first is a sport
     * transmission with a stock sport final drive or a drivetrain swap. The second is a race
     * transmission with a stock race final drive or a swap. Everything else stores a null final
     * drive and ten empty gear slots. The first two paths sum a base final drive with offsets for
     * power, aero, offroad and rally models, drift suspension and differential, then clamp it and
     * round it to two decimals before storing.
     */
    @Override
    protected void calcGearing(final TuningConfiguration configuration) {

        final CarConfiguration car = configuration.getCar();
        final Transmission transmission = car.getTransmission();
        final Differential differential = car.getDifferential();
        final Gears stockGears = car.getCarModel().getStockGears();
        final BigDecimal stockPower = new BigDecimal(car.getCarModel().getStockPower());
        final BigDecimal power = new BigDecimal(car.getPower());
        // All gearing predicates are evaluated once up front. They only read the car, and several
        // call hasStockStandardGearing and the swap checks again internally, so their order here
        // does not matter.
        final boolean hasLowRatioGearingRace = hasLowRatioGearingRace(car);
        final boolean hasLowRatioGearingSport = hasLowRatioGearingSport(car);
        final boolean has4SpeedSportGearbox = has4SpeedSportGearbox(car);
        final boolean has3SpeedSportGearbox = has3SpeedSportGearbox(car);
        final boolean hasStandardGearing = hasStandardGearing(car);
        final boolean hasStandard6SpeedGearing = hasStandard6SpeedGearing(car);
        final boolean hasStandard7SpeedGearing = hasStandard7SpeedGearing(car);
        final boolean hasStandard8SpeedGearing = hasStandard8SpeedGearing(car);
        final boolean hasStandard9SpeedGearing = hasStandard9SpeedGearing(car);
        final boolean hasStandard10SpeedGearing = hasStandard10SpeedGearing(car);
        final boolean hasDrivetrainSwap = hasDrivetrainSwap(car);
        final boolean hasRwdDrivetrainSwap = hasRwdDrivetrainSwap(car);
        final boolean hasAwdDrivetrainSwap = hasAwdDrivetrainSwap(car);
        final boolean finalDriveAeroTuning = configuration.getTuneSettings().getFinalDriveAeroTuning();
        final boolean finalDriveDifferentialTuning = configuration.getTuneSettings().getFinalDriveDifferentialTuning();
        final boolean offroadCar = car.getCarModel().isOffroadCar();
        final boolean rallyCar = car.getCarModel().isRallyCar();
        final boolean stockOffroadDifferential = car.getCarModel().getStockDifferential() == Differential.Offroad;
        final boolean driftSuspension = car.getCarModel().getStockSuspension() == Suspension.Drift;
        // The power thresholds only matter with standard gearing; for other cars both flags are
        // false and power is compared unchanged.
        final boolean powerAtOrAboveMax = hasStandardGearing && power.compareTo(FhTuningConstants.GEARING_REFERENCE_POWER_MAX_TRESHOLD) >= 0;
        final boolean powerAtOrBelowMin = hasStandardGearing && power.compareTo(FhTuningConstants.GEARING_REFERENCE_POWER_MIN_TRESHOLD) <= 0;
        // Standard gearing uses one fixed reference power for every car, since its base ratios are
        // fixed constants. Otherwise the model's stock power is the reference, so an unmodified
        // engine gives a power offset of zero.
        final BigDecimal referencePower = hasStandardGearing ? FhTuningConstants.GEARING_REFERENCE_POWER : stockPower;
        // setScale(2) needs no rounding mode here because power comes from a whole number.
        final BigDecimal powerScaled = power.setScale(2);
        // Very high power is halved and very low power doubled before the comparison, which limits
        // how far the power offset can grow at either end. Dividing by 2 or by the exact 0.5
        // always yields a terminating decimal, so the plain divide below needs no MathContext.
        final BigDecimal powerDivisor =  (powerAtOrAboveMax ? new BigDecimal(2) :  powerAtOrBelowMin ?  new BigDecimal(0.5) : BigDecimal.ONE);
        // Power offset = (reference - power / divisor) * GEARING_POWER_RATIO. Example with divisor
        // 1: reference 400 and power 500 give -100 times the ratio, so the sign flips as power
        // crosses the reference.
        final BigDecimal powerOffset = referencePower.subtract(powerScaled.divide(powerDivisor)).multiply(FhTuningConstants.GEARING_POWER_RATIO);
        // Computed only when the final drive aero setting is on; otherwise aero has no effect on
        // the final drive.
        final BigDecimal aeroFinalDriveOffset = finalDriveAeroTuning ? calculateFinalDriveAeroOffset(car) : BigDecimal.ZERO;
        // Offroad models on standard gearing get the offroad offset added. A non-standard car
        // whose model came with an offroad differential gets the same amount subtracted.
        // Everything else adds zero.
        final BigDecimal finalDriveOffsetOffroad = hasStandardGearing && offroadCar ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_OFFROAD_CAR
                                                 : !hasStandardGearing && stockOffroadDifferential ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_OFFROAD_CAR.negate()
                                                 : BigDecimal.ZERO;
        final BigDecimal finalDriveOffsetRally = hasStandardGearing && rallyCar ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_RALLY_CAR
                                               : BigDecimal.ZERO;
        // The rally and drift gear ratio offsets apply only to non-standard gearing and are added
        // into the sport final drive. In the race path, the same conditions instead shift the
        // stock gear ratios through adjustGears.
        final BigDecimal gearRatioOffsetRally = !hasStandardGearing && rallyCar ? FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_RALLY_CAR
                                              : BigDecimal.ZERO;
        final BigDecimal driftGearRatioOffset = !hasStandardGearing && driftSuspension ? FhTuningConstants.DRIFT_GEARING_GEAR_RATIO_OFFSET
                                              : BigDecimal.ZERO;
        // The differential offset needs both the final drive differential setting and a Rally or
        // Offroad differential on a model that is neither a rally nor an offroad car. Rally and
        // offroad models get zero here whatever differential they carry.
        final BigDecimal differentialOffset =
                                finalDriveDifferentialTuning ?
                                                       differential == Differential.Rally  && !rallyCar && !offroadCar ? FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_RALLY_DIFFERENTIAL
                                                       : differential == Differential.Offroad && !rallyCar && !offroadCar ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_OFFROAD_DIFFERENTIAL
                                                       : BigDecimal.ZERO
                                                       : BigDecimal.ZERO;

        final BigDecimal[] gears;
        final BigDecimal finalDrive;

        // The sport path needs a sport transmission and either a stock sport final drive or a
        // drivetrain swap. With standard gearing, the gear count falls back to the reference count
        // when the model has no sport gear count.
        if (transmission.isSportTransmission() && (stockGears.getFinalDriveSport() != null || hasDrivetrainSwap)) {
            final BigDecimal gearCount = hasStandardGearing ? stockGears.getNumberOfGearsSport() == null ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_GEARS
                                       : new BigDecimal(stockGears.getNumberOfGearsSport()) : new BigDecimal(stockGears.getNumberOfGears());
            // For standard gearing the base final drive is chosen in this order: 4-speed low
            // ratio, 4-speed, 3-speed low ratio, 3-speed, low ratio, reference. The gear count
            // then moves it by (count - reference count) * GEARING_REFERENCE_FINAL_DRIVE_OFFSET,
            // so a box one gear shorter than the reference subtracts one offset. Non-standard cars
            // start from the stock sport final drive with no count offset.
            finalDrive = (hasStandardGearing ? has4SpeedSportGearbox && hasLowRatioGearingSport ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO_4SPEED_SPORT_GEARBOX
                       : has4SpeedSportGearbox && !hasLowRatioGearingSport ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_4SPEED_SPORT_GEARBOX
                       : has3SpeedSportGearbox && hasLowRatioGearingSport ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO_3SPEED_SPORT_GEARBOX
                       : has3SpeedSportGearbox && !hasLowRatioGearingSport ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_3SPEED_SPORT_GEARBOX
                       : hasLowRatioGearingSport ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO
                       : FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE : stockGears.getFinalDriveSport()
                        ).add(hasStandardGearing ? (gearCount.subtract(FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_GEARS).multiply(FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_OFFSET))
                       : BigDecimal.ZERO).add(powerOffset).add(aeroFinalDriveOffset).add(finalDriveOffsetOffroad).add(finalDriveOffsetRally)
                                                .add(gearRatioOffsetRally).add(driftGearRatioOffset).add(differentialOffset);
            // The sport path produces only a final drive; all ten gear slots stay null.
            gears = new BigDecimal[10];
        } else if (transmission.isRaceTransmission() && (stockGears.getFinalDrive() != null || hasDrivetrainSwap)) {
            // The race base final drive is the low ratio or plain reference constant for standard
            // gearing, and the stock race final drive otherwise. At most one of the 6- to 10-speed
            // offsets applies, with a separate set for swapped cars. A plain Race transmission on
            // a swapped car gets the RWD or AWD swap offset instead. A drift-suspension model on
            // non-standard gearing has the race drift offset subtracted.
            finalDrive = (hasStandardGearing ? hasLowRatioGearingRace ? FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO
                                       : FhTuningConstants.GEARING_REFERENCE_FINAL_DRIVE : stockGears.getFinalDrive()
                        ).add(BigDecimal.ZERO).add(powerOffset).add(aeroFinalDriveOffset).add(finalDriveOffsetOffroad).add(finalDriveOffsetRally)
                         .add(differentialOffset).add(!hasDrivetrainSwap && transmission == Transmission.Race6Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_6SPEED : BigDecimal.ZERO)
                         .add(!hasDrivetrainSwap && transmission == Transmission.Race7Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_7SPEED : BigDecimal.ZERO)
                         .add(!hasDrivetrainSwap && transmission == Transmission.Race8Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_8SPEED : BigDecimal.ZERO)
                         .add(!hasDrivetrainSwap && transmission == Transmission.Race9Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_9SPEED : BigDecimal.ZERO)
                         .add(!hasDrivetrainSwap && transmission == Transmission.Race10Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_10SPEED : BigDecimal.ZERO)
                         .add(hasRwdDrivetrainSwap && transmission == Transmission.Race ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_RWD_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasAwdDrivetrainSwap && transmission == Transmission.Race ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_AWD_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasDrivetrainSwap && transmission == Transmission.Race6Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_6SPEED_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasDrivetrainSwap && transmission == Transmission.Race7Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_7SPEED_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasDrivetrainSwap && transmission == Transmission.Race8Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_8SPEED_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasDrivetrainSwap && transmission == Transmission.Race9Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_9SPEED_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(hasDrivetrainSwap && transmission == Transmission.Race10Speed ? FhTuningConstants.GEARING_FINAL_DRIVE_OFFSET_10SPEED_DRIVETRAIN_SWAP : BigDecimal.ZERO)
                         .add(driftSuspension && !hasStandardGearing ? FhTuningConstants.DRIFT_GEARING_FINAL_DRIVE_OFFSET_RACE.negate()
                              : BigDecimal.ZERO);
            // The first matching case wins, checked from 10 speeds down to 6. Standard gearing
            // uses fixed constant sets, with separate swap variants. A 6-speed swap picks the RWD
            // or AWD set, and because hasDrivetrainSwap only counts those two, the three 6-speed
            // cases cover every 6-speed car. A non-standard drift model gets its stock ratios
            // shifted by the negated drift offset before the rally case is checked. A non-standard
            // rally model gets them shifted by the rally offset. Anything else keeps its stock
            // ratios.
            gears = hasStandard10SpeedGearing && !hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_10SPEED
                  : hasStandard10SpeedGearing && hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_10SPEED_DRIVETRAIN_SWAP
                  : hasStandard9SpeedGearing && !hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_9SPEED
                  : hasStandard9SpeedGearing && hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_9SPEED_DRIVETRAIN_SWAP
                  : hasStandard8SpeedGearing && !hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_8SPEED
                  : hasStandard8SpeedGearing && hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_8SPEED_DRIVETRAIN_SWAP
                  : hasStandard7SpeedGearing && !hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_7SPEED
                  : hasStandard7SpeedGearing && hasDrivetrainSwap ? FhTuningConstants.GEARING_GEARS_7SPEED_DRIVETRAIN_SWAP
                  : hasStandard6SpeedGearing && !hasDrivetrainSwap ? FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED
                  : hasStandard6SpeedGearing && hasRwdDrivetrainSwap ? FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED_RWD_SWAP
                  : hasStandard6SpeedGearing && hasAwdDrivetrainSwap ? FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED_AWD_SWAP
                  : driftSuspension && !hasStandardGearing ? adjustGears(stockGears.getGears(), FhTuningConstants.DRIFT_GEARING_GEAR_RATIO_OFFSET.negate())
                  : !hasStandardGearing &&  rallyCar ? adjustGears(stockGears.getGears(), FhTuningConstants.GEARING_GEAR_RATIO_OFFSET_RALLY_CAR)
                  : stockGears.getGears();
        } else {
            // Reached when neither path applies, such as a sport or race box on a model without
            // the matching stock final drive and no swap. The final drive stays null and
            // setFinalDrive receives null.
            gears = new BigDecimal[10];
            finalDrive = null;
        }
        // The lower bound depends on the differential only when the final drive differential
        // setting is on; otherwise the common minimum applies. The floor is applied before the
        // ceiling, so the ceiling wins if the two ever crossed. The result is rounded half up to
        // two decimals, e.g. 3.455 to 3.46. A null final drive passes through unchanged.
        configuration.setFinalDrive((finalDrive != null ? finalDrive
                .max(!finalDriveDifferentialTuning ? TuningConstants.GEARING_FINAL_DRIVE_MIN
                   : differential == Differential.Rally ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL
                   : differential == Differential.Offroad ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL
                   : TuningConstants.GEARING_FINAL_DRIVE_MIN)
                            .min(TuningConstants.GEARING_FINAL_DRIVE_MAX)
                            .setScale(2, RoundingMode.HALF_UP)
                : finalDrive));
        // Depending on the path taken above, the gear array may be one of the FhTuningConstants
        // sets, the stock array, or a fresh array from adjustGears.
        configuration.setGears(gears);

    }

    /**
     * Returns the aero part of the final drive: (current downforce index - stock index) *
     * GEARING_FINAL_DRIVE_AERO_FACTOR, rounded to two decimals. Each end is classed as Race when
     * adjustable and Removed when its minimum downforce is 0. Otherwise it takes the fitted kit's
     * type, or Stock for the model's stock kit. With standard gearing the stock index is fixed at
     * the race index, so a car with both ends adjustable gets zero.
     */
    protected BigDecimal calculateFinalDriveAeroOffset(final CarConfiguration configuration) {
        final boolean hasStandardGearing = hasStandardGearing(configuration);
        final AeroKit stockAeroKit = configuration.getCarModel().getStockAeroKit();
        final AeroKit aeroKitF = configuration.getAeroKitF();
        final AeroKit aeroKitR = configuration.getAeroKitR();
        final AeroKitType typeF = aeroKitF.isAdjustableF() ? AeroKitType.Race : aeroKitF.getMinAeroF() == 0 ? AeroKitType.Removed : aeroKitF.getType();
        final AeroKitType typeR = aeroKitR.isAdjustableR() ? AeroKitType.Race : aeroKitR.getMinAeroR() == 0 ? AeroKitType.Removed : aeroKitR.getType();
        final AeroKitType stockTypeF = stockAeroKit.isAdjustableF() ? AeroKitType.Race : stockAeroKit.getMinAeroF() == 0 ? AeroKitType.Removed : AeroKitType.Stock;
        final AeroKitType stockTypeR = stockAeroKit.isAdjustableR() ? AeroKitType.Race : stockAeroKit.getMinAeroR() == 0 ? AeroKitType.Removed : AeroKitType.Stock;
        final int stockDownforceIndex = hasStandardGearing ? FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_RACE
                                      : calculateDownforceIndex(stockTypeF, stockTypeR);
        final int currentDownforceIndex = calculateDownforceIndex(typeF, typeR);
        final BigDecimal finalDriveOffset = FhTuningConstants.GEARING_FINAL_DRIVE_AERO_FACTOR.multiply(new BigDecimal(currentDownforceIndex - stockDownforceIndex)).setScale(2, RoundingMode.HALF_UP);

        return finalDriveOffset;
    }

    /**
     * Ranks a front and rear class pair by the highest class present, checking Race, then Sport,
     * Street and Stock. A matching pair gets that class's index and a mixed pair one less. For
     * example, Race front with Removed rear gives the race index minus 1, and Sport with Street
     * gives the sport index minus 1. A pair containing none of those four classes gets the removed
     * index.
     */
    private int calculateDownforceIndex(final AeroKitType typeF, final AeroKitType typeR) {
        return typeF == AeroKitType.Race || typeR == AeroKitType.Race ? typeF == AeroKitType.Race && typeR == AeroKitType.Race ?
                                               FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_RACE : FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_RACE - 1
                     : typeF == AeroKitType.Sport || typeR == AeroKitType.Sport ?
                                               typeF == AeroKitType.Sport && typeR == AeroKitType.Sport ?
                                                      FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_SPORT : FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_SPORT - 1
                     : typeF == AeroKitType.Street || typeR == AeroKitType.Street ? typeF == AeroKitType.Street && typeR == AeroKitType.Street ?
                                              FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_STREET : FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_STREET - 1
                     : typeF == AeroKitType.Stock || typeR == AeroKitType.Stock ?
                                               typeF == AeroKitType.Stock && typeR == AeroKitType.Stock ?
                                                       FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_STOCK : FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_STOCK - 1
                     : FhTuningConstants.GEARING_AERO_DOWNFORCE_INDEX_REMOVED;
    }

    /**
     * Returns a new array of the same length. Each non-null ratio is raised to at least
     * GEARING_GEAR_RATIO_MIN and rounded half up to two decimals. Null slots stay null and the
     * input array is not modified.
     */
    protected BigDecimal[] validateGears(final BigDecimal[] gears) {
        final BigDecimal[] validGears = new BigDecimal[gears.length];
        for (int i = 0; i < validGears.length; i++) {
            validGears[i] = gears[i] == null ? null
                          : gears[i].max(FhTuningConstants.GEARING_GEAR_RATIO_MIN).setScale(2, RoundingMode.HALF_UP);
        }
        return validGears;
    }

    /**
     * Adds one offset to every non-null ratio and rounds half up to two decimals into a new array.
     * For example, 3.456 with an offset of -0.1 gives 3.356, stored as 3.36. Null slots, such as
     * unused upper gears, stay null.
     */
    protected BigDecimal[] adjustGears(final BigDecimal[] gears, final BigDecimal offset) {
        final BigDecimal[] adjustedGears = new BigDecimal[gears.length];
        for (int i = 0; i < adjustedGears.length; i++) {
            adjustedGears[i] = gears[i] == null ? null
                             : gears[i].add(offset).setScale(2, RoundingMode.HALF_UP);
        }
        return adjustedGears;
    }

    /**
     * True for any drivetrain swap whatever the stock gears, for a Race6Speed to Race10Speed
     * transmission, or when the stock ratios match the standard 6-speed set. Among the race
     * transmissions named here, only plain Race can return false. It does so on an unswapped car
     * whose stock ratios differ from the standard set.
     */
    protected boolean hasStandardGearing(final CarConfiguration configuration) {
        final Transmission transmission = configuration.getTransmission();
        final boolean hasDrivetrainSwap = hasDrivetrainSwap(configuration);
        final boolean hasStockStandardGearing = hasStockStandardGearing(configuration);
        return            !hasDrivetrainSwap && hasStockStandardGearing
               ||          hasDrivetrainSwap
               || transmission == Transmission.Race6Speed
               || transmission == Transmission.Race7Speed
               || transmission == Transmission.Race8Speed
               || transmission == Transmission.Race9Speed
               || transmission == Transmission.Race10Speed;
    }

    /**
     * The standard 6-speed set applies to a plain Race transmission on a swapped car or a car with
     * standard stock ratios, and to Race6Speed whatever the stock gears.
     */
    protected boolean hasStandard6SpeedGearing(final CarConfiguration configuration) {
        return configuration.getTransmission() == Transmission.Race && (hasDrivetrainSwap(configuration) || hasStockStandardGearing(configuration))
                || configuration.getTransmission() == Transmission.Race6Speed;
    }

    /**
     * The 7- to 10-speed checks look only at the transmission. calcGearing pairs each one with the
     * swap flag to choose between the normal and the swap gear set.
     */
    protected boolean hasStandard7SpeedGearing(final CarConfiguration configuration) {
        return configuration.getTransmission() == Transmission.Race7Speed;
    }

    protected boolean hasStandard8SpeedGearing(final CarConfiguration configuration) {
        return configuration.getTransmission() == Transmission.Race8Speed;
    }

    protected boolean hasStandard9SpeedGearing(final CarConfiguration configuration) {
        return configuration.getTransmission() == Transmission.Race9Speed;
    }

    protected boolean hasStandard10SpeedGearing(final CarConfiguration configuration) {
        return configuration.getTransmission() == Transmission.Race10Speed;
    }

    /**
     * Compares the first six stock ratios with the standard 6-speed set rounded to two decimals.
     * BigDecimal.equals also compares scale, so a stock ratio stored as 3.1 does not match 3.10. A
     * null stock ratio simply fails the match. The stock array needs at least six slots, and slots
     * past the sixth are not checked.
     */
    protected boolean hasStockStandardGearing(final CarConfiguration configuration) {
        final BigDecimal[] gears = configuration.getCarModel().getStockGears().getGears();
        return FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[0].setScale(2, RoundingMode.HALF_UP).equals(gears[0])
            && FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[1].setScale(2, RoundingMode.HALF_UP).equals(gears[1])
            && FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[2].setScale(2, RoundingMode.HALF_UP).equals(gears[2])
            && FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[3].setScale(2, RoundingMode.HALF_UP).equals(gears[3])
            && FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[4].setScale(2, RoundingMode.HALF_UP).equals(gears[4])
            && FhTuningConstants.GEARING_STANDARD_GEARS_6SPEED[5].setScale(2, RoundingMode.HALF_UP).equals(gears[5])
            ;
    }

    /**
     * Reduces to this: the drive type is RWD and either it differs from the model's stock drive
     * type or the model is flagged with a stock drivetrain swap. A factory RWD car without that
     * flag is not a swap.
     */
    protected boolean hasRwdDrivetrainSwap(final CarConfiguration configuration) {
        final DriveType driveType = configuration.getDriveType();
        final boolean driveTypeChanged = configuration.getDriveType() != configuration.getCarModel().getStockDriveType();
        final boolean hasStockDrivetrainSwap = configuration.getCarModel().hasStockDrivetrainSwap();
        return (driveTypeChanged && driveType == DriveType.RWD)
                || (!driveTypeChanged && hasStockDrivetrainSwap && driveType == DriveType.RWD)
                ;
    }

    /**
     * The same rule for AWD: an AWD conversion, or an AWD car whose model is flagged with a stock
     * swap.
     */
    protected boolean hasAwdDrivetrainSwap(final CarConfiguration configuration) {
        final DriveType driveType = configuration.getDriveType();
        final boolean driveTypeChanged = configuration.getDriveType() != configuration.getCarModel().getStockDriveType();
        final boolean hasStockDrivetrainSwap = configuration.getCarModel().hasStockDrivetrainSwap();
        return (driveTypeChanged && driveType == DriveType.AWD)
                || (!driveTypeChanged && hasStockDrivetrainSwap && driveType == DriveType.AWD)
                ;
    }

    /**
     * Low ratio needs standard stock ratios and a stock race final drive at or below the
     * threshold, inclusive. A missing final drive gives false.
     */
    protected boolean hasLowRatioGearingRace(final CarConfiguration configuration) {
        if (!hasStockStandardGearing(configuration)) {
            return false;
        }
        final BigDecimal finalDrive = configuration.getCarModel().getStockGears().getFinalDrive();
        return    finalDrive != null
               && finalDrive.compareTo(FhTuningConstants.GEARING_FINAL_DRIVE_LOW_RATIO_THRESHOLD) <= 0;
    }

    /**
     * The same inclusive threshold test on the stock sport final drive. A model without one
     * returns false.
     */
    protected boolean hasLowRatioGearingSport(final CarConfiguration configuration) {
        if (!hasStockStandardGearing(configuration)) {
            return false;
        }
        final BigDecimal finalDriveSport = configuration.getCarModel().getStockGears().getFinalDriveSport();
        if(finalDriveSport == null) {
            return false;
        }
        return       finalDriveSport != null
                       && finalDriveSport.compareTo(FhTuningConstants.GEARING_FINAL_DRIVE_LOW_RATIO_THRESHOLD) <= 0;
    }

    /**
     * A 4-speed sport box counts only with standard stock ratios. The null check comes first, so a
     * missing sport gear count returns false instead of failing when the Integer is unboxed for
     * ==.
     */
    private boolean has4SpeedSportGearbox(final CarConfiguration configuration) {
        if (!hasStockStandardGearing(configuration)) {
            return false;
        }
        return  configuration.getCarModel().getStockGears().getNumberOfGearsSport() != null
               && configuration.getCarModel().getStockGears().getNumberOfGearsSport() == 4;
    }

    /**
     * Same as the 4-speed check, for a sport gear count of 3. The two results exclude each other,
     * and calcGearing tests the 4-speed case first.
     */
    private boolean has3SpeedSportGearbox(final CarConfiguration configuration) {
        if (!hasStockStandardGearing(configuration)) {
            return false;
        }
        return configuration.getCarModel().getStockGears().getNumberOfGearsSport() != null
               && configuration.getCarModel().getStockGears().getNumberOfGearsSport() == 3;
    }

    /**
     * A swap means a change to RWD or AWD, or a flagged stock swap on such a car. A conversion to
     * FWD is never treated as one.
     */
    protected boolean hasDrivetrainSwap(final CarConfiguration configuration) {
        return hasRwdDrivetrainSwap(configuration)
                || hasAwdDrivetrainSwap(configuration)
                ;
    }

    /**
     * Inclusive test against the same threshold that isDifferentialTuningRequired uses. Here the
     * comparison is made as BigDecimal, so a fractional threshold is not truncated.
     */
    protected boolean hasHighPower(final CarConfiguration configuration) {
        return new BigDecimal(configuration.getPower()).compareTo(FhTuningConstants.DIFF_TUNING_POWER_THRESHOLD) >= 0;
    }
    
    /**
     * Runs only for adjustable suspension; otherwise camber, toe and caster in the configuration
     * keep their previous values. Camber starts from the profile and gains
     * CAMBER_TIRE_WIDTH_OFFSET per millimetre of tire width over 195. A 245 tire adds 50 of them
     * and a 185 tire subtracts 10. Camber is then capped, takes engine placement and drive type
     * offsets, and is rounded and clamped. Toe is only rounded; caster is capped, rounded and
     * clamped.
     */
    @Override
    protected void calcAlignment(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();
        final Suspension suspension = car.getSuspension();

        if (suspension.isAdjustable()) {
            BigDecimal camberF = configuration.getTuningProfile().getCamberF();
            BigDecimal camberR = configuration.getTuningProfile().getCamberR();

            final BigDecimal tireWidthF = new BigDecimal(car.getTireWidthF());
            final BigDecimal tireWidthR = new BigDecimal(car.getTireWidthR());

            // This early cap at CAMBER_MAX_VALUE comes before the placement and drive offsets, so
            // those offsets can still move the value. The final clamp below bounds it again.
            camberF = camberF.add(tireWidthF.subtract(new BigDecimal(195)).multiply(TuningConstants.CAMBER_TIRE_WIDTH_OFFSET)).min(TuningConstants.CAMBER_MAX_VALUE);
            camberR = camberR.add(tireWidthR.subtract(new BigDecimal(195)).multiply(TuningConstants.CAMBER_TIRE_WIDTH_OFFSET)).min(TuningConstants.CAMBER_MAX_VALUE);

            BigDecimal toeF = configuration.getTuningProfile().getToeF();
            BigDecimal toeR = configuration.getTuningProfile().getToeR();

            BigDecimal caster = configuration.getTuningProfile().getCaster().min(TuningConstants.CASTER_MAX_VALUE);

            // Front-engined cars take the default branch; only mid and rear placement move camber.
            switch (enginePlacement) {
                case Mid:
                    camberF = camberF.add(FhTuningConstants.ALIGNMENT_CAMBER_FRONT_OFFSET_MID_ENGINE);
                    camberR = camberR.add(FhTuningConstants.ALIGNMENT_CAMBER_REAR_OFFSET_MID_ENGINE);
                    break;
                case Rear:
                    camberF = camberF.add(FhTuningConstants.ALIGNMENT_CAMBER_FRONT_OFFSET_REAR_ENGINE);
                    camberR = camberR.add(FhTuningConstants.ALIGNMENT_CAMBER_REAR_OFFSET_REAR_ENGINE);
                    break;
                default:
                    break;
            }

            // RWD is the baseline. Any drive type other than the three listed fails with
            // IllegalArgumentException.
            switch (driveType) {
                case RWD:
                    break;
                case FWD:
                    camberF = camberF.add(FhTuningConstants.ALIGNMENT_CAMBER_FRONT_OFFSET_FWD);
                    camberR = camberR.add(FhTuningConstants.ALIGNMENT_CAMBER_REAR_OFFSET_FWD);
                    break;
                case AWD:
                    camberF = camberF.add(FhTuningConstants.ALIGNMENT_CAMBER_FRONT_OFFSET_AWD);
                    camberR = camberR.add(FhTuningConstants.ALIGNMENT_CAMBER_REAR_OFFSET_AWD);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported drive type: " + driveType);
            }

            // Rounds to one decimal before clamping, so a value beyond a limit is replaced by the
            // limit constant itself.
            configuration.setCamberF(camberF.setScale(1, RoundingMode.HALF_UP).min(TuningConstants.CAMBER_MAX_VALUE).max(TuningConstants.CAMBER_MIN_VALUE));
            configuration.setCamberR(camberR.setScale(1, RoundingMode.HALF_UP).min(TuningConstants.CAMBER_MAX_VALUE).max(TuningConstants.CAMBER_MIN_VALUE));
            configuration.setToeF(toeF.setScale(1, RoundingMode.HALF_UP));
            configuration.setToeR(toeR.setScale(1, RoundingMode.HALF_UP));
            configuration.setCaster(caster.setScale(1, RoundingMode.HALF_UP).min(TuningConstants.CASTER_MAX_VALUE).max(TuningConstants.CASTER_MIN_VALUE));
        }
    }

    @Override
    protected void calcArbs(final TuningConfiguration configuration) {
        // Uses the profile's ARB stiffness. The overload lets callers pass a different stiffness
        // through the same formula.
        calcArbs(configuration, configuration.getTuningProfile().getArbStiffness());
    }

    /**
     * The anti-roll bar base is (weight / 2) / (200 - 200 * totalArb), times (1 + chassis
     * reinforcement offset). The front adds and the rear subtracts ((weightF - 0.5) * 100 *
     * distribution + bonus) / 2, where the bonus is 0.1 when the front share is under one half.
     * Example: weight 1400, totalArb 0.5, a reinforcement offset of 0, front share 0.52 and
     * distribution 1. The base is 700 / 100 = 7 and the split term is 1, so the front is 8 and the
     * rear 6.
     */
    protected void calcArbs(final TuningConfiguration configuration, final BigDecimal arbStiffness) {
        final CarConfiguration car = configuration.getCar();
        final DriveType driveType = car.getDriveType();
        final DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();
        
        // High and Medium differential modes stiffen both bars by a fixed amount, but only when
        // isDifferentialTuningRequired holds. Standard mode or low power adds nothing.
        final BigDecimal differentialOffset = isDifferentialTuningRequired(configuration) ?
                                differentialMode == DifferentialMode.High ? FhTuningConstants.ARB_OFFSET_HIGH_DIFF
                              : differentialMode == DifferentialMode.Medium ? FhTuningConstants.ARB_OFFSET_MEDIUM_DIFF
                              : BigDecimal.ZERO
                              : BigDecimal.ZERO;
        
        final BigDecimal totalArb = arbStiffness.add(differentialOffset);
        
        // The profile's front-rear split is scaled for AWD and FWD cars and kept as is for RWD,
        // then rounded to two decimals before use.
        final BigDecimal arbDistribution = configuration.getTuningProfile().getArbDistribution()
                                        .multiply(driveType == DriveType.AWD ? FhTuningConstants.ARB_DISTRIBUTION_FACTOR_AWD
                                                : driveType == DriveType.FWD ? FhTuningConstants.ARB_DISTRIBUTION_FACTOR_FWD : BigDecimal.ONE)
                                        .setScale(2, RoundingMode.HALF_UP);
        final BigDecimal weight = new BigDecimal(car.getWeight());
        final BigDecimal weightDistributionF = car.getWeightDistributionF();
        final ChassisReinforcement chassisReinforcement = car.getChassisReinforcement();

        // DECIMAL32 keeps seven significant digits, which the division needs because weight over
        // the divisor is often a repeating decimal. A totalArb of exactly 1 zeroes the divisor and
        // makes the division throw ArithmeticException.
        final BigDecimal arbF = weight.divide(new BigDecimal(2))
                                .divide(new BigDecimal(200).subtract(new BigDecimal(200).multiply(totalArb)), MathContext.DECIMAL32)
                                .multiply(new BigDecimal(1).add(TuningConstants.ARB_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET.get(chassisReinforcement)))
                                .add(weightDistributionF.subtract(new BigDecimal(0.5))
                                     .multiply(new BigDecimal(100)).multiply(arbDistribution)
                                     .add(weightDistributionF.compareTo(new BigDecimal(0.5)) == -1 ? new BigDecimal("0.1") : BigDecimal.ZERO)
                                     .divide(new BigDecimal(2)));

        // The rear repeats the front calculation with the weight split term negated, so the two
        // bars move apart by the same amount around the shared base.
        final BigDecimal arbR = weight.divide(new BigDecimal(2))
                                .divide(new BigDecimal(200).subtract(new BigDecimal(200).multiply(totalArb)), MathContext.DECIMAL32)
                                .multiply(new BigDecimal(1).add(TuningConstants.ARB_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET.get(chassisReinforcement)))
                                .add(weightDistributionF.subtract(new BigDecimal(0.5))
                                     .multiply(new BigDecimal(100)).multiply(arbDistribution)
                                     .add(weightDistributionF.compareTo(new BigDecimal(0.5)) == -1 ? new BigDecimal("0.1") : BigDecimal.ZERO)
                                     .divide(new BigDecimal(2)).negate());

        // The exact values keep three decimals. Both are clamped into the ARB range, with the
        // floor applied last.
        configuration.setArbF(arbF.setScale(3, RoundingMode.HALF_UP).min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE));
        configuration.setArbR(arbR.setScale(3, RoundingMode.HALF_UP).min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE));
        // The rounded values go to one decimal and are then given a scale of two, so 7.46 becomes
        // 7.5 and is stored as 7.50, before the same clamp.
        configuration.setArbRoundedF(arbF.setScale(1, RoundingMode.HALF_UP).setScale(2).min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE));
        configuration.setArbRoundedR(arbR.setScale(1, RoundingMode.HALF_UP).setScale(2).min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE));
    }

    @Override
    protected void calcSprings(final TuningConfiguration configuration) {
        // Uses the profile's front and rear spring stiffness; the overload takes them as
        // arguments.
        calcSprings(configuration,
                configuration.getTuningProfile().getSpringStiffnessF(),
                configuration.getTuningProfile().getSpringStiffnessR());
    }

    /**
     * Runs only for adjustable suspension. Each axle's rate comes either from the car's spring
     * range (offroad suspension) or from axle weight. It is then scaled for tire width, raised by
     * aero load, corrected when the aero in use differs from the balanced aero, and multiplied for
     * rally suspension. Both the exact rate and a rate snapped to the 0.5 grid of roundSpringRateF
     * and roundSpringRateR are clamped into the car's spring range and stored.
     */
    protected void calcSprings(final TuningConfiguration configuration, final BigDecimal springStiffnessF, final BigDecimal springStiffnessR) {

        final CarConfiguration car = configuration.getCar();

        final DriveType driveType = car.getDriveType();
        final Suspension suspension = car.getSuspension();
        final DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();
        final boolean differentialTuningRequired = isDifferentialTuningRequired(configuration);
        
        if (car.getSuspension().isAdjustable()) {
            final BigDecimal weightDistributionF = car.getWeightDistributionF();
            final BigDecimal weight = new BigDecimal(car.getWeight());
            // weightF is the front axle share, e.g. 1400 at 0.52 gives 728, leaving 672 for the
            // rear.
            final BigDecimal weightF = weight.multiply(weightDistributionF);
            final BigDecimal weightR = weight.subtract(weightF);

            // front and rear stiffness are swapped for FWD cars
            final BigDecimal stiffnessF = (driveType == DriveType.FWD ? springStiffnessR : springStiffnessF)
                                            .add(differentialTuningRequired ?
                                                  differentialMode == DifferentialMode.High ? FhTuningConstants.SPRINGS_OFFSET_HIGH_DIFF
                                                : differentialMode == DifferentialMode.Medium ? FhTuningConstants.SPRINGS_OFFSET_MEDIUM_DIFF
                                                : BigDecimal.ZERO
                                                : BigDecimal.ZERO);

            // The High or Medium differential offset is added to both axles alike, after the FWD
            // swap, so it does not depend on which profile value ended up on which axle.
            final BigDecimal stiffnessR = (driveType == DriveType.FWD ? springStiffnessF : springStiffnessR)
                                            .add(differentialTuningRequired ?
                                                  differentialMode == DifferentialMode.High ? FhTuningConstants.SPRINGS_OFFSET_HIGH_DIFF
                                                : differentialMode == DifferentialMode.Medium ? FhTuningConstants.SPRINGS_OFFSET_MEDIUM_DIFF
                                                : BigDecimal.ZERO
                                                : BigDecimal.ZERO);

            final BigDecimal tireWidthF = new BigDecimal(car.getTireWidthF());
            final BigDecimal tireWidthR = new BigDecimal(car.getTireWidthR());

            // These are the balanced aero values stored by calcBalancedAero, so that method must
            // have run for the current car. They always drive the aero term, while the values in
            // use only enter through the correction term.
            final BigDecimal aeroF = new BigDecimal(configuration.getAeroBalancedF());
            final BigDecimal aeroR = new BigDecimal(configuration.getAeroBalancedR());

            // With aero balancing on, used equals balanced and the correction term is zero. With
            // it off, (car aero - balanced aero) *
            // SPRING_STIFFNESS_BALANCED_AERO_COMPENSATION_OFFSET is added, so a car with 20 more
            // front downforce than the balanced value gets 20 times that constant.
            final BigDecimal aeroFUsed = configuration.isBalanceAero() ? new BigDecimal(configuration.getAeroBalancedF()) : new BigDecimal(car.getAeroF());
            final BigDecimal aeroRUsed = configuration.isBalanceAero() ? new BigDecimal(configuration.getAeroBalancedR()) : new BigDecimal(car.getAeroR());

            final BigDecimal aeroBumperR = new BigDecimal(car.getAeroBumperR());

            final ChassisReinforcement chassisReinforcement = car.getChassisReinforcement();

            final BigDecimal springRateMinF = car.getSpringRateMinF();
            final BigDecimal springRateMaxF = car.getSpringRateMaxF();
            final BigDecimal springRateMinR = car.getSpringRateMinR();
            final BigDecimal springRateMaxR = car.getSpringRateMaxR();

            // Offroad suspension interpolates min + (max - min) * stiffness, so stiffness 0.3 on a
            // 50 to 150 range gives 80 before the front's chassis reinforcement factor. Other
            // suspensions use half the axle weight times stiffness, and there the front adds the
            // reinforcement offset to the stiffness instead of multiplying by it.
            BigDecimal springRateF = suspension == Suspension.Offroad ?
                    springRateMinF.add((springRateMaxF.subtract(springRateMinF)).multiply(stiffnessF)
                        .multiply(BigDecimal.ONE.add(TuningConstants.SPRING_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET.get(car.getChassisReinforcement()))))
                  : weightF.divide(new BigDecimal(2))
                        .multiply(stiffnessF.add(TuningConstants.SPRING_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET.get(chassisReinforcement)));

            // The rear rate takes no chassis reinforcement term in either formula.
            BigDecimal springRateR = suspension == Suspension.Offroad ?
                    springRateMinR.add((springRateMaxR.subtract(springRateMinR)).multiply(stiffnessR))
                  : weightR.divide(new BigDecimal(2))
                        .multiply(stiffnessR);

            // Tire width scales the rate by 1 + SPRING_STIFFNESS_TIRE_WIDTH_OFFSET * (width - 195)
            // / 10, so a 215 front tire multiplies it by 1 plus twice the constant. Dividing a
            // whole number by 10 always terminates, so no MathContext is needed. The rally
            // multiplier applies to the whole sum, aero terms included.
            springRateF = springRateF.multiply(new BigDecimal(1).add(TuningConstants.SPRING_STIFFNESS_TIRE_WIDTH_OFFSET
                        .multiply(tireWidthF.subtract(new BigDecimal(195))
                            .divide(new BigDecimal(10)))))
                                .add(aeroF.multiply(TuningConstants.SPRING_STIFFNESS_AERO_OFFSET_F))
                                .add(aeroFUsed.subtract(aeroF).multiply(TuningConstants.SPRING_STIFFNESS_BALANCED_AERO_COMPENSATION_OFFSET))
                                .multiply(suspension == Suspension.Rally ? FhTuningConstants.SPRING_STIFFNESS_RALLY_SUSPENSION_OFFSET
                                        : BigDecimal.ONE);

            // The rear aero term adds the rear bumper's downforce on top of the balanced rear wing
            // value.
            springRateR = springRateR.multiply(new BigDecimal(1).add(TuningConstants.SPRING_STIFFNESS_TIRE_WIDTH_OFFSET
                    .multiply(tireWidthR.subtract(new BigDecimal(195))
                        .divide(new BigDecimal(10)))))
                            .add(aeroR.add(aeroBumperR).multiply(TuningConstants.SPRING_STIFFNESS_AERO_OFFSET_R))
                            .add(aeroRUsed.subtract(aeroR).multiply(TuningConstants.SPRING_STIFFNESS_BALANCED_AERO_COMPENSATION_OFFSET))
                            .multiply(suspension == Suspension.Rally ? FhTuningConstants.SPRING_STIFFNESS_RALLY_SUSPENSION_OFFSET
                                    : BigDecimal.ONE);

            // Rounding works on the unclamped rate and the clamp comes afterwards, so a rounded
            // rate beyond the range ends at the limit.
            final BigDecimal springRateRoundedF = roundSpringRateF(car, springRateF, weight);
            final BigDecimal springRateRoundedR = roundSpringRateR(car, springRateR, weight);

            // The exact rate keeps three decimals and the rounded one a single decimal.
            configuration.setSpringRateF(springRateF.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP));
            configuration.setSpringRateR(springRateR.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP));
            configuration.setSpringRateRoundedF(springRateRoundedF.min(springRateMaxF).max(springRateMinF).setScale(1, RoundingMode.HALF_UP));
            configuration.setSpringRateRoundedR(springRateRoundedR.min(springRateMaxR).max(springRateMinR).setScale(1, RoundingMode.HALF_UP));
        }
    }

    /**
     * Snaps a front rate to a 0.5 grid anchored at the rate for the model's minimum stiffness:
     * weight times that stiffness, halved for rally suspension, at one decimal. Example: anchor
     * 30.2 and rate 41.0 give remainder 0.3, lower point 40.7 and upper 41.2. The rate is 0.3
     * above 40.7, which is at least 0.25, so 41.2 is returned. Below the anchor the remainder is
     * negative and the lower point lies above the rate, so that point is returned: 28.8 gives
     * 29.2.
     */
    protected BigDecimal roundSpringRateF(final CarConfiguration configuration, final BigDecimal springRate, final BigDecimal weight) {
        final Suspension suspension = configuration.getSuspension();
        final boolean rally = suspension == Suspension.Rally;
        final BigDecimal springRateForMinStiffness = weight.multiply(configuration.getCarModel().getMinSpringStiffnessF(suspension))
                .multiply(rally ? new BigDecimal(0.5) : BigDecimal.ONE)
                .setScale(1, RoundingMode.HALF_UP);

        final BigDecimal springRateRoundedBelow = springRate.subtract(springRate.subtract(springRateForMinStiffness).remainder(new BigDecimal(0.5)))
                .setScale(1, RoundingMode.HALF_UP);
        final BigDecimal springRateRoundedAbove = springRateRoundedBelow.add(new BigDecimal(0.5)).setScale(1, RoundingMode.HALF_UP);
        final BigDecimal springRateRounded = springRate.subtract(springRateRoundedBelow).compareTo(new BigDecimal(0.25)) >= 0
                ? springRateRoundedAbove : springRateRoundedBelow;
        return springRateRounded;
    }

    /**
     * Rear counterpart of roundSpringRateF, identical except that the anchor uses the model's
     * minimum rear stiffness.
     */
    protected BigDecimal roundSpringRateR(final CarConfiguration configuration, final BigDecimal springRate, final BigDecimal weight) {
        final Suspension suspension = configuration.getSuspension();
        final boolean rally = suspension == Suspension.Rally;
        final BigDecimal springRateForMinStiffness = weight.multiply(configuration.getCarModel().getMinSpringStiffnessR(suspension))
                .multiply(rally ? new BigDecimal(0.5) : BigDecimal.ONE)
                .setScale(1, RoundingMode.HALF_UP);

        final BigDecimal springRateRoundedBelow = springRate.subtract(springRate.subtract(springRateForMinStiffness).remainder(new BigDecimal(0.5)))
                .setScale(1, RoundingMode.HALF_UP);
        final BigDecimal springRateRoundedAbove = springRateRoundedBelow.add(new BigDecimal(0.5)).setScale(1, RoundingMode.HALF_UP);
        final BigDecimal springRateRounded = springRate.subtract(springRateRoundedBelow).compareTo(new BigDecimal(0.25)) >= 0
                ? springRateRoundedAbove : springRateRoundedBelow;
        return springRateRounded;
    }

    /**
     * Runs only for adjustable suspension. The profile's minimum height, or each axle's maximum
     * when the profile has none, is clamped into each axle's range. One axle is then re-derived so
     * both sit at the same fraction of their own ranges. Differential mode offsets are added last,
     * with no further clamp.
     */
    @Override
    protected void calcRideHeight(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final Suspension suspension = car.getSuspension();
        final DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();
        final boolean differentialTuningRequired = isDifferentialTuningRequired(configuration);
        
        if (suspension.isAdjustable()) {
            final BigDecimal rideHeightMin = configuration.getTuningProfile().getRideHeightMin();

            final BigDecimal rideHeightMinF = car.getRideHeightMinF();
            final BigDecimal rideHeightMaxF = car.getRideHeightMaxF();
            final BigDecimal rideHeightMinR = car.getRideHeightMinR();
            final BigDecimal rideHeightMaxR = car.getRideHeightMaxR();

            // The front is clamped into its own range, and a null profile value selects the
            // maximum height.
            final BigDecimal rideHeightF = rideHeightMaxF.min(rideHeightMinF.max(rideHeightMin == null ? rideHeightMaxF : rideHeightMin));

            final BigDecimal rideHeightR = rideHeightMaxR.min(rideHeightMinR.max(rideHeightMin == null ? rideHeightMaxR : rideHeightMin));

            // When the front is pinned at its minimum and the clamp left the rear lower than the
            // front, the front moves to the rear's fraction; otherwise the rear follows the front.
            // Example: front range 10 to 20, rear 12 to 22, profile 15. The front stays at 15,
            // halfway, and the rear becomes 12 + 0.5 * 10 = 17. A zero-width range divides by 1
            // instead of zero.
            final BigDecimal newRideHeightF = (rideHeightMinF.equals(rideHeightF) && rideHeightR.compareTo(rideHeightF) < 0)
                    ? rideHeightMinF.add(rideHeightR.subtract(rideHeightMinR).setScale(5, RoundingMode.HALF_UP)
                        .divide(rideHeightMaxR.compareTo(rideHeightMinR) == 0 ? BigDecimal.ONE : rideHeightMaxR.subtract(rideHeightMinR), RoundingMode.HALF_UP).multiply(rideHeightMaxF.subtract(rideHeightMinF)))
                    : rideHeightF;

            // In every case except the one above, the rear takes the front's fraction; in that
            // case it keeps its clamped value. The dividend is set to five decimals first because
            // divide with only a rounding mode keeps the dividend's scale.
            final BigDecimal newRideHeightR = (rideHeightMinF.equals(rideHeightF) && rideHeightR.compareTo(rideHeightF) < 0)
                    ? rideHeightR : rideHeightMinR.add(rideHeightF.subtract(rideHeightMinF).setScale(5, RoundingMode.HALF_UP)
                            .divide(rideHeightMaxF.equals(rideHeightMinF) ? BigDecimal.ONE : rideHeightMaxF.subtract(rideHeightMinF), RoundingMode.HALF_UP)
                                    .multiply(rideHeightMaxR.subtract(rideHeightMinR)));

            BigDecimal newAdjustedRideHeightF = newRideHeightF;
            BigDecimal newAdjustedRideHeightR = newRideHeightR;
            // Only High and Medium move both heights, by a fixed offset each. Standard adds
            // nothing, and isDifferentialTuningRequired is already false in Standard mode.
            if (differentialTuningRequired) {
                switch (differentialMode) {
                    case Standard:
                        break;
                    case High:
                        newAdjustedRideHeightF = newAdjustedRideHeightF.add(FhTuningConstants.SPRINGS_RIDE_HEIGHT_OFFSET_HIGH_DIFF);
                        newAdjustedRideHeightR = newAdjustedRideHeightR.add(FhTuningConstants.SPRINGS_RIDE_HEIGHT_OFFSET_HIGH_DIFF);
                        break;
                    case Medium:
                        newAdjustedRideHeightF = newAdjustedRideHeightF.add(FhTuningConstants.SPRINGS_RIDE_HEIGHT_OFFSET_MEDIUM_DIFF);
                        newAdjustedRideHeightR = newAdjustedRideHeightR.add(FhTuningConstants.SPRINGS_RIDE_HEIGHT_OFFSET_MEDIUM_DIFF);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported differential mode: " + differentialMode);
                }
            }
            
            configuration.setRideHeightF(newAdjustedRideHeightF);
            configuration.setRideHeightR(newAdjustedRideHeightR);
        }
    }
    
    /**
     * Runs only for adjustable suspension. Front bump is the profile bump plus (front weight +
     * front aero) * BUMP_STIFFNESS_WEIGHT_OFFSET, and the rear keeps the profile's front-rear gap.
     * Front rebound is the profile rebound minus that same weight term, and rear rebound keeps its
     * gap too. Example with weight term 2: profile bump 5/4 and rebound 9/8 give bump 7/6 and
     * rebound 7/6 before offsets. Where a profile value is null, the car's minimum is kept.
     */
    @Override
    protected void calcDamping(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();
        final Suspension suspension = car.getSuspension();
        final DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();
        final boolean differentialTuningRequired = isDifferentialTuningRequired(configuration);
        
        if (suspension.isAdjustable()) {

            BigDecimal reboundMinF = car.getReboundMinF();
            BigDecimal reboundMinR = car.getReboundMinR();
            BigDecimal bumpMinF = car.getBumpMinF();
            BigDecimal bumpMinR = car.getBumpMinR();

            BigDecimal bumpF = configuration.getTuningProfile().getBumpF();
            BigDecimal bumpR = configuration.getTuningProfile().getBumpR();
            BigDecimal reboundF = configuration.getTuningProfile().getReboundF();
            BigDecimal reboundR = configuration.getTuningProfile().getReboundR();

            final BigDecimal weight = new BigDecimal(car.getWeight());
            final BigDecimal frontWeight = weight.multiply(car.getWeightDistributionF());
            final BigDecimal aeroF = new BigDecimal(car.getAeroF());

            if (bumpF != null) {
                bumpMinF = bumpF.add(frontWeight.add(aeroF).multiply(TuningConstants.BUMP_STIFFNESS_WEIGHT_OFFSET));
            }

            if (bumpR != null) {
                // FWD cars on race or drift suspension add the profile's gap instead of
                // subtracting it, so in the example above the rear bump becomes 7 plus 1, which is
                // 8.
                if (driveType == DriveType.FWD && (suspension == Suspension.Race || suspension == Suspension.Drift)) {
                    bumpMinR = bumpMinF.add(bumpF.subtract(bumpR));
                } else {
                    bumpMinR = bumpMinF.subtract(bumpF.subtract(bumpR));
                }
            }

            if (reboundF != null) {
                // reboundF + bumpF - bumpMinF equals reboundF minus the weight term that was added
                // to bump, so the front rebound moves opposite to that term.
                reboundMinF = reboundF.add(bumpF).subtract(bumpMinF);
            }

            if (reboundR != null) {
                if (driveType == DriveType.FWD && (suspension == Suspension.Race || suspension == Suspension.Drift)) {
                    reboundMinR = reboundMinF.add(reboundF.subtract(reboundR));
                } else {
                    reboundMinR = reboundMinF.subtract(reboundF.subtract(reboundR));
                }
            }

            // Placement and drive offsets move only the front bump and rebound, each by the same
            // constant. The rear values were derived earlier and do not follow them.
            switch (enginePlacement) {
                case Mid:
                    reboundMinF = reboundMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_MID_ENGINE);
                    bumpMinF = bumpMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_MID_ENGINE);
                    break;
                case Rear:
                    reboundMinF = reboundMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_REAR_ENGINE);
                    bumpMinF = bumpMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_REAR_ENGINE);
                    break;
                default:
                    break;
            }
            
            switch (driveType) {
                case RWD:
                    break;
                case FWD:
                    reboundMinF = reboundMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_FWD);
                    bumpMinF = bumpMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_FWD);
                    break;
                case AWD:
                    reboundMinF = reboundMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_AWD);
                    bumpMinF = bumpMinF.add(FhTuningConstants.DAMPING_FRONT_OFFSET_AWD);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported drive type: " + driveType);
            }
            
            // Differential mode offsets act only on the rear dampers, with separate bump and
            // rebound constants.
            if (differentialTuningRequired) {
                switch (differentialMode) {
                    case Standard:
                        break;
                    case High:
                        reboundMinR = reboundMinR.add(FhTuningConstants.DAMPING_REBOUND_REAR_OFFSET_HIGH_DIFF);
                        bumpMinR = bumpMinR.add(FhTuningConstants.DAMPING_BUMP_REAR_OFFSET_HIGH_DIFF);
                        break;
                    case Medium:
                        reboundMinR = reboundMinR.add(FhTuningConstants.DAMPING_REBOUND_REAR_OFFSET_MEDIUM_DIFF);
                        bumpMinR = bumpMinR.add(FhTuningConstants.DAMPING_BUMP_REAR_OFFSET_MEDIUM_DIFF);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported differential mode: " + differentialMode);
                }

            }
            
            // Damping values are stored without rounding or clamping.
            configuration.setBumpF(bumpMinF);
            configuration.setBumpR(bumpMinR);
            configuration.setReboundF(reboundMinF);
            configuration.setReboundR(reboundMinR);
        }
    }

    /**
     * Starts from the profile's brake pressure and front-rear distribution. It adds engine
     * placement and drive type offsets to both, and a High or Medium differential offset to
     * pressure only. Results are stored unrounded and unclamped, so a front-engined RWD car in
     * Standard mode keeps the profile values exactly.
     */
    @Override
    protected void calcBrakes(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();
        final DifferentialMode differentialMode = configuration.getTuningOptions().getDifferentialMode();
        final boolean differentialTuningRequired = isDifferentialTuningRequired(configuration);
        
        BigDecimal brakePressure = configuration.getTuningProfile().getBrakePressure();
        BigDecimal brakeDistribution = configuration.getTuningProfile().getBrakeDistribution();

        switch (enginePlacement) {
            case Mid:
                brakeDistribution = brakeDistribution.add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_MID_ENGINE);
                brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSSURE_OFFSET_MID_ENGINE);
                break;
            case Rear:
                brakeDistribution = brakeDistribution.add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_REAR_ENGINE);
                brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSSURE_OFFSET_REAR_ENGINE);
                break;
            default:
                break;
        }
        
        switch (driveType) {
            case RWD:
                break;
            case FWD:
                brakeDistribution = brakeDistribution.add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_FWD);
                brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSSURE_OFFSET_FWD);
                break;
            case AWD:
                brakeDistribution = brakeDistribution.add(FhTuningConstants.BRAKE_DISTRIBUTION_OFFSET_AWD);
                brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSSURE_OFFSET_AWD);
                break;
            default:
                throw new IllegalArgumentException("Unsupported drive type: " + driveType);
        }
        
        if (differentialTuningRequired) {
            switch (differentialMode) {
                case Standard:
                    break;
                case High:
                    brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_HIGH_DIFF);
                    break;
                case Medium:
                    brakePressure = brakePressure.add(FhTuningConstants.BRAKE_PRESSURE_OFFSET_MEDIUM_DIFF);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported differential mode: " + differentialMode);
            }
            
        }

        configuration.setBrakePressure(brakePressure);
        configuration.setBrakeDistribution(brakeDistribution);
    }

    /**
     * Delegates to calculateStandardAero; the balanced pair comes from calcBalancedAero instead.
     */
    @Override
    protected void calcAero(final TuningConfiguration configuration) {
        calculateStandardAero(configuration);
    }

    /**
     * Fills differential lock values for the driven axles and null elsewhere, or where the fitted
     * differential cannot adjust that setting. RWD uses the profile's accel and decel on the rear.
     * FWD uses the profile accel plus an FWD offset on the front, with decel 0. AWD uses the
     * profile accel at the front, rear accel 1, rear decel from the profile, front decel 0 and a
     * centre distribution. Rally or Offroad differentials and mid or rear engines then add
     * offsets, and each value is clamped to 0..1 and rounded to two decimals.
     */
    @Override
    protected void calcDiff(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();
        final Differential differential = car.getDifferential();
        
        BigDecimal diffAccelF, diffDecelF, diffAccelR, diffDecelR, diffDistribution;
        final BigDecimal noDiffDistribution = null;
                
        switch (driveType) {
            case RWD:
                diffAccelR = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelR = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;

                diffAccelF = null;
                diffDecelF = null;
                diffDistribution = null;
                break;
            case FWD:
                // Front decel is fixed at 0 and no later step offsets it, so FWD and AWD cars with
                // adjustable decel get 0.00.
                diffAccelF = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel().add(FhTuningConstants.DIFF_ACCEL_OFFSET_FWD) : null;
                diffDecelF = differential.isDecelAdjustable() ? BigDecimal.ZERO : null;

                diffAccelR = null;
                diffDecelR = null;
                diffDistribution = null;
                break;
            case AWD:
                diffAccelF = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel() : null;
                diffDecelF = differential.isDecelAdjustable() ? BigDecimal.ZERO : null;

                // AWD rear accel is fixed at 1 and every later offset skips it for AWD, so it is
                // stored as 1.00.
                diffAccelR = differential.isAccelAdjustable() ? BigDecimal.ONE : null;
                diffDecelR = differential.isDecelAdjustable() ? configuration.getTuningProfile().getDiffDecel() : null;

                // The final distribution is rebuilt from the adjusted front accel at the end, so
                // this value only decides whether a distribution is produced.
                diffDistribution = differential.isAccelAdjustable() ? configuration.getTuningProfile().getDiffAccel()
                                   .add(FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF) : null;
                break;
            default:
                throw new IllegalArgumentException("Unsupported drive type: " + driveType);
        }
        
        // Differential type offsets touch front accel, rear accel except on AWD, and rear decel.
        // Other differential types add nothing.
        switch (differential) {
            case Rally:
                diffAccelF = diffAccelF == null ? null : diffAccelF.add(FhTuningConstants.DIFF_ACCEL_OFFSET_RALLY);
                diffAccelR = diffAccelR == null ? null : (driveType == DriveType.AWD ? diffAccelR : diffAccelR.add(FhTuningConstants.DIFF_ACCEL_OFFSET_RALLY));
                diffDecelR = diffDecelR == null ? null : diffDecelR.add(FhTuningConstants.DIFF_DECEL_OFFSET_RALLY);
                break;
            case Offroad:
                diffAccelF = diffAccelF == null ? null : diffAccelF.add(FhTuningConstants.DIFF_ACCEL_OFFSET_OFFROAD);
                diffAccelR = diffAccelR == null ? null : (driveType == DriveType.AWD ? diffAccelR : diffAccelR.add(FhTuningConstants.DIFF_ACCEL_OFFSET_OFFROAD));
                diffDecelR = diffDecelR == null ? null : diffDecelR.add(FhTuningConstants.DIFF_DECEL_OFFSET_OFFROAD);
                break;
            default:
                break;
        }
        
        // Engine placement offsets follow the same pattern, and front-engined cars get none.
        switch (enginePlacement) {
            case Mid:
                diffAccelF = diffAccelF == null ? null : diffAccelF.add(FhTuningConstants.DIFF_ACCEL_OFFSET_MID_ENGINE);
                diffAccelR = diffAccelR == null ? null : (driveType == DriveType.AWD ? diffAccelR : diffAccelR.add(FhTuningConstants.DIFF_ACCEL_OFFSET_MID_ENGINE));
                diffDecelR = diffDecelR == null ? null : diffDecelR.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE);
                break;
            case Rear:
                diffAccelF = diffAccelF == null ? null : diffAccelF.add(FhTuningConstants.DIFF_ACCEL_OFFSET_REAR_ENGINE);
                diffAccelR = diffAccelR == null ? null : (driveType == DriveType.AWD ? diffAccelR : diffAccelR.add(FhTuningConstants.DIFF_ACCEL_OFFSET_REAR_ENGINE));
                diffDecelR = diffDecelR == null ? null : diffDecelR.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE);
                break;
            default:
                break;
        }

        configuration.setDiffAccelF(diffAccelF == null ? null : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffDecelF(diffDecelF == null ? null :  diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffAccelR(diffAccelR == null ? null : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        configuration.setDiffDecelR(diffDecelR == null ? null : diffDecelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        // Distribution = clamped front accel + an offset chosen by differential type, then clamped
        // to 0..1 and rounded. Example: an AWD front accel of 0.60 with a race differential gives
        // 0.60 plus DIFF_DISTRIBUTION_OFFSET_RACE_DIFF. diffAccelF is non-null whenever the
        // distribution is, since both need an accel-adjustable AWD differential.
        configuration.setDiffDistribution(diffDistribution != null ? diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO)
                                       .add(differential == Differential.Rally ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
                                          : differential == Differential.Offroad ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
                                          : FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
                                           .min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
                                           : noDiffDistribution
        );
    }

    /**
     * True only when the differential mode is not Standard and power reaches the threshold,
     * inclusive. The threshold is truncated to an int before the comparison, so any fractional
     * part is dropped.
     */
    protected boolean isDifferentialTuningRequired(final TuningConfiguration configuration) {
        return   configuration.getTuningOptions().getDifferentialMode() != DifferentialMode.Standard
               && (
                   configuration.getCar().getPower().compareTo(FhTuningConstants.DIFF_TUNING_POWER_THRESHOLD.intValue()) >= 0
                   );
    }

    /**
     * Shifts stiffness-related outputs by the tune sliders. Each front value adds (overall +
     * front) times its area constant, and each rear value adds (overall + rear). Example: overall
     * 2 and front 1 add three ARB offsets at the front. Null values stay null, nothing is clamped
     * or rounded, and it reads what the calc methods stored, so it belongs after them.
     */
    protected void adjustTuneStiffness(final TuningConfiguration configuration) {
        final TuneSettings tuneSettings = configuration.getTuneSettings();
        final BigDecimal overallStiffness = new BigDecimal(tuneSettings.getOverallStiffness());
        final BigDecimal frontStiffness = new BigDecimal(tuneSettings.getFrontStiffness());
        final BigDecimal rearStiffness = new BigDecimal(tuneSettings.getRearStiffness());

        final BigDecimal arbF = configuration.getArbF();
        final BigDecimal arbR = configuration.getArbR();
        final BigDecimal springRateF = configuration.getSpringRateF();
        final BigDecimal springRateR = configuration.getSpringRateR();

        final BigDecimal rideHeightF = configuration.getRideHeightF();
        final BigDecimal rideHeightR = configuration.getRideHeightR();

        final BigDecimal reboundF = configuration.getReboundF();
        final BigDecimal reboundR = configuration.getReboundR();
        final BigDecimal bumpF = configuration.getBumpF();
        final BigDecimal bumpR = configuration.getBumpR();

        final BigDecimal newArbF = arbF == null ? null : arbF.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_ARB_OFFSET))
                           .add(frontStiffness.multiply(FhTuningConstants.STIFFNESS_ARB_OFFSET));

        final BigDecimal newArbR = arbR == null ? null : arbR.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_ARB_OFFSET))
                           .add(rearStiffness.multiply(FhTuningConstants.STIFFNESS_ARB_OFFSET));

        final BigDecimal newSpringRateF = springRateF == null ? null : springRateF.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_SPRINGRATE_OFFSET))
                              .add(frontStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_SPRINGRATE_OFFSET));

        final BigDecimal newSpringRateR = springRateR == null ? null : springRateR.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_SPRINGRATE_OFFSET))
                              .add(rearStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_SPRINGRATE_OFFSET));

        final BigDecimal newRideHeightF = rideHeightF == null ? null : rideHeightF.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_RIDEHEIGHT_OFFSET))
                            .add(frontStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_RIDEHEIGHT_OFFSET));

        final BigDecimal newRideHeightR = rideHeightR == null ? null : rideHeightR.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_RIDEHEIGHT_OFFSET))
                            .add(rearStiffness.multiply(FhTuningConstants.STIFFNESS_SPRINGS_RIDEHEIGHT_OFFSET));

        final BigDecimal newReboundF = reboundF == null ? null : reboundF.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET))
                           .add(frontStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET));

        final BigDecimal newReboundR = reboundR == null ? null : reboundR.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET))
                           .add(rearStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET));

        final BigDecimal newBumpF = bumpF == null ? null : bumpF.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET))
                          .add(frontStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET));

        final BigDecimal newBumpR = bumpR == null ? null : bumpR.add(overallStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET))
                          .add(rearStiffness.multiply(FhTuningConstants.STIFFNESS_DAMPING_OFFSET));

        configuration.setArbF(newArbF);
        configuration.setArbR(newArbR);
        configuration.setSpringRateF(newSpringRateF);
        configuration.setSpringRateR(newSpringRateR);
        // The rounded spring rates are overwritten with the unrounded new values, while the
        // rounded ARB values stay as calcArbs stored them.
        configuration.setSpringRateRoundedF(newSpringRateF);
        configuration.setSpringRateRoundedR(newSpringRateR);
        configuration.setRideHeightF(newRideHeightF);
        configuration.setRideHeightR(newRideHeightR);
        configuration.setBumpF(newBumpF);
        configuration.setBumpR(newBumpR);
        configuration.setReboundF(newReboundF);
        configuration.setReboundR(newReboundR);
    }

    /**
     * Shifts almost every output by the balance sliders, using per-area constants. Front values
     * mostly use overall + front and rear values overall + rear. The exceptions are front bump and
     * front diff accel, which use the rear slider, and rear bump and rear decel, which use the
     * front slider. Caster and both brake values use the front slider. For ARBs, springs, ride
     * height and rebound the sign depends on engine placement. Nothing is clamped or rounded
     * afterwards.
     */
    protected void adjustTuneBalance(final TuningConfiguration configuration) {
        final CarConfiguration car = configuration.getCar();
        final EnginePlacement enginePlacement = car.getCarModel().getEnginePlacement();
        final DriveType driveType = car.getDriveType();
        final Differential differential = car.getDifferential();
        
        final TuneSettings tuneSettings = configuration.getTuneSettings();
        final BigDecimal overallBalance = new BigDecimal(tuneSettings.getOverallBalance());
        final BigDecimal frontBalance = new BigDecimal(tuneSettings.getFrontBalance());
        final BigDecimal rearBalance = new BigDecimal(tuneSettings.getRearBalance());

        final BigDecimal tirePressureF = configuration.getTirePressureF();
        final BigDecimal tirePressureR = configuration.getTirePressureR();
        final BigDecimal camberF = configuration.getCamberF();
        final BigDecimal camberR = configuration.getCamberR();
        final BigDecimal toeF = configuration.getToeF();
        final BigDecimal toeR = configuration.getToeR();
        final BigDecimal caster = configuration.getCaster();
        final BigDecimal arbF = configuration.getArbF();
        final BigDecimal arbR = configuration.getArbR();
        final BigDecimal springRateF = configuration.getSpringRateF();
        final BigDecimal springRateR = configuration.getSpringRateR();
        final BigDecimal rideHeightF = configuration.getRideHeightF();
        final BigDecimal rideHeightR = configuration.getRideHeightR();
        final BigDecimal reboundF = configuration.getReboundF();
        final BigDecimal reboundR = configuration.getReboundR();
        final BigDecimal bumpF = configuration.getBumpF();
        final BigDecimal bumpR = configuration.getBumpR();
        final BigDecimal brakeDistribution = configuration.getBrakeDistribution();
        final BigDecimal brakePressure = configuration.getBrakePressure();
        final BigDecimal diffAccelF = configuration.getDiffAccelF();
        final BigDecimal diffDecelF = configuration.getDiffDecelF();
        final BigDecimal diffAccelR = configuration.getDiffAccelR();
        final BigDecimal diffDecelR = configuration.getDiffDecelR();
        final BigDecimal diffDistribution = configuration.getDiffDistribution();

        // Tire pressures have no null guard, unlike the other values, so calcTirePressures must
        // have stored them before this runs.
        final BigDecimal newTirePressureF = tirePressureF.add(overallBalance.multiply(FhTuningConstants.BALANCE_TIRE_PRESSURE_OFFSET_FRONT))
                                 .add(frontBalance.multiply(FhTuningConstants.BALANCE_TIRE_PRESSURE_OFFSET_FRONT));

        final BigDecimal newTirePressureR = tirePressureR.add(overallBalance.multiply(FhTuningConstants.BALANCE_TIRES_TIRE_PRESSURE_OFFSET_REAR))
                                 .add(rearBalance.multiply(FhTuningConstants.BALANCE_TIRES_TIRE_PRESSURE_OFFSET_REAR));

        final BigDecimal newCamberF = camberF == null ? null : camberF.add(overallBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CAMBER_OFFSET))
                         .add(frontBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CAMBER_OFFSET));

        final BigDecimal newCamberR = camberR == null ? null : camberR.add(overallBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CAMBER_OFFSET))
                         .add(rearBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CAMBER_OFFSET));

        final BigDecimal newToeF = toeF == null ? null : toeF.add(overallBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_TOE_OFFSET_FRONT))
                         .add(frontBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_TOE_OFFSET_FRONT));

        final BigDecimal newToeR = toeR == null ? null : toeR.add(overallBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_TOE_OFFSET_REAR))
                         .add(rearBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_TOE_OFFSET_REAR));

        // Caster is a single value and moves with the front slider.
        final BigDecimal newCaster = caster == null ? null : caster.add(overallBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CASTER_OFFSET))
                           .add(frontBalance.multiply(FhTuningConstants.BALANCE_ALIGNMENT_CASTER_OFFSET));

        final BigDecimal newArbF;
        final BigDecimal newArbR;
        // Front-engined cars add the offsets; mid- and rear-engined cars subtract them, which
        // reverses the direction of each slider.
        if (enginePlacement == EnginePlacement.Front) {
            newArbF = arbF == null ? null : arbF.add(overallBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_FRONT)).add(frontBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_FRONT));
            newArbR = arbR == null ? null : arbR.add(overallBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_REAR)).add(rearBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_REAR));
        } else {
            newArbF = arbF == null ? null : arbF.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_FRONT)).subtract(frontBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_FRONT));
            newArbR = arbR == null ? null : arbR.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_REAR)).subtract(rearBalance.multiply(FhTuningConstants.BALANCE_ARB_OFFSET_REAR));
        }

        final BigDecimal newSpringRateF;
        final BigDecimal newSpringRateR;
        final BigDecimal newRideHeightF;
        final BigDecimal newRideHeightR;
        if(enginePlacement == EnginePlacement.Front) {
            newSpringRateF = springRateF == null ? null : springRateF.add(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_FRONT))
                                  .add(frontBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_FRONT));
            newSpringRateR = springRateR == null ? null : springRateR.add(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_REAR))
                                  .add(rearBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_REAR));
            newRideHeightF = rideHeightF == null ? null : rideHeightF.add(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_FRONT))
                                  .add(frontBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_FRONT));
            newRideHeightR = rideHeightR == null ? null : rideHeightR.add(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_REAR))
                                  .add(rearBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_REAR));
        } else {
            newSpringRateF = springRateF == null ? null : springRateF.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_FRONT))
                               .subtract(frontBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_FRONT));
            newSpringRateR = springRateR == null ? null : springRateR.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_REAR))
                               .subtract(rearBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_SPRINGRATE_OFFSET_REAR));
            newRideHeightF = rideHeightF == null ? null : rideHeightF.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_FRONT))
                               .subtract(frontBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_FRONT));
            newRideHeightR = rideHeightR == null ? null : rideHeightR.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_REAR))
                               .subtract(rearBalance.multiply(FhTuningConstants.BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_REAR));
        }

        final BigDecimal newReboundF;
        final BigDecimal newReboundR;
        if (enginePlacement == EnginePlacement.Front) {
            newReboundF = reboundF == null ? null : reboundF.add(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT))
                             .add(frontBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT));
            newReboundR = reboundR == null ? null : reboundR.add(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR))
                             .add(rearBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR));
            
        } else {
            newReboundF = reboundF == null ? null : reboundF.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT))
                             .subtract(frontBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT));
            newReboundR = reboundR == null ? null : reboundR.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR))
                             .subtract(rearBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR));
        }
        
        final BigDecimal newBumpF;
        final BigDecimal newBumpR;
        // Bump splits differently from the other dampers. It adds for front and mid engines and
        // subtracts only for rear engines, while rebound subtracts for every placement other than
        // front.
        if (enginePlacement != EnginePlacement.Rear) {
            newBumpF = bumpF == null ? null : bumpF.add(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT))
                    .add(rearBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT));
            newBumpR = bumpR == null ? null : bumpR.add(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR))
                    .add(frontBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR));
        } else {
            newBumpF = bumpF == null ? null : bumpF.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT))
                    .subtract(rearBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_FRONT));
            newBumpR = bumpR == null ? null : bumpR.subtract(overallBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR))
                    .subtract(frontBalance.multiply(FhTuningConstants.BALANCE_DAMPING_OFFSET_REAR));
        }
        
        // Brake distribution and brake pressure both move with overall + front.
        final BigDecimal newBrakeDistribution = brakeDistribution == null ? null : brakeDistribution.add(overallBalance.multiply(FhTuningConstants.BALANCE_BRAKE_DISTRIBUTION_OFFSET))
                           .add(frontBalance.multiply(FhTuningConstants.BALANCE_BRAKE_DISTRIBUTION_OFFSET));

        final BigDecimal newBrakePressure = brakePressure == null ? null : brakePressure.add(overallBalance.multiply(FhTuningConstants.BALANCE_BRAKE_PRESSURE_OFFSET))
                           .add(frontBalance.multiply(FhTuningConstants.BALANCE_BRAKE_PRESSURE_OFFSET));

        final BigDecimal newDiffAccelF = diffAccelF == null ? null : diffAccelF.add(overallBalance.multiply(FhTuningConstants.BALANCE_DIFF_ACCEL_OFFSET))
                         .add(rearBalance.multiply(FhTuningConstants.BALANCE_DIFF_ACCEL_OFFSET));

        // AWD rear accel stays at the 1 set by calcDiff, and front decel is stored unchanged
        // further down.
        final BigDecimal newDiffAccelR = diffAccelR == null ? null : driveType == DriveType.AWD ? diffAccelR : diffAccelR.add(overallBalance.multiply(FhTuningConstants.BALANCE_DIFF_ACCEL_OFFSET))
                           .add(rearBalance.multiply(FhTuningConstants.BALANCE_DIFF_ACCEL_OFFSET));
        
        final BigDecimal newDiffDecelR = diffDecelR == null ? null : diffDecelR.add(overallBalance.multiply(FhTuningConstants.BALANCE_DIFF_DECEL_OFFSET))
                        .add(frontBalance.multiply(FhTuningConstants.BALANCE_DIFF_DECEL_OFFSET));
        
        // When a distribution exists, it is rebuilt from the new front accel floored at 0 plus the
        // differential type offset, without the upper clamp or rounding that calcDiff applies. A
        // non-null distribution implies a non-null front accel, since calcDiff sets both only for
        // an accel-adjustable AWD differential.
        final BigDecimal newDiffDistribution = configuration.getDiffDistribution() != null ? newDiffAccelF.max(BigDecimal.ZERO)
                                              .add(differential == Differential.Rally ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
                                                  : differential == Differential.Offroad ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
                                                  : FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF
                                                  )
                                                  : configuration.getDiffDistribution();
        
        configuration.setTirePressureF(newTirePressureF);
        configuration.setTirePressureR(newTirePressureR);
        configuration.setCamberF(newCamberF);
        configuration.setCamberR(newCamberR);
        configuration.setToeF(newToeF);
        configuration.setToeR(newToeR);
        configuration.setCaster(newCaster);
        configuration.setArbF(newArbF);
        configuration.setArbR(newArbR);
        // The rounded ARB and spring values are replaced by the unrounded adjusted ones.
        configuration.setArbRoundedF(newArbF);
        configuration.setArbRoundedR(newArbR);
        configuration.setSpringRateF(newSpringRateF);
        configuration.setSpringRateR(newSpringRateR);
        configuration.setSpringRateRoundedF(newSpringRateF);
        configuration.setSpringRateRoundedR(newSpringRateR);
        configuration.setRideHeightF(newRideHeightF);
        configuration.setRideHeightR(newRideHeightR);
        configuration.setBumpF(newBumpF);
        configuration.setBumpR(newBumpR);
        configuration.setReboundF(newReboundF);
        configuration.setReboundR(newReboundR);
        configuration.setBrakeDistribution(newBrakeDistribution);
        configuration.setBrakePressure(newBrakePressure);
        configuration.setDiffAccelF(newDiffAccelF);
        configuration.setDiffDecelF(diffDecelF);
        configuration.setDiffAccelR(newDiffAccelR);
        configuration.setDiffDecelR(newDiffDecelR);
        configuration.setDiffDistribution(newDiffDistribution
        );
    }
}
