/*
 * Holds one computed vehicle tune as a set of mutable BigDecimal values, mostly in front/rear
 * pairs, along with the TuneSettingsTO it belongs to. Values go in and come out only through plain
 * getters and setters, and no setter derives or checks anything. The raw and rounded variants of
 * tire pressure, anti-roll bar and spring rate are separate fields. Whoever fills them must keep
 * them consistent. The fields are package-private, so classes in the same package can also read
 * and write them directly without the accessors. toString renders a multi-line summary for logging
 * or display.
 */
package com.elbenia.forza.tuningcalc;

import java.math.BigDecimal;
import java.util.Arrays;

public class TuningConfigurationTO	{

	/**
	 * Any of these BigDecimal fields may stay null until set. toString then prints the literal
	 * text null for it, except where it substitutes n/a.
	 */
	BigDecimal tirePressureF;
	BigDecimal tirePressureR;
	/**
	 * Rounded counterparts of the two values above. They are filled independently by callers and
	 * are not shown by toString.
	 */
	BigDecimal tirePressureRoundedF;
	BigDecimal tirePressureRoundedR;
	
	BigDecimal camberF;
	BigDecimal camberR;
	
	BigDecimal toeF;
	BigDecimal toeR;
	
	BigDecimal caster;
	
	BigDecimal arbF;
	BigDecimal arbR;
	/**
	 * Rounded anti-roll bar values, set separately from arbF and arbR with no link between them.
	 */
	BigDecimal arbRoundedF;
	BigDecimal arbRoundedR;
	
	BigDecimal springRateF;
	BigDecimal springRateR;
	/**
	 * Rounded spring rates. As with the other rounded fields, nothing here computes them from
	 * springRateF or springRateR.
	 */
	BigDecimal springRateRoundedF;
	BigDecimal springRateRoundedR;
	
	BigDecimal rideHeightF;
	BigDecimal rideHeightR;
	
	BigDecimal reboundF;
	BigDecimal reboundR;
	
	BigDecimal bumpF;
	BigDecimal bumpR;
	
	BigDecimal brakePressure;
	BigDecimal brakeDistribution;
	
	/**
	 * The aero levels are nullable Integers, unlike the BigDecimal fields. toString prints n/a
	 * when either one is null.
	 */
	Integer aeroF;
	Integer aeroR;
	/**
	 * Decimal aero values stored alongside the integer levels. They are not included in toString.
	 */
	BigDecimal aeroCalculatedF;
	BigDecimal aeroCalculatedR;
	
	/**
	 * The differential fields may be null, and toString prints n/a for each null one.
	 */
	BigDecimal diffAccelF;
	BigDecimal diffDecelF;
	BigDecimal diffAccelR;
	BigDecimal diffDecelR;
	BigDecimal diffDistribution;
	
	BigDecimal finalDrive;
	/**
	 * Gear ratios kept as a plain array with no fixed length. It is printed through
	 * Arrays.toString, which yields null when the array is unset.
	 */
	BigDecimal []gears;
	
	/**
	 * The settings object this tune was computed for. toString appends its own string form, or
	 * null if it is unset.
	 */
	TuneSettingsTO tuneSettings;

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

	public BigDecimal getTirePressureRoundedF() {
		return tirePressureRoundedF;
	}

	public BigDecimal getTirePressureRoundedR() {
		return tirePressureRoundedR;
	}

	public void setTirePressureRoundedF(BigDecimal tirePressureRoundedF) {
		this.tirePressureRoundedF = tirePressureRoundedF;
	}

	public void setTirePressureRoundedR(BigDecimal tirePressureRoundedR) {
		this.tirePressureRoundedR = tirePressureRoundedR;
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

	public Integer getAeroF() {
		return aeroF;
	}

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

	public BigDecimal getDiffAccelF() {
		return diffAccelF;
	}

	public void setDiffAccelF(BigDecimal diffAccelF) {
		this.diffAccelF = diffAccelF;
	}

	public BigDecimal getDiffDecelF() {
		return diffDecelF;
	}

	public void setDiffDecelF(BigDecimal diffDecelF) {
		this.diffDecelF = diffDecelF;
	}

	public BigDecimal getDiffAccelR() {
		return diffAccelR;
	}

	public void setDiffAccelR(BigDecimal diffAccelR) {
		this.diffAccelR = diffAccelR;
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

	/**
	 * Returns the stored array itself rather than a copy, so changing an element through the
	 * result also changes this tune.
	 */
	public BigDecimal[] getGears() {
		return gears;
	}

	public void setFinalDrive(BigDecimal finalDrive) {
		this.finalDrive = finalDrive;
	}

	/**
	 * Keeps the caller's array reference. Later writes to that array by the caller show up here
	 * and in toString.
	 */
	public void setGears(BigDecimal[] gears) {
		this.gears = gears;
	}

	public TuneSettingsTO getTuneSettings() {
		return tuneSettings;
	}

	public void setTuneSettings(TuneSettingsTO tuneSettings) {
		this.tuneSettings = tuneSettings;
	}

	/**
	 * Builds one line per field after a leading newline. The rounded and aero-calculated fields
	 * are skipped, and the output label for brakePressure is Brake Pressure F. Null differential,
	 * aero and final drive values become n/a. Other nulls appear as null.
	 */
	public String toString() {
		String result = "\nTune:"
						+ "\n Tire Pressure F: " + this.tirePressureF
						+ "\n Tire Pressure R: " + this.tirePressureR
						
						+ "\n Camber F: " + this.camberF
						+ "\n Camber R: " + this.camberR
						
						+ "\n Toe F: " + this.toeF
						+ "\n Toe R: " + this.toeR
						
						+ "\n Caster: " + this.caster
						
						+ "\n ARB F: " + this.arbF
						+ "\n ARB R: " + this.arbR
						
						+ "\n Spring Rate F: " + this.springRateF
						+ "\n Spring Rate R: " + this.springRateR
						
						+ "\n Ride Height F: " + this.rideHeightF
						+ "\n Ride Height R: " + this.rideHeightR
						
						+ "\n Rebound F: " + this.reboundF
						+ "\n Rebound R: " + this.reboundR
						
						+ "\n Bump F: " + this.bumpF
						+ "\n Bump R: " + this.bumpR
						
						+ "\n Aero F: " + (this.aeroF == null ? "n/a" : this.aeroF)
						+ "\n Aero R: " + (this.aeroR == null ? "n/a" : this.aeroR)
						
						+ "\n Brake Distribution: " + this.brakeDistribution
						+ "\n Brake Pressure F: " + this.brakePressure
						
						+ "\n Diff Accel F: " + (this.diffAccelF == null ? "n/a" : this.diffAccelF)
						
						+ "\n Diff Decel F: " + (this.diffDecelF == null ? "n/a" : this.diffDecelF)
						
						+ "\n Diff Accel R: " + (this.diffAccelR == null ? "n/a" : this.diffAccelR)
						
						+ "\n Diff Decel R: " + (this.diffDecelR == null ? "n/a" : this.diffDecelR)
						
						+ "\n Diff Distribution: " + (this.diffDistribution == null ? "n/a" : this.diffDistribution)

						+ "\n Final Drive: " + (this.finalDrive == null ? "n/a" : this.finalDrive)
						
						+ "\n Gears: " + Arrays.toString(this.gears)
						
						+ "\n Settings: " + this.tuneSettings;
		// The string is rebuilt on every call, so it always reflects the current field values.
		return result;
	}
}
