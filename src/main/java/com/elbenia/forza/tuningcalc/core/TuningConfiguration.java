/*
 * Carries one tune calculation: the inputs fixed at construction (options, settings, car, profile
 * and the aero-balance flag) and mutable result fields, one per tuning value. Results start null
 * and are filled through their setters, so they can be written in any order and a reader sees null
 * for anything not yet set. toString renders the car followed by most results as a multi-line
 * report, formatting brake and differential values as US-style percentages.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public class TuningConfiguration {

    // 'global' tuning config
    private final TuningOptions tuningOptions;
    /**
     * The input references are final, but the objects themselves are not copied, so changes made
     * to them elsewhere are visible through the getters.
     */
    private final TuneSettings tuneSettings;
    private final CarConfiguration car;
    private final TuningProfile tuningProfile;
    /**
     * Stored as given; this class only reports it through isBalanceAero and never acts on it
     * itself.
     */
    private final boolean balanceAero;

    // tires
    private BigDecimal tirePressureF;
    /**
     * No unit or range is enforced here; toString prints these with BigDecimal's own text form.
     */
    private BigDecimal tirePressureR;

    // alignment
    private BigDecimal camberF;
    private BigDecimal camberR;
    private BigDecimal toeF;
    private BigDecimal toeR;
    /**
     * Caster is a single value rather than a front/rear pair like the other alignment settings.
     */
    private BigDecimal caster;

    // suspension
    private BigDecimal arbF;
    private BigDecimal arbR;
    /**
     * The rounded ARB values are separate fields, so setting arbF or arbR does not update them;
     * toString prints only the raw ARB pair.
     */
    private BigDecimal arbRoundedF;
    private BigDecimal arbRoundedR;
    /**
     * Raw and rounded spring rates are set independently and toString prints both pairs, so a
     * report shows them side by side.
     */
    private BigDecimal springRateF;
    private BigDecimal springRateR;
    private BigDecimal springRateRoundedF;
    private BigDecimal springRateRoundedR;
    private BigDecimal rideHeightF;
    private BigDecimal rideHeightR;
    private BigDecimal reboundF;
    private BigDecimal reboundR;
    private BigDecimal bumpF;
    private BigDecimal bumpR;

    // aero
    private Integer aeroF;
    /**
     * Aero values are Integer rather than int so they can stay null, which toString prints as
     * "n/a".
     */
    private Integer aeroR;
    /**
     * The calculated and balanced aero pairs are independent of aeroF/aeroR: setting one pair
     * changes none of the others, and toString prints none of these four.
     */
    private BigDecimal aeroCalculatedF;
    private BigDecimal aeroCalculatedR;
    private Integer aeroBalancedF;
    private Integer aeroBalancedR;

    // brakes
    private BigDecimal brakePressure;
    /**
     * Treated as fractions, since toString formats them as percentages: 0.6 prints as "60%".
     */
    private BigDecimal brakeDistribution;

    // differential
    private BigDecimal diffAccelF;
    private BigDecimal diffAccelR;
    private BigDecimal diffDecelF;
    private BigDecimal diffDecelR;
    /**
     * Differential values may stay null, which toString reports as "n/a" instead of formatting
     * them.
     */
    private BigDecimal diffDistribution;

    // gearing
    private BigDecimal finalDrive;
    /**
     * Stored and returned by reference, so edits to the array after setGears, or to the array from
     * getGears, change this configuration.
     */
    private BigDecimal[] gears;

    /**
     * No argument is checked for null; within this class a null car only changes the first line of
     * toString, which then reads "null".
     */
    public TuningConfiguration(TuningOptions tuningOptions, TuneSettings tuneSettings, CarConfiguration car,
                               TuningProfile tuningProfile, boolean balanceAero) {
        this.tuningOptions = tuningOptions;
        this.tuneSettings = tuneSettings;
        this.car = car;
        this.tuningProfile = tuningProfile;
        this.balanceAero = balanceAero;
    }

    public TuningOptions getTuningOptions() {
        return tuningOptions;
    }

    public TuneSettings getTuneSettings() {
        return tuneSettings;
    }

    public CarConfiguration getCar() {
        return car;
    }

    public TuningProfile getTuningProfile() {
        return tuningProfile;
    }

    public boolean isBalanceAero() {
        return balanceAero;
    }

    public BigDecimal getTirePressureF() {
        return tirePressureF;
    }

    public void setTirePressureF(BigDecimal tirePressureF) {
        this.tirePressureF = tirePressureF;
    }

    public BigDecimal getTirePressureR() {
        return tirePressureR;
    }

    public void setTirePressureR(BigDecimal tirePressureR) {
        this.tirePressureR = tirePressureR;
    }

    public BigDecimal getCamberF() {
        return camberF;
    }

    public void setCamberF(BigDecimal camberF) {
        this.camberF = camberF;
    }

    public BigDecimal getCamberR() {
        return camberR;
    }

    public void setCamberR(BigDecimal camberR) {
        this.camberR = camberR;
    }

    public BigDecimal getToeF() {
        return toeF;
    }

    public void setToeF(BigDecimal toeF) {
        this.toeF = toeF;
    }

    public BigDecimal getToeR() {
        return toeR;
    }

    public void setToeR(BigDecimal toeR) {
        this.toeR = toeR;
    }

    public BigDecimal getCaster() {
        return caster;
    }

    public void setCaster(BigDecimal caster) {
        this.caster = caster;
    }

    public BigDecimal getArbF() {
        return arbF;
    }

    public void setArbF(BigDecimal arbF) {
        this.arbF = arbF;
    }

    public BigDecimal getArbR() {
        return arbR;
    }

    public void setArbR(BigDecimal arbR) {
        this.arbR = arbR;
    }

    public BigDecimal getArbRoundedF() {
        return arbRoundedF;
    }

    public BigDecimal getArbRoundedR() {
        return arbRoundedR;
    }

    public void setArbRoundedF(BigDecimal arbRoundedF) {
        this.arbRoundedF = arbRoundedF;
    }

    public void setArbRoundedR(BigDecimal arbRoundedR) {
        this.arbRoundedR = arbRoundedR;
    }

    public BigDecimal getSpringRateRoundedF() {
        return springRateRoundedF;
    }

    public BigDecimal getSpringRateRoundedR() {
        return springRateRoundedR;
    }

    public void setSpringRateRoundedF(BigDecimal springRateRoundedF) {
        this.springRateRoundedF = springRateRoundedF;
    }

    public void setSpringRateRoundedR(BigDecimal springRateRoundedR) {
        this.springRateRoundedR = springRateRoundedR;
    }

    public BigDecimal getSpringRateF() {
        return springRateF;
    }

    public void setSpringRateF(BigDecimal springRateF) {
        this.springRateF = springRateF;
    }

    public BigDecimal getSpringRateR() {
        return springRateR;
    }

    public void setSpringRateR(BigDecimal springRateR) {
        this.springRateR = springRateR;
    }

    public BigDecimal getRideHeightF() {
        return rideHeightF;
    }

    public void setRideHeightF(BigDecimal rideHeightF) {
        this.rideHeightF = rideHeightF;
    }

    public BigDecimal getRideHeightR() {
        return rideHeightR;
    }

    public void setRideHeightR(BigDecimal rideHeightR) {
        this.rideHeightR = rideHeightR;
    }

    public BigDecimal getReboundF() {
        return reboundF;
    }

    public void setReboundF(BigDecimal reboundF) {
        this.reboundF = reboundF;
    }

    public BigDecimal getReboundR() {
        return reboundR;
    }

    public void setReboundR(BigDecimal reboundR) {
        this.reboundR = reboundR;
    }

    public BigDecimal getBumpF() {
        return bumpF;
    }

    public void setBumpF(BigDecimal bumpF) {
        this.bumpF = bumpF;
    }

    public BigDecimal getBumpR() {
        return bumpR;
    }

    public void setBumpR(BigDecimal bumpR) {
        this.bumpR = bumpR;
    }

    public Integer getAeroF() {
        return aeroF;
    }

    /**
     * Accepts null, which makes toString print "n/a" again.
     */
    public void setAeroF(Integer aeroF) {
        this.aeroF = aeroF;
    }

    public Integer getAeroR() {
        return aeroR;
    }

    public void setAeroR(Integer aeroR) {
        this.aeroR = aeroR;
    }

    public BigDecimal getAeroCalculatedF() {
        return aeroCalculatedF;
    }

    public void setAeroCalculatedF(BigDecimal aeroCalculatedF) {
        this.aeroCalculatedF = aeroCalculatedF;
    }

    public BigDecimal getAeroCalculatedR() {
        return aeroCalculatedR;
    }

    public void setAeroCalculatedR(BigDecimal aeroCalculatedR) {
        this.aeroCalculatedR = aeroCalculatedR;
    }

    public Integer getAeroBalancedF() {
        return aeroBalancedF;
    }

    public Integer getAeroBalancedR() {
        return aeroBalancedR;
    }

    public void setAeroBalancedF(Integer aeroBalancedF) {
        this.aeroBalancedF = aeroBalancedF;
    }

    public void setAeroBalancedR(Integer aeroBalancedR) {
        this.aeroBalancedR = aeroBalancedR;
    }

    public BigDecimal getBrakePressure() {
        return brakePressure;
    }

    public void setBrakePressure(BigDecimal brakePressure) {
        this.brakePressure = brakePressure;
    }

    public BigDecimal getBrakeDistribution() {
        return brakeDistribution;
    }

    public void setBrakeDistribution(BigDecimal brakeDistribution) {
        this.brakeDistribution = brakeDistribution;
    }

    public BigDecimal getDiffAccelF() {
        return diffAccelF;
    }

    public void setDiffAccelF(BigDecimal diffAccelF) {
        this.diffAccelF = diffAccelF;
    }

    public BigDecimal getDiffAccelR() {
        return diffAccelR;
    }

    public void setDiffAccelR(BigDecimal diffAccelR) {
        this.diffAccelR = diffAccelR;
    }

    public BigDecimal getDiffDecelF() {
        return diffDecelF;
    }

    public void setDiffDecelF(BigDecimal diffDecelF) {
        this.diffDecelF = diffDecelF;
    }

    public BigDecimal getDiffDecelR() {
        return diffDecelR;
    }

    public void setDiffDecelR(BigDecimal diffDecelR) {
        this.diffDecelR = diffDecelR;
    }

    public BigDecimal getDiffDistribution() {
        return diffDistribution;
    }

    public void setDiffDistribution(BigDecimal diffDistribution) {
        this.diffDistribution = diffDistribution;
    }

    public BigDecimal getFinalDrive() {
        return finalDrive;
    }

    public void setFinalDrive(BigDecimal finalDrive) {
        this.finalDrive = finalDrive;
    }

    public BigDecimal[] getGears() {
        return gears;
    }

    /**
     * The array's length is not checked; toString lists every element in order, so gears 3.5 and
     * 2.1 print as "[3.5, 2.1]".
     */
    public void setGears(BigDecimal[] gears) {
        this.gears = gears;
    }

    @Override
    public String toString() {
        // Each percent value uses a fresh Locale.US percent instance, so output does not depend on
        // the default locale and shows whole percents: 0.25 prints "25%". brakeDistribution,
        // brakePressure and gears have no null guard: formatting a null number throws
        // IllegalArgumentException and Arrays.asList on a null array throws NullPointerException,
        // so all three must be set before calling this.
        return car + "\n" +
                "Tune: " +
                "\n Tire Pressure F: " + tirePressureF +
                "\n Tire Pressure R: " + tirePressureR +
                "\n Camber F: " + camberF +
                "\n Camber R: " + camberR +
                "\n Toe F: " + toeF +
                "\n Toe R: " + toeR +
                "\n Caster: " + caster +
                "\n ARB F: " + arbF +
                "\n ARB R: " + arbR +
                "\n Spring Rate F: " + springRateF +
                "\n Spring Rate R: " + springRateR +
                "\n Spring Rate Rounded F: " + springRateRoundedF +
                "\n Spring Rate Rounded R: " + springRateRoundedR +
                "\n Ride Height F: " + rideHeightF +
                "\n Ride Height R: " + rideHeightR +
                "\n Rebound F: " + reboundF +
                "\n Rebound R: " + reboundR +
                "\n Bump F: " + bumpF +
                "\n Bump R: " + bumpR +
                "\n Aero F: " + (aeroF == null ? "n/a" : aeroF) +
                "\n Aero R: " + (aeroR == null ? "n/a" : aeroR) +
                "\n Brake Distribution: " + NumberFormat.getPercentInstance(Locale.US).format(brakeDistribution) +
                "\n Brake Pressure F: " + NumberFormat.getPercentInstance(Locale.US).format(brakePressure) +
                "\n Diff Accel F: " + (diffAccelF == null ? "n/a" : NumberFormat.getPercentInstance(Locale.US).format(diffAccelF)) +
                "\n Diff Decel F: " + (diffDecelF == null ? "n/a" : NumberFormat.getPercentInstance(Locale.US).format(diffDecelF)) +
                "\n Diff Accel R: " + (diffAccelR == null ? "n/a" : NumberFormat.getPercentInstance(Locale.US).format(diffAccelR)) +
                "\n Diff Decel R: " + (diffDecelR == null ? "n/a" : NumberFormat.getPercentInstance(Locale.US).format(diffDecelR)) +
                "\n Diff Distribution: " + (diffDistribution == null ? "n/a" : NumberFormat.getPercentInstance(Locale.US).format(diffDistribution)) +
                "\n Final Drive: " + finalDrive +
                "\n Gears: " + Arrays.asList(gears).toString();
    }
}
