/*
 * A mutable holder for one car setup that is entered for tuning: the model, power, weight, front
 * weight share, drivetrain and platform parts, tires and aero. Values go in through setters and
 * come back through getters, and no setter checks its input. setMetricUnits is the only setter
 * with side effects. It sets the power, weight and spring-rate units together, so a unit set on
 * its own afterwards overrides just that one unit, and a later setMetricUnits call resets all
 * three. The three aero predicates test whether a kit name contains an opening parenthesis.
 */
package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;

import java.math.BigDecimal;

public class CarConfigurationTO {

	/**
	 * Defaults to false, which matches the imperial defaults of the three unit fields below.
	 */
	private boolean metricUnits = false;
	
	private String carModel;
		
	/**
	 * Null until it is set. The number is read in powerUnit and is never converted here.
	 */
	private Integer power;
	private UnitPower powerUnit = UnitPower.HP;
	
	/**
	 * Read in weightUnit. When the unit changes, the number stays as stored, so 3000 set under LB
	 * is still 3000 after a switch to KG.
	 */
	private Integer weight;
	private UnitWeight weightUnit = UnitWeight.LB;
	
	/**
	 * Stored exactly as given, with no scale or range applied.
	 */
	private BigDecimal weightDistributionF;
	
	private DriveType driveType;
	
	private Suspension suspension;
	
	/**
	 * Unit for spring rates. It moves with setMetricUnits together with powerUnit and weightUnit.
	 */
	private UnitSpringRate unitSprings = UnitSpringRate.LB_IN;
	
	private ChassisReinforcement chassisReinforcement;
	
	private Transmission transmission;
	
	private Differential differential;
	
	private TireCompound tireCompound;
	
	private Integer tireWidthF;
	
	private Integer tireWidthR;
	
	/**
	 * Free-text kit name. The isFrontAeroKitFullQualified family checks it for a "(" character.
	 */
	private String aeroKitF;
	
	private String aeroKitR;
	
	private String aeroKitBumper;
	
	/**
	 * Front and rear aero amounts as plain integers. They are stored without any unit or range
	 * check.
	 */
	private Integer aeroF;
	
	private Integer aeroR;
	
	
	public CarConfigurationTO() {
	}


	/**
	 * Keeps the flag and the three units in step: true selects KW, KG and KG_MM, and false selects
	 * HP, LB and LB_IN. Any unit set separately before this call is overwritten, so this call has
	 * to come first.
	 */
	public void setMetricUnits(boolean metricUnits) {
		this.metricUnits = metricUnits;
		this.powerUnit = metricUnits ? UnitPower.KW : UnitPower.HP;
		this.weightUnit = metricUnits ? UnitWeight.KG : UnitWeight.LB;
		this.unitSprings = metricUnits ? UnitSpringRate.KG_MM : UnitSpringRate.LB_IN;
	}

	
	public boolean isMetricUnits() {
		return metricUnits;
	}


	public String getCarModel() {
		return carModel;
	}
	
	
	public void setCarModel(String model) {
		this.carModel = model;
	}
	

	public Integer getPower() {
		return power;
	}


	public void setPower(Integer power) {
		this.power = power;
	}


	public UnitPower getPowerUnit() {
		return powerUnit;
	}


	/**
	 * Changes only the unit and leaves metricUnits alone, so the flag can end up true while
	 * powerUnit is HP.
	 */
	public void setPowerUnit(UnitPower powerUnit) {
		this.powerUnit = powerUnit;
	}


	public void setWeight(Integer weight) {
		this.weight = weight;
	}
	
	
	public Integer getWeight() {
		return weight;
	}


	public UnitWeight getWeightUnit() {
		return weightUnit;
	}


	/**
	 * Like setPowerUnit, this does not touch metricUnits or the stored weight.
	 */
	public void setWeightUnit(UnitWeight weightUnit) {
		this.weightUnit = weightUnit;
	}

	
	public BigDecimal getWeightDistributionF() {
		return weightDistributionF;
	}


	public void setWeightDistributionF(BigDecimal weightDistributionF) {
		this.weightDistributionF = weightDistributionF;
	}


	public DriveType getDriveType() {
		return driveType;
	}


	public void setDriveType(DriveType driveType) {
		this.driveType = driveType;
	}


	public Suspension getSuspension() {
		return suspension;
	}


	public void setSuspension(Suspension suspension) {
		this.suspension = suspension;
	}

	
	public UnitSpringRate getUnitSprings() {
		return unitSprings;
	}


	/**
	 * Overrides just the spring unit. A later setMetricUnits call replaces it again.
	 */
	public void setUnitSprings(UnitSpringRate unitSprings) {
		this.unitSprings = unitSprings;
	}


	public ChassisReinforcement getChassisReinforcement() {
		return chassisReinforcement;
	}


	public void setChassisReinforcement(ChassisReinforcement chassisReinforcement) {
		this.chassisReinforcement = chassisReinforcement;
	}


	public Transmission getTransmission() {
		return transmission;
	}
	
	
	public void setTransmission(Transmission transmission) {
		this.transmission = transmission;
	}


	public Differential getDifferential() {
		return differential;
	}
	
	
	public void setDifferential(Differential differential) {
		this.differential = differential;
	}


	public TireCompound getTireCompound() {
		return tireCompound;
	}
	
	
	public void setTireCompound(TireCompound tireCompound) {
		this.tireCompound = tireCompound;
	}


	public Integer getTireWidthF() {
		return tireWidthF;
	}
	
	
	public void setTireWidthF(Integer tireWidthF) {
		this.tireWidthF = tireWidthF;
	}


	public Integer getTireWidthR() {
		return tireWidthR;
	}
	
	
	public void setTireWidthR(Integer tireWidthR) {
		this.tireWidthR = tireWidthR;
	}


	public String getAeroKitF() {
		return aeroKitF;
	}


	public void setAeroKitF(String aeroKitF) {
		this.aeroKitF = aeroKitF;
	}


	public String getAeroKitR() {
		return aeroKitR;
	}


	public void setAeroKitR(String aeroKitR) {
		this.aeroKitR = aeroKitR;
	}


	public String getAeroKitBumper() {
		return aeroKitBumper;
	}


	public void setAeroKitBumper(String aeroKitBumper) {
		this.aeroKitBumper = aeroKitBumper;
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
	
	
	/**
	 * True only for a non-null name that contains "(". For example "Kit (A)" gives true, while
	 * "Kit" and null both give false.
	 */
	public boolean isFrontAeroKitFullQualified() {
		return aeroKitF != null && aeroKitF.contains("(");
	}
	
	
	/**
	 * Applies the same "(" test to the rear wing kit name, and a null name gives false.
	 */
	public boolean isRearAeroKitFullQualified() {
		return aeroKitR != null && aeroKitR.contains("(");
	}
	
	
	/**
	 * Applies the same "(" test to the rear bumper kit name, and a null name gives false.
	 */
	public boolean isRearBumperFullQualified() {
		return aeroKitBumper != null && aeroKitBumper.contains("(");
	}


	/**
	 * Lists every field in declaration order, and null values print as "null".
	 */
	@Override
	public String toString() {
		return "CarConfigurationTO [metricUnits=" + metricUnits + ", carModel=" + carModel + ", power=" + power
				+ ", powerUnit=" + powerUnit + ", weight=" + weight + ", weightUnit=" + weightUnit
				+ ", weightDistributionF=" + weightDistributionF + ", driveType=" + driveType + ", suspension="
				+ suspension + ", unitSprings=" + unitSprings + ", chassisReinforcement=" + chassisReinforcement
				+ ", transmission=" + transmission + ", differential=" + differential + ", tireCompound="
				+ tireCompound + ", tireWidthF=" + tireWidthF + ", tireWidthR=" + tireWidthR + ", aeroKitF=" + aeroKitF
				+ ", aeroKitR=" + aeroKitR + ", aeroKitBumper=" + aeroKitBumper + ", aeroF=" + aeroF + ", aeroR="
				+ aeroR + "]";
	}
	
}
