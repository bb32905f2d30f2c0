/*
 * Computes a standard tune by overriding each per-area step of FhTuningCalculator, and every step
 * follows the same pattern. The inherited calculation fills the shared TuningConfiguration first.
 * Three aspect objects then adjust those same fields in a fixed order: season, track, track
 * conditions. Finally the step clamps each value to the game or car limits and rounds it to the
 * displayed scale. For cars whose engine is not at the front, some steps swap the front and rear
 * values. adjustTuneSettings runs the inherited balance and stiffness adjustments and then
 * re-applies the same clamps and rounding without any swap.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.CarModelRepository;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningCalculator;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningOptions;
import com.elbenia.forza.tuningcalc.profiles.TuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.math.BigDecimal;

import static com.elbenia.forza.commons.types.EnginePlacement.Front;
import static com.elbenia.forza.commons.types.EnginePlacement.Mid;
import static com.elbenia.forza.commons.types.EnginePlacement.Rear;
import static com.elbenia.forza.commons.types.drivetrain.Differential.Offroad;
import static com.elbenia.forza.commons.types.drivetrain.Differential.Rally;
import static com.elbenia.forza.commons.types.platform.AntirollBar.Race;
import static com.elbenia.forza.tuningcalc.core.TuningConstants.GEARING_FINAL_DRIVE_MAX;
import static com.elbenia.forza.tuningcalc.core.TuningConstants.GEARING_FINAL_DRIVE_MIN;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ALIGNMENT_CAMBER_MIN_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ALIGNMENT_CASTER_MAX_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ALIGNMENT_CASTER_MIN_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ALIGNMENT_TOE_MAX_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ALIGNMENT_TOE_MIN_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ARB_MAX_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.ARB_MIN_VALUE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.DIFF_DECEL_OFFSET_MID_ENGINE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.DIFF_DECEL_OFFSET_REAR_ENGINE;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL;
import static com.elbenia.forza.tuningcalc.core.fh.FhTuningConstants.GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL;
import static java.math.RoundingMode.HALF_UP;

/**
 * Adds no state of its own beyond the three aspect helpers, so every value it produces lives in
 * the TuningConfiguration that is passed into each step.
 */
public class FhTuningCalculatorStandard extends FhTuningCalculator
{
    /**
     * Each calculator instance creates one helper of each kind when it is constructed, and every
     * override reuses that same instance. The three always run in this field order: season, track,
     * track conditions.
     */
    private final FhTuningAspectSeason          seasonTuningAspect          = new FhTuningAspectSeason();
    private final FhTuningAspectTrack           trackTuningAspect           = new FhTuningAspectTrack();
    private final FhTuningAspectTrackConditions trackConditionsTuningAspect = new FhTuningAspectTrackConditions();


    /**
     * Demo entry point that computes a tune for one named car and prints it. Any lookup or
     * calculation failure propagates out as an exception.
     */
    public static void main(String[] args) throws Exception
    {
        TuningCalculator fhTuningCalculator = new FhTuningCalculatorStandard();

        // The model is looked up by its exact display name in the "fh4" repository, so the name
        // must match an entry there.
        CarModel carModel = CarModelRepository.newInstance("fh4").getCarModel("Abarth 695 Biposto (2016)");

        CarConfiguration carConfiguration = new CarConfiguration(carModel);
        // Weight and suspension are set before the profile lookup, because that lookup reads the
        // suspension back from this configuration.
        carConfiguration.setWeight(2157);
        carConfiguration.setSuspension(Suspension.Race);

        // The profile is chosen from the car model, the suspension and TuneType.Standard. A fresh
        // TuningOptions supplies the default options.
        TuningConfiguration tuningConfiguration =
                fhTuningCalculator.calculateTune(
                        carConfiguration,
                        TuningProfileRepository.newInstance("fh4")
                                               .getTuningProfile(
                                                       carConfiguration.getCarModel(),
                                                       carConfiguration.getSuspension(),
                                                       TuneType.Standard
                                               ),
                        new TuningOptions()
                );

        // Prints the result through TuningConfiguration's toString.
        System.out.println(tuningConfiguration);
    }

    /**
     * Tire pressures get no clamping, only rounding to one decimal place after the inherited value
     * and the three aspects have been applied.
     */
    @Override
    protected void calcTirePressures(TuningConfiguration tuningConfiguration)
    {
        super.calcTirePressures(tuningConfiguration);
        seasonTuningAspect.calcTirePressures(tuningConfiguration);
        trackTuningAspect.calcTirePressures(tuningConfiguration);
        trackConditionsTuningAspect.calcTirePressures(tuningConfiguration);

        BigDecimal tirePressureF = tuningConfiguration.getTirePressureF();
        BigDecimal tirePressureR = tuningConfiguration.getTirePressureR();

        // Both pressures must be non-null here, because setScale is called on them directly.
        // Rounding example: 32.45 becomes 32.5 with HALF_UP.
        tuningConfiguration.setTirePressureF(tirePressureF.setScale(1, HALF_UP));
        tuningConfiguration.setTirePressureR(tirePressureR.setScale(1, HALF_UP));
    }

    /**
     * Lets the inherited step and the three aspects set the final drive and gears. It then floors
     * the final drive at a minimum chosen by differential type, caps it at the global maximum, and
     * passes the gear array through validateGears.
     */
    @Override
    protected void calcGearing(TuningConfiguration tuningConfiguration)
    {
        super.calcGearing(tuningConfiguration);

        // The differential and the tuning flag are read from the car and the tune settings. They
        // only choose which lower bound applies further down.
        Differential differential = tuningConfiguration.getCar().getDifferential();

        boolean finalDriveDifferentialTuning =
                tuningConfiguration.getTuneSettings().getFinalDriveDifferentialTuning();

        seasonTuningAspect.calcGearing(tuningConfiguration);
        trackTuningAspect.calcGearing(tuningConfiguration);
        trackConditionsTuningAspect.calcGearing(tuningConfiguration);

        // Both values are read after all three aspects have run, so the clamp acts on their
        // combined result.
        BigDecimal finalDrive = tuningConfiguration.getFinalDrive();
        BigDecimal[] gears = tuningConfiguration.getGears();

        // A null final drive stays null. Without differential tuning the generic minimum applies.
        // With differential tuning, Rally and Offroad differentials get their own minimums and
        // every other differential falls back to the generic one. The value is floored first and
        // then capped, so when the two bounds cross, the maximum wins. Example: a final drive of
        // 3.456 inside the bounds is stored as 3.46.
        tuningConfiguration.setFinalDrive(
                finalDrive == null ?
                        null :
                        finalDrive.max(
                                !finalDriveDifferentialTuning ?
                                        GEARING_FINAL_DRIVE_MIN :
                                        differential == Rally ?
                                                GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL :
                                                differential == Offroad ?
                                                        GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL :
                                                        GEARING_FINAL_DRIVE_MIN
                              )
                                  .min(GEARING_FINAL_DRIVE_MAX)
                                  .setScale(2, HALF_UP));

        // The array returned by validateGears replaces the stored gears.
        tuningConfiguration.setGears(validateGears(gears));
    }

    /**
     * Camber is kept between ALIGNMENT_CAMBER_MIN_VALUE and zero, so any positive camber becomes
     * 0.0. Toe and caster are clamped to their own constant ranges. Every non-null value is
     * rounded to one decimal place, and null values stay null.
     */
    @Override
    protected void calcAlignment(TuningConfiguration tuningConfiguration)
    {
        super.calcAlignment(tuningConfiguration);
        seasonTuningAspect.calcAlignment(tuningConfiguration);
        trackTuningAspect.calcAlignment(tuningConfiguration);
        trackConditionsTuningAspect.calcAlignment(tuningConfiguration);

        BigDecimal camberF = tuningConfiguration.getCamberF();
        BigDecimal camberR = tuningConfiguration.getCamberR();
        BigDecimal toeF    = tuningConfiguration.getToeF();
        BigDecimal toeR    = tuningConfiguration.getToeR();
        BigDecimal caster  = tuningConfiguration.getCaster();

        // min(ZERO) runs before max(minimum), so a value of 0.4 becomes 0.0. A value below the
        // minimum is raised to that minimum.
        tuningConfiguration.setCamberF(camberF == null ? null : camberF.min(BigDecimal.ZERO).max(ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, HALF_UP));
        tuningConfiguration.setCamberR(camberR == null ? null : camberR.min(BigDecimal.ZERO).max(ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, HALF_UP));
        tuningConfiguration.setToeF   (toeF    == null ? null : toeF   .min(ALIGNMENT_TOE_MAX_VALUE)   .max(ALIGNMENT_TOE_MIN_VALUE)   .setScale(1, HALF_UP));
        tuningConfiguration.setToeR   (toeR    == null ? null : toeR   .min(ALIGNMENT_TOE_MAX_VALUE)   .max(ALIGNMENT_TOE_MIN_VALUE)   .setScale(1, HALF_UP));
        // Same clamp-then-round as toe. Only the null test is written the other way round.
        tuningConfiguration.setCaster (caster  != null ? caster.min(ALIGNMENT_CASTER_MAX_VALUE).max(ALIGNMENT_CASTER_MIN_VALUE).setScale(1, HALF_UP) : null);
    }

    /**
     * Clamps both anti-roll bars to ARB_MAX_VALUE and ARB_MIN_VALUE. It stores a three-decimal
     * value and a separate rounded value. It also removes a bar entirely when the car model cannot
     * fit the Race version on that axle.
     */
    @Override
    protected void calcArbs(TuningConfiguration tuningConfiguration)
    {
        super.calcArbs(tuningConfiguration);
        seasonTuningAspect.calcArbs(tuningConfiguration);
        trackTuningAspect.calcArbs(tuningConfiguration);
        trackConditionsTuningAspect.calcArbs(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        // A side counts as adjustable when its stock bar is Race or Race appears in that side's
        // list of available bars. When it does not, both the exact and the rounded value for that
        // side are set to null, whatever was calculated.
        boolean allowArbF = carConfiguration.getCarModel().getStockArbF() == Race || carConfiguration.getCarModel().getAvailableArbsF().contains(Race);
        boolean allowArbR = carConfiguration.getCarModel().getStockArbR() == Race || carConfiguration.getCarModel().getAvailableArbsR().contains(Race);

        // Both values are read before either setter runs. This keeps the swapped branch correct,
        // because overwriting the front value first would otherwise feed the new front value into
        // the rear.
        BigDecimal arbF = tuningConfiguration.getArbF();
        BigDecimal arbR = tuningConfiguration.getArbR();

        // Cars not engined at the front take the front and rear values swapped.
        if (enginePlacement == Front)
        {
            // The exact value keeps three decimals. Example: 12.3456 becomes 12.346.
            tuningConfiguration.setArbF(arbF == null || !allowArbF ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
            tuningConfiguration.setArbR(arbR == null || !allowArbR ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
            // The rounded value is taken to one decimal place and then widened to two without
            // rounding. Example: 12.3456 becomes 12.3 and then 12.30. Widening never needs a
            // rounding mode, because it only adds a zero.
            tuningConfiguration.setArbRoundedF(arbF == null || !allowArbF ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));
            tuningConfiguration.setArbRoundedR(arbR == null || !allowArbR ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));
        }
        else
        {
            // The availability check stays tied to the side being written, not to the side the
            // value came from. The front therefore gets the calculated rear value, but only if the
            // front can take a Race bar.
            tuningConfiguration.setArbF(arbR == null || !allowArbF ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
            tuningConfiguration.setArbR(arbF == null || !allowArbR ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
            tuningConfiguration.setArbRoundedF(arbR == null || !allowArbF ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));
            tuningConfiguration.setArbRoundedR(arbF == null || !allowArbR ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));
        }
    }

    /**
     * Clamps the spring rates to the car's own minimum and maximum per axle, with the same
     * front/rear swap for cars not engined at the front. It also stores a rounded rate derived
     * through roundSpringRateF or roundSpringRateR.
     */
    @Override
    protected void calcSprings(TuningConfiguration tuningConfiguration)
    {
        super.calcSprings(tuningConfiguration);
        seasonTuningAspect.calcSprings(tuningConfiguration);
        trackTuningAspect.calcSprings(tuningConfiguration);
        trackConditionsTuningAspect.calcSprings(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        // intValue drops any fractional part of the weight, so 2157.9 becomes 2157 before it is
        // used as a BigDecimal.
        BigDecimal weight = new BigDecimal(carConfiguration.getWeight().intValue());

        BigDecimal springRateF = tuningConfiguration.getSpringRateF();
        BigDecimal springRateR = tuningConfiguration.getSpringRateR();

        // These per-axle bounds come from the car configuration. They must be non-null whenever
        // the matching rate is non-null, because min and max are called with them.
        BigDecimal springRateMinF = carConfiguration.getSpringRateMinF();
        BigDecimal springRateMaxF = carConfiguration.getSpringRateMaxF();
        BigDecimal springRateMinR = carConfiguration.getSpringRateMinR();
        BigDecimal springRateMaxR = carConfiguration.getSpringRateMaxR();

        if (enginePlacement == Front)
        {
            // min(max) runs before max(min). If the bounds cross, the minimum therefore wins,
            // which is the opposite of the ride-height order below.
            tuningConfiguration.setSpringRateF(springRateF == null ? null : springRateF.min(springRateMaxF).max(springRateMinF).setScale(3, HALF_UP));
            tuningConfiguration.setSpringRateR(springRateR == null ? null : springRateR.min(springRateMaxR).max(springRateMinR).setScale(3, HALF_UP));
            // The rounding helper receives the rate as it was before clamping, together with the
            // truncated weight. Its result is then rounded to one decimal place.
            tuningConfiguration.setSpringRateRoundedF(springRateF == null ? null : roundSpringRateF(carConfiguration, springRateF, weight).setScale(1, HALF_UP));
            tuningConfiguration.setSpringRateRoundedR(springRateR == null ? null : roundSpringRateR(carConfiguration, springRateR, weight).setScale(1, HALF_UP));
        }
        else
        {
            // Swapped: the front spring gets the calculated rear rate, clamped to the front
            // bounds, and the rear gets the calculated front rate, clamped to the rear bounds.
            tuningConfiguration.setSpringRateF(springRateR == null ? null : springRateR.min(springRateMaxF).max(springRateMinF).setScale(3, HALF_UP));
            tuningConfiguration.setSpringRateR(springRateF == null ? null : springRateF.min(springRateMaxR).max(springRateMinR).setScale(3, HALF_UP));
            tuningConfiguration.setSpringRateRoundedF(springRateR == null ? null : roundSpringRateF(carConfiguration, springRateR, weight).setScale(1, HALF_UP));
            tuningConfiguration.setSpringRateRoundedR(springRateF == null ? null : roundSpringRateR(carConfiguration, springRateF, weight).setScale(1, HALF_UP));
        }
    }

    /**
     * Clamps ride heights to the car's per-axle range and rounds them to one decimal place,
     * swapping front and rear for cars not engined at the front.
     */
    @Override
    protected void calcRideHeight(TuningConfiguration tuningConfiguration)
    {
        super.calcRideHeight(tuningConfiguration);
        seasonTuningAspect.calcRideHeight(tuningConfiguration);
        trackTuningAspect.calcRideHeight(tuningConfiguration);
        trackConditionsTuningAspect.calcRideHeight(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        BigDecimal rideHeightF = tuningConfiguration.getRideHeightF();
        BigDecimal rideHeightR = tuningConfiguration.getRideHeightR();

        BigDecimal rideHeightMinF = carConfiguration.getRideHeightMinF();
        BigDecimal rideHeightMaxF = carConfiguration.getRideHeightMaxF();
        BigDecimal rideHeightMinR = carConfiguration.getRideHeightMinR();
        BigDecimal rideHeightMaxR = carConfiguration.getRideHeightMaxR();

        // max(min) runs before min(max). If the minimum exceeds the maximum, the result is the
        // maximum.
        if (enginePlacement == Front)
        {
            tuningConfiguration.setRideHeightF(rideHeightF == null ? null : rideHeightF.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, HALF_UP));
            tuningConfiguration.setRideHeightR(rideHeightR == null ? null : rideHeightR.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, HALF_UP));
        }
        else
        {
            // The swapped value is clamped against the bounds of the axle it is written to, not
            // the axle it came from.
            tuningConfiguration.setRideHeightF(rideHeightR == null ? null : rideHeightR.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, HALF_UP));
            tuningConfiguration.setRideHeightR(rideHeightF == null ? null : rideHeightF.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, HALF_UP));
        }
    }

    /**
     * Clamps rebound and bump to the car's per-axle ranges and rounds them to one decimal place.
     * The two are swapped under different conditions: rebound for any placement other than Front,
     * bump only for Rear. A Mid-engined car therefore has its rebound swapped but not its bump.
     */
    @Override
    protected void calcDamping(TuningConfiguration tuningConfiguration)
    {
        super.calcDamping(tuningConfiguration);
        seasonTuningAspect.calcDamping(tuningConfiguration);
        trackTuningAspect.calcDamping(tuningConfiguration);
        trackConditionsTuningAspect.calcDamping(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        // All four values are read before any setter runs, so a swap never reads a value that was
        // already overwritten.
        BigDecimal reboundF = tuningConfiguration.getReboundF();
        BigDecimal reboundR = tuningConfiguration.getReboundR();
        BigDecimal bumpF    = tuningConfiguration.getBumpF();
        BigDecimal bumpR    = tuningConfiguration.getBumpR();

        // Only the calculated values are null-checked. Each bound must be present whenever its
        // value is, because the bounds are the receivers of min and max.
        BigDecimal reboundMinF = carConfiguration.getReboundMinF();
        BigDecimal reboundMaxF = carConfiguration.getReboundMaxF();
        BigDecimal reboundMinR = carConfiguration.getReboundMinR();
        BigDecimal reboundMaxR = carConfiguration.getReboundMaxR();
        BigDecimal bumpMinF = carConfiguration.getBumpMinF();
        BigDecimal bumpMaxF = carConfiguration.getBumpMaxF();
        BigDecimal bumpMinR = carConfiguration.getBumpMinR();
        BigDecimal bumpMaxR = carConfiguration.getBumpMaxR();

        if (enginePlacement == Front)
        {
            // The nesting gives max(min, x) first and then min(max, ...). Example: a minimum of
            // 3.0, a maximum of 20.0 and x = 21.37 give 20.0. If the bounds cross, the maximum
            // wins.
            tuningConfiguration.setReboundF(reboundF == null ? null : reboundMaxF.min(reboundMinF.max(reboundF)).setScale(1, HALF_UP));
            tuningConfiguration.setReboundR(reboundR == null ? null : reboundMaxR.min(reboundMinR.max(reboundR)).setScale(1, HALF_UP));
        }
        else
        {
            tuningConfiguration.setReboundF(reboundR == null ? null : reboundMaxF.min(reboundMinF.max(reboundR)).setScale(1, HALF_UP));
            tuningConfiguration.setReboundR(reboundF == null ? null : reboundMaxR.min(reboundMinR.max(reboundF)).setScale(1, HALF_UP));
        }

        // Unlike rebound, the bump values keep their own axles unless the engine is at the rear.
        if (enginePlacement != Rear)
        {
            tuningConfiguration.setBumpF(bumpF == null ? null : bumpMaxF.min(bumpMinF.max(bumpF)).setScale(1, HALF_UP));
            tuningConfiguration.setBumpR(bumpR == null ? null : bumpMaxR.min(bumpMinR.max(bumpR)).setScale(1, HALF_UP));
        }
        else
        {
            tuningConfiguration.setBumpF(bumpR == null ? null : bumpMaxF.min(bumpMinF.max(bumpR)).setScale(1, HALF_UP));
            tuningConfiguration.setBumpR(bumpF == null ? null : bumpMaxR.min(bumpMinR.max(bumpF)).setScale(1, HALF_UP));
        }
    }

    /**
     * Brake balance and pressure are only rounded to two decimal places, with no clamping. Both
     * must be non-null here.
     */
    @Override
    protected void calcBrakes(TuningConfiguration tuningConfiguration)
    {
        super.calcBrakes(tuningConfiguration);
        seasonTuningAspect.calcBrakes(tuningConfiguration);
        trackTuningAspect.calcBrakes(tuningConfiguration);
        trackConditionsTuningAspect.calcBrakes(tuningConfiguration);

        BigDecimal brakeDistribution = tuningConfiguration.getBrakeDistribution();
        BigDecimal brakePressure     = tuningConfiguration.getBrakePressure();

        // Example: a distribution of 0.5249 becomes 0.52 and 0.525 becomes 0.53 under HALF_UP.
        tuningConfiguration.setBrakeDistribution(brakeDistribution.setScale(2, HALF_UP));
        tuningConfiguration.setBrakePressure    (brakePressure    .setScale(2, HALF_UP));
    }

    /**
     * Decides which aero values the balanced-aero calculation sees and which ones are reported. A
     * side without an adjustable aero kit is calculated at the kit's minimum and then reported as
     * null.
     */
    @Override
    protected void calcAero(TuningConfiguration tuningConfiguration)
    {
        super.calcAero(tuningConfiguration);
        seasonTuningAspect.calcAero(tuningConfiguration);
        trackTuningAspect.calcAero(tuningConfiguration);
        trackConditionsTuningAspect.calcAero(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        // Each flag comes from the aero kit for its own side. The minimums below are read from the
        // same kit objects.
        boolean isAdjustableF = carConfiguration.getAeroKitF().isAdjustableF();
        boolean isAdjustableR = carConfiguration.getAeroKitR().isAdjustableR();

        // These values are captured before calcBalancedAero runs. The final setters write these
        // captured values back, so any aero value that call stores in the tuning configuration is
        // overwritten.
        Integer aeroF = tuningConfiguration.getAeroF();
        Integer aeroR = tuningConfiguration.getAeroR();

        Integer minAeroF = carConfiguration.getAeroKitF().getMinAeroF();
        Integer minAeroR = carConfiguration.getAeroKitR().getMinAeroR();

        // This writes to the car configuration, not the tune. It must happen before
        // calcBalancedAero so that the calculation uses either the calculated downforce or the
        // fixed kit minimum.
        carConfiguration.setAeroF(isAdjustableF ? aeroF : minAeroF);
        carConfiguration.setAeroR(isAdjustableR ? aeroR : minAeroR);

        super.calcBalancedAero(tuningConfiguration);

        // A non-adjustable side is reported as null because it has no setting to show, even though
        // its minimum was used in the balance calculation.
        tuningConfiguration.setAeroF(!isAdjustableF ? null : aeroF);
        tuningConfiguration.setAeroR(!isAdjustableR ? null : aeroR);
    }

    /**
     * Clamps every differential setting into the 0 to 1 range and rounds it to two decimals. The
     * rear deceleration lower bound is raised for cars not engined at the front.
     */
    @Override
    protected void calcDiff(TuningConfiguration tuningConfiguration)
    {
        // Here the inherited step runs before the engine placement is read, and the aspects run
        // after that read. The placement is only used for the rear deceleration floor.
        super.calcDiff(tuningConfiguration);

        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        seasonTuningAspect.calcDiff(tuningConfiguration);
        trackTuningAspect.calcDiff(tuningConfiguration);
        trackConditionsTuningAspect.calcDiff(tuningConfiguration);

        // Each value may be null independently, for example on a drivetrain without that axle's
        // differential, and a null value stays null.
        BigDecimal diffAccelF      = tuningConfiguration.getDiffAccelF();
        BigDecimal diffAccelR      = tuningConfiguration.getDiffAccelR();
        BigDecimal diffDecelF      = tuningConfiguration.getDiffDecelF();
        BigDecimal diffDecelR      = tuningConfiguration.getDiffDecelR();
        BigDecimal diffDistribution = tuningConfiguration.getDiffDistribution();

        // Example: 1.2 becomes 1.00, -0.1 becomes 0.00 and 0.456 becomes 0.46.
        tuningConfiguration.setDiffAccelF(diffAccelF == null ? null : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        tuningConfiguration.setDiffDecelF(diffDecelF == null ? null : diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        tuningConfiguration.setDiffAccelR(diffAccelR == null ? null : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        // The rear deceleration floor is zero for Front engines, DIFF_DECEL_OFFSET_MID_ENGINE for
        // Mid, and DIFF_DECEL_OFFSET_REAR_ENGINE for Rear or any other placement. The cap of ONE
        // is applied first, so a floor above one would win.
        tuningConfiguration.setDiffDecelR(diffDecelR == null ? null : diffDecelR.min(BigDecimal.ONE).max(
                        enginePlacement == Front ?
                                BigDecimal.ZERO :
                                enginePlacement == Mid ?
                                        DIFF_DECEL_OFFSET_MID_ENGINE :
                                        DIFF_DECEL_OFFSET_REAR_ENGINE
                )
                                                                               .setScale(2, HALF_UP));
        tuningConfiguration.setDiffDistribution(diffDistribution == null ? null : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
    }

    /**
     * Runs the inherited balance and stiffness adjustments, then re-clamps and re-rounds every
     * suspension, brake and differential field with the same limits the calc steps use. No
     * front/rear swap and no Race availability check are applied, and gearing and aero are left as
     * they are.
     */
    @Override
    protected void adjustTuneSettings(TuningConfiguration tuningConfiguration)
    {
        CarConfiguration carConfiguration = tuningConfiguration.getCar();

        EnginePlacement enginePlacement = carConfiguration.getCarModel().getEnginePlacement();

        // The weight is truncated to whole units, as in calcSprings, and is used for the rounded
        // spring rates below.
        BigDecimal weight = new BigDecimal(carConfiguration.getWeight().intValue());

        // Balance runs before stiffness. Every value below is read only after both calls, so the
        // clamps act on the adjusted tune.
        adjustTuneBalance(tuningConfiguration);
        adjustTuneStiffness(tuningConfiguration);

        BigDecimal tirePressureF = tuningConfiguration.getTirePressureF();
        BigDecimal tirePressureR = tuningConfiguration.getTirePressureR();

        BigDecimal camberF = tuningConfiguration.getCamberF();
        BigDecimal camberR = tuningConfiguration.getCamberR();
        BigDecimal toeF    = tuningConfiguration.getToeF();
        BigDecimal toeR    = tuningConfiguration.getToeR();
        BigDecimal caster  = tuningConfiguration.getCaster();

        BigDecimal arbF = tuningConfiguration.getArbF();
        BigDecimal arbR = tuningConfiguration.getArbR();

        BigDecimal springRateF = tuningConfiguration.getSpringRateF();
        BigDecimal springRateR = tuningConfiguration.getSpringRateR();

        BigDecimal rideHeightF = tuningConfiguration.getRideHeightF();
        BigDecimal rideHeightR = tuningConfiguration.getRideHeightR();

        BigDecimal reboundF = tuningConfiguration.getReboundF();
        BigDecimal reboundR = tuningConfiguration.getReboundR();
        BigDecimal bumpF    = tuningConfiguration.getBumpF();
        BigDecimal bumpR    = tuningConfiguration.getBumpR();

        BigDecimal brakeDistribution = tuningConfiguration.getBrakeDistribution();
        BigDecimal brakePressure     = tuningConfiguration.getBrakePressure();

        BigDecimal diffAccelF      = tuningConfiguration.getDiffAccelF();
        BigDecimal diffDecelF      = tuningConfiguration.getDiffDecelF();
        BigDecimal diffAccelR      = tuningConfiguration.getDiffAccelR();
        BigDecimal diffDecelR      = tuningConfiguration.getDiffDecelR();
        BigDecimal diffDistribution = tuningConfiguration.getDiffDistribution();

        BigDecimal springRateMinF = carConfiguration.getSpringRateMinF();
        BigDecimal springRateMaxF = carConfiguration.getSpringRateMaxF();
        BigDecimal springRateMinR = carConfiguration.getSpringRateMinR();
        BigDecimal springRateMaxR = carConfiguration.getSpringRateMaxR();

        BigDecimal rideHeightMinF = carConfiguration.getRideHeightMinF();
        BigDecimal rideHeightMaxF = carConfiguration.getRideHeightMaxF();
        BigDecimal rideHeightMinR = carConfiguration.getRideHeightMinR();
        BigDecimal rideHeightMaxR = carConfiguration.getRideHeightMaxR();

        BigDecimal reboundMinF = carConfiguration.getReboundMinF();
        BigDecimal reboundMaxF = carConfiguration.getReboundMaxF();
        BigDecimal reboundMinR = carConfiguration.getReboundMinR();
        BigDecimal reboundMaxR = carConfiguration.getReboundMaxR();
        BigDecimal bumpMinF = carConfiguration.getBumpMinF();
        BigDecimal bumpMaxF = carConfiguration.getBumpMaxF();
        BigDecimal bumpMinR = carConfiguration.getBumpMinR();
        BigDecimal bumpMaxR = carConfiguration.getBumpMaxR();

        // Tire pressures and brake values have no null guard here either, so they must already be
        // set.
        tuningConfiguration.setTirePressureF(tirePressureF.setScale(1, HALF_UP));
        tuningConfiguration.setTirePressureR(tirePressureR.setScale(1, HALF_UP));

        // Same camber range as calcAlignment: never positive and never below
        // ALIGNMENT_CAMBER_MIN_VALUE.
        tuningConfiguration.setCamberF(camberF == null ? null : camberF.min(BigDecimal.ZERO).max(ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, HALF_UP));
        tuningConfiguration.setCamberR(camberR == null ? null : camberR.min(BigDecimal.ZERO).max(ALIGNMENT_CAMBER_MIN_VALUE).setScale(1, HALF_UP));
        tuningConfiguration.setToeF   (toeF    == null ? null : toeF   .min(ALIGNMENT_TOE_MAX_VALUE)   .max(ALIGNMENT_TOE_MIN_VALUE)   .setScale(1, HALF_UP));
        tuningConfiguration.setToeR   (toeR    == null ? null : toeR   .min(ALIGNMENT_TOE_MAX_VALUE)   .max(ALIGNMENT_TOE_MIN_VALUE)   .setScale(1, HALF_UP));
        tuningConfiguration.setCaster (caster  == null ? null : caster .min(ALIGNMENT_CASTER_MAX_VALUE).max(ALIGNMENT_CASTER_MIN_VALUE).setScale(1, HALF_UP));

        // An anti-roll bar that calcArbs nulled for lack of a Race bar stays null through these
        // guards. A present value is clamped and rounded as in calcArbs.
        tuningConfiguration.setArbF(arbF == null ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
        tuningConfiguration.setArbR(arbR == null ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(3, HALF_UP));
        tuningConfiguration.setArbRoundedF(arbF == null ? null : arbF.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));
        tuningConfiguration.setArbRoundedR(arbR == null ? null : arbR.min(ARB_MAX_VALUE).max(ARB_MIN_VALUE).setScale(1, HALF_UP).setScale(2));

        // These setters must run before the rounded rates below, because those read the
        // now-clamped rate back from the tuning configuration.
        tuningConfiguration.setSpringRateF(springRateF == null ? null : springRateF.min(springRateMaxF).max(springRateMinF).setScale(3, HALF_UP));
        tuningConfiguration.setSpringRateR(springRateR == null ? null : springRateR.min(springRateMaxR).max(springRateMinR).setScale(3, HALF_UP));
        // Unlike calcSprings, the rounding helper receives the clamped rate, because
        // getSpringRateF returns the value stored just above.
        tuningConfiguration.setSpringRateRoundedF(springRateF == null ? null : roundSpringRateF(carConfiguration, tuningConfiguration.getSpringRateF(), weight).setScale(1, HALF_UP));
        tuningConfiguration.setSpringRateRoundedR(springRateR == null ? null : roundSpringRateR(carConfiguration, tuningConfiguration.getSpringRateR(), weight).setScale(1, HALF_UP));

        // The ride height is floored at the minimum first and then capped at the maximum, the same
        // order as in calcRideHeight.
        tuningConfiguration.setRideHeightF(rideHeightF == null ? null : rideHeightF.max(rideHeightMinF).min(rideHeightMaxF).setScale(1, HALF_UP));
        tuningConfiguration.setRideHeightR(rideHeightR == null ? null : rideHeightR.max(rideHeightMinR).min(rideHeightMaxR).setScale(1, HALF_UP));

        // Same nested clamp as calcDamping: max with the minimum first, then min with the maximum,
        // then one decimal place.
        tuningConfiguration.setBumpF(bumpF == null ? null : bumpMaxF.min(bumpMinF.max(bumpF)).setScale(1, HALF_UP));
        tuningConfiguration.setBumpR(bumpR == null ? null : bumpMaxR.min(bumpMinR.max(bumpR)).setScale(1, HALF_UP));
        tuningConfiguration.setReboundF(reboundF == null ? null : reboundMaxF.min(reboundMinF.max(reboundF)).setScale(1, HALF_UP));
        tuningConfiguration.setReboundR(reboundR == null ? null : reboundMaxR.min(reboundMinR.max(reboundR)).setScale(1, HALF_UP));

        // Rounded to two decimals only. Example: 0.5649 becomes 0.56.
        tuningConfiguration.setBrakeDistribution(brakeDistribution.setScale(2, HALF_UP));
        tuningConfiguration.setBrakePressure(brakePressure.setScale(2, HALF_UP));

        // Each differential value is clamped to the 0 to 1 range and rounded to two decimals,
        // matching calcDiff.
        tuningConfiguration.setDiffAccelF(diffAccelF == null ? null : diffAccelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        tuningConfiguration.setDiffDecelF(diffDecelF == null ? null : diffDecelF.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        tuningConfiguration.setDiffAccelR(diffAccelR == null ? null : diffAccelR.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
        // The rear deceleration floor again depends on engine placement: zero for Front, the mid
        // offset for Mid, and the rear offset otherwise.
        tuningConfiguration.setDiffDecelR(diffDecelR == null ? null : diffDecelR.min(BigDecimal.ONE).max(
                        enginePlacement == Front ?
                                BigDecimal.ZERO :
                                enginePlacement == Mid ?
                                        DIFF_DECEL_OFFSET_MID_ENGINE :
                                        DIFF_DECEL_OFFSET_REAR_ENGINE
                )
                                                                               .setScale(2, HALF_UP));
        tuningConfiguration.setDiffDistribution(diffDistribution == null ? null : diffDistribution.min(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(2, HALF_UP));
    }
}
