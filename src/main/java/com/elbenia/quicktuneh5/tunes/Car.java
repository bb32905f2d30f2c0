/*
 * Holds one car build as a serializable value: the stock figures of a model, the upgrades chosen
 * on top of it, and the units they are expressed in. An instance is built from a model's stock
 * info (upgrades left null), copied field by field from another Car, or parsed from the string
 * extras of an Android Intent. Queries such as the display name, the adjustability checks, the
 * aero-kit lookups and ordering fetch model data on every call from TuningCalculator.INSTANCE,
 * keyed by carModel and the effective units, so carModel must name a known model first. Java
 * deserialization passes each object through readResolve, which rewrites legacy values before the
 * object is used.
 */
package com.elbenia.quicktuneh5.tunes;

import android.content.Intent;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.commons.types.units.Units;
import com.elbenia.forza.tuningcalc.AeroKitInfoTO;
import com.elbenia.forza.tuningcalc.CarModelInfoTO;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

public class Car implements
		Serializable,
		Comparable {

	/**
	 * Fixed so that previously serialized Car objects still deserialize; changing it makes those
	 * streams unreadable.
	 */
	static final long serialVersionUID = 4746521626955028843L;

	/**
	 * Decides the fallback units in getPowerUnit and getWeightUnit and which spring-rate unit set
	 * is chosen when springsUnit has to be filled in.
	 */
	private boolean metricUnits;

	// The car model reference
	private String carModel;

	private Integer power;
	private UnitPower powerUnit;
	private Integer weight;
	private UnitWeight weightUnit;
	/**
	 * Front share of weight as a fraction; the Intent constructor turns a percent string such as
	 * "52%" into 0.52.
	 */
	private BigDecimal weightDistributionF;

	private Suspension suspension;
	private UnitSpringRate springsUnit;

	private ChassisReinforcement chassisReinforcement;
	private DriveType driveType;
	private Transmission transmission;
	private Differential differential;
	// The Snow option is deprecated, use Rally compound instead
	private TireCompound tireCompound;
	private Integer tireWidthF;
	private Integer tireWidthR;
	/**
	 * Kit names are matched by exact string against the model's kit list in getFrontAeroKit and
	 * getRearAeroKit.
	 */
	private String aeroKitF;
	private String aeroKitR;
	private String aeroKitBumper;
	private Integer aeroF;
	private Integer aeroR;

	public Car() {
	}

	/**
	 * Takes stock power, weight, weight distribution and units from the model and leaves every
	 * upgrade field null; aeroF and aeroR are not assigned, so they keep their default of null.
	 */
	public Car(CarModelInfoTO carModelInfo) {
		this.metricUnits = carModelInfo.isMetricUnits();

		this.carModel = carModelInfo.getName();
		this.power = carModelInfo.getStockPower();
		this.powerUnit = carModelInfo.getPowerUnit();
		this.weight = carModelInfo.getStockWeight();
		this.weightUnit = carModelInfo.getWeightUnit();
		this.weightDistributionF = carModelInfo.getStockWeightDistributionF();
		this.driveType = null;
		this.suspension = null;
		// Both branches read the "fh5" Units instance and pick its metric or imperial spring-rate
		// unit according to the model's unit flag.
		this.springsUnit = carModelInfo.isMetricUnits() ? Units.getInstance(
				"fh5").getMetricUnits().getSpringsUnits() : Units.getInstance(
				"fh5").getImperialUnits().getSpringsUnits();
		this.chassisReinforcement = null;
		this.transmission = null;
		this.differential = null;

		this.tireCompound = null;

		this.tireWidthF = null;
		this.tireWidthR = null;

		this.aeroKitF = null;
		this.aeroKitR = null;
		this.aeroKitBumper = null;
	}

	/**
	 * Copies each field, including aeroF and aeroR, so the result is equal to the source under
	 * equals; object fields are shared by reference, not cloned.
	 */
	public Car(Car car) {
		this.metricUnits = car.metricUnits;

		this.carModel = car.carModel;
		this.power = car.power;
		this.powerUnit = car.powerUnit;
		this.weight = car.weight;
		this.weightUnit = car.weightUnit;
		this.weightDistributionF = car.weightDistributionF;
		this.driveType = car.driveType;
		this.chassisReinforcement = car.chassisReinforcement;
		this.suspension = car.suspension;
		this.springsUnit = car.springsUnit;
		this.transmission = car.transmission;
		this.differential = car.differential;
		this.tireCompound = car.tireCompound;
		this.tireWidthF = car.tireWidthF;
		this.tireWidthR = car.tireWidthR;
		this.aeroKitF = car.aeroKitF;
		this.aeroKitR = car.aeroKitR;
		this.aeroKitBumper = car.aeroKitBumper;
		this.aeroF = car.aeroF;
		this.aeroR = car.aeroR;
	}

	/**
	 * Every value arrives as a string extra. Boolean.valueOf turns a missing "usemetricunits" into
	 * false, while a missing power, weight or unit key makes Integer.valueOf or the enum valueOf
	 * throw. The optional keys are checked for null first and leave the field null.
	 */
	public Car(Intent intent) {
		this.metricUnits = Boolean.valueOf(intent
				.getStringExtra("usemetricunits"));
		this.carModel = intent.getStringExtra("carmodel");
		this.power = Integer.valueOf(intent.getStringExtra("power"));
		this.powerUnit = UnitPower.valueOf(intent.getStringExtra("powerUnit"));
		this.weight = Integer.valueOf(intent.getStringExtra("weight"));
		this.weightUnit = UnitWeight.valueOf(intent
				.getStringExtra("weightUnit"));

		try {
			// The percent format parses "52%" to the Number 0.52, and its text then builds the
			// BigDecimal; parsing follows the default locale's percent pattern, and a
			// ParseException is rethrown unchecked.
			this.weightDistributionF = new BigDecimal(NumberFormat
					.getPercentInstance()
					.parse(intent.getStringExtra("weightdistribution"))
					.toString());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}

		this.suspension = (intent.getStringExtra("suspension") == null) ? null
				: Suspension.valueOf(intent.getStringExtra("suspension"));
		this.springsUnit = UnitSpringRate.valueOf(intent
				.getStringExtra("springsUnit"));

		this.chassisReinforcement = (intent
				.getStringExtra("chassisreinforcement") == null) ? null
				: ChassisReinforcement.valueOf(intent
						.getStringExtra("chassisreinforcement"));

		this.driveType = (intent.getStringExtra("drivetrain") == null) ? null
				: DriveType.valueOf(intent.getStringExtra("drivetrain"));

		this.transmission = (intent.getStringExtra("transmission") == null) ? null
				: Transmission.valueOf(intent.getStringExtra("transmission"));

		this.differential = (intent.getStringExtra("differential") == null) ? null
				: Differential.valueOf(intent.getStringExtra("differential"));

		this.tireCompound = (intent.getStringExtra("tirecompound") == null) ? null
				: TireCompound.valueOf(intent.getStringExtra("tirecompound"));

		this.tireWidthF = (intent.getStringExtra("tirewidthf") == null) ? null
				: Integer.valueOf(intent.getStringExtra("tirewidthf"));

		this.tireWidthR = (intent.getStringExtra("tirewidthr") == null) ? null
				: Integer.valueOf(intent.getStringExtra("tirewidthr"));

		// The rear wing and bumper names come from the "aerokitrw" and "aerokitrb" keys.
		this.aeroKitF = intent.getStringExtra("aerokitf");
		this.aeroKitR = intent.getStringExtra("aerokitrw");
		this.aeroKitBumper = intent.getStringExtra("aerokitrb");

		this.aeroF = (intent.getStringExtra("aerof") == null) ? null
				: Integer.valueOf(intent.getStringExtra("aerof"));

		this.aeroR = (intent.getStringExtra("aeror") == null) ? null
				: Integer.valueOf(intent.getStringExtra("aeror"));
	}

	/**
	 * Not cached: each call asks the calculator again, passing the effective units from the
	 * getters so the returned info matches this car's units.
	 */
	public CarModelInfoTO getCarModelInfo() {
		return TuningCalculator.INSTANCE.getCarModelInfo(this.carModel,
				this.getPowerUnit(), this.getWeightUnit());
	}

	public void setMetricUnits(boolean metricUnits) {
		this.metricUnits = metricUnits;
	}

	public boolean isMetricUnits() {
		return metricUnits;
	}

	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String value) {
		carModel = value;
	}

	/**
	 * Joins the model's production year, manufacturer and model name with single spaces.
	 */
	public String getDisplayName() {
		CarModelInfoTO carModelInfo = this.getCarModelInfo();
		return carModelInfo.getProductionYear() + " "
				+ carModelInfo.getManufacturer() + " "
				+ carModelInfo.getModelName();
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getPower() {
		return power;
	}

	public void setPowerUnit(UnitPower powerUnit) {
		this.powerUnit = powerUnit;
	}

	/**
	 * A stored unit wins even if it disagrees with metricUnits; only a null unit falls back, to KW
	 * when metric and HP otherwise.
	 */
	public UnitPower getPowerUnit() {
		UnitPower result = this.powerUnit;

		if (result == null) {
			if (this.metricUnits) {
				result = UnitPower.KW;
			} else {
				result = UnitPower.HP;
			}
		}
		return result;
	}

	public void setWeight(Integer value) {
		weight = value;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeightUnit(UnitWeight weightUnit) {
		this.weightUnit = weightUnit;
	}

	/**
	 * Same fallback rule as getPowerUnit: null gives KG when metric, LB otherwise.
	 */
	public UnitWeight getWeightUnit() {
		UnitWeight result = this.weightUnit;

		if (result == null) {
			if (this.metricUnits) {
				result = UnitWeight.KG;
			} else {
				result = UnitWeight.LB;
			}
		}
		return result;
	}

	public BigDecimal getWeightDistributionF() {
		return weightDistributionF;
	}

	public void setWeightDistributionF(BigDecimal value) {
		weightDistributionF = value;
	}

	public UnitSpringRate getSpringsUnit() {
		return springsUnit;
	}

	public void setSpringsUnit(UnitSpringRate springsUnit) {
		this.springsUnit = springsUnit;
	}

	public DriveType getDriveType() {
		return driveType;
	}

	public void setDriveType(DriveType value) {
		driveType = value;
	}

	public Suspension getSuspension() {
		return suspension;
	}

	public void setSuspension(Suspension value) {
		suspension = value;
	}

	public ChassisReinforcement getChassisReinforcement() {
		return chassisReinforcement;
	}

	public void setChassisReinforcement(ChassisReinforcement value) {
		chassisReinforcement = value;
	}

	public void setTransmission(Transmission transmission) {
		this.transmission = transmission;
	}

	public Transmission getTransmission() {
		return transmission;
	}

	public Differential getDifferential() {
		return differential;
	}

	public void setDifferential(Differential value) {
		differential = value;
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

	public void setAeroKitF(String value) {
		this.aeroKitF = value;
	}

	public String getAeroKitR() {
		return aeroKitR;
	}

	public void setAeroKitR(String value) {
		this.aeroKitR = value;
	}

	public String getAeroKitBumper() {
		return aeroKitBumper;
	}

	public void setAeroKitBumper(String value) {
		this.aeroKitBumper = value;
	}

	public Integer getAeroF() {
		return aeroF;
	}

	public void setAeroF(Integer value) {
		aeroF = value;
	}

	public Integer getAeroR() {
		return aeroR;
	}

	public void setAeroR(Integer value) {
		aeroR = value;
	}

	/**
	 * A null suspension stands for the stock part, so the model's stock suspension is checked
	 * instead.
	 */
	public boolean isSuspensionAdjustable() {
		Suspension suspension = this.suspension;

		if (suspension == null) {
			suspension = this.getCarModelInfo().getStockSuspension();
		}
		return suspension.isAdjustable();
	}

	/**
	 * With no transmission chosen, the stock transmission is used only while driveType is also
	 * null; once a drive type is set, Sport is assumed.
	 */
	public boolean isTransmissionAdjustable() {
		Transmission transmission = this.transmission;

		if (transmission == null) {
			if (this.driveType == null) {
				transmission = this.getCarModelInfo().getStockTransmission();
			} else {
				transmission = Transmission.Sport;
			}
		}
		return transmission.isAdjustable();
	}

	/**
	 * Both kit lookups throw when the stored name matches no kit; a null name never matches, since
	 * getName().equals(null) is false.
	 */
	public boolean isAeroAdjustable() {
		return this.getAeroKitFront().isAdjustable()
				|| this.getAeroKitRear().isAdjustable();
	}

	public AeroKitInfoTO getAeroKitFront() {
		return getFrontAeroKit(getAeroKitF());
	}

	public AeroKitInfoTO getAeroKitRear() {
		return getRearAeroKit(getAeroKitR());
	}

	/**
	 * Linear search of the model's front kits by exact name; the first match is returned.
	 */
	private AeroKitInfoTO getFrontAeroKit(String aeroKitName) {
		CarModelInfoTO carModelInfo = this.getCarModelInfo();
		for (AeroKitInfoTO aerokit : carModelInfo.getFrontAeroKits()) {
			if (aerokit.getName().equals(aeroKitName)) {
				return aerokit;
			}
		}

		throw new RuntimeException("No such front aero kit: " + aeroKitName);
	}

	private AeroKitInfoTO getRearAeroKit(String aeroKitName) {
		CarModelInfoTO carModelInfo = this.getCarModelInfo();
		for (AeroKitInfoTO aerokit : carModelInfo.getRearAeroKits()) {
			if (aerokit.getName().equals(aeroKitName)) {
				return aerokit;
			}
		}

		throw new RuntimeException("No such rear aero kit: " + aeroKitName);
	}

	/**
	 * Compares every field; enums by identity, the rest with equals. The fields from carModel to
	 * weightDistributionF and springsUnit are dereferenced directly, so they must be non-null on
	 * this object. Stored unit fields are compared raw, so a null unit differs from the unit its
	 * getter would fall back to. BigDecimal.equals counts scale, so 0.5 and 0.50 are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Car car = (Car) o;

		if (metricUnits != car.metricUnits)
			return false;
		if (!carModel.equals(car.carModel))
			return false;
		if (!power.equals(car.power))
			return false;
		if (!powerUnit.equals(car.powerUnit))
			return false;
		if (!weight.equals(car.weight))
			return false;
		if (!weightUnit.equals(car.weightUnit))
			return false;
		if (!weightDistributionF.equals(car.weightDistributionF))
			return false;
		if (driveType != car.driveType)
			return false;
		if (suspension != car.suspension)
			return false;
		if (!springsUnit.equals(car.springsUnit))
			return false;
		if (chassisReinforcement != car.chassisReinforcement)
			return false;
		if (transmission != car.transmission)
			return false;
		if (differential != car.differential)
			return false;
		if (tireCompound != car.tireCompound)
			return false;
		if (tireWidthF != null ? !tireWidthF.equals(car.tireWidthF)
				: car.tireWidthF != null)
			return false;
		if (tireWidthR != null ? !tireWidthR.equals(car.tireWidthR)
				: car.tireWidthR != null)
			return false;
		if (aeroKitF != null ? !aeroKitF.equals(car.aeroKitF)
				: car.aeroKitF != null)
			return false;
		if (aeroKitR != null ? !aeroKitR.equals(car.aeroKitR)
				: car.aeroKitR != null)
			return false;
		if (aeroKitBumper != null ? !aeroKitBumper.equals(car.aeroKitBumper)
				: car.aeroKitBumper != null)
			return false;
		if (aeroF != null ? !aeroF.equals(car.aeroF) : car.aeroF != null)
			return false;
		return aeroR != null ? aeroR.equals(car.aeroR) : car.aeroR == null;

	}

	/**
	 * Combines the same fields as equals with the usual 31 multiplier, so equal cars hash alike;
	 * the fields hashed without a null check must be non-null.
	 */
	@Override
	public int hashCode() {
		int result = (metricUnits ? 1 : 0);
		result = 31 * result + carModel.hashCode();
		result = 31 * result + power.hashCode();
		result = 31 * result + powerUnit.hashCode();
		result = 31 * result + weight.hashCode();
		result = 31 * result + weightUnit.hashCode();
		result = 31 * result + weightDistributionF.hashCode();
		result = 31 * result + springsUnit.hashCode();
		result = 31 * result + (driveType != null ? driveType.hashCode() : 0);
		result = 31 * result + (suspension != null ? suspension.hashCode() : 0);
		result = 31
				* result
				+ (chassisReinforcement != null ? chassisReinforcement
						.hashCode() : 0);
		result = 31 * result
				+ (transmission != null ? transmission.hashCode() : 0);
		result = 31 * result
				+ (differential != null ? differential.hashCode() : 0);
		result = 31 * result
				+ (tireCompound != null ? tireCompound.hashCode() : 0);
		result = 31 * result
				+ (tireWidthF != null ? tireWidthF.hashCode() : 0);
		result = 31 * result
				+ (tireWidthR != null ? tireWidthR.hashCode() : 0);
		result = 31 * result + (aeroKitF != null ? aeroKitF.hashCode() : 0);
		result = 31 * result + (aeroKitR != null ? aeroKitR.hashCode() : 0);
		result = 31 * result
				+ (aeroKitBumper != null ? aeroKitBumper.hashCode() : 0);
		result = 31 * result + (aeroF != null ? aeroF.hashCode() : 0);
		result = 31 * result + (aeroR != null ? aeroR.hashCode() : 0);
		return result;
	}

	/**
	 * The same carModel gives 0. Otherwise cars sort by manufacturer ascending, and within one
	 * manufacturer by production year in reverse, because other is compared to this: a car from
	 * 2010 sorts after one from 2015. Different models from the same manufacturer and year also
	 * return 0.
	 */
	public int compareTo(Object another) {
		Car other = (Car) another;
		if (other.getCarModel().equals(this.getCarModel())) {
			return 0;
		} else {
			if (other.getCarModelInfo().getManufacturer().compareTo(
					this.getCarModelInfo().getManufacturer()) == 0) {
				return other.getCarModelInfo().getProductionYear().compareTo(
						this.getCarModelInfo().getProductionYear());
			} else {
				int result = this.getCarModelInfo().getManufacturer()
						.compareTo(
								other.getCarModelInfo().getManufacturer());
				return result;
			}
		}
	}

	/**
	 * Runs after default deserialization, and the returned object replaces the one read.
	 */
	private Object readResolve() throws ObjectStreamException {
		if (this.tireCompound == TireCompound.Snow)
			this.tireCompound = TireCompound.Rally;

		// Streams lacking a spring-rate unit read back as null here; it is filled in from the
		// metric flag just as the model-info constructor does.
		if (this.springsUnit == null) {
			if (this.metricUnits) {
				this.springsUnit = Units.getInstance("fh5").getMetricUnits()
						.getSpringsUnits();
			} else {
				this.springsUnit = Units.getInstance("fh5").getImperialUnits()
						.getSpringsUnits();
			}
		}

		// a differential equal to the car's stock differential is not kept
		// explicitly in the tune
		if (this.differential == Differential.Rally
				&& this.getCarModelInfo().getStockDiff() == Differential.Rally) {
			this.differential = null;
		}

		if (this.differential == Differential.Offroad
				&& this.getCarModelInfo().getStockDiff() == Differential.Offroad) {
			this.differential = null;
		}

		return this;
	}

}
