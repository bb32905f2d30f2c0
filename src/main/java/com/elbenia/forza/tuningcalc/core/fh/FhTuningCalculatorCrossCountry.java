/*
 * Computes a cross-country tune by extending the general FH calculator. Each calc step first runs
 * the base computation, either the superclass method or a parameterised helper, and then the
 * season, track and track-conditions aspects in that order, all writing into the same
 * TuningConfiguration. It then reads the values back, adds cross-country offsets (plus extra
 * offsets when hasHighPower is true), clamps them to the car's or the constants' ranges, and
 * rounds them. Several steps swap front and rear results for cars whose engine is not in front.
 * adjustTuneSettings runs the balance and stiffness adjustments, then clamps and rounds every
 * setting once more.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.CarModelRepository;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.AntirollBar;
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
import com.elbenia.forza.tuningcalc.core.TuningCalculator;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningConstants;
import com.elbenia.forza.tuningcalc.core.TuningOptions;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;
import com.elbenia.forza.tuningcalc.profiles.TuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Each overridden calcX is called with the shared TuningConfiguration that carries the car,
 * profile and options, and it mutates that object in place; the methods here neither return nor
 * store tune results themselves.
 */
public class FhTuningCalculatorCrossCountry extends FhTuningCalculator {

    /**
     * The three aspect fields hold no per-call input, are created once per calculator, and are
     * invoked in the fixed order season, track, conditions by every calc step below.
     */
    private final FhTuningAspectSeason seasonTuningAspect = new FhTuningAspectSeason();
    private final FhTuningAspectTrack trackTuningAspect = new FhTuningAspectTrack();
    private final FhTuningAspectTrackConditionsCrossCountry trackConditionsTuningAspect
            = new FhTuningAspectTrackConditionsCrossCountry();

    //---------------------------------------------------------------------------------------------
    // MAIN
    //---------------------------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        // Demo entry point: builds one car configuration, one dirt profile and one set of options,
        // runs the full calculation and prints the resulting tune.
        TuningCalculator tc = new FhTuningCalculatorCrossCountry();
        // The repository key and car name must match entries the repository can load, otherwise
        // the lookup has nothing to return for the next steps.
        CarModel cm = CarModelRepository.newInstance("fh4").getCarModel("Abarth 124 Spider (2017)");
        CarConfiguration cc = new CarConfiguration(cm);

        // Suspension, transmission and aero kits are set before the profile lookup because the
        // profile is chosen from the car model and suspension, and calcGearing and calcAero later
        // read the transmission and aero kits from this configuration.
        cc.setSuspension(Suspension.Rally);
        cc.setTransmission(Transmission.Race);
        cc.setAeroKitF(cm.getAeroKit("Race (Forza)"));
        cc.setAeroKitR(cm.getAeroKit("Race (Forza)"));

        // Profile and options are both created for TuneType.Dirt so that the profile's stiffness
        // baselines and the option modes describe the same kind of tune.
        TuningProfile tp = TuningProfileRepository.newInstance("fh4")
                .getTuningProfile(cc.getCarModel(), cc.getSuspension(), TuneType.Dirt);
        TuningOptions to = new TuningOptions(TuneType.Dirt);

        // Each option mode drives the base and aspect calculations; AeroMode.HighDownforce is not
        // Manual, so calcAero here applies the cross-country aero offset to adjustable wings.
        to.setTemperatureMode(Season.Summer.getTemperatureMode());
        to.setTirePressureMode(TirePressureMode.Low);
        to.setAntiRollbarMode(AntiRollbarMode.Stiff);
        to.setSuspensionMode(SuspensionMode.Soft);
        to.setRideHeightMode(RideHeightMode.Low);
        to.setBrakeBalanceMode(BrakeBalanceMode.Rear);
        to.setDifferentialMode(DifferentialMode.Standard);
        to.setTransmissionMode(TransmissionMode.HighLowRatio);
        to.setAeroMode(AeroMode.HighDownforce);

        // calculateTune drives the overridden calc steps below; the printed result depends on the
        // TuningConfiguration's toString.
        TuningConfiguration ts = tc.calculateTune(cc, tp, to);

        System.out.println(ts);
    }

    //---------------------------------------------------------------------------------------------
    // PROTECTED
    //---------------------------------------------------------------------------------------------

    @Override
    protected void calcTirePressures(TuningConfiguration tuneSettings) {
        // Pressures are computed by the base and the aspects, then shifted by fixed front and rear
        // offsets. Neither value is null-checked, so the base step must always produce both
        // pressures, or add throws NullPointerException.
        super.calcTirePressures(tuneSettings);

        seasonTuningAspect.calcTirePressures(tuneSettings);
        trackTuningAspect.calcTirePressures(tuneSettings);
        trackConditionsTuningAspect.calcTirePressures(tuneSettings);

        BigDecimal tirePressureF = tuneSettings.getTirePressureF();
        BigDecimal tirePressureR = tuneSettings.getTirePressureR();

        // Offsets are plain additions with no range clamp here; only adjustTuneSettings later
        // rescales the pressures, and it does not clamp them either.
        BigDecimal newTirePressureF = tirePressureF.add(FhTuningConstants.CC_TIRE_PRESSURE_OFFSET_FRONT);
        BigDecimal newTirePressureR = tirePressureR.add(FhTuningConstants.CC_TIRE_PRESSURE_OFFSET_REAR);

        // HALF_UP to one decimal, e.g. 28.25 becomes 28.3 and 28.24 becomes 28.2.
        tuneSettings.setTirePressureF(newTirePressureF.setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setTirePressureR(newTirePressureR.setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Alignment gets a common camber offset on both axles, separate toe offsets per axle and a
     * caster offset; camber and caster also gain a high-power offset. A null value means that
     * setting is absent and stays null through every step.
     */
    @Override
    protected void calcAlignment(TuningConfiguration tuneSettings) {
        super.calcAlignment(tuneSettings);

        seasonTuningAspect.calcAlignment(tuneSettings);
        trackTuningAspect.calcAlignment(tuneSettings);
        trackConditionsTuningAspect.calcAlignment(tuneSettings);

        // hasHighPower is evaluated once per step from the car configuration; the same flag
        // decides every high-power offset added in this method.
        CarConfiguration cc = tuneSettings.getCar();
        boolean highPower = this.hasHighPower(cc);

        BigDecimal camberF = tuneSettings.getCamberF();
        BigDecimal camberR = tuneSettings.getCamberR();
        BigDecimal toeF = tuneSettings.getToeF();
        BigDecimal toeR = tuneSettings.getToeR();
        BigDecimal caster = tuneSettings.getCaster();

        // Both camber axles get the same two offsets; when highPower is false BigDecimal.ZERO is
        // added so the chain still yields a value.
        BigDecimal newCamberF = camberF == null ? null
                : camberF.add(FhTuningConstants.CC_ALIGNMENT_CAMBER_OFFSET)
                .add(highPower ? FhTuningConstants.CC_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        BigDecimal newCamberR = camberR == null ? null
                : camberR.add(FhTuningConstants.CC_ALIGNMENT_CAMBER_OFFSET)
                .add(highPower ? FhTuningConstants.CC_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        BigDecimal newToeF = toeF == null ? null
                : toeF.add(FhTuningConstants.CC_ALIGNMENT_TOE_OFFSET_FRONT);
        BigDecimal newToeR = toeR == null ? null
                : toeR.add(FhTuningConstants.CC_ALIGNMENT_TOE_OFFSET_REAR);
        BigDecimal newCaster = caster == null ? null
                : caster.add(FhTuningConstants.CC_ALIGNMENT_CASTER_OFFSET)
                .add(highPower ? FhTuningConstants.CC_ALIGNMENT_CASTER_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Camber is capped at zero and floored at ALIGNMENT_CAMBER_MIN_VALUE, so it can never be
        // positive: a computed +0.3 becomes 0.0, and anything below the floor becomes the floor.
        tuneSettings.setCamberF(newCamberF == null ? null
                : newCamberF
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setCamberR(newCamberR == null ? null
                : newCamberR
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        // Toe is clamped upper bound first and lower bound second, so if the bounds ever crossed
        // the lower bound would win; caster below uses the same order.
        tuneSettings.setToeF(newToeF == null ? null
                : newToeF
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setToeR(newToeR == null ? null
                : newToeR
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setCaster(newCaster == null ? null
                : newCaster
                .min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Gearing adds transmission-specific offsets to the final drive and, for race gearboxes, to
     * every gear ratio, then bounds the final drive and validates the gears. A null transmission
     * makes the switch throw NullPointerException.
     */
    @Override
    protected void calcGearing(TuningConfiguration tuneSettings) {
        // The base and aspect steps must run first because the offsets below are added to their
        // final drive and gear array.
        super.calcGearing(tuneSettings);

        seasonTuningAspect.calcGearing(tuneSettings);
        trackTuningAspect.calcGearing(tuneSettings);
        trackConditionsTuningAspect.calcGearing(tuneSettings);

        CarConfiguration cc = tuneSettings.getCar();

        Transmission transmission = cc.getTransmission();
        Differential differential = cc.getDifferential();
        BigDecimal finalDrive = tuneSettings.getFinalDrive();
        BigDecimal[] gears = tuneSettings.getGears();

        // When final-drive/differential tuning is enabled, the lower final-drive bound depends on
        // the fitted differential; when disabled, the general minimum is always used.
        boolean finalDriveDiffTuning = tuneSettings.getTuneSettings().getFinalDriveDifferentialTuning();

        switch (transmission) {
            // Stock and Street leave both the final drive and the gear ratios as the earlier steps
            // left them.
            case Stock:
            case Street:
                break;
            // Sport changes only the final drive; the gear ratios are left untouched.
            case Sport:
                finalDrive = finalDrive == null ? null
                        : finalDrive.add(FhTuningConstants.CC_GEARING_FINAL_DRIVE_OFFSET_SPORT);
                break;
            // Every race gearbox variant shifts the final drive and passes all gear ratios through
            // adjustGears with the race ratio offset.
            case Race:
            case Race6Speed:
            case Race7Speed:
            case Race8Speed:
            case Race9Speed:
            case Race10Speed:
                finalDrive = finalDrive == null ? null
                        : finalDrive.add(FhTuningConstants.CC_GEARING_FINAL_DRIVE_OFFSET_RACE);
                gears = adjustGears(gears, FhTuningConstants.CC_GEARING_GEAR_RATIO_OFFSET_RACE);
                break;
            // Any transmission not listed above stops the whole calculation with an
            // IllegalArgumentException instead of silently keeping unadjusted gearing.
            default:
                throw new IllegalArgumentException("Unsupported transmission: " + transmission);
        }

        // The lower bound is applied before the upper bound, then the value is rounded to two
        // decimals. With tuning enabled and a Rally differential the rally minimum is used; with
        // an Offroad differential the offroad minimum; any other differential, or tuning disabled,
        // uses the general minimum.
        tuneSettings.setFinalDrive(finalDrive == null ? null
                : finalDrive
                .max(!finalDriveDiffTuning ? TuningConstants.GEARING_FINAL_DRIVE_MIN
                        : differential == Differential.Rally
                        ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL
                        : differential == Differential.Offroad
                        ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL
                        : TuningConstants.GEARING_FINAL_DRIVE_MIN)
                .min(TuningConstants.GEARING_FINAL_DRIVE_MAX)
                .setScale(2, RoundingMode.HALF_UP));

        // Gears from every transmission branch, adjusted or not, go through validateGears before
        // being stored.
        tuneSettings.setGears(validateGears(gears));
    }

    /**
     * Anti-roll bars do not call the one-argument super method; they call the two-argument helper
     * with the profile's ARB stiffness, raised by a high-power offset, then run the aspects, add
     * per-axle offsets, and clamp, round and possibly swap axles.
     */
    @Override
    protected void calcArbs(TuningConfiguration tuneSettings) {

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();

        boolean highPower = this.hasHighPower(cc);

        // The profile stiffness is read directly, so getArbStiffness must not return null; with
        // highPower false the stiffness is passed on unchanged.
        BigDecimal arbStiffness = tuneSettings.getTuningProfile().getArbStiffness()
                .add(highPower ? FhTuningConstants.CC_ARB_STIFFNESS_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Anti-roll bars are only tunable on an axle that has or can fit a race bar
        boolean raceF = cc.getCarModel().getStockArbF() == AntirollBar.Race
                || cc.getCarModel().getAvailableArbsF().contains(AntirollBar.Race);
        // Both availability flags are computed from the car model before any value is written, and
        // they are used below as gates on the axle each value is written to.
        boolean raceR = cc.getCarModel().getStockArbR() == AntirollBar.Race
                || cc.getCarModel().getAvailableArbsR().contains(AntirollBar.Race);

        // The helper computes the base front and rear ARB values from the adjusted stiffness; the
        // aspects then modify those values before the cross-country offsets are added.
        this.calcArbs(tuneSettings, arbStiffness);

        seasonTuningAspect.calcArbs(tuneSettings);
        trackTuningAspect.calcArbs(tuneSettings);
        trackConditionsTuningAspect.calcArbs(tuneSettings);

        // These reads come after the aspect calls, so the offsets apply on top of the season,
        // track and conditions changes.
        BigDecimal arbF = tuneSettings.getArbF();
        BigDecimal arbR = tuneSettings.getArbR();

        BigDecimal newArbF = arbF == null ? null : arbF.add(FhTuningConstants.CC_ARB_OFFSET_FRONT);
        BigDecimal newArbR = arbR == null ? null : arbR.add(FhTuningConstants.CC_ARB_OFFSET_REAR);

        // For front-engine cars each axle keeps its own derived value; an axle whose flag is false
        // gets null regardless of the computed value.
        if (enginePlacement == EnginePlacement.Front) {
            // Precise values are clamped to the ARB range and kept at three decimals for later
            // steps, e.g. 12.3456 becomes 12.346.
            tuneSettings.setArbF(newArbF == null || !raceF ? null
                    : newArbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setArbR(newArbR == null || !raceR ? null
                    : newArbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(3, RoundingMode.HALF_UP));
            // The rounded variant goes to one decimal and is then widened to two without further
            // rounding, e.g. 12.346 becomes 12.3 and then 12.30; widening a scale needs no
            // rounding mode.
            tuneSettings.setArbRoundedF(newArbF == null || !raceF ? null
                    : newArbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(1, RoundingMode.HALF_UP).setScale(2));
            tuneSettings.setArbRoundedR(newArbR == null || !raceR ? null
                    : newArbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(1, RoundingMode.HALF_UP).setScale(2));
        } else {
            // For non-front engines the axles swap: the front setting takes the rear-derived value
            // and the rear setting the front-derived one, each still gated by the flag of the axle
            // it is written to.
            tuneSettings.setArbF(newArbR == null || !raceF ? null
                    : newArbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setArbR(newArbF == null || !raceR ? null
                    : newArbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setArbRoundedF(newArbR == null || !raceF ? null
                    : newArbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(1, RoundingMode.HALF_UP).setScale(2));
            tuneSettings.setArbRoundedR(newArbF == null || !raceR ? null
                    : newArbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE)
                    .setScale(1, RoundingMode.HALF_UP).setScale(2));
        }
    }

    /**
     * Springs follow the same pattern as anti-roll bars: a two-argument base helper with profile
     * stiffness plus a high-power offset, then the aspects, per-axle offsets, clamping to the
     * car's spring ranges, rounding, and an axle swap for non-front engines.
     */
    @Override
    protected void calcSprings(TuningConfiguration tuneSettings) {

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();

        boolean highPower = this.hasHighPower(cc);
        // The car weight is truncated to a whole number before it is passed to the rounding
        // helpers, e.g. 1234.9 becomes 1234.
        BigDecimal weight = new BigDecimal(cc.getWeight().intValue());

        // The same high-power offset is added to both the front and rear profile stiffness; the
        // profile values must be non-null.
        this.calcSprings(tuneSettings,
                tuneSettings.getTuningProfile().getSpringStiffnessF()
                        .add(highPower ? FhTuningConstants.CC_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER
                        : BigDecimal.ZERO),
                tuneSettings.getTuningProfile().getSpringStiffnessR()
                        .add(highPower ? FhTuningConstants.CC_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER
                        : BigDecimal.ZERO));

        // The aspect calls run after the helper has set the spring rates, so they see and adjust
        // the base values.
        seasonTuningAspect.calcSprings(tuneSettings);
        trackTuningAspect.calcSprings(tuneSettings);
        trackConditionsTuningAspect.calcSprings(tuneSettings);

        BigDecimal springRateF = tuneSettings.getSpringRateF();
        BigDecimal springRateR = tuneSettings.getSpringRateR();

        // Spring bounds come from the car configuration, not constants, so they depend on the
        // fitted suspension and must be non-null whenever the matching rate is.
        BigDecimal springRateMinF = cc.getSpringRateMinF();
        BigDecimal springRateMaxF = cc.getSpringRateMaxF();
        BigDecimal springRateMinR = cc.getSpringRateMinR();
        BigDecimal springRateMaxR = cc.getSpringRateMaxR();

        // Each rate is clamped to its own axle's range before the offset is added, so the offset
        // applies to an in-range value and can push it outside the range again; the final clamp
        // below handles that.
        BigDecimal newSpringRateF = springRateF == null ? null
                : springRateF.min(springRateMaxF).max(springRateMinF)
                .add(FhTuningConstants.CC_SPRINGS_SPRINGRATE_OFFSET_FRONT);
        BigDecimal newSpringRateR = springRateR == null ? null
                : springRateR.min(springRateMaxR).max(springRateMinR)
                .add(FhTuningConstants.CC_SPRINGS_SPRINGRATE_OFFSET_REAR);

        // Rounded rates are derived from the offset but not yet re-clamped values, using the
        // unshown per-axle rounding helpers with the truncated weight.
        BigDecimal springRateRoundedF = newSpringRateF == null ? null
                : roundSpringRateF(cc, newSpringRateF, weight);
        BigDecimal springRateRoundedR = newSpringRateR == null ? null
                : roundSpringRateR(cc, newSpringRateR, weight);

        // Front engine: precise rates are clamped again to their own axle's range and kept at
        // three decimals; rounded rates go to one decimal.
        if (enginePlacement == EnginePlacement.Front) {
            tuneSettings.setSpringRateF(newSpringRateF == null ? null
                    : newSpringRateF.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateR(newSpringRateR == null ? null
                    : newSpringRateR.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateRoundedF(springRateRoundedF == null ? null
                    : springRateRoundedF.setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateRoundedR(springRateRoundedR == null ? null
                    : springRateRoundedR.setScale(1, RoundingMode.HALF_UP));
        } else {
            // Non-front engine: values swap axles, and each swapped value is clamped to the range
            // of the axle it now sits on, e.g. the rear-derived rate is bounded by the front
            // minimum and maximum.
            tuneSettings.setSpringRateF(newSpringRateR == null ? null
                    : newSpringRateR.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateR(newSpringRateF == null ? null
                    : newSpringRateF.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateRoundedF(springRateRoundedR == null ? null
                    : springRateRoundedR.setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setSpringRateRoundedR(springRateRoundedF == null ? null
                    : springRateRoundedF.setScale(1, RoundingMode.HALF_UP));
        }
    }

    /**
     * Ride height adds per-axle cross-country offsets and one shared high-power offset to the
     * result of the base and aspect steps, then clamps to the car's ranges with an axle swap for
     * non-front engines.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration tuneSettings) {
        super.calcRideHeight(tuneSettings);

        // The aspects run before the offsets so that their changes are also shifted by the
        // cross-country offsets below.
        seasonTuningAspect.calcRideHeight(tuneSettings);
        trackTuningAspect.calcRideHeight(tuneSettings);
        trackConditionsTuningAspect.calcRideHeight(tuneSettings);

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();
        // highPower adds the same offset to both axles, so it moves the whole car up or down
        // without changing the front-rear difference.
        boolean highPower = this.hasHighPower(cc);

        BigDecimal rideHeightMinF = cc.getRideHeightMinF();
        BigDecimal rideHeightMaxF = cc.getRideHeightMaxF();
        BigDecimal rideHeightMinR = cc.getRideHeightMinR();
        BigDecimal rideHeightMaxR = cc.getRideHeightMaxR();

        BigDecimal rideHeightF = tuneSettings.getRideHeightF();
        BigDecimal rideHeightR = tuneSettings.getRideHeightR();

        // A null ride height passes through unchanged; otherwise both offsets are added before any
        // clamping.
        BigDecimal newRideHeightF =
                rideHeightF == null ? null
                        : rideHeightF
                        .add(FhTuningConstants.CC_SPRINGS_RIDEHEIGHT_OFFSET_FRONT)
                        .add(highPower ? FhTuningConstants.CC_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        BigDecimal newRideHeightR =
                rideHeightR == null ? null
                        : rideHeightR
                        .add(FhTuningConstants.CC_SPRINGS_RIDEHEIGHT_OFFSET_REAR)
                        .add(highPower ? FhTuningConstants.CC_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Ride height applies the lower bound first and the upper bound second, so the upper bound
        // would win if the car's range were inverted.
        if (enginePlacement == EnginePlacement.Front) {
            tuneSettings.setRideHeightF(newRideHeightF == null ? null
                    : newRideHeightF
                    .max(rideHeightMinF)
                    .min(rideHeightMaxF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setRideHeightR(newRideHeightR == null ? null
                    : newRideHeightR
                    .max(rideHeightMinR)
                    .min(rideHeightMaxR)
                    .setScale(1, RoundingMode.HALF_UP));
        } else {
            // Non-front engine: the rear-derived height goes to the front and the front-derived
            // height to the rear, each clamped to the range of its destination axle.
            tuneSettings.setRideHeightF(newRideHeightR == null ? null
                    : newRideHeightR
                    .max(rideHeightMinF)
                    .min(rideHeightMaxF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setRideHeightR(newRideHeightF == null ? null
                    : newRideHeightF
                    .max(rideHeightMinR)
                    .min(rideHeightMaxR)
                    .setScale(1, RoundingMode.HALF_UP));
        }
    }

    /**
     * Damping offsets depend on the suspension type, then rebound and bump are clamped to the
     * car's ranges and rounded to one decimal. A null suspension makes the switch throw
     * NullPointerException.
     */
    @Override
    protected void calcDamping(TuningConfiguration tuneSettings) {
        super.calcDamping(tuneSettings);

        seasonTuningAspect.calcDamping(tuneSettings);
        trackTuningAspect.calcDamping(tuneSettings);
        trackConditionsTuningAspect.calcDamping(tuneSettings);

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();
        // The suspension read here is the fitted suspension from the car configuration, not the
        // one used to select the profile, although both come from the same configuration.
        Suspension suspension = cc.getSuspension();

        boolean highPower = this.hasHighPower(cc);

        BigDecimal reboundMinF = cc.getReboundMinF();
        BigDecimal reboundMaxF = cc.getReboundMaxF();
        BigDecimal reboundMinR = cc.getReboundMinR();
        BigDecimal reboundMaxR = cc.getReboundMaxR();

        BigDecimal bumpMinF = cc.getBumpMinF();
        BigDecimal bumpMaxF = cc.getBumpMaxF();
        BigDecimal bumpMinR = cc.getBumpMinR();
        BigDecimal bumpMaxR = cc.getBumpMaxR();

        BigDecimal reboundF = tuneSettings.getReboundF();
        BigDecimal reboundR = tuneSettings.getReboundR();
        BigDecimal bumpF = tuneSettings.getBumpF();
        BigDecimal bumpR = tuneSettings.getBumpR();

        BigDecimal newReboundF;
        BigDecimal newReboundR;
        BigDecimal newBumpF;
        BigDecimal newBumpR;

        // Only the branches that assign all four new values copy them back; the other branches
        // leave the base and aspect values for clamping.
        switch (suspension) {
            // Stock, Street and Sport add no cross-country damping offset; their values are only
            // clamped and rounded below.
            case Stock:
            case Street:
            case Sport:
                break;
            // Race and Drift: the high-power offset is added to both front rebound and front bump,
            // but never to the rear.
            case Race:
            case Drift:
                newReboundF = reboundF == null ? null
                        : reboundF
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_FRONT)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
                newReboundR = reboundR == null ? null
                        : reboundR
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_REAR);
                newBumpF = bumpF == null ? null
                        : bumpF
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_FRONT)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
                newBumpR = bumpF == null ? null
                        : bumpR
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_REAR);

                reboundF = newReboundF;
                reboundR = newReboundR;
                bumpF = newBumpF;
                bumpR = newBumpR;
                break;
            // Rally: the high-power offset goes to rebound on both axles, while bump gets only the
            // plain front and rear offsets.
            case Rally:
                newReboundF = reboundF == null ? null
                        : reboundF
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_FRONT)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
                newReboundR = reboundR == null ? null
                        : reboundR
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_REAR)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
                newBumpF = bumpF == null ? null
                        : bumpF.add(FhTuningConstants.CC_DAMPING_OFFSET_FRONT);
                newBumpR = bumpF == null ? null
                        : bumpR.add(FhTuningConstants.CC_DAMPING_OFFSET_REAR);

                reboundF = newReboundF;
                reboundR = newReboundR;
                bumpF = newBumpF;
                bumpR = newBumpR;
                break;
            // Offroad: front rebound uses the dirt front offset instead of the cross-country one
            // and never gets the high-power offset, while bump gets the high-power offset on both
            // axles.
            case Offroad:
                newReboundF = reboundF == null ? null
                        : reboundF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT);
                newReboundR = reboundR == null ? null
                        : reboundR.add(FhTuningConstants.CC_DAMPING_OFFSET_REAR);
                newBumpF = bumpF == null ? null
                        : bumpF
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_FRONT)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
                newBumpR = bumpF == null ? null
                        : bumpR
                        .add(FhTuningConstants.CC_DAMPING_OFFSET_REAR)
                        .add(highPower ? FhTuningConstants.CC_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);

                reboundF = newReboundF;
                reboundR = newReboundR;
                bumpF = newBumpF;
                bumpR = newBumpR;
                break;
            // Any other suspension aborts the calculation with IllegalArgumentException, naming
            // the value.
            default:
                throw new IllegalArgumentException("Unsupported suspension " + suspension);
        }

        // Rebound swaps axles whenever the engine is not in front, each value clamped to the range
        // of the axle it is written to.
        if (enginePlacement == EnginePlacement.Front) {
            tuneSettings.setReboundF(reboundF == null ? null
                    : reboundF
                    .min(reboundMaxF)
                    .max(reboundMinF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setReboundR(reboundR == null ? null
                    : reboundR
                    .min(reboundMaxR)
                    .max(reboundMinR)
                    .setScale(1, RoundingMode.HALF_UP));
        } else {
            tuneSettings.setReboundF(reboundR == null ? null
                    : reboundR
                    .min(reboundMaxF)
                    .max(reboundMinF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setReboundR(reboundF == null ? null
                    : reboundF
                    .min(reboundMaxR)
                    .max(reboundMinR)
                    .setScale(1, RoundingMode.HALF_UP));
        }
        // Bump swaps axles only when the engine is at the rear; every other placement keeps each
        // bump value on its own axle.
        if (enginePlacement == EnginePlacement.Rear) {
            tuneSettings.setBumpF(bumpR == null ? null
                    : bumpR
                    .min(bumpMaxF)
                    .max(bumpMinF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setBumpR(bumpF == null ? null
                    : bumpF
                    .min(bumpMaxR)
                    .max(bumpMinR)
                    .setScale(1, RoundingMode.HALF_UP));
        } else {
            tuneSettings.setBumpF(bumpF == null ? null
                    : bumpF
                    .min(bumpMaxF)
                    .max(bumpMinF)
                    .setScale(1, RoundingMode.HALF_UP));
            tuneSettings.setBumpR(bumpR == null ? null
                    : bumpR
                    .min(bumpMaxR)
                    .max(bumpMinR)
                    .setScale(1, RoundingMode.HALF_UP));
        }
    }

    /**
     * Brakes add a fixed balance offset and a pressure offset, plus a high-power pressure offset,
     * to the base and aspect results, then round both to two decimals without clamping.
     */
    @Override
    protected void calcBrakes(TuningConfiguration tuneSettings) {
        super.calcBrakes(tuneSettings);

        seasonTuningAspect.calcBrakes(tuneSettings);
        trackTuningAspect.calcBrakes(tuneSettings);
        trackConditionsTuningAspect.calcBrakes(tuneSettings);

        CarConfiguration cc = tuneSettings.getCar();
        boolean highPower = this.hasHighPower(cc);

        // Neither value is null-checked, so the earlier steps must always set both, or add throws
        // NullPointerException.
        BigDecimal brakeDistribution = tuneSettings.getBrakeDistribution();
        BigDecimal brakePressure = tuneSettings.getBrakePressure();

        // Only pressure gets the high-power addition; the balance shift is the same for every car.
        BigDecimal newBrakeDistribution = brakeDistribution.add(FhTuningConstants.CC_BRAKE_DISTRIBUTION_OFFSET);
        BigDecimal newBrakePressure = brakePressure.add(FhTuningConstants.CC_BRAKE_PRESSURE_OFFSET)
                .add(highPower ? FhTuningConstants.CC_BRAKE_PRESSURE_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        tuneSettings.setBrakeDistribution(newBrakeDistribution.setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setBrakePressure(newBrakePressure.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Aero scales each adjustable wing proportionally unless the aero mode is Manual, clamps to
     * the kit's integer limits, writes the result into the car configuration for the balance
     * calculation, then stores it in the tune.
     */
    @Override
    protected void calcAero(TuningConfiguration tuneSettings) {
        super.calcAero(tuneSettings);

        seasonTuningAspect.calcAero(tuneSettings);
        trackTuningAspect.calcAero(tuneSettings);
        trackConditionsTuningAspect.calcAero(tuneSettings);

        // In Manual mode the current values are kept but still clamped to the kit range below.
        AeroMode aeroMode = tuneSettings.getTuningOptions().getAeroMode();

        CarConfiguration cc = tuneSettings.getCar();
        // Adjustability is taken from the front kit for the front and the rear kit for the rear;
        // both kits must be set, or these calls throw NullPointerException.
        boolean adjustableF = cc.getAeroKitF().isAdjustableF();
        boolean adjustableR = cc.getAeroKitR().isAdjustableR();

        // All aero values are truncated to integers through intValue before any arithmetic, so
        // fractional parts are dropped, e.g. 150.9 becomes 150.
        BigDecimal minAeroF = new BigDecimal(cc.getAeroKitF().getMinAeroF().intValue());
        BigDecimal maxAeroF = new BigDecimal(cc.getAeroKitF().getMaxAeroF().intValue());
        BigDecimal minAeroR = new BigDecimal(cc.getAeroKitR().getMinAeroR().intValue());
        BigDecimal maxAeroR = new BigDecimal(cc.getAeroKitR().getMaxAeroR().intValue());
        BigDecimal currentAeroF = new BigDecimal(tuneSettings.getAeroF().intValue());
        BigDecimal currentAeroR = new BigDecimal(tuneSettings.getAeroR().intValue());

        // The change is proportional: with an offset of 0.1, 150 becomes 150 + 15 = 165; a
        // negative offset lowers the value by the same fraction.
        BigDecimal newAeroF = adjustableF && (aeroMode != AeroMode.Manual) ? currentAeroF
                .add(currentAeroF.multiply(FhTuningConstants.CC_AERO_OFFSET_FRONT)) : currentAeroF;
        BigDecimal newAeroR = adjustableR && (aeroMode != AeroMode.Manual) ? currentAeroR
                .add(currentAeroR.multiply(FhTuningConstants.CC_AERO_OFFSET_REAR)) : currentAeroR;

        // Rounding to a whole number comes before the clamp, so the stored value is always an
        // integer within the kit limits.
        newAeroF = newAeroF.setScale(0, RoundingMode.HALF_UP).max(minAeroF).min(maxAeroF);
        newAeroR = newAeroR.setScale(0, RoundingMode.HALF_UP).max(minAeroR).min(maxAeroR);

        // The car configuration receives the new value for an adjustable wing and the kit minimum
        // for a fixed one; calcBalancedAero reads the configuration, so this write must come
        // before that call.
        cc.setAeroF(adjustableF ? newAeroF.intValue() : minAeroF.intValue());
        cc.setAeroR(adjustableR ? newAeroR.intValue() : minAeroR.intValue());

        // The balance step runs after the new aero values are in the car configuration but before
        // the tune's own aero fields are set.
        super.calcBalancedAero(tuneSettings);

        // These writes come last, so the tune's aero values are the ones computed here; a
        // non-adjustable wing gets null rather than a number.
        tuneSettings.setAeroF(adjustableF ? Integer.valueOf(newAeroF.intValue()) : null);
        tuneSettings.setAeroR(adjustableR ? Integer.valueOf(newAeroR.intValue()) : null);
    }

    /**
     * The differential step offsets acceleration and deceleration locks, zeroes any front
     * deceleration, derives the centre distribution from the new front acceleration value and the
     * fitted differential, and clamps every value, rear deceleration to an engine-dependent floor.
     */
    @Override
    protected void calcDiff(TuningConfiguration tuneSettings) {
        super.calcDiff(tuneSettings);

        seasonTuningAspect.calcDiff(tuneSettings);
        trackTuningAspect.calcDiff(tuneSettings);
        trackConditionsTuningAspect.calcDiff(tuneSettings);

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();
        DriveType driveType = cc.getDriveType();
        Differential differential = cc.getDifferential();

        BigDecimal diffAccelF = tuneSettings.getDiffAccelF();
        BigDecimal diffAccelR = tuneSettings.getDiffAccelR();
        BigDecimal diffDecelF = tuneSettings.getDiffDecelF();
        BigDecimal diffDecelR = tuneSettings.getDiffDecelR();
        BigDecimal diffDistribution = tuneSettings.getDiffDistribution();

        // Front acceleration is offset and clamped to 0..1; e.g. 0.95 plus an offset of 0.1 gives
        // 1.05, which becomes 1.00.
        BigDecimal newDiffAccelF = diffAccelF == null ? null
                : diffAccelF.add(FhTuningConstants.CC_DIFF_ACCEL_OFFSET).min(BigDecimal.ONE).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP);
        // For AWD cars the rear acceleration value is left as computed earlier; for other drive
        // types it receives the same offset and 0..1 clamp as the front.
        diffAccelR = diffAccelR == null ? null
                : driveType == DriveType.AWD ? diffAccelR
                : diffAccelR.add(FhTuningConstants.CC_DIFF_ACCEL_OFFSET).min(BigDecimal.ONE).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP);
        // Any present front deceleration value is replaced by zero; a null one stays null.
        BigDecimal newDiffDecelF = diffDecelF == null ? null
                : BigDecimal.ZERO;
        BigDecimal newDiffDecelR = diffDecelR == null ? null
                : diffDecelR.add(FhTuningConstants.CC_DIFF_DECEL_OFFSET).min(BigDecimal.ONE).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP);
        // Distribution is computed from the new front acceleration value, not from the earlier
        // distribution, adding a Rally, Offroad or, for any other differential, race-specific
        // offset before clamping to 0..1.
        BigDecimal newDiffDistribution = diffDistribution == null ? null
                : newDiffAccelF.add(differential == Differential.Rally
                ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF
                : differential == Differential.Offroad ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF
                : FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)
                .min(BigDecimal.ONE).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP);

        tuneSettings.setDiffAccelF(newDiffAccelF == null ? null
                : newDiffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffDecelF(newDiffDecelF == null ? null
                : newDiffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffAccelR(diffAccelR == null ? null
                : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        // Rear deceleration is capped at 1 and then floored at the cross-country minimum, raised
        // by a mid-engine or rear-engine offset; any placement other than Front or Mid takes the
        // rear-engine floor, and the floor wins if it exceeds 1.
        tuneSettings.setDiffDecelR(newDiffDecelR == null ? null
                : newDiffDecelR.min(BigDecimal.ONE)
                .max(enginePlacement == EnginePlacement.Front ? FhTuningConstants.CC_DIFF_DECEL_MIN
                        : enginePlacement == EnginePlacement.Mid
                        ? FhTuningConstants.CC_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE)
                        : FhTuningConstants.CC_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))
                .setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffDistribution(newDiffDistribution == null ? null
                : newDiffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The final pass runs the balance and stiffness adjustments, then clamps and rounds every
     * setting to the same ranges and scales as the calc steps, so values moved by the adjustments
     * end up valid again.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration tuneSettings) {

        CarConfiguration cc = tuneSettings.getCar();
        EnginePlacement enginePlacement = cc.getCarModel().getEnginePlacement();
        BigDecimal weight = new BigDecimal(cc.getWeight().intValue());

        // Balance is adjusted before stiffness; both mutate tuneSettings, and every value read
        // below reflects both adjustments.
        this.adjustTuneBalance(tuneSettings);

        // The values and bounds are read only after both adjustments have finished, so the clamps
        // below act on adjusted values.
        this.adjustTuneStiffness(tuneSettings);

        BigDecimal tirePressureF = tuneSettings.getTirePressureF();
        BigDecimal tirePressureR = tuneSettings.getTirePressureR();
        BigDecimal camberF = tuneSettings.getCamberF();
        BigDecimal camberR = tuneSettings.getCamberR();
        BigDecimal toeF = tuneSettings.getToeF();
        BigDecimal toeR = tuneSettings.getToeR();
        BigDecimal caster = tuneSettings.getCaster();
        BigDecimal arbF = tuneSettings.getArbF();
        BigDecimal arbR = tuneSettings.getArbR();
        BigDecimal springRateF = tuneSettings.getSpringRateF();
        BigDecimal springRateR = tuneSettings.getSpringRateR();
        BigDecimal rideHeightF = tuneSettings.getRideHeightF();
        BigDecimal rideHeightR = tuneSettings.getRideHeightR();
        BigDecimal reboundF = tuneSettings.getReboundF();
        BigDecimal reboundR = tuneSettings.getReboundR();
        BigDecimal bumpF = tuneSettings.getBumpF();
        BigDecimal bumpR = tuneSettings.getBumpR();
        BigDecimal brakeDistribution = tuneSettings.getBrakeDistribution();
        BigDecimal brakePressure = tuneSettings.getBrakePressure();
        BigDecimal diffAccelF = tuneSettings.getDiffAccelF();
        BigDecimal diffDecelF = tuneSettings.getDiffDecelF();
        BigDecimal diffAccelR = tuneSettings.getDiffAccelR();
        BigDecimal diffDecelR = tuneSettings.getDiffDecelR();
        BigDecimal diffDistribution = tuneSettings.getDiffDistribution();

        BigDecimal springRateMinF = cc.getSpringRateMinF();
        BigDecimal springRateMaxF = cc.getSpringRateMaxF();
        BigDecimal springRateMinR = cc.getSpringRateMinR();
        BigDecimal springRateMaxR = cc.getSpringRateMaxR();
        BigDecimal rideHeightMinF = cc.getRideHeightMinF();
        BigDecimal rideHeightMaxF = cc.getRideHeightMaxF();
        BigDecimal rideHeightMinR = cc.getRideHeightMinR();
        BigDecimal rideHeightMaxR = cc.getRideHeightMaxR();
        BigDecimal reboundMinF = cc.getReboundMinF();
        BigDecimal reboundMaxF = cc.getReboundMaxF();
        BigDecimal reboundMinR = cc.getReboundMinR();
        BigDecimal reboundMaxR = cc.getReboundMaxR();
        BigDecimal bumpMinF = cc.getBumpMinF();
        BigDecimal bumpMaxF = cc.getBumpMaxF();
        BigDecimal bumpMinR = cc.getBumpMinR();
        BigDecimal bumpMaxR = cc.getBumpMaxR();

        // Tire pressures and brake values are only rounded here, not range-checked, and must be
        // non-null.
        tuneSettings.setTirePressureF(tirePressureF.setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setTirePressureR(tirePressureR.setScale(1, RoundingMode.HALF_UP));
        // Camber, toe and caster use the same bounds and scale as calcAlignment, so a setting that
        // adjustTuneBalance or adjustTuneStiffness left in range keeps its value apart from
        // rounding.
        tuneSettings.setCamberF(camberF == null ? null
                : camberF
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setCamberR(camberR == null ? null
                : camberR
                .min(BigDecimal.ZERO)
                .max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setToeF(toeF == null ? null
                : toeF
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setToeR(toeR == null ? null
                : toeR
                .min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setCaster(caster == null ? null
                : caster
                .min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE)
                .max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP));
        // No race-bar check runs here; an axle that calcArbs set to null stays null because null
        // passes through unchanged.
        tuneSettings.setArbF(arbF == null ? null
                : arbF
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(3, RoundingMode.HALF_UP));
        tuneSettings.setArbR(arbR == null ? null
                : arbR
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(3, RoundingMode.HALF_UP));
        // Rounded ARB values are derived from the adjusted precise value: one decimal, widened to
        // two.
        tuneSettings.setArbRoundedF(arbF == null ? null
                : arbF
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP)
                .setScale(2));
        tuneSettings.setArbRoundedR(arbR == null ? null
                : arbR
                .min(FhTuningConstants.ARB_MAX_VALUE)
                .max(FhTuningConstants.ARB_MIN_VALUE)
                .setScale(1, RoundingMode.HALF_UP)
                .setScale(2));
        // The precise spring rates are stored before the rounded ones are computed, because the
        // rounding calls read them back through getSpringRateF and getSpringRateR and so use the
        // clamped values.
        tuneSettings.setSpringRateF(springRateF == null ? null
                : springRateF
                .min(springRateMaxF)
                .max(springRateMinF)
                .setScale(3, RoundingMode.HALF_UP));
        tuneSettings.setSpringRateR(springRateR == null ? null
                : springRateR
                .min(springRateMaxR)
                .max(springRateMinR)
                .setScale(3, RoundingMode.HALF_UP));
        // The rounded rate is recomputed from the already clamped precise rate with the truncated
        // weight, keeping both values consistent after the adjustments.
        tuneSettings.setSpringRateRoundedF(springRateF == null ? null
                : roundSpringRateF(cc, tuneSettings.getSpringRateF(), weight)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setSpringRateRoundedR(springRateR == null ? null
                : roundSpringRateR(cc, tuneSettings.getSpringRateR(), weight)
                .setScale(1, RoundingMode.HALF_UP));
        // Ride height keeps the lower-then-upper clamp order used in calcRideHeight.
        tuneSettings.setRideHeightF(rideHeightF == null ? null
                : rideHeightF
                .max(rideHeightMinF)
                .min(rideHeightMaxF)
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setRideHeightR(rideHeightR == null ? null
                : rideHeightR
                .max(rideHeightMinR)
                .min(rideHeightMaxR)
                .setScale(1, RoundingMode.HALF_UP));

        // Bump and rebound are clamped as max(min(value)), equal to the usual clamp for a valid
        // range; if a range were inverted this form returns the upper bound.
        tuneSettings.setBumpF(bumpF == null ? null
                : bumpMaxF
                .min(bumpMinF.max(bumpF))
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setBumpR(bumpR == null ? null
                : bumpMaxR
                .min(bumpMinR.max(bumpR))
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setReboundF(reboundF == null ? null
                : reboundMaxF
                .min(reboundMinF.max(reboundF))
                .setScale(1, RoundingMode.HALF_UP));
        tuneSettings.setReboundR(reboundR == null ? null
                : reboundMaxR
                .min(reboundMinR.max(reboundR))
                .setScale(1, RoundingMode.HALF_UP));
        // Brake values are re-rounded to two decimals only.
        tuneSettings.setBrakeDistribution(brakeDistribution.setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setBrakePressure(brakePressure.setScale(2, RoundingMode.HALF_UP));
        // Differential values are clamped to 0..1 again because the balance and stiffness
        // adjustments may have moved them outside that range.
        tuneSettings.setDiffAccelF(diffAccelF == null ? null
                : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffDecelF(diffDecelF == null ? null
                : diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffAccelR(diffAccelR == null ? null
                : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        // Rear deceleration gets the same engine-dependent floor as in calcDiff, so the
        // adjustments cannot take it below that minimum.
        tuneSettings.setDiffDecelR(diffDecelR == null ? null
                : diffDecelR.min(BigDecimal.ONE)
                .max(enginePlacement == EnginePlacement.Front ? FhTuningConstants.CC_DIFF_DECEL_MIN
                        : enginePlacement == EnginePlacement.Mid
                        ? FhTuningConstants.CC_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE)
                        : FhTuningConstants.CC_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))
                .setScale(2, RoundingMode.HALF_UP));
        tuneSettings.setDiffDistribution(diffDistribution == null ? null
                : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
    }
}
