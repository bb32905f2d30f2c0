/*
 * Builds a view of one CarModel in the units the caller asks for. The package-private constructor
 * copies the model's descriptive data and converts stock power and weight from the model's
 * horsepower and pound figures. It also copies each option collection into an insertion-ordered
 * set. Aero kits are split into three AeroKitInfoTO lists (front, rear wing and rear bumper) that
 * include the stock kit, plus three type sets that leave the stock kit out. The getStock*AeroKit
 * methods search those lists for the Stock entry. Every field is final and is assigned only in the
 * constructor, and the getters return the stored sets and lists themselves, not copies.
 */
package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.CarType;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.aero.AeroKitType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Brakes;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CarModelInfoTO {

	/**
	 * True only when the power and weight units are both metric. KW with LB gives false.
	 */
	private final boolean metricUnits;
	
	/**
	 * Units that stockPower, stockPowerHomologated and stockWeight are expressed in, already
	 * converted by the constructor.
	 */
	private final UnitPower powerUnit;
	private final UnitWeight weightUnit;
	
	private final String manufacturer;

	private final String productionYear;
	
	private final String modelName;

	private final String name;
	
	private final String displayName;
	
	private final CarType carType;
	
	private final String bodyType;
	
	/**
	 * Already converted into powerUnit and truncated to a whole number.
	 */
	private final Integer stockPower;
	
	private final Integer stockPowerHomologated;
	
	/**
	 * Already converted into weightUnit and truncated to a whole number.
	 */
	private final Integer stockWeight;
	
	/**
	 * Copied from the model unchanged. No unit conversion applies to it.
	 */
	private final BigDecimal stockWeightDistributionF;
	
	private final DriveType stockDriveType;

	private final Brakes stockBrakes;
	
	private final Suspension stockSuspension;
	
	private final AntirollBar stockArbF;
	private final AntirollBar stockArbR;
	
	private final Transmission stockTransmission;
	
	private final Differential stockDiff;
	
	private final TireCompound stockTireCompound;

	private final Integer stockTireWidthF;
	private final Integer stockTireWidthR;

	/**
	 * LinkedHashSet keeps the model's iteration order and drops duplicate entries.
	 */
	private final Set<Brakes> brakes;
	private final Set<Suspension> suspensions;
	private final Set<AntirollBar> arbsF;
	private final Set<AntirollBar> arbsR;
	private final Set<ChassisReinforcement> chassisReinforcements;
	private final Set<Transmission> transmissions;
	private final Set<Differential> diffs;
	
	private final Set<DriveType> drivetrainSwaps;
	
	private final Set<TireCompound> tireCompounds;

	private final Set<Integer> tireWidthsF;
	private final Set<Integer> tireWidthsR;
	
	/**
	 * Types of the non-stock kits that have front aero data. The stock kit is left out here but is
	 * still present in frontAeroKits.
	 */
	private final Set<AeroKitType> aeroKitsF;
	private final Set<AeroKitType> aeroKitsWingR;
	private final Set<AeroKitType> aeroKitsBumperR;
	
	/**
	 * One entry per kit that has the matching aero data, stock kit included, in the model's order.
	 * Because these are lists, they keep duplicates.
	 */
	private final List<AeroKitInfoTO> frontAeroKits;
	private final List<AeroKitInfoTO> rearAeroKits;
	private final List<AeroKitInfoTO> rearBumperAeroKits;
	
	
	public boolean isMetricUnits() {
		return metricUnits;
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


	public String getName() {
		return name;
	}


	public String getDisplayName() {
		return displayName;
	}


	public CarType getCarType() {
		return carType;
	}

	
	public String getBodyType() {
		return bodyType;
	}


	public Integer getStockPower() {
		return stockPower;
	}
	
	
	public Integer getStockPowerHomologated() {
		return stockPowerHomologated;
	}
	
	
	public UnitPower getPowerUnit() {
		return powerUnit;
	}


	public Transmission getStockTransmission() {
		return stockTransmission;
	}


	public Integer getStockWeight() {
		return stockWeight;
	}


	public UnitWeight getWeightUnit() {
		return weightUnit;
	}


	public BigDecimal getStockWeightDistributionF() {
		return stockWeightDistributionF;
	}
	
	
	public Set<DriveType> getAvailableDrivetrainSwaps() {
		return drivetrainSwaps;
	}


	public Set<Suspension> getAvailableSuspensions() {
		return suspensions;
	}


	public DriveType getStockDriveType() {
		return stockDriveType;
	}


	public Brakes getStockBrakes() {
		return stockBrakes;
	}
	
	
	public AntirollBar getStockArbF() {
		return stockArbF;
	}
	

	public AntirollBar getStockArbR() {
		return stockArbR;
	}

	
	public Differential getStockDiff() {
		return stockDiff;
	}

	
	public Suspension getStockSuspension() {
		return stockSuspension;
	}

	
	public TireCompound getStockTireCompound() {
		return stockTireCompound;
	}

	
	public Integer getStockTireWidthF() {
		return stockTireWidthF;
	}

	
	public Integer getStockTireWidthR() {
		return stockTireWidthR;
	}


	/**
	 * Scans the list in order and returns the first entry whose type is Stock. It returns null
	 * when no front kit has that type.
	 */
	public AeroKitInfoTO getStockFrontAeroKit() {
		AeroKitInfoTO result;
		
		result = null;
		for (AeroKitInfoTO aeroF : frontAeroKits) {
			if (aeroF.getType() == AeroKitType.Stock) {
				result = aeroF;
				break;
			}
		}
		
		return result;
	}


	/**
	 * Uses the same first-match scan over the rear wing list, and returns null when there is no
	 * Stock entry.
	 */
	public AeroKitInfoTO getStockRearAeroKit() {
		AeroKitInfoTO result;
		
		result = null;
		for (AeroKitInfoTO aeroR : rearAeroKits) {
			if (aeroR.getType() == AeroKitType.Stock) {
				result = aeroR;
				break;
			}
		}
		
		return result;
	}


	/**
	 * Uses the same first-match scan over the rear bumper list, and returns null when there is no
	 * Stock entry.
	 */
	public AeroKitInfoTO getStockBumperAeroKit() {
		AeroKitInfoTO result;
		
		result = null;
		for (AeroKitInfoTO bumperR : rearBumperAeroKits) {
			if (bumperR.getType() == AeroKitType.Stock) {
				result = bumperR;
				break;
			}
		}
		
		return result;
	}

	/**
	 * Returns the set held by this object, so a change made through it shows up in later calls.
	 */
	public Set<ChassisReinforcement> getAvailableChassisReinforcements() {
		return chassisReinforcements;
	}


	public Set<Brakes> getAvailableBrakes() {
		return brakes;
	}

	
	public Set<AntirollBar> getAvailableFrontArbs() {
		return arbsF;
	}

	
	public Set<AntirollBar> getAvailableRearArbs() {
		return arbsR;
	}

	
	public Set<Differential> getAvailableDiffs() {
		return diffs;
	}

	
	public Set<Transmission> getAvailableTransmissions() {
		return transmissions;
	}


	public Set<TireCompound> getAvailableTireCompounds() {
		return tireCompounds;
	}


	public Set<Integer> getAvailableFrontTireWidths() {
		return tireWidthsF;
	}


	public Set<Integer> getAvailableRearTireWidths() {
		return tireWidthsR;
	}


	public Set<AeroKitType> getAvailableFrontAeroKits() {
		return aeroKitsF;
	}


	public Set<AeroKitType> getAvailableRearWingAeroKits() {
		return aeroKitsWingR;
	}


	public Set<AeroKitType> getAvailableRearBumperAeroKits() {
		return aeroKitsBumperR;
	}


	public List<AeroKitInfoTO> getFrontAeroKits() {
		return frontAeroKits;
	}


	public List<AeroKitInfoTO> getRearAeroKits() {
		return rearAeroKits;
	}


	/**
	 * Returns the bumper list built in the constructor, stock kit included.
	 */
	public List<AeroKitInfoTO> getRearBumerAeroKits() {
		return rearBumperAeroKits;
	}


	/**
	 * Package-private, so only code in this package can build an instance. model, powerUnit and
	 * weightUnit must all be non-null because each one is dereferenced. The unit fields are
	 * assigned before the aero loop, which reads this.weightUnit.
	 */
	CarModelInfoTO(CarModel model, UnitPower powerUnit, UnitWeight weightUnit) {
		super();

		// For example, KW with KG gives true, while KW with LB or PS with KG gives false.
		this.metricUnits = powerUnit.isMetricUnit() && weightUnit.isMetricUnit();
		this.powerUnit = powerUnit;
		this.weightUnit = weightUnit;
		
		this.manufacturer = model.getManufacturer();
		this.productionYear = model.getProductionYear();
		this.modelName = model.getModelName();
		this.name = model.getName();
		this.displayName = model.getDisplayName();
		this.carType = model.getCarType();
		this.bodyType = model.getBodyType();
		// The model's stock power, homologated power and weight must be non-null, because the
		// imperial branch calls intValue() on them directly. intValue() drops any fraction rather
		// than rounding, e.g. 298.9 becomes 298.
		// PS, though not metric, is converted too.
		this.stockPower = powerUnit.isMetricUnit() ? ImperialMetricUnitConverter.convertHpToKw(model.getStockPower()).intValue() : powerUnit == UnitPower.PS ? ImperialMetricUnitConverter.convertHpToPs(model.getStockPower()) : model.getStockPower().intValue();
		// Makes the same three-way unit choice for the homologated figure. Here too, intValue
		// truncates the converted value.
		this.stockPowerHomologated = powerUnit.isMetricUnit() ? ImperialMetricUnitConverter.convertHpToKw(model.getStockPowerHomologated()).intValue() : powerUnit == UnitPower.PS ? ImperialMetricUnitConverter.convertHpToPs(model.getStockPowerHomologated()) : model.getStockPowerHomologated().intValue();
		// There is no PS-like special case for weight: a metric unit converts pounds to kilograms,
		// and any other unit keeps the model's number. Either way intValue truncates, so 1360.8
		// becomes 1360.
		this.stockWeight = weightUnit.isMetricUnit() ? ImperialMetricUnitConverter.convertLbsToKg(model.getStockWeight()).intValue() : model.getStockWeight().intValue();
		this.stockWeightDistributionF = model.getStockWeightDistributionF();
		this.stockDriveType = model.getStockDriveType();
		this.stockBrakes = model.getStockBrakes();
		this.stockSuspension = model.getStockSuspension();
		this.stockArbF = model.getStockArbF();
		this.stockArbR = model.getStockArbR();
		this.stockTransmission = model.getStockTransmission();
		this.stockDiff = model.getStockDifferential();
		this.stockTireCompound = model.getStockTireCompound();
		this.stockTireWidthF = model.getStockTireWidthF();
		this.stockTireWidthR = model.getStockTireWidthR();
		// Each model collection must be non-null, because the LinkedHashSet copy constructor
		// throws NullPointerException on null.
		this.brakes = new LinkedHashSet<Brakes>(model.getAvailableBrakes());
		
		this.suspensions = new LinkedHashSet<Suspension>();
		// Adding one element at a time gives the same order and duplicate removal as the copy
		// constructors on the neighbouring lines.
		for (Suspension s : model.getAvailableSuspensions()) {
			this.suspensions.add(s);
		}
		
		this.arbsF = new LinkedHashSet<AntirollBar>(model.getAvailableArbsF());
		this.arbsR = new LinkedHashSet<AntirollBar>(model.getAvailableArbsR());
		this.chassisReinforcements = new LinkedHashSet<ChassisReinforcement>(model.getAvailableChassisReinforcements());
		this.transmissions = new LinkedHashSet<Transmission>(model.getAvailableTransmissions());
		this.diffs = new LinkedHashSet<Differential>(model.getAvailableDiffs());
		this.drivetrainSwaps = new LinkedHashSet<DriveType>(model.getAvailableDrivetrainSwaps());
		this.tireCompounds = new LinkedHashSet<TireCompound>(model.getAvailableTireCompounds());
		this.tireWidthsF = new LinkedHashSet<Integer>(model.getAllAvailableTireWidthsF());
		this.tireWidthsR = new LinkedHashSet<Integer>(model.getAllAvailableTireWidthsR());
		
		this.aeroKitsF = new LinkedHashSet<AeroKitType>();
		this.aeroKitsWingR = new LinkedHashSet<AeroKitType>();
		this.aeroKitsBumperR = new LinkedHashSet<AeroKitType>();
		
		this.frontAeroKits = new LinkedList<AeroKitInfoTO>();
		this.rearAeroKits = new LinkedList<AeroKitInfoTO>();
		this.rearBumperAeroKits = new LinkedList<AeroKitInfoTO>();
		
		// A single kit can land in up to three lists: one with max front aero, max rear aero and
		// rear bumper data appears in all three. Stock kits are added to the lists but not to the
		// type sets, which lets the getStock*AeroKit methods find them.
		for (AeroKit aeroKit : model.getAvailableAeroKits()) {
			if (aeroKit.getMaxAeroF() != null) {
				if (!aeroKit.isStockAeroKit()) {
					this.aeroKitsF.add(aeroKit.getType());
				}
				// Front entries pass true, true as the two flags. The last argument comes from
				// weightUnit alone, so KG paired with HP still passes true even though metricUnits
				// is false.
				this.frontAeroKits.add(new AeroKitInfoTO(aeroKit, true, true, this.weightUnit.isMetricUnit()));
			}

			if (aeroKit.getMaxAeroR() != null) {
				if (!aeroKit.isStockAeroKit()) {
					this.aeroKitsWingR.add(aeroKit.getType());
				}
				// Rear wing entries pass false, false, which distinguishes them from the front and
				// bumper entries built from the same kit.
				this.rearAeroKits.add(new AeroKitInfoTO(aeroKit, false, false, this.weightUnit.isMetricUnit()));
			}

			if (aeroKit.getAeroBumperR() != null) {
				if (!aeroKit.isStockAeroKit()) {
					this.aeroKitsBumperR.add(aeroKit.getType());
				}
				// Bumper entries pass false, true and use the same weight-based metric flag.
				this.rearBumperAeroKits.add(new AeroKitInfoTO(aeroKit, false, true, this.weightUnit.isMetricUnit()));
			}
			
		}
	}


	/**
	 * Prints the unit fields next to the converted values, so a logged stockPower can be read in
	 * the right unit.
	 */
	@Override
	public String toString() {
		return "CarModelInfoTO [metricUnits=" + metricUnits + ", manufacturer=" + manufacturer + ", productionYear="
				+ productionYear + ", modelName=" + modelName + ", name=" + name + ", displayName=" + displayName
				+ ", carType=" + carType + ", bodyType=" + bodyType + ", stockPower=" + stockPower
				+ ", stockPowerHomologated=" + stockPowerHomologated + ", powerUnit=" + powerUnit + ", stockWeight="
				+ stockWeight + ", weightUnit=" + weightUnit + ", stockWeightDistributionF=" + stockWeightDistributionF
				+ ", stockDriveType=" + stockDriveType + ", stockBrakes=" + stockBrakes + ", stockSuspension="
				+ stockSuspension + ", stockArbF=" + stockArbF + ", stockArbR=" + stockArbR 
				+ ", stockTransmission="
				+ stockTransmission + ", stockDiff=" + stockDiff + ", stockTireCompound=" + stockTireCompound
				+ ", stockTireWidthF=" + stockTireWidthF + ", stockTireWidthR=" + stockTireWidthR + ", drivetrainSwaps="
				+ drivetrainSwaps + ", suspensions=" + suspensions + ", chassisReinforcements=" + chassisReinforcements
				+ ", transmissions=" + transmissions + ", tireCompounds=" + tireCompounds + ", tireWidthsF="
				+ tireWidthsF + ", tireWidthsR=" + tireWidthsR + ", aeroKitsF=" + aeroKitsF + ", aeroKitsWingR="
				+ aeroKitsWingR + ", aeroKitsBumperR=" + aeroKitsBumperR + ", frontAeroKits=" + frontAeroKits
				+ ", rearAeroKits=" + rearAeroKits + ", rearBumperAeroKits=" + rearBumperAeroKits + ", brakes=" + brakes
				+ ", arbsF=" + arbsF + ", arbsR=" + arbsR + ", diffs=" + diffs + "]";
	}
	
}
