/*
 * Computes a dirt-surface tune by overriding each per-area step of the inherited calculator. Each
 * step first runs the parent calculation, or a parent helper given dirt-specific stiffness. It
 * then lets the season, track and track-conditions aspects adjust the shared TuningConfiguration
 * in that fixed order, adds dirt offsets from FhTuningConstants, and clamps and rounds the result.
 * Every step reads the car from tuningConfiguration.getCar() and writes back through setters on
 * the same object, so later steps see earlier results. adjustTuneSettings runs the inherited
 * balance and stiffness adjustments, then re-clamps and re-rounds every field.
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
 * Forza Horizon tuning calculator.
 * Calculates offroad or rally setups for current car and settings.
 */
public class FhTuningCalculatorDirt
    extends FhTuningCalculator
{
    // Dirt calculator specific extensions
    private final FhTuningAspectSeason seasonTuningAspect = new FhTuningAspectSeason();
    /**
     * The three aspect objects are created once per calculator instance and shared by every call
     * on it. Each overridden step calls them in season, track, conditions order.
     */
    private final FhTuningAspectTrack trackTuningAspect = new FhTuningAspectTrack();
    /**
     * The conditions aspect runs last of the three, so its changes sit on top of the season and
     * track adjustments and come before the dirt offsets.
     */
    private final FhTuningAspectTrackConditionsDirt trackConditonsTuningAspect = new FhTuningAspectTrackConditionsDirt();


    /**
     * Demo entry point that builds a car configuration for one model from the repository and picks
     * the dirt profile for its suspension. It sets summer temperature and a fixed set of track
     * modes, runs calculateTune and prints the result. Repository or lookup failures propagate out
     * as exceptions.
     */
    public static void main(String[] args)
        throws Exception
    {
        TuningCalculator tcsCalc = new FhTuningCalculatorDirt();

        CarModelRepository carModelRepository = CarModelRepository.newInstance("fh4");

        final CarModel carModel = carModelRepository.getCarModel("Peel P50 (1962)");
        CarConfiguration carConfiguration = new CarConfiguration(carModel);

        TuningProfileRepository tpRepository = TuningProfileRepository.newInstance("fh4");
        // The profile is chosen by model, the configuration's current suspension and
        // TuneType.Dirt. A different suspension on the configuration would select a different
        // profile.
        TuningProfile tuningProfile = tpRepository.getTuningProfile(carConfiguration.getCarModel(), carConfiguration.getSuspension(), TuneType.Dirt);

        // The AeroMode set below is read back in calcAero. HighDownforce, unlike Manual, lets the
        // dirt aero offset apply to adjustable kits.
        TuningOptions tuningOptions = new TuningOptions(TuneType.Dirt);
        // Season
        tuningOptions.setTemperatureMode(Season.Summer.getTemperatureMode());
        // Track Details
        tuningOptions.setTirePressureMode(TirePressureMode.Low);
        tuningOptions.setAntiRollbarMode(AntiRollbarMode.Stiff);
        tuningOptions.setSuspensionMode(SuspensionMode.Soft);
        tuningOptions.setRideHeightMode(RideHeightMode.Low);
        tuningOptions.setBrakeBalanceMode(BrakeBalanceMode.Rear);
        tuningOptions.setDifferentialMode(DifferentialMode.Standard);
        tuningOptions.setTransmissionMode(TransmissionMode.HighLowRatio);
        tuningOptions.setAeroMode(AeroMode.HighDownforce);

        // Runs the inherited calculation with configuration, profile and options; the printed
        // result comes from the returned configuration's toString.
        TuningConfiguration tuningConfiguration = tcsCalc.calculateTune(carConfiguration, tuningProfile, tuningOptions);

        System.out.println(tuningConfiguration);
    }


    /**
     * Takes the pressures left by the base step and the three aspects, adds fixed dirt front and
     * rear offsets, and rounds to one decimal. No range clamp is applied. Both pressures are
     * dereferenced without null checks, so earlier passes must have set them, or add throws
     * NullPointerException.
     */
    @Override
    protected void calcTirePressures(TuningConfiguration tuningConfiguration)
    {
        // The base pass runs first because the aspects and the dirt offsets below all start from
        // the pressures it stores.
        super.calcTirePressures(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcTirePressures(tuningConfiguration);

        // Track Tuning Aspect
        trackTuningAspect.calcTirePressures(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcTirePressures(tuningConfiguration);

        // The pressures read here already include any season, track and conditions adjustments.
        BigDecimal tirePressureF = tuningConfiguration.getTirePressureF();
        BigDecimal tirePressureR = tuningConfiguration.getTirePressureR();

        // Calculate Tire pressure offsets...
        BigDecimal calcTirePressureF = tirePressureF.add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_FRONT);
        BigDecimal calcTirePressureR = tirePressureR.add(FhTuningConstants.DIRT_TIRE_PRESSURE_OFFSET_REAR);

        // HALF_UP at scale 1: 27.25 becomes 27.3 and 27.24 becomes 27.2.
        tuningConfiguration.setTirePressureF(calcTirePressureF.setScale(1, RoundingMode.HALF_UP));
        tuningConfiguration.setTirePressureR(calcTirePressureR.setScale(1, RoundingMode.HALF_UP));
    }


    /**
     * After the base and aspect passes, shifts the final drive by a transmission-dependent offset.
     * Stock and Street get none, Sport gets a sport offset, and every race variant gets a race
     * offset plus a gear-ratio adjustment. The final drive is then clamped and rounded, and the
     * gear array validated, before both are written back. A null final drive stays null
     * throughout.
     */
    @Override
    protected void calcGearing(TuningConfiguration tuningConfiguration)
    {
        super.calcGearing(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcGearing(tuningConfiguration);

        // Track Tuning Aspect
        trackTuningAspect.calcGearing(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcGearing(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();
        Transmission transmission = carConfiguration.getTransmission();
        Differential diffConfig = carConfiguration.getDifferential();

        BigDecimal finalDrive = tuningConfiguration.getFinalDrive();
        BigDecimal[] gears = tuningConfiguration.getGears();

        // When this setting is on, the lower final-drive bound depends on the differential type.
        // When it is off, the generic minimum is used whatever the differential.
        boolean finalDriveDifferentialTuning = tuningConfiguration.getTuneSettings().getFinalDriveDifferentialTuning();

        switch (transmission)
        {
        case Stock:
            break;
        case Street:
            break;
        case Sport:
            if (finalDrive==null)
            {
                finalDrive = null;
            }
            else
            {
                finalDrive = finalDrive.add(FhTuningConstants.DIRT_GEARING_FINAL_DRIVE_OFFSET_SPORT);
            }
            break;
        // All race gearboxes, whatever their gear count, share the same race offsets. Only this
        // branch changes the individual gear ratios.
        case Race:
        case Race6Speed:
        case Race7Speed:
        case Race8Speed:
        case Race9Speed:
        case Race10Speed:
            if (finalDrive==null)
            {
                finalDrive = null;
            }
            else
            {
                finalDrive = finalDrive.add(FhTuningConstants.DIRT_GEARING_FINAL_DRIVE_OFFSET_RACE);
            }
            // adjustGears receives the gear array and the race ratio offset, and its return
            // replaces gears before validateGears checks it below.
            gears = adjustGears(gears, FhTuningConstants.DIRT_GEARING_GEAR_RATIO_OFFSET_RACE);
            break;
        // Any transmission constant not listed above makes every dirt gearing call for that car
        // fail here.
        default:
            throw new IllegalArgumentException("Unsupported transmission: " + transmission);
        }

        // Validate and set final ratio
        BigDecimal finalDriveMin = !finalDriveDifferentialTuning ? TuningConstants.GEARING_FINAL_DRIVE_MIN :
            ((diffConfig==Differential.Rally) ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL :
            ((diffConfig==Differential.Offroad) ? FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL :
            TuningConstants.GEARING_FINAL_DRIVE_MIN));
        // The value is clamped to finalDriveMin from below, then to GEARING_FINAL_DRIVE_MAX from
        // above, and rounded to two decimals. For example, a value above the maximum is stored as
        // the maximum at scale 2.
        finalDrive = (finalDrive==null) ? null : finalDrive.max(finalDriveMin).min(TuningConstants.GEARING_FINAL_DRIVE_MAX).setScale(2, RoundingMode.HALF_UP);

        tuningConfiguration.setFinalDrive(finalDrive);
        // validateGears runs whether or not the switch changed the gears, so Stock, Street and
        // Sport arrays are checked too.
        gears = validateGears(gears);
        tuningConfiguration.setGears(gears);
    }


    /**
     * Adds a fixed camber offset to both axles, a toe offset per axle and a caster offset.
     * High-power cars get an extra camber and caster offset. Each value is then clamped to its
     * game range and rounded to one decimal; values missing after the earlier passes stay null.
     */
    @Override
    protected void calcAlignment(TuningConfiguration tuningConfiguration)
    {
        // Base and aspect alignment values are produced before the dirt offsets are layered on
        // them.
        super.calcAlignment(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcAlignment(tuningConfiguration);

        // Track Tuning Aspect
        trackTuningAspect.calcAlignment(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcAlignment(tuningConfiguration);

        // hasHighPower is inherited and evaluated on the car configuration. When it is false,
        // every high-power offset below becomes BigDecimal.ZERO.
        boolean isHighPower = hasHighPower(tuningConfiguration.getCar());

        BigDecimal camberF = tuningConfiguration.getCamberF();
        BigDecimal camberR = tuningConfiguration.getCamberR();
        BigDecimal toeF = tuningConfiguration.getToeF();
        BigDecimal toeR = tuningConfiguration.getToeR();
        BigDecimal caster = tuningConfiguration.getCaster();

        // Calculate offsets (static and high power dependent)
        camberF = (camberF==null) ? null : camberF.add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET)
            .add(isHighPower ? FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        camberR = (camberR==null) ? null : camberR.add(FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET)
            .add(isHighPower ? FhTuningConstants.DIRT_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        toeF = (toeF==null) ? null : toeF.add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_FRONT);
        toeR = (toeR==null) ? null : toeR.add(FhTuningConstants.DIRT_ALIGNMENT_TOE_OFFSET_REAR);
        caster =(caster==null) ? null : caster.add(FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET).
            add(isHighPower ? FhTuningConstants.DIRT_ALIGNMENT_CASTER_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Validate offset and set values
        camberF = (camberF==null) ? null : camberF.min(BigDecimal.ZERO).max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        camberR = (camberR==null) ? null : camberR.min(BigDecimal.ZERO).max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        // Toe is limited to ALIGNMENT_TOE_MIN_VALUE..ALIGNMENT_TOE_MAX_VALUE on each axle, then
        // rounded HALF_UP to one decimal.
        toeF = (toeF==null) ? null : toeF.min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        toeR = (toeR==null) ? null : toeR.min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        caster = (caster==null) ? null : caster.min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);

        tuningConfiguration.setCamberF(camberF);
        tuningConfiguration.setCamberR(camberR);
        tuningConfiguration.setToeF(toeF);
        tuningConfiguration.setToeR(toeR);
        tuningConfiguration.setCaster(caster);
    }


    /**
     * Unlike most steps, this does not call the parent one-argument version. It passes the
     * profile's ARB stiffness plus an optional high-power offset to the two-argument base helper,
     * then runs the aspects, adds dirt front and rear offsets and stores clamped precise and
     * rounded values. A side gets null when its value is missing or the car cannot have a race
     * anti-roll bar there.
     */
    @Override
    protected void calcArbs(TuningConfiguration tuningConfiguration)
    {
        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        // High power is applied as a stiffness offset before the base ARB helper runs, not as a
        // change to the finished ARB values.
        boolean isHighPower = hasHighPower(carConfiguration);

        // Stiffness adjustment
        BigDecimal arbStiffness = tuningConfiguration.getTuningProfile().getArbStiffness();
        // getArbStiffness is used without a null check, so the tuning profile must supply a
        // stiffness.
        arbStiffness = arbStiffness.add(isHighPower ? FhTuningConstants.DIRT_ARB_STIFFNESS_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Check for race ARBs
        boolean f = (carConfiguration.getCarModel().getStockArbF() == AntirollBar.Race)
            || carConfiguration.getCarModel().getAvailableArbsF().contains(AntirollBar.Race);
        boolean r = (carConfiguration.getCarModel().getStockArbR() == AntirollBar.Race)
            || carConfiguration.getCarModel().getAvailableArbsR().contains(AntirollBar.Race);

        // Call calculator base calculation
        calcArbs(tuningConfiguration, arbStiffness);

        // Tuning Season Aspect
        seasonTuningAspect.calcArbs(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcArbs(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcArbs(tuningConfiguration);

        // Get values
        BigDecimal arbF = tuningConfiguration.getArbF();
        BigDecimal arbR = tuningConfiguration.getArbR();

        // Calculate offset
        arbF = (arbF==null) ? null : arbF.add(FhTuningConstants.DIRT_ARB_OFFSET_FRONT);
        arbR = (arbR==null) ? null : arbR.add(FhTuningConstants.DIRT_ARB_OFFSET_REAR);

        // Validate offset and set values...
        if (enginePlacement==EnginePlacement.Front)
        {
            // The precise value is clamped to ARB_MIN_VALUE..ARB_MAX_VALUE before rounding to
            // three decimals. For example, a value above the maximum is stored as ARB_MAX_VALUE at
            // scale 3.
            tuningConfiguration.setArbF((arbF==null || !f) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP));
            tuningConfiguration.setArbR((arbR==null || !r) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP));

            // The rounded variant rounds HALF_UP to one decimal, then widens to scale 2 without
            // changing the value: 12.345 becomes 12.3, then 12.30.
            tuningConfiguration.setArbRoundedF((arbF==null || !f) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
                setScale(1, RoundingMode.HALF_UP).setScale(2));
            tuningConfiguration.setArbRoundedR((arbR==null || !r) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
                setScale(1, RoundingMode.HALF_UP).setScale(2));
        }
        else
        {
            tuningConfiguration.setArbF((arbR==null || !f) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP));
            tuningConfiguration.setArbR((arbF==null || !r) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP));

            tuningConfiguration.setArbRoundedF((arbR==null || !f) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
                setScale(1, RoundingMode.HALF_UP).setScale(2));
            tuningConfiguration.setArbRoundedR((arbF==null || !r) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
                setScale(1, RoundingMode.HALF_UP).setScale(2));
        }
    }


    /**
     * Like calcArbs, this feeds the profile spring stiffness plus an optional high-power offset
     * into the two-argument base helper, then runs the aspects. It adds front and rear dirt
     * offsets and computes in-game rounded rates from the offset values and car mass. Precise and
     * rounded values are then stored, with axles swapped when the engine is not at the front.
     */
    @Override
    protected void calcSprings(TuningConfiguration tuningConfiguration)
    {
        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        // Weight is truncated to an integer before it becomes the mass passed to the rounding
        // helpers; 1234.9 becomes 1234.
        BigDecimal mass = new BigDecimal(carConfiguration.getWeight().intValue());
        boolean isHighPower = hasHighPower(carConfiguration);

        // Stiffness adjustment...
        BigDecimal calcSpringStiffnessF = tuningConfiguration.getTuningProfile().getSpringStiffnessF();
        // Profile stiffness is used without a null check. High-power cars add the same offset to
        // the front and rear stiffness.
        calcSpringStiffnessF = calcSpringStiffnessF.add(isHighPower ?
            FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        BigDecimal calcSpringStiffnessR = tuningConfiguration.getTuningProfile().getSpringStiffnessR();
        calcSpringStiffnessR = calcSpringStiffnessR.add(isHighPower ?
            FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Call calculator base calculation...
        calcSprings(tuningConfiguration, calcSpringStiffnessF, calcSpringStiffnessR);

        // Tuning Season Aspect
        seasonTuningAspect.calcSprings(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcSprings(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcSprings(tuningConfiguration);

        // Get values
        BigDecimal springRateF = tuningConfiguration.getSpringRateF();
        BigDecimal springRateR = tuningConfiguration.getSpringRateR();
        BigDecimal springRateMinF = carConfiguration.getSpringRateMinF();
        BigDecimal springRateMaxF = carConfiguration.getSpringRateMaxF();
        BigDecimal springRateMinR = carConfiguration.getSpringRateMinR();
        BigDecimal springRateMaxR = carConfiguration.getSpringRateMaxR();

        // Calculate offsets
        springRateF = (springRateF==null) ? null : springRateF.add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_FRONT);
        springRateR = (springRateR==null) ? null : springRateR.add(FhTuningConstants.DIRT_SPRINGS_SPRINGRATE_OFFSET_REAR);

        // Round up and down for values that can be entered in game
        BigDecimal springRateFRounded = (springRateF==null) ? null : roundSpringRateF(carConfiguration, springRateF, mass);
        BigDecimal springRateRRounded = (springRateR==null) ? null : roundSpringRateR(carConfiguration, springRateR, mass);

        // Validate offsets and set values...
        if (enginePlacement==EnginePlacement.Front)
        {
            // The spring rate is capped at the axle maximum first, then floored at the minimum,
            // and kept at three decimals.
            tuningConfiguration.setSpringRateF((springRateF==null) ? null : springRateF.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP));
            tuningConfiguration.setSpringRateR((springRateR==null) ? null : springRateR.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP));

            tuningConfiguration.setSpringRateRoundedF(springRateFRounded==null ? null : springRateFRounded.setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setSpringRateRoundedR(springRateRRounded==null ? null : springRateRRounded.setScale(1, RoundingMode.HALF_UP));
        }
        else
        {
            // In the swapped case the rear computed rate is clamped against the front limits and
            // vice versa. The limits always belong to the axle the value is stored on.
            tuningConfiguration.setSpringRateF((springRateR==null) ? null : springRateR.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP));
            tuningConfiguration.setSpringRateR((springRateF==null) ? null : springRateF.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP));

            tuningConfiguration.setSpringRateRoundedF(springRateRRounded==null ? null : springRateRRounded.setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setSpringRateRoundedR(springRateFRounded==null ? null : springRateFRounded.setScale(1, RoundingMode.HALF_UP));
        }
    }


    /**
     * After the base and aspect passes, adds per-axle dirt offsets plus a shared high-power offset
     * to the ride heights. It then clamps them to the car's limits and rounds to one decimal,
     * swapping axles when the engine is not at the front.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration tuningConfiguration)
    {
        // The base ride height must exist before the aspects run, since they and the offsets below
        // adjust what it stores.
        super.calcRideHeight(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcRideHeight(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcRideHeight(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcRideHeight(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        boolean isHighPower = hasHighPower(carConfiguration);

        BigDecimal rideHeightMinF = carConfiguration.getRideHeightMinF();
        BigDecimal rideHeightMaxF = carConfiguration.getRideHeightMaxF();
        BigDecimal rideHeightMinR = carConfiguration.getRideHeightMinR();
        BigDecimal rideHeightMaxR = carConfiguration.getRideHeightMaxR();

        BigDecimal rideHeightF = tuningConfiguration.getRideHeightF();
        BigDecimal rideHeightR = tuningConfiguration.getRideHeightR();

        // Calculate offsets
        rideHeightF = (rideHeightF==null) ? null : rideHeightF.add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FRONT).
            add(isHighPower ? FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER : BigDecimal.ZERO);
        // Both axles get the same high-power ride-height offset on top of their own axle offset.
        rideHeightR = (rideHeightR==null) ? null : rideHeightR.add(FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_REAR).
            add(isHighPower ? FhTuningConstants.DIRT_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        // Validate offsets and set values...
        if (enginePlacement==EnginePlacement.Front)
        {
            // The lower bound is applied first, then the upper. With limits 10..15, 9.4 becomes
            // 10.0 and 16.2 becomes 15.0.
            tuningConfiguration.setRideHeightF((rideHeightF==null) ? null : rideHeightF.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setRideHeightR((rideHeightR==null) ? null : rideHeightR.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, RoundingMode.HALF_UP));
        }
        else
        {
            // For mid- and rear-engine cars, the computed rear height is clamped against the front
            // limits and stored as front, and the front height goes to the rear.
            tuningConfiguration.setRideHeightF((rideHeightR==null) ? null : rideHeightR.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setRideHeightR((rideHeightF==null) ? null : rideHeightF.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, RoundingMode.HALF_UP));
        }
    }


    /**
     * Adds dirt damping offsets whose pattern depends on the suspension type, then clamps to the
     * car's rebound and bump limits and rounds to one decimal. Rebound axles are swapped for any
     * non-front engine; bump axles are swapped only for rear engines. Suspensions not listed in
     * the switch throw IllegalArgumentException.
     */
    @Override
    protected void calcDamping(TuningConfiguration tuningConfiguration)
    {
        // Base damping and the three aspects run before the suspension-specific offsets, which
        // read their results.
        super.calcDamping(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcDamping(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcDamping(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcDamping(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        // The suspension type read here selects the damping offset pattern in the switch below.
        Suspension suspensionConfigNew = carConfiguration.getSuspension();
        boolean isHighPower = hasHighPower(carConfiguration);

        BigDecimal reboundMinF =  carConfiguration.getReboundMinF();
        BigDecimal reboundMaxF =  carConfiguration.getReboundMaxF();
        BigDecimal reboundMinR =  carConfiguration.getReboundMinR();
        BigDecimal reboundMaxR =  carConfiguration.getReboundMaxR();
        BigDecimal bumpMinF =  carConfiguration.getBumpMinF();
        BigDecimal bumpMaxF =  carConfiguration.getBumpMaxF();
        BigDecimal bumpMinR =  carConfiguration.getBumpMinR();
        BigDecimal bumpMaxR =  carConfiguration.getBumpMaxR();

        // Get values
        BigDecimal reboundF = tuningConfiguration.getReboundF();
        BigDecimal reboundR = tuningConfiguration.getReboundR();
        BigDecimal bumpF = tuningConfiguration.getBumpF();
        BigDecimal bumpR = tuningConfiguration.getBumpR();

        // Calculate offsets
        switch (suspensionConfigNew)
        {
        // Stock, Street and Sport suspensions get no dirt damping offsets; only clamping and
        // rounding apply to them.
        case Stock:
            break;
        case Street:
            break;
        case Sport:
            break;
        // Race adds the front and rear damping offsets, with the high-power extra on front rebound
        // and front bump only.
        case Race:
            reboundF = (reboundF == null) ? null : reboundF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            reboundR = (reboundR == null) ? null : reboundR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            bumpF = (bumpF==null) ? null : bumpF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            bumpR = (bumpF==null) ? null : bumpR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            break;
        // Rally puts the high-power extra on rear rebound and front bump instead.
        case Rally:
            reboundF = (reboundF == null) ? null : reboundF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT);
            reboundR = (reboundR == null) ? null : reboundR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            bumpF = (bumpF==null) ? null : bumpF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            bumpR = (bumpF==null) ? null : bumpR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            break;
        // Drift follows the same pattern as Race: the high-power extra goes on front rebound and
        // front bump.
        case Drift:
            reboundF = (reboundF == null) ? null : reboundF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            reboundR = (reboundR == null) ? null : reboundR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            bumpF = (bumpF==null) ? null : bumpF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            bumpR = (bumpF==null) ? null : bumpR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            break;
        // Offroad puts the high-power extra on both rebound values and none on bump.
        case Offroad:
            reboundF = (reboundF == null) ? null : reboundF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            reboundR = (reboundR == null) ? null : reboundR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR).add(isHighPower ? FhTuningConstants.DIRT_DAMPING_OFFSET_HIGH_POWER : BigDecimal.ZERO);
            bumpF = (bumpF==null) ? null : bumpF.add(FhTuningConstants.DIRT_DAMPING_OFFSET_FRONT);
            bumpR = (bumpF==null) ? null : bumpR.add(FhTuningConstants.DIRT_DAMPING_OFFSET_REAR);
            break;
        default:
            throw new IllegalArgumentException("Unsupported suspension " + suspensionConfigNew);
        }

        // Validate offsets and set values
        if (enginePlacement==EnginePlacement.Front)
        {
            // Rebound is capped at the axle maximum, then floored at the minimum, and rounded
            // HALF_UP to one decimal.
            tuningConfiguration.setReboundF((reboundF == null) ? null : reboundF.min(reboundMaxF).max(reboundMinF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setReboundR((reboundR == null) ? null : reboundR.min(reboundMaxR).max(reboundMinR).setScale(1, RoundingMode.HALF_UP));
        }
        else
        {
            tuningConfiguration.setReboundF((reboundR == null) ? null : reboundR.min(reboundMaxF).max(reboundMinF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setReboundR((reboundF == null) ? null : reboundF.min(reboundMaxR).max(reboundMinR).setScale(1, RoundingMode.HALF_UP));
        }
        // Bump uses a different test than rebound. Mid-engine cars keep bump on its own axle but
        // have rebound swapped.
        if (enginePlacement!=EnginePlacement.Rear)
        {
            tuningConfiguration.setBumpF((bumpF==null) ? null : bumpF.min(bumpMaxF).max(bumpMinF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setBumpR((bumpR==null) ? null : bumpR.min(bumpMaxR).max(bumpMinR).setScale(1, RoundingMode.HALF_UP));
        }
        else
        {
            tuningConfiguration.setBumpF((bumpR==null) ? null : bumpR.min(bumpMaxF).max(bumpMinF).setScale(1, RoundingMode.HALF_UP));
            tuningConfiguration.setBumpR((bumpF==null) ? null : bumpF.min(bumpMaxR).max(bumpMinR).setScale(1, RoundingMode.HALF_UP));
        }
    }


    /**
     * Adds a fixed dirt offset to brake distribution, and a dirt offset plus an optional
     * high-power extra to brake pressure. Both are rounded to two decimals with no clamp. Neither
     * value is null-checked, so the base and aspect passes must leave both set.
     */
    @Override
    protected void calcBrakes(TuningConfiguration tuningConfiguration)
    {
        super.calcBrakes(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcBrakes(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcBrakes(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcBrakes(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        boolean isHighPower = hasHighPower(carConfiguration);
        BigDecimal brakeDistribution = tuningConfiguration.getBrakeDistribution();
        BigDecimal brakePressure = tuningConfiguration.getBrakePressure();

        // Distribution gets one fixed offset regardless of engine power.
        brakeDistribution = brakeDistribution.add(FhTuningConstants.DIRT_BRAKE_DISTRIBUTION_OFFSET);
        brakePressure = brakePressure.add(FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET).
            add(isHighPower ? FhTuningConstants.DIRT_BRAKE_PRESSURE_OFFSET_HIGH_POWER : BigDecimal.ZERO);

        tuningConfiguration.setBrakeDistribution(brakeDistribution.setScale(2, RoundingMode.HALF_UP));
        tuningConfiguration.setBrakePressure(brakePressure.setScale(2, RoundingMode.HALF_UP));
    }


    /**
     * For each axle whose kit is adjustable, and unless the aero mode is Manual, scales the
     * current downforce by one plus the dirt offset factor. The result is rounded to a whole
     * number and clamped to the kit range. The car then receives that value, or the kit minimum
     * for a non-adjustable side, and calcBalancedAero runs on that state. The tune finally stores
     * the value for adjustable sides and null for the rest.
     */
    @Override
    protected void calcAero(TuningConfiguration tuningConfiguration)
    {
        super.calcAero(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcAero(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcAero(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcAero(tuningConfiguration);

        // In Manual mode the current downforce is kept, but it still goes through the rounding and
        // kit-range clamp below.
        AeroMode aeroMode = tuningConfiguration.getTuningOptions().getAeroMode();
        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        boolean aeroKitAdjustableF = carConfiguration.getAeroKitF().isAdjustableF();
        boolean aeroKitAdjustableR = carConfiguration.getAeroKitR().isAdjustableR();
        // Kit limits are truncated to int before becoming BigDecimal, so fractional parts are
        // dropped; 120.8 becomes 120.
        BigDecimal aeroKitMinF = new BigDecimal(carConfiguration.getAeroKitF().getMinAeroF().intValue());
        BigDecimal aeroKitMaxF = new BigDecimal(carConfiguration.getAeroKitF().getMaxAeroF().intValue());
        BigDecimal aeroKitMinR = new BigDecimal(carConfiguration.getAeroKitR().getMinAeroR().intValue());
        BigDecimal aeroKitMaxR = new BigDecimal(carConfiguration.getAeroKitR().getMaxAeroR().intValue());

        // getAeroF and getAeroR are unboxed without null checks. The base and aspect passes must
        // leave a number on both sides, even for non-adjustable kits.
        BigDecimal currentAeroF = new BigDecimal(tuningConfiguration.getAeroF().intValue());
        BigDecimal currentAeroR = new BigDecimal(tuningConfiguration.getAeroR().intValue());
        // With a factor f, a current value of 100 becomes 100 + 100*f; for f = 0.1 that is 110.0.
        // It is then rounded to 110 and clamped to the kit range.
        BigDecimal calculatedAeroF = aeroKitAdjustableF && aeroMode!=AeroMode.Manual ?
            currentAeroF.add(currentAeroF.multiply(FhTuningConstants.DIRT_AERO_OFFSET_FRONT)) : currentAeroF;
        BigDecimal calculatedAeroR = aeroKitAdjustableR && aeroMode!=AeroMode.Manual ?
            currentAeroR.add(currentAeroR.multiply(FhTuningConstants.DIRT_AERO_OFFSET_REAR)) : currentAeroR;
        // Rounding happens before clamping, so the stored downforce is always a whole number
        // inside the kit's minimum and maximum.
        calculatedAeroF = calculatedAeroF.setScale(0, RoundingMode.HALF_UP).max(aeroKitMinF).min(aeroKitMaxF);
        calculatedAeroR = calculatedAeroR.setScale(0, RoundingMode.HALF_UP).max(aeroKitMinR).min(aeroKitMaxR);

        // Update aero in car configuration to calculate balanced AERO
        carConfiguration.setAeroF(aeroKitAdjustableF ? calculatedAeroF.intValue() : aeroKitMinF.intValue());
        carConfiguration.setAeroR(aeroKitAdjustableR ? calculatedAeroR.intValue() : aeroKitMinR.intValue());

        // Calculates balanced AERO for offset calculations
        super.calcBalancedAero(tuningConfiguration);

        // Non-adjustable sides are reported as null in the tune, while the car configuration keeps
        // the kit minimum for them.
        tuningConfiguration.setAeroF(aeroKitAdjustableF ? calculatedAeroF.intValue() : null);
        tuningConfiguration.setAeroR(aeroKitAdjustableR ? calculatedAeroR.intValue() : null);
    }


    /**
     * Adds the dirt accel offset to the front, and to the rear unless the car is AWD. Front decel
     * is forced to zero, and the rear decel gets a dirt offset. The center distribution is
     * recomputed with an offset chosen by differential type: rally, offroad, or race for anything
     * else. All values are clamped to 0..1 at two decimals, with an engine-placement floor on rear
     * decel.
     */
    @Override
    protected void calcDiff(TuningConfiguration tuningConfiguration)
    {
        // The base differential and the aspect adjustments must be in place before the dirt
        // offsets below read them.
        super.calcDiff(tuningConfiguration);

        // Tuning Season Aspect
        seasonTuningAspect.calcDiff(tuningConfiguration);

        // Tuning Track Aspect
        trackTuningAspect.calcDiff(tuningConfiguration);

        // Track Conditions Tuning Aspect
        trackConditonsTuningAspect.calcDiff(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        DriveType driveType = carConfiguration.getDriveType();
        Differential differential = carConfiguration.getDifferential();

        BigDecimal diffAccelF = tuningConfiguration.getDiffAccelF();
        BigDecimal diffAccelR = tuningConfiguration.getDiffAccelR();
        BigDecimal diffDecelF = tuningConfiguration.getDiffDecelF();
        BigDecimal diffDecelR = tuningConfiguration.getDiffDecelR();
        BigDecimal diffDistribution = tuningConfiguration.getDiffDistribution();

        // Accel
        diffAccelF = (diffAccelF==null) ? null : diffAccelF.add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET).
            min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        // For AWD the rear accel value is only clamped and rounded; other drive types add the same
        // dirt accel offset as the front. For example, 0.95 plus an offset of 0.1 is capped to
        // 1.00.
        diffAccelR = (diffAccelR==null) ?
            null : ((driveType==DriveType.AWD) ? diffAccelR : diffAccelR.add(FhTuningConstants.DIRT_DIFF_ACCEL_OFFSET)).
            min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

        // Decel
        // Always 0.00 for the front
        diffDecelF = (diffDecelF==null) ? null : BigDecimal.ZERO;
        // Rear decel is clamped to 0..1 here. The engine-dependent floor is applied when it is
        // stored below.
        diffDecelR = (diffDecelR==null) ? null : diffDecelR.add(FhTuningConstants.DIRT_DIFF_DECEL_OFFSET).min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

        // Center
        diffDistribution = (diffDistribution==null) ?
            null : diffAccelF.add(
            (differential==Differential.Rally) ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF :
            ((differential==Differential.Offroad) ? FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF :
            FhTuningConstants.DIFF_DISTRIBUTION_OFFSET_RACE_DIFF)).
            min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

        // Validate offset and set values...
        tuningConfiguration.setDiffAccelF((diffAccelF==null) ? null : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        // Front decel was forced to zero above, so this only gives it scale 2 and stores 0.00.
        tuningConfiguration.setDiffDecelF((diffDecelF==null) ? null : diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        tuningConfiguration.setDiffAccelR((diffAccelR==null) ? null : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        // The floor is DIRT_DIFF_DECEL_MIN for front engines, plus DIFF_DECEL_OFFSET_MID_ENGINE
        // for mid engines, and plus DIFF_DECEL_OFFSET_REAR_ENGINE for any other placement. The
        // upper bound of 1 is applied before the floor.
        tuningConfiguration.setDiffDecelR((diffDecelR==null) ? null :
            (diffDecelR.min(BigDecimal.ONE).max((enginePlacement == EnginePlacement.Front) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN :
              ((enginePlacement==EnginePlacement.Mid) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE) :
              FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))).setScale(2, RoundingMode.HALF_UP)));
        tuningConfiguration.setDiffDistribution((diffDistribution==null) ? null : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
    }


    /**
     * Runs the inherited balance and stiffness adjustments, then reads every tune field and
     * re-imposes the bounds and scales the per-step methods use, without axle swapping. Rounded
     * ARB and spring values are recomputed from the final precise values. Tire pressures and brake
     * values are only rounded, not clamped, and are dereferenced without null checks.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration tuningConfiguration)
    {
        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();
        // Mass is the car weight truncated to an integer, passed to the spring rounding helpers
        // below.
        BigDecimal mass = new BigDecimal(carConfiguration.getWeight().intValue());

        // Balance adjustment
        adjustTuneBalance(tuningConfiguration);

        // Stiffness adjustment
        adjustTuneStiffness(tuningConfiguration);

        BigDecimal tirePressureF = tuningConfiguration.getTirePressureF();
        BigDecimal tirePressureR = tuningConfiguration.getTirePressureR();
        BigDecimal camberF = tuningConfiguration.getCamberF();
        BigDecimal camberR = tuningConfiguration.getCamberR();
        BigDecimal toeF = tuningConfiguration.getToeF();
        BigDecimal toeR = tuningConfiguration.getToeR();
        BigDecimal caster = tuningConfiguration.getCaster();
        BigDecimal arbF = tuningConfiguration.getArbF();
        BigDecimal arbR = tuningConfiguration.getArbR();
        BigDecimal springRateF = tuningConfiguration.getSpringRateF();
        BigDecimal springRateR = tuningConfiguration.getSpringRateR();
        BigDecimal rideHeightF = tuningConfiguration.getRideHeightF();
        BigDecimal rideHeightR = tuningConfiguration.getRideHeightR();
        BigDecimal reboundF = tuningConfiguration.getReboundF();
        BigDecimal reboundR = tuningConfiguration.getReboundR();
        BigDecimal bumpF = tuningConfiguration.getBumpF();
        BigDecimal bumpR = tuningConfiguration.getBumpR();
        BigDecimal brakeDistribution = tuningConfiguration.getBrakeDistribution();
        BigDecimal brakePressure = tuningConfiguration.getBrakePressure();
        BigDecimal diffAccelF = tuningConfiguration.getDiffAccelF();
        BigDecimal diffDecelF = tuningConfiguration.getDiffDecelF();
        BigDecimal diffAccelR = tuningConfiguration.getDiffAccelR();
        BigDecimal diffDecelR = tuningConfiguration.getDiffDecelR();
        BigDecimal diffDistribution = tuningConfiguration.getDiffDistribution();
        BigDecimal springRateMinF = carConfiguration.getSpringRateMinF();
        BigDecimal springRateMaxF = carConfiguration.getSpringRateMaxF();
        BigDecimal springRateMinR = carConfiguration.getSpringRateMinR();
        BigDecimal springRateMaxR = carConfiguration.getSpringRateMaxR();
        BigDecimal rideHeightMinF = carConfiguration.getRideHeightMinF();
        BigDecimal rideHeightMaxF = carConfiguration.getRideHeightMaxF();
        BigDecimal rideHeightMinR = carConfiguration.getRideHeightMinR();
        BigDecimal rideHeightMaxR = carConfiguration.getRideHeightMaxR();
        BigDecimal reboundMinF =  carConfiguration.getReboundMinF();
        BigDecimal reboundMaxF =  carConfiguration.getReboundMaxF();
        BigDecimal reboundMinR =  carConfiguration.getReboundMinR();
        BigDecimal reboundMaxR =  carConfiguration.getReboundMaxR();
        BigDecimal bumpMinF =  carConfiguration.getBumpMinF();
        BigDecimal bumpMaxF =  carConfiguration.getBumpMaxF();
        BigDecimal bumpMinR =  carConfiguration.getBumpMinR();
        BigDecimal bumpMaxR =  carConfiguration.getBumpMaxR();

        // Try to set everything within standard bounds...

        // Tire Pressures
        tirePressureF = tirePressureF.setScale(1, RoundingMode.HALF_UP);
        tirePressureR = tirePressureR.setScale(1, RoundingMode.HALF_UP);
        // Alignment
        camberF = (camberF==null) ? null : camberF.min(BigDecimal.ZERO).max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        camberR = (camberR==null) ? null : camberR.min(BigDecimal.ZERO).max(FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        toeF = (toeF==null) ? null : toeF.min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        toeR = (toeR==null) ? null : toeR.min(FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        caster = (caster==null) ? null : caster.min(FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE).max(FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE).setScale(1, RoundingMode.HALF_UP);
        // Anti-roll bars (rounded values are taken from the unscaled values)
        BigDecimal arbFRounded = (arbF==null) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
            setScale(1, RoundingMode.HALF_UP).setScale(2);
        BigDecimal arbRRounded = (arbR==null) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).
            setScale(1, RoundingMode.HALF_UP).setScale(2);
        arbF = (arbF==null) ? null : arbF.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP);
        arbR = (arbR==null) ? null : arbR.min(FhTuningConstants.ARB_MAX_VALUE).max(FhTuningConstants.ARB_MIN_VALUE).setScale(3, RoundingMode.HALF_UP);
        // Springs
        springRateF = (springRateF==null) ? null : springRateF.min(springRateMaxF).max(springRateMinF).setScale(3, RoundingMode.HALF_UP);
        springRateR = (springRateR==null) ? null : springRateR.min(springRateMaxR).max(springRateMinR).setScale(3, RoundingMode.HALF_UP);
        // Ride height takes the floor first and then the cap, matching calcRideHeight.
        rideHeightF = (rideHeightF==null) ? null : rideHeightF.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, RoundingMode.HALF_UP);
        rideHeightR = (rideHeightR==null) ? null : rideHeightR.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, RoundingMode.HALF_UP);
        // Damping
        reboundF = (reboundF==null) ? null : reboundMaxF.min(reboundMinF.max(reboundF)).setScale(1, RoundingMode.HALF_UP);
        reboundR = (reboundR==null) ? null : reboundMaxR.min(reboundMinR.max(reboundR)).setScale(1, RoundingMode.HALF_UP);
        bumpF = (bumpF==null) ? null : bumpMaxF.min(bumpMinF.max(bumpF)).setScale(1, RoundingMode.HALF_UP);
        bumpR = (bumpR==null) ? null : bumpMaxR.min(bumpMinR.max(bumpR)).setScale(1, RoundingMode.HALF_UP);
        // Differential
        diffAccelF = (diffAccelF==null) ? null : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        diffDecelF = (diffDecelF==null) ? null : diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        diffAccelR = (diffAccelR==null) ? null : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        // Rear decel gets the same engine-placement floor as in calcDiff, after being capped at 1.
        diffDecelR = (diffDecelR==null) ? null :
            diffDecelR.min(BigDecimal.ONE).max((enginePlacement == EnginePlacement.Front) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN :
              ((enginePlacement==EnginePlacement.Mid) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE) :
              FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))).setScale(2, RoundingMode.HALF_UP);
        diffDistribution = (diffDistribution==null) ?  null : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

        // Calculate rounded values for fields that have an in-game counterpart which can't be entered precisely
        BigDecimal springRateFRounded = (springRateF==null) ? null : roundSpringRateF(carConfiguration, springRateF, mass).setScale(1, RoundingMode.HALF_UP);
        BigDecimal springRateRRounded = (springRateR==null) ? null : roundSpringRateR(carConfiguration, springRateR, mass).setScale(1, RoundingMode.HALF_UP);

        // Set values...
        tuningConfiguration.setTirePressureF(tirePressureF);
        tuningConfiguration.setTirePressureR(tirePressureR);
        tuningConfiguration.setCamberF(camberF);
        tuningConfiguration.setCamberR(camberR);
        tuningConfiguration.setToeF(toeF);
        tuningConfiguration.setToeR(toeR);
        tuningConfiguration.setCaster(caster);
        tuningConfiguration.setArbF(arbF);
        tuningConfiguration.setArbR(arbR);
        tuningConfiguration.setArbRoundedF(arbFRounded);
        tuningConfiguration.setArbRoundedR(arbRRounded);
        tuningConfiguration.setSpringRateF(springRateF);
        tuningConfiguration.setSpringRateR(springRateR);
        tuningConfiguration.setSpringRateRoundedF(springRateFRounded);
        tuningConfiguration.setSpringRateRoundedR(springRateRRounded);
        tuningConfiguration.setRideHeightF(rideHeightF);
        tuningConfiguration.setRideHeightR(rideHeightR);
        tuningConfiguration.setBumpF(bumpF);
        tuningConfiguration.setBumpR(bumpR);
        tuningConfiguration.setReboundF(reboundF);
        tuningConfiguration.setReboundR(reboundR);
        // Brake values are rounded to two decimals as they are stored, with no range applied.
        tuningConfiguration.setBrakeDistribution(brakeDistribution.setScale(2, RoundingMode.HALF_UP));
        tuningConfiguration.setBrakePressure(brakePressure.setScale(2, RoundingMode.HALF_UP));
        tuningConfiguration.setDiffAccelF(diffAccelF);
        tuningConfiguration.setDiffDecelF(diffDecelF);
        tuningConfiguration.setDiffAccelR(diffAccelR);
        tuningConfiguration.setDiffDecelR(diffDecelR==null ? null :
            diffDecelR.min(BigDecimal.ONE).max((enginePlacement == EnginePlacement.Front) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN :
              ((enginePlacement==EnginePlacement.Mid) ? FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE) :
              FhTuningConstants.DIRT_DIFF_DECEL_MIN.add(FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE))).setScale(2, RoundingMode.HALF_UP));
        tuningConfiguration.setDiffDistribution(diffDistribution==null ? null : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
    }
}
