/*
 * Describes a car's chassis side: the stock brakes, suspension, front and rear anti-roll bars,
 * chassis and weight reduction, the upgrade options for each, and the springs and dampers
 * settings. It is a plain mutable holder filled through setters in any order. Nothing is
 * validated, copied or derived, and toString renders it as an indented multi-line block.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Brakes;
import com.elbenia.forza.commons.types.platform.Chassis;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.platform.WeightReduction;

import java.util.List;

public class Platform {
	
	private Brakes stockBrakes;
	private Suspension stockSuspension;
	/**
	 * Front and rear anti-roll bars share the AntirollBar type and differ only by which field
	 * holds them, so passing one into the other's setter goes unnoticed.
	 */
	private AntirollBar stockArbF;
	private AntirollBar stockArbR;
	/**
	 * The stock chassis is a Chassis, while its upgrade list holds ChassisReinforcement, so stock
	 * and upgrade entries in this category are different types.
	 */
	private Chassis stockChassis;
	private WeightReduction stockWeightReduction;
	
	/**
	 * Springs and Dampers come from this package; each field holds a single instance rather than a
	 * list of options.
	 */
	private Springs springs;
	private Dampers dampers;
	
	/**
	 * Each upgrade list stays null until set and is stored by reference, so callers that add to a
	 * list after passing it in change this platform's options.
	 */
	private List<Brakes> brakesUpgrades;
	private List<Suspension> suspensionUpgrades;
	private List<AntirollBar> frontAntrollBarUpgrades;
	private List<AntirollBar> rearAntrollBarUpgrades;
	private List<ChassisReinforcement> chassisReinforcementUpgrades;
	private List<WeightReduction> weightReductionUpgrades;
	
	public Brakes getStockBrakes() {
		return stockBrakes;
	}
	
	public void setStockBrakes(Brakes stockBrakes) {
		this.stockBrakes = stockBrakes;
	}
	
	public Suspension getStockSuspension() {
		return stockSuspension;
	}
	
	public void setStockSuspension(Suspension stockSuspension) {
		this.stockSuspension = stockSuspension;
	}
	
	public AntirollBar getStockArbF() {
		return stockArbF;
	}
	
	public void setStockArbF(AntirollBar stockArbF) {
		this.stockArbF = stockArbF;
	}
	
	public AntirollBar getStockArbR() {
		return stockArbR;
	}
	
	public void setStockArbR(AntirollBar stockArbR) {
		this.stockArbR = stockArbR;
	}
	
	public Chassis getStockChassis() {
		return stockChassis;
	}
	
	public void setStockChassis(Chassis stockChassis) {
		this.stockChassis = stockChassis;
	}
	
	public WeightReduction getStockWeightReduction() {
		return stockWeightReduction;
	}
	
	public void setStockWeightReduction(WeightReduction stockWeightReduction) {
		this.stockWeightReduction = stockWeightReduction;
	}
	
	public Springs getSprings() {
		return springs;
	}
	
	public void setSprings(Springs springs) {
		this.springs = springs;
	}
	
	public Dampers getDampers() {
		return dampers;
	}
	
	public void setDampers(Dampers dampers) {
		this.dampers = dampers;
	}
	
	public List<Brakes> getBrakesUpgrades() {
		return brakesUpgrades;
	}
	
	public void setBrakesUpgrades(List<Brakes> brakesUpgrades) {
		this.brakesUpgrades = brakesUpgrades;
	}
	
	public List<Suspension> getSuspensionUpgrades() {
		return suspensionUpgrades;
	}
	
	public void setSuspensionUpgrades(List<Suspension> suspensionUpgrades) {
		this.suspensionUpgrades = suspensionUpgrades;
	}
	
	public List<AntirollBar> getFrontAntrollBarUpgrades() {
		return frontAntrollBarUpgrades;
	}
	
	public void setFrontAntrollBarUpgrades(List<AntirollBar> frontAntrollBarUpgrades) {
		this.frontAntrollBarUpgrades = frontAntrollBarUpgrades;
	}
	
	public List<AntirollBar> getRearAntrollBarUpgrades() {
		return rearAntrollBarUpgrades;
	}
	
	public void setRearAntrollBarUpgrades(List<AntirollBar> rearAntrollBarUpgrades) {
		this.rearAntrollBarUpgrades = rearAntrollBarUpgrades;
	}
	
	public List<ChassisReinforcement> getChassisReinforcementUpgrades() {
		return chassisReinforcementUpgrades;
	}
	
	public void setChassisReinforcementUpgrades(List<ChassisReinforcement> chassisReinforcementUpgrades) {
		this.chassisReinforcementUpgrades = chassisReinforcementUpgrades;
	}
	
	public List<WeightReduction> getWeightReductionUpgrades() {
		return weightReductionUpgrades;
	}
	
	public void setWeightReductionUpgrades(List<WeightReduction> weightReductionUpgrades) {
		this.weightReductionUpgrades = weightReductionUpgrades;
	}
	
	/**
	 * Starts with a newline so the block sits on its own lines when appended to other text; nulls
	 * print as null, and springs and dampers are not part of the output.
	 */
	@Override
	public String toString() {
		return "\nPlatform: " +
				"\n Stock Brakes: " + stockBrakes +
				"\n Stock Suspension: " + stockSuspension +
				"\n Stock Front ARB: " + stockArbF + 
				"\n Stock Rear ARB: " + stockArbR + 
				"\n Stock Chassis: " + stockChassis + 
				"\n Stock Weight Reduction: " + stockWeightReduction +
				"\n Brakes Upgrades: " + brakesUpgrades +
				"\n Suspension Upgrades: " + suspensionUpgrades + 
				"\n Front ARB Upgrades: " + frontAntrollBarUpgrades + 
				"\n Rear ARB Upgrades: " + rearAntrollBarUpgrades + 
				"\n Chassis Reinforcement Upgrades: " + chassisReinforcementUpgrades + 
				"\n Weight Reduction Upgrades: " + weightReductionUpgrades;
	}

}
