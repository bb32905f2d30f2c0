/*
 * Holds a car's gearing: final drive ratios and gear counts for a normal and a sport setting, plus
 * an array of gear ratios, all as plain mutable values with no checks between them.
 */
package com.elbenia.forza.commons.cars;

import java.math.BigDecimal;
import java.util.Arrays;

public class Gears {
	
	private BigDecimal finalDrive;
	private BigDecimal finalDriveSport;
	private Integer numberOfGears;
	private Integer numberOfGearsSport;
	private BigDecimal[] gears;
	
	/**
	 * Starts with a ten-slot array of nulls, so unset gears print as null.
	 */
	public Gears() {
		this.gears = new BigDecimal[10];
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
	 * Replaces the array by reference with no length check; numberOfGears is not tied to its
	 * length.
	 */
	public void setGears(BigDecimal[] gears) {
		this.gears = gears;
	}
	
	public Integer getNumberOfGears() {
		return numberOfGears;
	}
	
	public void setNumberOfGears(Integer numberOfGears) {
		this.numberOfGears = numberOfGears;
	}
	
	public BigDecimal getFinalDriveSport() {
		return finalDriveSport;
	}
	
	public void setFinalDriveSport(BigDecimal finalDriveSport) {
		this.finalDriveSport = finalDriveSport;
	}
	
	public Integer getNumberOfGearsSport() {
		return numberOfGearsSport;
	}
	
	public void setNumberOfGearsSport(Integer numberOfGearsSport) {
		this.numberOfGearsSport = numberOfGearsSport;
	}
	
	@Override
	public String toString() {
		return "Gears [finalDriveSport=" + finalDriveSport + ", finalDrive=" + finalDrive + ", numberOfGearsSport="
				+ numberOfGearsSport + ", gears=" + Arrays.toString(gears) + ", numberOfGears=" + numberOfGears + "]";
	}
	
}
