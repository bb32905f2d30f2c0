/*
 * Mutable holder for the parameters of a modded car, kept next to the stock CarModel it is based
 * on. The one-argument constructor copies stock values from the model, and the full constructor
 * takes every value as given. Derived getters combine the current suspension with the model.
 * Spring-rate bounds scale weight by the model's stiffness, halve it for Rally suspension, and
 * return null when the suspension is not adjustable. Ride height, rebound and bump limits come
 * straight from the model for the current suspension, so changing suspension or carModel changes
 * every derived range.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;

import java.math.BigDecimal;

/**
 * <p>A {@link CarConfiguration} contains parameters to describe a modded car.</p>
 * 
 * <p>Contains the data used to calculate a tune based on some {@link CarModel} that
 * represents a stock car.</p>
 * 
 * <p>It solely is a data container and it is not aware of any unit system, this all has
 * to be provided by the calling process.</p>
 */
public class CarConfiguration implements Cloneable {

	/**
	 * Queried by every derived getter together with the current suspension, so it must be non-null
	 * before any of them is called.
	 */
	private CarModel carModel;
	
	/**
	 * Units are not fixed here; MetricTuningCalculator converts power from kW to hp and weight
	 * from kg to lbs before handing a copy to its delegate.
	 */
	private Integer power;
	/**
	 * Read by the spring-rate getters through weight.intValue(), so it must be non-null whenever
	 * the suspension is adjustable.
	 */
	private Integer weight;
	private BigDecimal weightDistributionF;
	private DriveType driveType;
	private Suspension suspension;
	private Transmission transmission;
	private Differential differential;
	private ChassisReinforcement chassisReinforcement;
	private TireCompound tireCompound;
	private Integer tireWidthF;
	private Integer tireWidthR;
	/**
	 * The stock constructor puts the same stock kit in all three aero kit fields.
	 */
	private AeroKit aeroKitF;
	private AeroKit aeroKitR;
	private AeroKit aeroKitBumperR;
	private Integer aeroF;
	private Integer aeroR;
	/**
	 * Final and without a setter, so the rear bumper aero value can only be set through a
	 * constructor.
	 */
	private final Integer aeroBumperR;
	
	/**
	 * Creates an instance of {@link CarConfiguration} with stock parameters.
	 * 
	 * @param carModel carModel
	 */
	public CarConfiguration(CarModel carModel) {
		// Chassis reinforcement is always Stock rather than taken from the model. Front and rear
		// aero start at the integer midpoint of the stock kit's range, so odd sums truncate: min
		// 100 and max 251 give 351 / 2 = 175. getStockAeroKit() is dereferenced here, so the model
		// must supply a non-null stock kit.
		this(carModel, 
				carModel.getStockPower(),
				carModel.getStockWeight(),
				carModel.getStockWeightDistributionF(),
				carModel.getStockDriveType(),
				carModel.getStockSuspension(),
				ChassisReinforcement.Stock,
				carModel.getStockTransmission(),
				carModel.getStockDifferential(),
				carModel.getStockTireCompound(),
				carModel.getStockTireWidthF(),
				carModel.getStockTireWidthR(),
				carModel.getStockAeroKit(),
				carModel.getStockAeroKit(),
				carModel.getStockAeroKit(),
				(carModel.getStockAeroKit().getMinAeroF() + 
						carModel.getStockAeroKit().getMaxAeroF()) / 2,
				(carModel.getStockAeroKit().getMinAeroR() +
						carModel.getStockAeroKit().getMaxAeroR()) / 2,
				carModel.getStockAeroKit().getAeroBumperR());
	}
	
	/**
	 * Creates an instance of {@link CarConfiguration}.
	 * 
	 * @param carModel carModel
	 */
	public CarConfiguration(CarModel carModel,
			Integer power,
			Integer weight,
			BigDecimal weightDistributionF,
			DriveType driveType,
			Suspension suspension,
			ChassisReinforcement chassisReinforcement,
			Transmission transmission,
			Differential differential,
			TireCompound tireCompound,
			Integer tireWidthF,
			Integer tireWidthR,
			AeroKit aeroKitF,
			AeroKit aeroKitR,
			AeroKit aeroKitBumperR,
			Integer aeroF, 
			Integer aeroR,
			Integer aeroBumperR) {
		// References are stored as given, with no validation or null checks; inconsistent values
		// surface only when a derived getter uses them.
		this.carModel = carModel;
		this.power = power;
		this.weight = weight;
		this.weightDistributionF = weightDistributionF;
		this.driveType = driveType;
		this.suspension = suspension;
		this.transmission = transmission;
		this.differential = differential;
		this.chassisReinforcement = chassisReinforcement;
		this.tireCompound = tireCompound;
		this.tireWidthF = tireWidthF;
		this.tireWidthR = tireWidthR;
		this.aeroKitF = aeroKitF;
		this.aeroKitR = aeroKitR;
		this.aeroKitBumperR = aeroKitBumperR;
		this.aeroF = aeroF;
		this.aeroR = aeroR;
		this.aeroBumperR = aeroBumperR;
	}
	
	public CarModel getCarModel() {
		return this.carModel;
	}
	
	public Integer getPower() {
		return this.power;
	}
	
	public Integer getWeight() {
		return this.weight;
	}

	public BigDecimal getWeightDistributionF() {
		return this.weightDistributionF;
	}

	public DriveType getDriveType() {
		return this.driveType;
	}
	
	public Suspension getSuspension() {
		return this.suspension;
	}
	
	public Transmission getTransmission() {
		return this.transmission;
	}
	
	public Differential getDifferential() {
		return this.differential;
	}
	
	public ChassisReinforcement getChassisReinforcement() {
		return this.chassisReinforcement;
	}
	
	public TireCompound getTireCompound() {
		return this.tireCompound;
	}
	
	public Integer getTireWidthF() {
		return this.tireWidthF;
	}
	
	public Integer getTireWidthR() {
		return this.tireWidthR;
	}
	
	public AeroKit getAeroKitF() {
		return aeroKitF;
	}

	public AeroKit getAeroKitR() {
		return aeroKitR;
	}

	public AeroKit getAeroKitBumperR() {
		return aeroKitBumperR;
	}

	public Integer getAeroF() {
		return this.aeroF;
	}
	
	public Integer getAeroR() {
		return this.aeroR;
	}
	
	public Integer getAeroBumperR() {
		return this.aeroBumperR;
	}
	
	public void setCarModel(CarModel carModel) {
		this.carModel = carModel;
	}
	
	public void setPower(Integer power) {
		this.power = power;
	}
	
	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public void setWeightDistributionF(BigDecimal weightDistributionF) {
		this.weightDistributionF = weightDistributionF;
	}

	public void setDriveType(DriveType driveType) {
		this.driveType = driveType;
	}
	
	public void setSuspension(Suspension suspension) {
		this.suspension = suspension;
	}
	
	public void setTransmission(Transmission transmission) {
		this.transmission = transmission;
	}
	
	public void setDifferential(Differential differential) {
		this.differential = differential;
	}
	
	public void setChassisReinforcement(ChassisReinforcement chassisReinforcement) {
		this.chassisReinforcement = chassisReinforcement;
	}
	
	public void setTireCompound(TireCompound tireCompound) {
		this.tireCompound = tireCompound;
	}
	
	public void setTireWidthF(Integer tireWidthF) {
		this.tireWidthF = tireWidthF;
	}
	
	public void setTireWidthR(Integer tireWidthR) {
		this.tireWidthR = tireWidthR;
	}
	
	public void setAeroKitF(AeroKit aeroKitF) {
		this.aeroKitF = aeroKitF;
	}

	public void setAeroKitR(AeroKit aeroKitR) {
		this.aeroKitR = aeroKitR;
	}

	public void setAeroKitBumperR(AeroKit aeroKitBumperR) {
		this.aeroKitBumperR = aeroKitBumperR;
	}

	public void setAeroF(Integer aeroF) {
		this.aeroF = aeroF;
	}
	
	public void setAeroR(Integer aeroR) {
		this.aeroR = aeroR;
	}

	/**
	 * Front minimum spring rate is weight × the model's minimum front stiffness for this
	 * suspension, halved for Rally. Example: weight 3000 and stiffness 0.2 give 600, or 300 with
	 * Rally. The result is null when the suspension is not adjustable. new BigDecimal(0.5) is
	 * exact because 0.5 is exactly representable in binary.
	 */
	public BigDecimal getSpringRateMinF() {
		return this.suspension.isAdjustable() ? 
				new BigDecimal(weight.intValue())
				.multiply(carModel.getMinSpringStiffnessF(suspension))
				.multiply(suspension == Suspension.Rally ? new BigDecimal(0.5) : BigDecimal.ONE) 
				: null;
	}

	/**
	 * Same formula as getSpringRateMinF but uses the model's maximum front stiffness.
	 */
	public BigDecimal getSpringRateMaxF() {
		return this.suspension.isAdjustable() ? 
				new BigDecimal(weight.intValue())
				.multiply(carModel.getMaxSpringStiffnessF(suspension))
				.multiply(suspension == Suspension.Rally ? new BigDecimal(0.5) : BigDecimal.ONE) 
				: null;
	}

	/**
	 * Rear counterpart of getSpringRateMinF, using the model's minimum rear stiffness.
	 */
	public BigDecimal getSpringRateMinR() {
		return this.suspension.isAdjustable() ? 
				new BigDecimal(weight.intValue())
				.multiply(carModel.getMinSpringStiffnessR(suspension))
				.multiply(suspension == Suspension.Rally ? new BigDecimal(0.5) : BigDecimal.ONE) 
				: null;
	}

	/**
	 * Rear counterpart of getSpringRateMaxF, using the model's maximum rear stiffness.
	 */
	public BigDecimal getSpringRateMaxR() {
		return this.suspension.isAdjustable() ? 
				new BigDecimal(weight.intValue())
				.multiply(carModel.getMaxSpringStiffnessR(suspension))
				.multiply(suspension == Suspension.Rally ? new BigDecimal(0.5) : BigDecimal.ONE) 
				: null;
	}

	/**
	 * Unlike the spring-rate getters, there is no adjustability check here; the result is whatever
	 * the model returns for the current suspension.
	 */
	public BigDecimal getRideHeightMinF() {
		return carModel.getRideHeightMinF(suspension);
	}

	public BigDecimal getRideHeightMaxF() {
		return carModel.getRideHeightMaxF(suspension);
	}

	public BigDecimal getRideHeightMinR() {
		return carModel.getRideHeightMinR(suspension);
	}

	public BigDecimal getRideHeightMaxR() {
		return carModel.getRideHeightMaxR(suspension);
	}

	/**
	 * Rebound and bump limits below also delegate to the model with the current suspension and
	 * apply no scaling.
	 */
	public BigDecimal getReboundMinF() {
		return carModel.getReboundMinF(suspension);
	}

	public BigDecimal getReboundMaxF() {
		return carModel.getReboundMaxF(suspension);
	}

	public BigDecimal getReboundMinR() {
		return carModel.getReboundMinR(suspension);
	}

	public BigDecimal getReboundMaxR() {
		return carModel.getReboundMaxR(suspension);
	}

	public BigDecimal getBumpMinF() {
		return carModel.getBumpMinF(suspension);
	}

	public BigDecimal getBumpMaxF() {
		return carModel.getBumpMaxF(suspension);
	}

	public BigDecimal getBumpMinR() {
		return carModel.getBumpMinR(suspension);
	}

	public BigDecimal getBumpMaxR() {
		return carModel.getBumpMaxR(suspension);
	}

	/**
	 * Lists every field; carModel and the aero kits are rendered through their own toString.
	 */
	@Override
	public String toString() {
		return "CarConfiguration [carModel=" + carModel + ", power=" + power + ", weight=" + weight
				+ ", weightDistributionF=" + weightDistributionF + ", driveType=" + driveType + ", suspension="
				+ suspension + ", chassisReinforcement=" + chassisReinforcement + ", transmission=" + transmission
				+ ", differential=" + differential + ", tireCompound=" + tireCompound + ", tireWidthF=" + tireWidthF
				+ ", tireWidthR=" + tireWidthR + ", aeroKitF=" + aeroKitF + ", aeroKitR=" + aeroKitR
				+ ", aeroKitBumperR=" + aeroKitBumperR + ", aeroF=" + aeroF + ", aeroR=" + aeroR + ", aeroBumperR="
				+ aeroBumperR + "]";
	}

}
