/*
 * Holds one car's stock specification and the upgrade options it offers. Five component objects
 * (engine, platform, drivetrain, tires, aero) are created with the model and never replaced. Most
 * stock-part and upgrade-list accessors pass straight through to them, so callers see one flat API
 * while the data lives in those components. Ride-height, spring and damper ranges go one level
 * deeper, through the platform's Springs and Dampers objects. Tire width lists are built on demand
 * by merging tire data with every widebody kit. Lookups by name scan the relevant list in order
 * and return null when nothing matches.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.rims.Rims;
import com.elbenia.forza.commons.types.CarType;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.Era;
import com.elbenia.forza.commons.types.aero.AeroKitType;
import com.elbenia.forza.commons.types.conversion.Aspiration;
import com.elbenia.forza.commons.types.conversion.EngineAndBattery;
import com.elbenia.forza.commons.types.drivetrain.Clutch;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Driveline;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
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
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Brakes;
import com.elbenia.forza.commons.types.platform.Chassis;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.platform.WeightReduction;
import com.elbenia.forza.commons.types.tires.TireCompound;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CarModel {
	
	/**
	 * manufacturer is also passed into the Rims.Stock object that getStockRims builds, so changing
	 * it changes the stock rims reported afterwards.
	 */
	private String manufacturer;
	private String productionYear;
	private String modelName;
	
	private String name;
	private String displayName;
	private CarType carType;
	/**
	 * bodyType is matched by exact, case-sensitive string equality in isOpenWheelRaceCar and
	 * isOffroadCar, and both call equals on it, so it must be set before either is used.
	 */
	private String bodyType;
	private Era era;
	/**
	 * A primitive, so an unset model reads as not free rather than null.
	 */
	private boolean free;
	
	/**
	 * Stock ratings are boxed Integers, so each one stays null until its setter is called; callers
	 * unboxing them must allow for that.
	 */
	private Integer stockPI;
	private Integer stockSpeed;
	private Integer stockHandling;
	private Integer stockAcceleration;
	private Integer stockLaunch;
	private Integer stockBraking;
	private Integer stockOffroad;
	private Integer stockWeight;
	
	private Integer stockPowerHomologated;
	private Integer stockWeightHomologated;
	private BigDecimal stockWeightDistributionF;
	/**
	 * Together with manufacturerDriveType, this drives hasStockDrivetrainSwap, which compares the
	 * two by reference.
	 */
	private DriveType stockDriveType;
	private DriveType manufacturerDriveType;
	
	private EnginePlacement enginePlacement;
	
	/**
	 * The components are final and built eagerly, so their getters never return null and the many
	 * delegating setters below always have a target; the getters hand out the live objects, so
	 * changes made through them show up here too.
	 */
	private final Engine engine = new Engine();
	private final Platform platform = new Platform();
	private final Drivetrain drivetrain = new Drivetrain();
	private final Tires tires = new Tires();
	private final Aero aero = new Aero();
	
	/**
	 * These three lists start empty, but their setters replace the reference with whatever list is
	 * passed, and the getters return that same list, not a copy.
	 */
	private List<String> engineSwaps = new ArrayList<>();
	private List<DriveType> drivetrainSwaps = new ArrayList<>();
	private List<WidebodyKit> widebodyKits = new ArrayList<>();
	
	/**
	 * Unlike the other stock parts, the stock gears are stored on the model itself rather than in
	 * the drivetrain component.
	 */
	private Gears stockGears;

	/**
	 * Returns the same Engine instance on every call; all stock engine parts, power and aspiration
	 * are kept in it.
	 */
	public Engine getEngine() {
		return engine;
	}

	public Platform getPlatform() {
		return platform;
	}

	public Drivetrain getDrivetrain() {
		return drivetrain;
	}

	public Tires getTires() {
		return tires;
	}

	public Aero getAero() {
		return aero;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getProductionYear() {
		return productionYear;
	}

	public String getModelName() {
		return modelName;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setProductionYear(String productionYear) {
		this.productionYear = productionYear;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public CarType getCarType() {
		return carType;
	}

	public void setCarType(CarType carType) {
		this.carType = carType;
	}

	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public Era getEra() {
		return era;
	}

	public void setEra(Era era) {
		this.era = era;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public Integer getStockPI() {
		return stockPI;
	}

	public void setStockPI(Integer stockPI) {
		this.stockPI = stockPI;
	}

	public Integer getStockSpeed() {
		return stockSpeed;
	}

	public void setStockSpeed(Integer stockSpeed) {
		this.stockSpeed = stockSpeed;
	}

	public Integer getStockHandling() {
		return stockHandling;
	}

	public void setStockHandling(Integer stockHandling) {
		this.stockHandling = stockHandling;
	}

	public Integer getStockAcceleration() {
		return stockAcceleration;
	}

	public void setStockAcceleration(Integer stockAcceleration) {
		this.stockAcceleration = stockAcceleration;
	}

	public Integer getStockLaunch() {
		return stockLaunch;
	}

	public void setStockLaunch(Integer stockLaunch) {
		this.stockLaunch = stockLaunch;
	}

	public Integer getStockBraking() {
		return stockBraking;
	}

	public void setStockBraking(Integer stockBraking) {
		this.stockBraking = stockBraking;
	}

	public Integer getStockOffroad() {
		return stockOffroad;
	}

	public void setStockOffroad(Integer stockOffroad) {
		this.stockOffroad = stockOffroad;
	}

	/**
	 * Stock power has no field here; it is read from and written to the engine, so it appears in
	 * toString only inside the engine's text.
	 */
	public Integer getStockPower() {
		return engine.getStockPower();
	}
	
	public void setStockPower(Integer power) {
		engine.setStockPower(power);
	}

	public Integer getStockWeight() {
		return stockWeight;
	}

	public void setStockWeight(Integer stockWeight) {
		this.stockWeight = stockWeight;
	}

	public Integer getStockPowerHomologated() {
		return stockPowerHomologated;
	}

	public void setStockPowerHomologated(Integer stockPowerHomologated) {
		this.stockPowerHomologated = stockPowerHomologated;
	}

	public Integer getStockWeightHomologated() {
		return stockWeightHomologated;
	}

	public void setStockWeightHomologated(Integer stockWeightHomologated) {
		this.stockWeightHomologated = stockWeightHomologated;
	}

	public BigDecimal getStockWeightDistributionF() {
		return stockWeightDistributionF;
	}

	public void setStockWeightDistributionF(BigDecimal stockWeightDistributionF) {
		this.stockWeightDistributionF = stockWeightDistributionF;
	}

	public DriveType getStockDriveType() {
		return stockDriveType;
	}

	public void setStockDriveType(DriveType stockDriveType) {
		this.stockDriveType = stockDriveType;
	}

	public DriveType getManufacturerDriveType() {
		return manufacturerDriveType;
	}

	public void setManufacturerDriveType(DriveType manufacturerDriveType) {
		this.manufacturerDriveType = manufacturerDriveType;
	}

	// true when the stock drive type differs from the manufacturer's original one
	public boolean hasStockDrivetrainSwap() {
		// Reference comparison: two nulls count as no swap, while one null and one set value count
		// as a swap.
		return stockDriveType != manufacturerDriveType;
	}

	public EnginePlacement getEnginePlacement() {
		return enginePlacement;
	}

	public void setEnginePlacement(EnginePlacement enginePlacement) {
		this.enginePlacement = enginePlacement;
	}

	/**
	 * Aspiration and the engine parts that follow are stored in the engine component; these
	 * methods only forward to it.
	 */
	public Aspiration getStockAspiration() {
		return engine.getStockAspiration();
	}

	public void setStockAspiration(Aspiration aspiration) {
		engine.setStockAspiration(aspiration);
	}

	public Intake getStockIntake() {
		return engine.getStockIntake();
	}

	public void setStockIntake(Intake intake) {
		engine.setStockIntake(intake);
	}

	public IntakeManifold getStockIntakeManifold() {
		return engine.getStockIntakeManifold();
	}

	public void setStockIntakeManifold(IntakeManifold manifold) {
		engine.setStockIntakeManifold(manifold);
	}

	public FuelSystem getStockFuelSystem() {
		return engine.getStockFuelSystem();
	}

	public void setStockFuelSystem(FuelSystem fuel) {
		engine.setStockFuelSystem(fuel);
	}

	public Carburetor getStockCarburetor() {
		return engine.getStockCarburetor();
	}

	public void setStockCarburetor(Carburetor carburetor) {
		engine.setStockCarburetor(carburetor);
	}

	public Ignition getStockIgnition() {
		return engine.getStockIgnition();
	}

	public void setStockIgnition(Ignition ignition) {
		engine.setStockIgnition(ignition);
	}

	public Exhaust getStockExhaust() {
		return engine.getStockExhaust();
	}

	public void setStockExhaust(Exhaust exhaust) {
		engine.setStockExhaust(exhaust);;
	}

	public Camshaft getStockCamshaft() {
		return engine.getStockCamshaft();
	}

	public void setStockCamshaft(Camshaft camshaft) {
		engine.setStockCamshaft(camshaft);	
	}

	public Valves getStockValves() {
		return engine.getStockValves();
	}

	public void setStockValves(Valves valves) {
		engine.setStockValves(valves);
	}

	public Displacement getStockDisplacement() {
		return engine.getStockDisplacement();
	}

	public void setStockDisplacement(Displacement displacement) {
		engine.setStockDisplacement(displacement);
	}

	public Pistons getStockPistons() {
		return engine.getStockPistons();
	}

	public void setStockPistons(Pistons pistons) {
		engine.setStockPistons(pistons);
	}

	public RotorsCompression getStockRotorsCompression() {
		return engine.getStockRotorsCompression();
	}

	public void setStockRotorsCompression(RotorsCompression rotorsCompression) {
		engine.setStockRotorsCompression(rotorsCompression);
	}

	public Turbo getStockTurbo() {
		return engine.getStockTurbo();
	}

	public void setStockTurbo(Turbo turbo) {
		engine.setStockTurbo(turbo);
	}

	public TwinTurbo getStockTwinTurbo() {
		return engine.getStockTwinTurbo();
	}

	public void setStockTwinTurbo(TwinTurbo twinTurbo) {
		engine.setStockTwinTurbo(twinTurbo);
	}

	public PositiveDisplacementSupercharger getStockPositiveDisplacementSupercharger() {
		return engine.getStockPositiveDisplacementSupercharger();
	}

	public void setStockPositiveDisplacementSupercharger(PositiveDisplacementSupercharger positiveDisplacementSupercharger) {
		engine.setStockPositiveDisplacementSupercharger(positiveDisplacementSupercharger);
	}

	public CentrifugalSupercharger getStockCentrifugalSupercharger() {
		return engine.getStockCentrifugalSupercharger();
	}

	public void setStockCentrifugalSupercharger(CentrifugalSupercharger centrifugalSupercharger) {
		engine.setStockCentrifugalSupercharger(centrifugalSupercharger);
	}

	public Intercooler getStockIntercooler() {
		return engine.getStockIntercooler();
	}

	public void setStockIntercooler(Intercooler intercooler) {
		engine.setStockIntercooler(intercooler);
	}

	public OilAndCooling getStockOilAndCooling() {
		return engine.getStockOilAndCooling();
	}

	public void setStockOilAndCooling(OilAndCooling oc) {
		engine.setStockOilAndCooling(oc);
	}

	public Flywheel getStockFlywheel() {
		return engine.getStockFlywheel();
	}

	public void setStockFlywheel(Flywheel flywheel) {
		engine.setStockFlywheel(flywheel);
	}

	public RestrictorPlates getStockRestrictorPlates() {
		return engine.getStockRestrictorPlates();
	}

	public void setStockRestrictorPlates(RestrictorPlates rr) {
		engine.setStockRestrictorPlates(rr);
	}

	/**
	 * Brakes, suspension, antiroll bars, chassis and weight reduction are stored in the platform
	 * component.
	 */
	public Brakes getStockBrakes() {
		return platform.getStockBrakes();
	}

	public void setStockBrakes(Brakes brakes) {
		platform.setStockBrakes(brakes);
	}

	public Suspension getStockSuspension() {
		return platform.getStockSuspension();
	}

	public void setStockSuspension(Suspension suspension) {
		platform.setStockSuspension(suspension);
	}

	/**
	 * Front and rear antiroll bars are kept as separate values, each with its own getter and
	 * setter.
	 */
	public AntirollBar getStockArbF() {
		return platform.getStockArbF();
	}	

	public AntirollBar getStockArbR() {
		return platform.getStockArbR();
	}

	public void setStockArbF(AntirollBar arbF) {
		platform.setStockArbF(arbF);
	}

	public void setStockArbR(AntirollBar arbR) {
		platform.setStockArbR(arbR);
	}

	public Chassis getStockChassis() {
		return platform.getStockChassis();
	}

	public void setStockChassis(Chassis chassis) {
		platform.setStockChassis(chassis);
	}

	public WeightReduction getStockWeightReduction() {
		return platform.getStockWeightReduction();
	}

	public void setStockWeightReduction(WeightReduction weightReduction) {
		platform.setStockWeightReduction(weightReduction);
	}

	/**
	 * Clutch, transmission, driveline and differential are stored in the drivetrain component.
	 */
	public Clutch getStockClutch() {
		return drivetrain.getStockClutch();
	}

	public void setStockClutch(Clutch clutch) {
		drivetrain.setStockClutch(clutch);
	}

	public Transmission getStockTransmission() {
		return drivetrain.getStockTransmission();
	}

	public void setStockTransmission(Transmission transmission) {
		drivetrain.setStockTransmission(transmission);
	}

	public Driveline getStockDriveline() {
		return drivetrain.getStockDriveline();
	}

	public void setStockDriveline(Driveline driveline) {
		drivetrain.setStockDriveline(driveline);
	}

	public Differential getStockDifferential() {
		return drivetrain.getStockDifferential();
	}

	public void setStockDifferential(Differential differential) {
		drivetrain.setStockDifferential(differential);
	}

	/**
	 * Every spring-stiffness and ride-height method below goes through this getter without a null
	 * check, so they all rely on the platform holding a Springs object.
	 */
	public Springs getSprings() {
		return platform.getSprings();
	}

	public void setSprings(Springs springs) {
		platform.setSprings(springs);
	}

	/**
	 * The rebound and bump range methods go through this getter the same way, relying on the
	 * platform holding a Dampers object.
	 */
	public Dampers getDampers() {
		return platform.getDampers();
	}

	public void setDampers(Dampers dampers) {
		platform.setDampers(dampers);
	}

	/**
	 * A plain field access, unlike the neighbouring stock-part getters that delegate.
	 */
	public Gears getStockGears() {
		return stockGears;
	}

	public void setStockGears(Gears gears) {
		stockGears = gears;
	}

	/**
	 * Tire compound, tire widths and rim data live in the tires component.
	 */
	public TireCompound getStockTireCompound() {
		return tires.getStockTireCompound();
	}

	public void setStockTireCompound(TireCompound tireCompound) {
		tires.setStockTireCompound(tireCompound);
	}

	public Integer getStockTireWidthF() {
		return tires.getStockTireWidthF();
	}

	public void setStockTireWidthF(Integer stockTireWidthF) {
		tires.setStockTireWidthF(stockTireWidthF);
	}

	public Integer getStockTireWidthR() {
		return tires.getStockTireWidthR();
	}

	public void setStockTireWidthR(Integer stockTireWidthR) {
		tires.setStockTireWidthR(stockTireWidthR);;
	}

	public Integer getStockRimWeightClass() {
		return tires.getStockRimWeightClass();
	}

	public void setStockRimWeightClass(Integer stockRimWeightClass) {
		tires.setStockRimWeightClass(stockRimWeightClass);
	}

	public Integer getStockRimSizeF() {
		return tires.getStockRimSizeF();
	}

	public void setStockRimSizeF(Integer stockRimSizeF) {
		tires.setStockRimSizeF(stockRimSizeF);
	}

	public Integer getStockRimSizeR() {
		return tires.getStockRimSizeR();
	}

	public void setStockRimSizeR(Integer stockRimSizeR) {
		tires.setStockRimSizeR(stockRimSizeR);
	}

	/**
	 * The stiffness range depends on which suspension is passed, so the same car can report
	 * different bounds for different suspension upgrades.
	 */
	public BigDecimal getMinSpringStiffnessF(Suspension suspension) {
		return getSprings().getSpringStiffnessMinF(suspension);
	}

	public BigDecimal getMaxSpringStiffnessF(Suspension suspension) {
		return getSprings().getSpringStiffnessMaxF(suspension);
	}

	public BigDecimal getMinSpringStiffnessR(Suspension suspension) {
		return getSprings().getSpringStiffnessMinR(suspension);
	}

	public BigDecimal getMaxSpringStiffnessR(Suspension suspension) {
		return getSprings().getSpringStiffnessMaxR(suspension);
	}

	/**
	 * The race, rally and drift ride-height bounds are fixed values kept in Springs and set
	 * individually, unlike getRideHeightMinF and its siblings, which take a suspension argument.
	 */
	public BigDecimal getMinRideHeightRaceF() {
		return getSprings().getMinRideHeightRaceF();
	}

	public void setMinRideHeightRaceF(BigDecimal minRideHeightRaceF) {
		getSprings().setMinRideHeightRaceF(minRideHeightRaceF);
	}

	public BigDecimal getMaxRideHeightRaceF() {
		return getSprings().getMaxRideHeightRaceF();
	}

	public void setMaxRideHeightRaceF(BigDecimal maxRideHeightRaceF) {
		getSprings().setMaxRideHeightRaceF(maxRideHeightRaceF);
	}

	public BigDecimal getMinRideHeightRaceR() {
		return getSprings().getMinRideHeightRaceR();
	}

	public void setMinRideHeightRaceR(BigDecimal minRideHeightRaceR) {
		getSprings().setMinRideHeightRaceR(minRideHeightRaceR);
	}

	public BigDecimal getMaxRideHeightRaceR() {
		return getSprings().getMaxRideHeightRaceR();
	}

	public void setMaxRideHeightRaceR(BigDecimal maxRideHeightRaceR) {
		getSprings().setMaxRideHeightRaceR(maxRideHeightRaceR);
	}

	public BigDecimal getMinRideHeightRallyF() {
		return getSprings().getMinRideHeightRallyF();
	}

	public void setMinRideHeightRallyF(BigDecimal minRideHeightRallyF) {
		getSprings().setMinRideHeightRallyF(minRideHeightRallyF);
	}

	public BigDecimal getMaxRideHeightRallyF() {
		return getSprings().getMaxRideHeightRallyF();
	}

	public void setMaxRideHeightRallyF(BigDecimal maxRideHeightRallyF) {
		getSprings().setMaxRideHeightRallyF(maxRideHeightRallyF);
	}

	public BigDecimal getMinRideHeightRallyR() {
		return getSprings().getMinRideHeightRallyR();
	}

	public void setMinRideHeightRallyR(BigDecimal minRideHeightRallyR) {
		getSprings().setMinRideHeightRallyR(minRideHeightRallyR);
	}

	public BigDecimal getMaxRideHeightRallyR() {
		return getSprings().getMaxRideHeightRallyR();
	}

	public void setMaxRideHeightRallyR(BigDecimal maxRideHeightRallyR) {
		getSprings().setMaxRideHeightRallyR(maxRideHeightRallyR);
	}

	/**
	 * Drift bounds follow the same pattern, four values split by minimum and maximum and by front
	 * and rear.
	 */
	public BigDecimal getMaxRideHeightDriftF() {
		return getSprings().getMaxRideHeightDriftF();
	}

	public void setMaxRideHeightDriftF(BigDecimal maxRideHeightDriftF) {
		getSprings().setMaxRideHeightDriftF(maxRideHeightDriftF);
	}

	public BigDecimal getMaxRideHeightDriftR() {
		return getSprings().getMaxRideHeightDriftR();
	}

	public void setMaxRideHeightDriftR(BigDecimal maxRideHeightDriftR) {
		getSprings().setMaxRideHeightDriftR(maxRideHeightDriftR);
	}

	public BigDecimal getMinRideHeightDriftF() {
		return getSprings().getMinRideHeightDriftF();
	}

	public void setMinRideHeightDriftF(BigDecimal minRideHeightDriftF) {
		getSprings().setMinRideHeightDriftF(minRideHeightDriftF);
	}

	public BigDecimal getMinRideHeightDriftR() {
		return getSprings().getMinRideHeightDriftR();
	}

	public void setMinRideHeightDriftR(BigDecimal minRideHeightDriftR) {
		getSprings().setMinRideHeightDriftR(minRideHeightDriftR);
	}

	public List<TireCompound> getAvailableTireCompounds() {
		return tires.getAvailableTireCompounds();
	}

	public void setAvailableTireCompounds(List<TireCompound> availableTireCompounds) {
		tires.setAvailableTireCompounds(availableTireCompounds);		
	}

	/**
	 * This does not return what setAvailableTireWidthsF stored; it returns the merged list, so a
	 * set then get does not round-trip. Setting 225 and 245 while one kit offers 255 reads back as
	 * 225, 245, 255.
	 */
	public List<Integer> getAvailableTireWidthsF() {
		return getAllAvailableTireWidthsF();
	}
	
	// stock widths merged with those offered by widebody kits, sorted and without duplicates
	public List<Integer> getAllAvailableTireWidthsF() {
		// The HashSet drops widths that appear in both the stock list and a kit, or in several
		// kits: stock 225 and 245 with a kit offering 245 and 265 gives the set 225, 245, 265.
		Set<Integer> allWidths = new HashSet<>();
		allWidths.addAll(tires.getAvailableFrontTireWidths());
		for (WidebodyKit kit : getAvailableWidebodyKits()) {
			allWidths.addAll(kit.getAvailableFrontTireWidths());
		}
		// A new list is built on every call and sorted ascending by Integer natural order, so
		// callers may change it without touching the tires component or any kit.
		List<Integer> result = new LinkedList<>(allWidths);
		Collections.sort(result);
		return result;
	}

	/**
	 * Stores only the stock front widths; kit widths are added back in when the getter merges.
	 */
	public void setAvailableTireWidthsF(List<Integer> availableTireWidthsF) {
		tires.setAvailableFrontTireWidths(availableTireWidthsF);
	}

	public List<Integer> getAvailableTireWidthsR() {
		return getAllAvailableTireWidthsR();
	}

	/**
	 * Rear counterpart of the front merge; kit widths come from getRearTireWidthUpgrades, and the
	 * result is likewise a new, sorted, duplicate-free list on each call.
	 */
	public List<Integer> getAllAvailableTireWidthsR() {
		Set<Integer> allWidths = new HashSet<>();
		allWidths.addAll(tires.getAvailableRearTireWidths());
		for (WidebodyKit kit : getAvailableWidebodyKits()) {
			allWidths.addAll(kit.getRearTireWidthUpgrades());
		}
		List<Integer> result = new LinkedList<>(allWidths);
		Collections.sort(result);
		return result;
	}

	/**
	 * Stores only the stock rear widths; kit widths are added back in when the getter merges.
	 */
	public void setAvailableTireWidthsR(List<Integer> availableTireWidthsR) {
		tires.setAvailableRearTireWidths(availableTireWidthsR);
	}

	/**
	 * A new Rims.Stock is created on each call from the manufacturer and the stock rim weight
	 * class, so two calls return distinct objects built from the values current at that time.
	 */
	public Rims getStockRims() {
		return new Rims.Stock(manufacturer, tires.getStockRimWeightClass());
	}

	/**
	 * Rim sizes and track widths are stored per axle in the tires component and returned as held
	 * there.
	 */
	public List<Integer> getAvailableFrontRimSizes() {
		return tires.getAvailableFrontRimSizes();
	}

	public void setAvailableFrontRimSizes(List<Integer> availableFrontRimSizes) {
		tires.setAvailableFrontRimsSizes(availableFrontRimSizes);		
	}

	public List<Integer> getAvailableRearRimSizes() {
		return tires.getAvailableRearRimSizes();
	}

	public void setAvailableRearRimSizes(List<Integer> availableRearRimSizes) {
		tires.setAvailableRearRimsSizes(availableRearRimSizes);	
	}

	public List<Integer> getAvailableFrontTrackWidths() {
		return tires.getAvailableFrontTrackWidths();
	}

	public void setAvailableFrontTrackWidths(List<Integer> availableFrontTrackWidths) {
		tires.setAvailableFrontTrackWidths(availableFrontTrackWidths);
	}

	public List<Integer> getAvailableRearTrackWidths() {
		return tires.getAvailableRearTrackWidths();
	}

	public void setAvailableRearTrackWidths(List<Integer> availableRearTrackWidths) {
		tires.setAvailableRearTrackWidths(availableRearTrackWidths);		
	}

	/**
	 * Read-only here: the aero kit list is filled inside the aero component, and this class offers
	 * no setter for it.
	 */
	public List<AeroKit> getAvailableAeroKits() {
		return aero.getAvailableAerokits();
	}

	/**
	 * Returns the stored list itself, so changes made by callers alter the model's swap options.
	 */
	public List<DriveType> getAvailableDrivetrainSwaps() {
		return drivetrainSwaps;
	}

	public void setAvailableDrivetrainSwaps(List<DriveType> drivetrainSwaps) {
		this.drivetrainSwaps = drivetrainSwaps;
	}

	/**
	 * Upgrade lists for suspension, chassis reinforcement, weight reduction, brakes and antiroll
	 * bars are kept in the platform; transmissions and differentials are kept in the drivetrain.
	 */
	public List<Suspension> getAvailableSuspensions() {
		return platform.getSuspensionUpgrades();
	}

	public void setAvailableSuspensions(List<Suspension> availableSuspensions) {
		platform.setSuspensionUpgrades(availableSuspensions);
	}

	public List<ChassisReinforcement> getAvailableChassisReinforcements() {
		return platform.getChassisReinforcementUpgrades();
	}

	public void setAvailableChassisReinforcements(List<ChassisReinforcement> availableChassisReinforcements) {
		platform.setChassisReinforcementUpgrades(availableChassisReinforcements);
	}

	public List<WeightReduction> getAvailableWeightReductionUpgrades() {
		return platform.getWeightReductionUpgrades();
	}

	public void setAvailableWeightReductionUpgrades(List<WeightReduction> availableWeightReductionUpgrades) {
		platform.setWeightReductionUpgrades(availableWeightReductionUpgrades);
	}

	public List<Transmission> getAvailableTransmissions() {
		return drivetrain.getTransmissionUpgrades();
	}

	public void setAvailableTransmissions(List<Transmission> availableTransmissions) {
		drivetrain.setTransmissionUpgrades(availableTransmissions);	
	}

	public List<Brakes> getAvailableBrakes() {
		return platform.getBrakesUpgrades();
	}

	public List<AntirollBar> getAvailableArbsF() {
		return platform.getFrontAntrollBarUpgrades();
	}

	public List<AntirollBar> getAvailableArbsR() {
		return platform.getRearAntrollBarUpgrades();
	}

	public List<Differential> getAvailableDiffs() {
		return drivetrain.getDifferentialUpgrades();
	}

	public void setAvailableBrakes(List<Brakes> availableBrakes) {
		platform.setBrakesUpgrades(availableBrakes);
	}

	public void setAvailableArbsF(List<AntirollBar> availableArbsF) {
		platform.setFrontAntrollBarUpgrades(availableArbsF);
	}

	public void setAvailableArbsR(List<AntirollBar> availableArbsR) {
		platform.setRearAntrollBarUpgrades(availableArbsR);
	}

	public void setAvailableDiffs(List<Differential> availableDiffs) {
		drivetrain.setDifferentialUpgrades(availableDiffs);
	}

	/**
	 * A single flag held by the engine component, read and written under these names.
	 */
	public boolean hasEngineUogradesAvailable() {
		return engine.hasEngineUpgrades();
	}

	public void setEngineUpgradesAvailable(boolean engineUpgradesAvailable) {
		engine.setEngineUpgrades(engineUpgradesAvailable);
	}

	/**
	 * Unlike the fixed race, rally and drift bounds, these ride-height ranges are computed by
	 * Springs for the given suspension.
	 */
	public BigDecimal getRideHeightMinF(Suspension suspension) {
		return getSprings().getRideHeightMinF(suspension);
	}

	public BigDecimal getRideHeightMaxF(Suspension suspension) {
		return getSprings().getRideHeightMaxF(suspension);
	}

	public BigDecimal getRideHeightMinR(Suspension suspension) {
		return getSprings().getRideHeightMinR(suspension);
	}

	public BigDecimal getRideHeightMaxR(Suspension suspension) {
		return getSprings().getRideHeightMaxR(suspension);
	}

	/**
	 * Damper rebound ranges per axle for the given suspension, read from Dampers.
	 */
	public BigDecimal getReboundMinF(Suspension suspension) {
		return getDampers().getReboundMinF(suspension);
	}

	public BigDecimal getReboundMaxF(Suspension suspension) {
		return getDampers().getReboundMaxF(suspension);
	}

	public BigDecimal getReboundMinR(Suspension suspension) {
		return getDampers().getReboundMinR(suspension);
	}

	public BigDecimal getReboundMaxR(Suspension suspension) {
		return getDampers().getReboundMaxR(suspension);
	}

	/**
	 * Damper bump ranges per axle for the given suspension, read from Dampers.
	 */
	public BigDecimal getBumpMinF(Suspension suspension) {
		return getDampers().getBumpMinF(suspension);
	}

	public BigDecimal getBumpMaxF(Suspension suspension) {
		return getDampers().getBumpMaxF(suspension);
	}

	public BigDecimal getBumpMinR(Suspension suspension) {
		return getDampers().getBumpMinR(suspension);
	}

	public BigDecimal getBumpMaxR(Suspension suspension) {
		return getDampers().getBumpMaxR(suspension);
	}

	public AeroKit getStockAeroKit() {
		return aero.getStockAeroKit();
	}

	/**
	 * Resolution by type, manufacturer and stock size is done entirely in the aero component; this
	 * method only forwards the arguments.
	 */
	public AeroKit getAeroKit(AeroKitType type, String manufacturer, Integer stockSize) {
		return aero.getAeroKit(type, manufacturer, stockSize);
	}

	public AeroKit getAeroKit(String code) {
		return aero.getAeroKit(code);
	}

	/**
	 * The adjustable front and rear kits are looked up by the aero component, not by scanning the
	 * lists in this class.
	 */
	public AeroKit getAdjustableFrontAeroKit() {
		return aero.getAdjustableFrontAeroKit();
	}

	public AeroKit getAdjustableRearAeroKit() {
		return aero.getAdjustableRearAeroKit();
	}

	// first front bumper whose name starts with the given prefix
	public AeroKit getFrontBumper(String code) {
		for (AeroKit k : getAvailableFrontBumpers()) {
			if (k.getName().startsWith(code)) {
				return k;
			}
		}
		return null;
	}

	/**
	 * Exact, case-sensitive name match; the first kit in list order with that name wins, and null
	 * is returned when none matches.
	 */
	public AeroKit getFrontBumperExact(String code) {
		for (AeroKit k : getAvailableFrontBumpers()) {
			if (k.getName().equals(code)) {
				return k;
			}
		}
		return null;
	}

	public List<AeroKit> getAvailableFrontBumpers() {
		return aero.getAvailableFrontBumpers();
	}

	/**
	 * Prefix match in list order, so when one name is a prefix of another, which kit is returned
	 * depends on their order; the Exact variant below avoids that.
	 */
	public AeroKit getRearWing(String code) {
		for (AeroKit k : getAvailableRearWings()) {
			if (k.getName().startsWith(code)) {
				return k;
			}
		}
		return null;
	}

	public AeroKit getRearWingExact(String code) {
		for (AeroKit k : getAvailableRearWings()) {
			if (k.getName().equals(code)) {
				return k;
			}
		}
		return null;
	}

	public List<AeroKit> getAvailableRearWings() {
		return aero.getAvailableRearWings();
	}

	/**
	 * Same prefix rule as the front bumper and rear wing lookups; a null code makes startsWith
	 * throw once the list is not empty.
	 */
	public AeroKit getRearBumper(String code) {
		for (AeroKit k : getAvailableRearBumpers()) {
			if (k.getName().startsWith(code)) {
				return k;
			}
		}
		return null;
	}

	public AeroKit getRearBumperExact(String code) {
		for (AeroKit k : getAvailableRearBumpers()) {
			if (k.getName().equals(code)) {
				return k;
			}
		}
		return null;
	}

	public List<AeroKit> getAvailableRearBumpers() {
		return aero.getAvailableRearBumpers();
	}

	/**
	 * Sideskirts and hoods have list accessors only; no name lookup is offered for them.
	 */
	public List<AeroKit> getAvailableSideskirts() {
		return aero.getAvailableSideskirts();
	}

	public List<AeroKit> getAvailableHoods() {
		return aero.getAvailableHoods();
	}

	/**
	 * These upgrade lists are kept separately from the available lists above and are read from the
	 * aero component as held there.
	 */
	public List<AeroKit> getAvailableFrontBumperUpgrades() {
		return aero.getAvailableFrontBumperUpgrades();
	}

	public List<AeroKit> getAvailableRearWingUpgrades() {
		return aero.getAvailableRearWingUpgrades();
	}

	public List<AeroKit> getAvailableRearBumperUpgrades() {
		return aero.getAvailableRearBumperUpgrades();
	}

	public List<AeroKit> getAvailableSideskirtsUpgrades() {
		return aero.getAvailableSideskirtsUpgrades();
	}

	public List<AeroKit> getAvailableHoodUpgrades() {
		return aero.getAvailableHoodUpgrades();
	}

	/**
	 * Engine swaps are kept as plain strings on the model, while engine-and-battery and
	 * forced-induction swaps are stored in the engine component.
	 */
	public List<String> getAvailableEngineSwaps() {
		return engineSwaps;
	}

	public void setAvailableEngineSwaps(List<String> engineSwaps) {
		this.engineSwaps = engineSwaps;
	}

	public List<EngineAndBattery> getAvailableEngineAndBatterySwaps() {
		return engine.getEngineAndBatterySwaps();
	}

	public void setAvailableEngineAndBatterySwaps(List<EngineAndBattery> engineAndBatterySwaps) {
		engine.setEngineAndBatterySwaps(engineAndBatterySwaps);
	}

	public List<Aspiration> getAvailableForcedInductionSwaps() {
		return engine.getForcedInductionSwaps();
	}

	public void setAvailableForcedInductionSwaps(List<Aspiration> forcedInductionSwaps) {
		engine.setForcedInductionSwaps(forcedInductionSwaps);
	}

	public List<WidebodyKit> getAvailableWidebodyKits() {
		return widebodyKits;
	}

	/**
	 * Replaces the list that the tire width merges, getAvailableWidebodyKitNames and
	 * getWidebodyKit all read from; passing null makes each of them throw.
	 */
	public void setAvaiableWidebodyKist(List<WidebodyKit> widebodyKits) {
		this.widebodyKits = widebodyKits;
	}

	/**
	 * Names come out in kit order, with duplicates kept, in a new list on each call.
	 */
	public List<String> getAvailableWidebodyKitNames() {
		List<String> names = new ArrayList<>();
		for (WidebodyKit kit : widebodyKits) {
			names.add(kit.getName());
		}
		return names;
	}

	/**
	 * Exact, case-sensitive match returning the first kit with that name; a null kitName matches
	 * nothing and yields null.
	 */
	public WidebodyKit getWidebodyKit(String kitName) {
		for (WidebodyKit kit : widebodyKits) {
			if (kit.getName().equals(kitName)) {
				return kit;
			}
		}
		return null;
	}

	/**
	 * Classification rests only on five exact body type labels; any other spelling or case returns
	 * false, and a null body type throws.
	 */
	public boolean isOpenWheelRaceCar() {
		return bodyType.equals("GP Race Car")
				|| bodyType.equals("F1 Race Car")
				|| bodyType.equals("IndyCar Race Car")
				|| bodyType.equals("Formula E Race Car")
				|| bodyType.equals("Open Wheel Race Car");
	}

	/**
	 * Same exact-label rule over eight offroad body types; it is independent of the suspension, so
	 * a car can be offroad without being a rally car.
	 */
	public boolean isOffroadCar() {
		return bodyType.equals("Offroad Utility Truck")
				|| bodyType.equals("Offroad Truck")
				|| bodyType.equals("Offroad Car")
				|| bodyType.equals("Offroad Buggy")
				|| bodyType.equals("Offroad Sports Car")
				|| bodyType.equals("Open Wheel Offroad Sports Car")
				|| bodyType.equals("Offroad Race Truck")
				|| bodyType.equals("Offroad Race Tractor");
	}

	/**
	 * Derived from the stock suspension rather than the body type, so an offroad body with a
	 * non-rally stock suspension returns false here.
	 */
	public boolean isRallyCar() {
		return getStockSuspension() == Suspension.Rally;
	}

	/**
	 * Likewise based on the stock suspension alone; a null stock suspension returns false for both
	 * this and isRallyCar.
	 */
	public boolean isDriftCar() {
		return getStockSuspension() == Suspension.Drift;
	}

	@Override
	public String toString() {
		return "CarModel [manufacturer=" + manufacturer + ", productionYear=" + productionYear + ", modelName="
				+ modelName + ", name=" + name + ", displayName=" + displayName + ", carType=" + carType
				+ ", bodyType=" + bodyType + ", era=" + era + ", free=" + free + ", stockPI=" + stockPI
				+ ", stockSpeed=" + stockSpeed + ", stockHandling=" + stockHandling + ", stockAcceleration="
				+ stockAcceleration + ", stockLaunch=" + stockLaunch + ", stockBraking=" + stockBraking
				+ ", stockOffroad=" + stockOffroad + ", stockWeight=" + stockWeight + ", stockPowerHomologated="
				+ stockPowerHomologated + ", stockWeightHomologated=" + stockWeightHomologated
				+ ", stockWeightDistributionF=" + stockWeightDistributionF + ", stockDriveType=" + stockDriveType
				+ ", manufacturerDriveType=" + manufacturerDriveType + ", enginePlacement=" + enginePlacement
				+ ", engine=" + engine + ", platform=" + platform + ", drivetrain=" + drivetrain + ", tires=" + tires
				+ ", aero=" + aero + ", engineSwaps=" + engineSwaps + ", drivetrainSwaps=" + drivetrainSwaps
				+ ", widebodyKits=" + widebodyKits + ", stockGears=" + stockGears + "]";
	}

}
