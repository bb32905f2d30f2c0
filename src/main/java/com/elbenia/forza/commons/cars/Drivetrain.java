/*
 * Holds the four stock drivetrain parts and four upgrade lists, all null until set. Transmission
 * and differential upgrades have getters. Clutch and driveline upgrade lists have setters only, so
 * once stored they are visible only through toString. No value is copied or checked, and the
 * getters return the held instances.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.drivetrain.Clutch;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Driveline;
import com.elbenia.forza.commons.types.drivetrain.Transmission;

import java.util.List;

/**
 * Mutable holder for the stock drivetrain parts and their upgrade options. Setters keep the
 * caller's lists, so parts added to a list later show through the getters.
 */
public class Drivetrain {

	/**
	 * Stock parts start null, and nothing requires a stock part to be set before its upgrade list.
	 */
	private Clutch stockClutch;
	private Transmission stockTransmission;
	private Driveline stockDriveline;
	private Differential stockDifferential;

	private List<Clutch> clutchUpgrades;
	private List<Transmission> transmissionUpgrades;
	private List<Driveline> drivelineUpgrades;
	private List<Differential> differentialUpgrades;

	public Clutch getStockClutch() {
		return stockClutch;
	}

	public void setStockClutch(Clutch stockClutch) {
		this.stockClutch = stockClutch;
	}

	public Transmission getStockTransmission() {
		return stockTransmission;
	}

	public void setStockTransmission(Transmission stockTransmission) {
		this.stockTransmission = stockTransmission;
	}

	public Driveline getStockDriveline() {
		return stockDriveline;
	}

	public void setStockDriveline(Driveline stockDriveline) {
		this.stockDriveline = stockDriveline;
	}

	public Differential getStockDifferential() {
		return stockDifferential;
	}

	public void setStockDifferential(Differential stockDifferential) {
		this.stockDifferential = stockDifferential;
	}

	/**
	 * No getter pairs with this setter; the list is read only by toString.
	 */
	public void setClutchUpgrades(List<Clutch> clutchUpgrades) {
		this.clutchUpgrades = clutchUpgrades;
	}

	public List<Transmission> getTransmissionUpgrades() {
		return transmissionUpgrades;
	}

	public void setTransmissionUpgrades(List<Transmission> transmissionUpgrades) {
		this.transmissionUpgrades = transmissionUpgrades;
	}

	/**
	 * Like the clutch upgrades, this list is stored for toString only.
	 */
	public void setDrivelineUpgrades(List<Driveline> drivelineUpgrades) {
		this.drivelineUpgrades = drivelineUpgrades;
	}

	/**
	 * Returns the held list, or null when setDifferentialUpgrades was never called.
	 */
	public List<Differential> getDifferentialUpgrades() {
		return differentialUpgrades;
	}

	public void setDifferentialUpgrades(List<Differential> differentialUpgrades) {
		this.differentialUpgrades = differentialUpgrades;
	}

	@Override
	public String toString() {
		// Null parts and lists print as null.
		return "Drivetrain [stockClutch=" + stockClutch + ", stockTransmission=" + stockTransmission
				+ ", stockDriveline=" + stockDriveline + ", stockDifferential=" + stockDifferential
				+ ", clutchUpgrades=" + clutchUpgrades + ", transmissionUpgrades=" + transmissionUpgrades
				+ ", drivelineUpgrades=" + drivelineUpgrades + ", differentialUpgrades=" + differentialUpgrades + "]";
	}
}
