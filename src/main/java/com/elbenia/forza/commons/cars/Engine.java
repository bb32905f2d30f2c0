/*
 * Describes one engine as plain mutable state: the factory part in each engine category, the list
 * of upgrade parts offered for that category, and lists of forced-induction and engine swaps.
 * Every field is written only through its setter and read back through its getter, so a caller can
 * build the object in any order. Nothing here validates, copies or derives values, so each stock
 * field and upgrade list holds whatever was last set. toString flattens all of it into one line
 * for logging.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.conversion.Aspiration;
import com.elbenia.forza.commons.types.conversion.EngineAndBattery;
import com.elbenia.forza.commons.types.engine.Camshaft;
import com.elbenia.forza.commons.types.engine.Carburetor;
import com.elbenia.forza.commons.types.engine.CentrifugalSupercharger;
import com.elbenia.forza.commons.types.engine.Displacement;
import com.elbenia.forza.commons.types.engine.Exhaust;
import com.elbenia.forza.commons.types.engine.Flywheel;
import com.elbenia.forza.commons.types.engine.FuelSystem;
import com.elbenia.forza.commons.types.engine.Ignition;
import com.elbenia.forza.commons.types.engine.Intake;
import com.elbenia.forza.commons.types.engine.IntakeManifold;
import com.elbenia.forza.commons.types.engine.Intercooler;
import com.elbenia.forza.commons.types.engine.OilAndCooling;
import com.elbenia.forza.commons.types.engine.Pistons;
import com.elbenia.forza.commons.types.engine.PositiveDisplacementSupercharger;
import com.elbenia.forza.commons.types.engine.RestrictorPlates;
import com.elbenia.forza.commons.types.engine.RotorsCompression;
import com.elbenia.forza.commons.types.engine.Turbo;
import com.elbenia.forza.commons.types.engine.TwinTurbo;
import com.elbenia.forza.commons.types.engine.Valves;

import java.util.List;

/**
 * Mutable holder with the default no-argument constructor; every reference field starts as null
 * and the upgrade flag starts as false until a setter runs.
 */
public class Engine {
	
	/**
	 * Public label constant for other code; no field in this class is set to it or compared
	 * against it.
	 */
	public static final String STOCK = "Stock";
	
	/**
	 * Display name; stays null until setName is called.
	 */
	private String name;
	/**
	 * Stock output held as a boxed Integer, so an engine whose power was never set reports null
	 * rather than 0, and callers that unbox it must check for null first.
	 */
	private Integer stockPower;
	/**
	 * Aspiration of the engine as built; forcedInductionSwaps uses the same Aspiration type, so a
	 * swap entry can be compared with this value.
	 */
	private Aspiration stockAspiration;
	/**
	 * Stock parts, one per category; each is a single reference that stays null when its setter is
	 * never called, which is how an engine with no part in that category is represented.
	 */
	private Intake stockIntake;
	private IntakeManifold stockIntakeManifold;
	private FuelSystem stockFuelSystem;
	private Carburetor stockCarburetor;
	private Ignition stockIgnition;
	private Exhaust stockExhaust;
	private Camshaft stockCamshaft;
	private Valves stockValves;
	private Displacement stockDisplacement;
	private Pistons stockPistons;
	/**
	 * The rotor compression part sits beside stockPistons; both fields exist on every Engine, and
	 * nothing here requires that only one of them be set.
	 */
	private RotorsCompression stockRotorsCompression;
	/**
	 * Turbo, twin turbo and the two supercharger kinds are four separate fields that can each be
	 * set on their own; the class does not check them against stockAspiration.
	 */
	private Turbo stockTurbo;
	private TwinTurbo stockTwinTurbo;
	private PositiveDisplacementSupercharger stockPositiveDisplacementSupercharger;
	private CentrifugalSupercharger stockCentrifugalSupercharger;
	private Intercooler stockIntercooler;
	private OilAndCooling stockOilAndCooling;
	private Flywheel stockFlywheel;
	private RestrictorPlates stockRestrictorPlates;
	/**
	 * Flag read by hasEngineUpgrades; it is set on its own and not derived from whether any
	 * upgrade list below is non-empty, so the caller must keep the flag and the lists in step.
	 */
	private boolean engineUpgrades;
	/**
	 * Upgrade options per category, matching the stock fields above; each list is null until set,
	 * so an absent list and an empty list are different states for callers.
	 */
	private List<Intake> intakeUpgrades;
	private List<IntakeManifold> intakeManifoldUpgrades;
	private List<FuelSystem> fuelSystemUpgrades;
	private List<Carburetor> carburetorUpgrades;
	private List<Ignition> ignitionUpgrades;
	private List<Exhaust> exhaustUpgrades;
	private List<Camshaft> camshaftUpgrades;
	private List<Valves> valvesUpgrades;
	private List<Displacement> displacementUpgrades;
	private List<Pistons> pistonsUpgrades;
	private List<RotorsCompression> rotorsCompressionUpgrades;
	private List<Turbo> turboUpgrades;
	private List<TwinTurbo> twinTurboUpgrades;
	private List<PositiveDisplacementSupercharger> positiveDisplacementSuperchargerUpgrades;
	private List<CentrifugalSupercharger> centrifugalSuperchargerUpgrades;
	private List<Intercooler> intercoolerUpgrades;
	private List<OilAndCooling> oilAndCoolingUpgrades;
	private List<Flywheel> flywheelUpgrades;
	private List<RestrictorPlates> restrictorPlatesUpgrades;
	/**
	 * Aspiration values this engine can be converted to.
	 */
	private List<Aspiration> forcedInductionSwaps;
	/**
	 * Engine and battery swap options, kept in their own list beside forcedInductionSwaps.
	 */
	private List<EngineAndBattery> engineAndBatterySwaps;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the boxed value, which is null until setStockPower runs.
	 */
	public Integer getStockPower() {
		return stockPower;
	}
	
	/**
	 * Accepts null, which returns the power to the unset state.
	 */
	public void setStockPower(Integer stockPower) {
		this.stockPower = stockPower;
	}
	
	public Aspiration getStockAspiration() {
		return stockAspiration;
	}
	
	/**
	 * Replaces only the aspiration; stockTurbo and the supercharger fields keep their values, so a
	 * caller changing aspiration must update those separately.
	 */
	public void setStockAspiration(Aspiration stockAspiration) {
		this.stockAspiration = stockAspiration;
	}
	
	public Intake getStockIntake() {
		return stockIntake;
	}
	
	public void setStockIntake(Intake stockIntake) {
		this.stockIntake = stockIntake;
	}
	
	public IntakeManifold getStockIntakeManifold() {
		return stockIntakeManifold;
	}
	
	public void setStockIntakeManifold(IntakeManifold stockIntakeManifold) {
		this.stockIntakeManifold = stockIntakeManifold;
	}
	
	public FuelSystem getStockFuelSystem() {
		return stockFuelSystem;
	}
	
	public void setStockFuelSystem(FuelSystem stockFuelSystem) {
		this.stockFuelSystem = stockFuelSystem;
	}
	
	public Carburetor getStockCarburetor() {
		return stockCarburetor;
	}
	
	public void setStockCarburetor(Carburetor stockCarburetor) {
		this.stockCarburetor = stockCarburetor;
	}
	
	public Ignition getStockIgnition() {
		return stockIgnition;
	}
	
	public void setStockIgnition(Ignition stockIgnition) {
		this.stockIgnition = stockIgnition;
	}
	
	public Exhaust getStockExhaust() {
		return stockExhaust;
	}
	
	public void setStockExhaust(Exhaust stockExhaust) {
		this.stockExhaust = stockExhaust;
	}
	
	public Camshaft getStockCamshaft() {
		return stockCamshaft;
	}
	
	public void setStockCamshaft(Camshaft stockCamshaft) {
		this.stockCamshaft = stockCamshaft;
	}
	
	public Valves getStockValves() {
		return stockValves;
	}
	
	public void setStockValves(Valves stockValves) {
		this.stockValves = stockValves;
	}
	
	public Displacement getStockDisplacement() {
		return stockDisplacement;
	}
	
	public void setStockDisplacement(Displacement stockDisplacement) {
		this.stockDisplacement = stockDisplacement;
	}
	
	public Pistons getStockPistons() {
		return stockPistons;
	}
	
	public void setStockPistons(Pistons stockPistons) {
		this.stockPistons = stockPistons;
	}
	
	public RotorsCompression getStockRotorsCompression() {
		return stockRotorsCompression;
	}
	
	public void setStockRotorsCompression(RotorsCompression stockRotorsCompression) {
		this.stockRotorsCompression = stockRotorsCompression;
	}
	
	public Turbo getStockTurbo() {
		return stockTurbo;
	}
	
	public void setStockTurbo(Turbo stockTurbo) {
		this.stockTurbo = stockTurbo;
	}
	
	public TwinTurbo getStockTwinTurbo() {
		return stockTwinTurbo;
	}
	
	public void setStockTwinTurbo(TwinTurbo stockTwinTurbo) {
		this.stockTwinTurbo = stockTwinTurbo;
	}
	
	public PositiveDisplacementSupercharger getStockPositiveDisplacementSupercharger() {
		return stockPositiveDisplacementSupercharger;
	}
	
	public void setStockPositiveDisplacementSupercharger(PositiveDisplacementSupercharger stockPositiveDisplacementSupercharger) {
		this.stockPositiveDisplacementSupercharger = stockPositiveDisplacementSupercharger;
	}
	
	public CentrifugalSupercharger getStockCentrifugalSupercharger() {
		return stockCentrifugalSupercharger;
	}
	
	public void setStockCentrifugalSupercharger(CentrifugalSupercharger stockCentrifugalSupercharger) {
		this.stockCentrifugalSupercharger = stockCentrifugalSupercharger;
	}
	
	public Intercooler getStockIntercooler() {
		return stockIntercooler;
	}
	
	public void setStockIntercooler(Intercooler stockIntercooler) {
		this.stockIntercooler = stockIntercooler;
	}
	
	public OilAndCooling getStockOilAndCooling() {
		return stockOilAndCooling;
	}
	
	public void setStockOilAndCooling(OilAndCooling stockOilAndCooling) {
		this.stockOilAndCooling = stockOilAndCooling;
	}
	
	public Flywheel getStockFlywheel() {
		return stockFlywheel;
	}
	
	public void setStockFlywheel(Flywheel stockFlywheel) {
		this.stockFlywheel = stockFlywheel;
	}
	
	public RestrictorPlates getStockRestrictorPlates() {
		return stockRestrictorPlates;
	}
	
	public void setStockRestrictorPlates(RestrictorPlates stockRestrictorPlates) {
		this.stockRestrictorPlates = stockRestrictorPlates;
	}
	
	/**
	 * Returns the stored flag only; an engine with filled upgrade lists still reports false unless
	 * setEngineUpgrades(true) was called.
	 */
	public boolean hasEngineUpgrades() {
		return this.engineUpgrades;
	}
	
	/**
	 * Changes the flag without touching any upgrade list, so setting it to false leaves the lists
	 * in place.
	 */
	public void setEngineUpgrades(boolean engineUpgrades) {
		this.engineUpgrades = engineUpgrades;
	}
	
	/**
	 * Returns the stored list itself, so a caller that adds to it changes this engine's upgrades;
	 * null when never set.
	 */
	public List<Intake> getIntakeUpgrades() {
		return intakeUpgrades;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so later additions to that list show through
	 * getIntakeUpgrades; every list setter in this class behaves the same way.
	 */
	public void setIntakeUpgrades(List<Intake> intakeUpgrades) {
		this.intakeUpgrades = intakeUpgrades;
	}
	
	public List<IntakeManifold> getIntakeManifoldUpgrades() {
		return intakeManifoldUpgrades;
	}
	
	public void setIntakeManifoldUpgrades(List<IntakeManifold> intakeManifoldUpgrades) {
		this.intakeManifoldUpgrades = intakeManifoldUpgrades;
	}
	
	public List<FuelSystem> getFuelSystemUpgrades() {
		return fuelSystemUpgrades;
	}
	
	public void setFuelSystemUpgrades(List<FuelSystem> fuelSystemUpgrades) {
		this.fuelSystemUpgrades = fuelSystemUpgrades;
	}
	
	public List<Carburetor> getCarburetorUpgrades() {
		return carburetorUpgrades;
	}
	
	public void setCarburetorUpgrades(List<Carburetor> carburetorUpgrades) {
		this.carburetorUpgrades = carburetorUpgrades;
	}
	
	public List<Ignition> getIgnitionUpgrades() {
		return ignitionUpgrades;
	}
	
	public void setIgnitionUpgrades(List<Ignition> ignitionUpgrades) {
		this.ignitionUpgrades = ignitionUpgrades;
	}
	
	public List<Exhaust> getExhaustUpgrades() {
		return exhaustUpgrades;
	}
	
	public void setExhaustUpgrades(List<Exhaust> exhaustUpgrades) {
		this.exhaustUpgrades = exhaustUpgrades;
	}
	
	public List<Camshaft> getCamshaftUpgrades() {
		return camshaftUpgrades;
	}
	
	public void setCamshaftUpgrades(List<Camshaft> camshaftUpgrades) {
		this.camshaftUpgrades = camshaftUpgrades;
	}
	
	public List<Valves> getValvesUpgrades() {
		return valvesUpgrades;
	}
	
	public void setValvesUpgrades(List<Valves> valvesUpgrades) {
		this.valvesUpgrades = valvesUpgrades;
	}
	
	public List<Displacement> getDisplacementUpgrades() {
		return displacementUpgrades;
	}
	
	public void setDisplacementUpgrades(List<Displacement> displacementUpgrades) {
		this.displacementUpgrades = displacementUpgrades;
	}
	
	public List<Pistons> getPistonsUpgrades() {
		return pistonsUpgrades;
	}
	
	public void setPistonsUpgrades(List<Pistons> pistonsUpgrades) {
		this.pistonsUpgrades = pistonsUpgrades;
	}
	
	public List<RotorsCompression> getRotorsCompressionUpgrades() {
		return rotorsCompressionUpgrades;
	}
	
	public void setRotorsCompressionUpgrades(List<RotorsCompression> rotorsCompressionUpgrades) {
		this.rotorsCompressionUpgrades = rotorsCompressionUpgrades;
	}
	
	public List<Turbo> getTurboUpgrades() {
		return turboUpgrades;
	}
	
	public void setTurboUpgrades(List<Turbo> turboUpgrades) {
		this.turboUpgrades = turboUpgrades;
	}
	
	public List<TwinTurbo> getTwinTurboUpgrades() {
		return twinTurboUpgrades;
	}
	
	public void setTwinTurboUpgrades(List<TwinTurbo> twinTurboUpgrades) {
		this.twinTurboUpgrades = twinTurboUpgrades;
	}
	
	public List<PositiveDisplacementSupercharger> getPositiveDisplacementSuperchargerUpgrades() {
		return positiveDisplacementSuperchargerUpgrades;
	}
	
	public void setPositiveDisplacementSuperchargerUpgrades(List<PositiveDisplacementSupercharger> positiveDisplacementSuperchargerUpgrades) {
		this.positiveDisplacementSuperchargerUpgrades = positiveDisplacementSuperchargerUpgrades;
	}
	
	public List<CentrifugalSupercharger> getCentrifugalSuperchargerUpgrades() {
		return centrifugalSuperchargerUpgrades;
	}
	
	public void setCentrifugalSuperchargerUpgrades(List<CentrifugalSupercharger> centrifugalSuperchargerUpgrades) {
		this.centrifugalSuperchargerUpgrades = centrifugalSuperchargerUpgrades;
	}
	
	public List<Intercooler> getIntercoolerUpgrades() {
		return intercoolerUpgrades;
	}
	
	public void setIntercoolerUpgrades(List<Intercooler> intercoolerUpgrades) {
		this.intercoolerUpgrades = intercoolerUpgrades;
	}
	
	public List<OilAndCooling> getOilAndCoolingUpgrades() {
		return oilAndCoolingUpgrades;
	}
	
	public void setOilAndCoolingUpgrades(List<OilAndCooling> oilAndCoolingUpgrades) {
		this.oilAndCoolingUpgrades = oilAndCoolingUpgrades;
	}
	
	public List<Flywheel> getFlywheelUpgrades() {
		return flywheelUpgrades;
	}
	
	public void setFlywheelUpgrades(List<Flywheel> flywheelUpgrades) {
		this.flywheelUpgrades = flywheelUpgrades;
	}
	
	public List<RestrictorPlates> getRestrictorPlatesUpgrades() {
		return restrictorPlatesUpgrades;
	}
	
	public void setRestrictorPlatesUpgrades(List<RestrictorPlates> restrictorPlatesUpgrades) {
		this.restrictorPlatesUpgrades = restrictorPlatesUpgrades;
	}
	
	/**
	 * Returns the stored swap list itself, null until set; its entries share the Aspiration type
	 * with stockAspiration.
	 */
	public List<Aspiration> getForcedInductionSwaps() {
		return forcedInductionSwaps;
	}
	
	public void setForcedInductionSwaps(List<Aspiration> forcedInductionSwaps) {
		this.forcedInductionSwaps = forcedInductionSwaps;
	}
	
	/**
	 * Returns the swap list itself, null until set; this list is not part of the toString output.
	 */
	public List<EngineAndBattery> getEngineAndBatterySwaps() {
		return engineAndBatterySwaps;
	}
	
	public void setEngineAndBatterySwaps(List<EngineAndBattery> engineAndBatterySwaps) {
		this.engineAndBatterySwaps = engineAndBatterySwaps;
	}

	/**
	 * Builds a single bracketed line by string concatenation, so any null field prints as the text
	 * null and each list prints through its own toString.
	 */
	@Override
	public String toString() {
		// The intake fields print under the labels stockAirFilter and airFilterUpgrades, so search
		// logs for those names rather than the field names.
		return "Engine [name=" + name + ", stockPower=" + stockPower + ", stockAspiration=" + stockAspiration
				+ ", stockAirFilter=" + stockIntake + ", stockIntakeManifold=" + stockIntakeManifold
				+ ", stockFuelSystem=" + stockFuelSystem + ", stockCarburetor=" + stockCarburetor + ", stockIgnition="
				+ stockIgnition + ", stockExhaust=" + stockExhaust + ", stockCamshaft=" + stockCamshaft
				+ ", stockValves=" + stockValves + ", stockDisplacement=" + stockDisplacement + ", stockPistons="
				+ stockPistons + ", stockRotorsCompression=" + stockRotorsCompression + ", stockTurbo=" + stockTurbo
				+ ", stockTwinTurbo=" + stockTwinTurbo + ", stockPositiveDisplacementSupercharger="
				+ stockPositiveDisplacementSupercharger + ", stockCentrifugalSupercharger="
				+ stockCentrifugalSupercharger + ", stockIntercooler=" + stockIntercooler + ", stockOilAndCooling="
				+ stockOilAndCooling + ", stockFlywheel=" + stockFlywheel + ", stockRestrictorPlates="
				+ stockRestrictorPlates + ", engineUpgrades=" + engineUpgrades + ", airFilterUpgrades=" + intakeUpgrades
				+ ", intakeManifoldUpgrades=" + intakeManifoldUpgrades + ", fuelSystemUpgrades=" + fuelSystemUpgrades
				+ ", carburetorUpgrades=" + carburetorUpgrades + ", ignitionUpgrades=" + ignitionUpgrades
				+ ", exhaustUpgrades=" + exhaustUpgrades + ", camshaftUpgrades=" + camshaftUpgrades
				+ ", valvesUpgrades=" + valvesUpgrades + ", displacementUpgrades=" + displacementUpgrades
				+ ", pistonsUpgrades=" + pistonsUpgrades + ", rotorsCompressionUpgrades=" + rotorsCompressionUpgrades
				+ ", turboUpgrades=" + turboUpgrades + ", twinTurboUpgrades=" + twinTurboUpgrades
				+ ", positiveDisplacementSuperchargerUpgrades=" + positiveDisplacementSuperchargerUpgrades
				+ ", centrifugalSuperchargerUpgrades=" + centrifugalSuperchargerUpgrades + ", intercoolerUpgrades="
				+ intercoolerUpgrades + ", oilAndCoolingUpgrades=" + oilAndCoolingUpgrades + ", flywheelUpgrades="
				+ flywheelUpgrades + ", restrictorPlatesUpgrades=" + restrictorPlatesUpgrades
				+ ", forcedInductionSwaps=" + forcedInductionSwaps + "]";
	}
	
}
