/*
 * Backs a car-data input screen. At construction it reads unit choices from Settings, groups the
 * model infos returned by TuningCalculator by manufacturer, and opens the first model of the first
 * manufacturer. It keeps one editable Car and the CarModelInfoTO for its model. Getters that list
 * options read from that model info, and setters write straight through to the Car. Switching
 * units keeps the view-model unit fields, the model info and the Car's stored values in step by
 * converting power, weight and aero figures between unit systems. init(String) starts a fresh Car
 * from a model, while init(Tune) adopts a saved tune's Car and converts it to the current units.
 */
package com.elbenia.quicktuneh5.activities.inputcardata;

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
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;
import com.elbenia.forza.tuningcalc.AeroKitInfoTO;
import com.elbenia.forza.tuningcalc.CarModelInfoTO;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.settings.Settings;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class InputCarDataViewModel {
 
    /**
     * Manufacturer name mapped to its models; both levels are linked collections, so order follows
     * getAvailableCarModels and the first entry of each serves as a default.
     */
    Map<String, Set<CarModelInfoTO>> carModels;
    /**
     * The Car being edited; every init call replaces it, and most setters below write into it
     * directly.
     */
    Car car;
    /**
     * Fetched with powerUnit and weightUnit, so it must be fetched again whenever those units
     * change.
     */
    CarModelInfoTO carModel;
	
	/**
	 * Current display units, set first by initUnits and later by the unit setters; power and
	 * weight are passed to every getCarModelInfo lookup.
	 */
	UnitPower powerUnit;
	UnitWeight weightUnit;
	UnitSpringRate springsUnit;
	
	boolean metricUnits;
	
	public InputCarDataViewModel() {
		// Must run before the loop, because getCarModelInfo below needs powerUnit and weightUnit
		// already set.
		initUnits();
		carModels = new LinkedHashMap<String, Set<CarModelInfoTO>>();
		
		// Models that are not purchased are left out of the list unless the purchase check passes.
		boolean excludeNotPurchased = isPurchased() ? false : true;
		
		for (String model : TuningCalculator.INSTANCE.getAvailableCarModels(excludeNotPurchased)) {
			CarModelInfoTO carModelInfo = TuningCalculator.INSTANCE.getCarModelInfo(model, powerUnit, weightUnit);
			
			String manufacturer = carModelInfo.getManufacturer();
			
			// The first model of a manufacturer creates that manufacturer's set; later models are
			// appended to it.
			if (!carModels.containsKey(manufacturer))
				carModels.put(manufacturer, new LinkedHashSet<CarModelInfoTO>());
			
			carModels.get(manufacturer).add(carModelInfo);
		}
		
		// Defaults to the first model of the first manufacturer; if no models came back, next()
		// throws NoSuchElementException.
		String defaultManufacturer = carModels.keySet().iterator().next();
		init(carModels.get(defaultManufacturer).iterator().next().getName());
	}
	
	public Boolean isPurchased() {
		return IAPManager.INSTANCE.checkPurchased();
	}
	
	public boolean canPurchased() {
		return IAPManager.INSTANCE.canPurchased();
	} 
	
	public Set<String> getManufacturers() {
		return carModels.keySet();
	}
	
	public Set<CarModelInfoTO> getCarModels() {
		// Looks up the models of the manufacturer of the current carModel, so the result follows
		// whichever model was last loaded.
		return carModels.get(getManufacturer());
	}
	
	public Set<BigDecimal> getWeightDistributions() {
		Set<BigDecimal> weightDistributions = new LinkedHashSet<BigDecimal>();
		
		for (int i = 34; i < 66; i++) {
			// Percentages 34 to 65 (66 is excluded) as fractions of scale 2, e.g. 34 / 100 =
			// 0.34, so the entries match values stored by setWeightDistribution.
			weightDistributions.add(new BigDecimal(i).divide(new BigDecimal(100)).setScale(2));
		}
		
		return weightDistributions;
	}
	
	public Set<DriveType> getDriveTypes() {
		// Uses the overload that takes the metricUnits flag, so swaps come from a fresh lookup
		// rather than from the stored carModel.
		return TuningCalculator.INSTANCE.getCarModelInfo(carModel.getName(), metricUnits).getAvailableDrivetrainSwaps();
	}
	
	public Set<Suspension> getSuspensions() {
		return carModel.getAvailableSuspensions();
	}
	
	public Set<ChassisReinforcement> getChassisReinforcements() {
		return carModel.getAvailableChassisReinforcements();
	}
	
	public List<Transmission> getTransmissions() {
		// With no drivetrain swap the model's own transmissions are offered; once a drive type is
		// set, only the 6 to 10 speed race gearboxes are.
		return car.getDriveType() == null ? 
				new ArrayList<Transmission>(carModel.getAvailableTransmissions()) : 
				Arrays.asList(Transmission.Race6Speed, Transmission.Race7Speed, Transmission.Race8Speed, Transmission.Race9Speed, Transmission.Race10Speed);
	}
	
	public List<Differential> getDifferentials() {
		// With a swap, RWD offers Race, Rally, Drift and Offroad, and every other drive type drops
		// Rally.
		return car.getDriveType() == null ? 
				new ArrayList<Differential>(carModel.getAvailableDiffs()) : 
				car.getDriveType() == DriveType.RWD ? 
						Arrays.asList(Differential.Race, Differential.Rally, Differential.Drift, Differential.Offroad) :
						Arrays.asList(Differential.Race, Differential.Drift, Differential.Offroad);
	}
	
	public Set<TireCompound> getTireCompounds() {
		return carModel.getAvailableTireCompounds();
	}
	
	public Set<Integer> getFrontTireWidths() {
		return carModel.getAvailableFrontTireWidths();
	}
	
	public Set<Integer> getRearTireWidths() {
		return carModel.getAvailableRearTireWidths();
	}
	
	public Set<AeroKitInfoTO> getFrontAeroKits() {
		// Copies into a new LinkedHashSet, so callers get their own set in the model's order.
		return new LinkedHashSet<AeroKitInfoTO>(carModel.getFrontAeroKits());
	}
	
	public Set<AeroKitInfoTO> getRearAeroKits() {
		return new LinkedHashSet<AeroKitInfoTO>(carModel.getRearAeroKits());
	}
	
	public Set<AeroKitInfoTO> getBumperAeroKits() {
		return new LinkedHashSet<AeroKitInfoTO>(carModel.getRearBumerAeroKits());
	}
	
	public boolean isMetricUnits() {
		return metricUnits;
	}
	
	/**
	 * Public overload: updates only the view-model units and reloads carModel, leaving the Car's
	 * stored values unconverted; changeUnits uses it and then converts the Car.
	 */
	public void setMetricUnits(final boolean metricUnits) {
		this.metricUnits = metricUnits;
		
		if (this.metricUnits) {
			// Metric mode keeps horsepower when the default locale's country is "GB", for example,
			// and uses kilowatts for any other country.
			this.powerUnit = Locale.getDefault().getCountry().equals("GB") ? UnitPower.HP : UnitPower.KW;
			this.weightUnit = UnitWeight.KG;
			this.springsUnit = UnitSpringRate.KG_MM;
		} else {
			this.powerUnit = UnitPower.HP;
			this.weightUnit = UnitWeight.LB;
			this.springsUnit = UnitSpringRate.LB_IN;
		}
		
		// Reloads the model info because its figures were fetched in the previous units.
		this.carModel = TuningCalculator.INSTANCE.getCarModelInfo(this.carModel.getName(), powerUnit, weightUnit);
	}
	
	/**
	 * Toggles between metric and imperial, converting the Car's values along with the units.
	 */
	public void changeUnits() { 
		if (metricUnits) {
			setImperialUnits();
		} else {
			setMetricUnits();
		}
	}
	
	private void setMetricUnits() {
		// Does nothing if already metric; otherwise updates the units and carModel first, then
		// converts the Car's own values.
		if (!metricUnits) {
			setMetricUnits(true);
			car.setMetricUnits(metricUnits);
			
			if (Locale.getDefault().getCountry().equals("GB")) {
				if (car.getPowerUnit()!= UnitPower.HP) {
					car.setPower(ImperialMetricUnitConverter.convertToHp(car.getPower(), car.getPowerUnit()));
					car.setPowerUnit(UnitPower.HP);
				}
			} else {
				if (car.getPowerUnit() != UnitPower.KW) {
					// PS goes through the PS-to-kW conversion; any other non-kW unit is treated as
					// HP.
					car.setPower(car.getPowerUnit() == UnitPower.PS ? ImperialMetricUnitConverter.convertPsToKw(car.getPower()) : ImperialMetricUnitConverter.convertHpToKw(car.getPower()));
					car.setPowerUnit(UnitPower.KW);
				}
			}
			
			// Weight and both aero figures are converted together, because aero is kept in the
			// same weight unit.
			if (car.getWeightUnit() != UnitWeight.KG) {
				car.setWeightUnit(UnitWeight.KG);
				car.setWeight(ImperialMetricUnitConverter.convertLbsToKg(car.getWeight()));
				car.setAeroF(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroF()));
				car.setAeroR(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroR()));
			}
			
			// Only the springs unit label changes here; no spring value is converted.
			car.setSpringsUnit(UnitSpringRate.KG_MM);
		}
	}
	
	private void setImperialUnits() {
		// Does nothing unless currently metric, so repeated calls cannot convert values twice.
		if (metricUnits) {
			setMetricUnits(false);
			car.setMetricUnits(metricUnits);
			
			if (car.getPowerUnit() != UnitPower.HP) {
				// convertToHp is given the source unit, so kW and PS both end up in HP.
				car.setPower(ImperialMetricUnitConverter.convertToHp(car.getPower(), car.getPowerUnit()));
				car.setPowerUnit(UnitPower.HP);
			}
			
			if (car.getWeightUnit() != UnitWeight.LB) {
				car.setWeightUnit(UnitWeight.LB);
				car.setWeight(ImperialMetricUnitConverter.convertKgToLbs(car.getWeight()));
				car.setAeroF(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroF()));
				car.setAeroR(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroR()));
			}
			
			car.setSpringsUnit(UnitSpringRate.LB_IN);
		}
	}
	
	/**
	 * Converts only when the Car's unit differs: a kW target goes through HP-to-kW, and any other
	 * target goes to HP from the Car's current unit.
	 */
	public void setPowerUnit(UnitPower powerUnit) {
		this.powerUnit = powerUnit;
		
		if (car.getPowerUnit() != powerUnit) {
			if (this.powerUnit == UnitPower.KW) {
				
				car.setPowerUnit(UnitPower.KW);
				car.setPower(ImperialMetricUnitConverter.convertHpToKw(car.getPower()));
				
			} else {
				
				car.setPower(ImperialMetricUnitConverter.convertToHp(car.getPower(), car.getPowerUnit()));
				car.setPowerUnit(UnitPower.HP);
				
			}
		}	
	}
	
	public void setWeightUnit(UnitWeight weightUnit) {
		this.weightUnit = weightUnit;
		
		// When the Car's unit differs from the request, weight and both aero values switch between
		// KG and LB together.
		if (car.getWeightUnit() != weightUnit) {
			
			if (car.getWeightUnit() != UnitWeight.KG) {
				
				car.setWeightUnit(UnitWeight.KG);
				car.setWeight(ImperialMetricUnitConverter.convertLbsToKg(car.getWeight()));
				car.setAeroF(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroF()));
				car.setAeroR(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroR()));
				
			} else if (car.getWeightUnit() != UnitWeight.LB) {
				
				car.setWeightUnit(UnitWeight.LB);
				car.setWeight(ImperialMetricUnitConverter.convertKgToLbs(car.getWeight()));
				car.setAeroF(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroF()));
				car.setAeroR(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroR()));
				
			}
		}
	}
	
	/**
	 * Updates the label only; spring values are not converted here.
	 */
	public void setSpringsUnit(UnitSpringRate springsUnit) {
		this.springsUnit = springsUnit;
		
		if (car.getSpringsUnit() != this.springsUnit) {
			car.setSpringsUnit(this.springsUnit);
		}
	}
	
	/*
	 * Car Parameters
	 * */

	public String getManufacturer() {
		return carModel.getManufacturer();
	}
	
	public void setManufacturer(final String manufacturer) {
		// A real change starts a new Car from the new manufacturer's first model, dropping all
		// current inputs.
		if (this.hasChanged(manufacturer, getManufacturer())) {
			init(carModels.get(manufacturer).iterator().next().getName());
		}
	}
	
	public CarModelInfoTO getCarModel() {
		return carModel;
	}
	
	public void setCarModel(final CarModelInfoTO carModel) {
		// Only the model's name is used, so the model info is fetched again in the current units
		// and a fresh Car is built.
		init(carModel.getName());
	}
	
	public Car getCar() {
		return car;
	}
	
	public Integer getPower() {
		return car.getPower();
	}
	
	public void setPower(final Integer newPower) {
		// Null or 0 keeps the current value; for example, setPower(0) leaves the power unchanged.
		car.setPower(newPower == null || newPower == 0 ? car.getPower() : newPower);
	}
	
	public UnitPower getPowerUnit() {
		return powerUnit;
	}
	
	public Integer getWeight() {
		return car.getWeight();
	}
	
	public void setWeight(final Integer newWeight) {
		// Null or 0 keeps the current weight, as in setPower.
		car.setWeight(newWeight == null || newWeight == 0 ? car.getWeight() : newWeight);
	}
	
	public UnitWeight getWeightUnit() {
		return weightUnit;
	}
	
	public Integer getWeightDistribution() {
		// Turns the stored fraction into a whole percent: 0.52 × 100 = 52.00, and intValue gives
		// 52.
		return car.getWeightDistributionF().multiply(new BigDecimal(100)).intValue();
	}
	
	public UnitSpringRate getSpringsUnit() {
		// Reads the Car's unit, not the springsUnit field.
		return car.getSpringsUnit();
	}
	
	public void setWeightDistribution(Integer newWeightDistribution) {
		// Percent to a fraction of scale 2, e.g. 50 / 100 = 0.5, set to 0.50. A null argument
		// fails on unboxing.
		BigDecimal weightDistribution = new BigDecimal(newWeightDistribution).divide(new BigDecimal(100)).setScale(2);
		
		// BigDecimal.equals also compares scale, so 0.5 and 0.50 count as different and the value
		// is rewritten.
		if (!weightDistribution.equals(car.getWeightDistributionF())) {
			car.setWeightDistributionF(weightDistribution);
		}
	}
	
	public DriveType getDriveType() {
		return car.getDriveType();
	}
	
	public void setDrivetrain(DriveType driveType) {
		// Changing the drive type clears the transmission, because getTransmissions then offers a
		// different list.
		if (driveType != car.getDriveType()) {
			car.setDriveType(driveType);
			car.setTransmission(null);
		}
	}
	
	public Suspension getSuspension() {
		return car.getSuspension();
	}
	
	public void setSuspension(Suspension suspension) {
		if (suspension != car.getSuspension()) {
			car.setSuspension(suspension);
		}
	}
	
	public ChassisReinforcement getChassisReinforcement() {
		return car.getChassisReinforcement();
	}
	
	public void setChassisReinforcement(ChassisReinforcement chassisReinforcement) {
		car.setChassisReinforcement(chassisReinforcement);
	}
	
	public Transmission getTransmission() {
		return car.getTransmission();
	}
	
	public void setTransmission(Transmission transmission) {
		car.setTransmission(transmission);
	}
	
	public Differential getDifferential() {
		return car.getDifferential();
	}
	
	public void setDifferential(Differential differential) {
		car.setDifferential(differential);
	}
	
	public TireCompound getTireCompound() {
		return car.getTireCompound();
	}
	
	public void setTireCompound(TireCompound tireCompound) {
		car.setTireCompound(tireCompound);
	}
	
	public Integer getTireWidthFront() {
		return car.getTireWidthF();
	}
	
	public void setTireWidthFront(Integer tireWidthFront) {
		car.setTireWidthF(tireWidthFront);
	}
	
	public Integer getTireWidthRear() {
		return car.getTireWidthR();
	}
	
	public void setTireWidthRear(Integer tireWidthRear) {
		car.setTireWidthR(tireWidthRear);
	}
	
	public AeroKitInfoTO getAeroKitFront() {
		// The Car stores only a kit name; a null name resolves to the model's stock front kit.
		return getFrontAeroKit(car.getAeroKitF());
	}
	
	public void setAeroKitFront(AeroKitInfoTO aeroKitFront) {
		car.setAeroKitF(aeroKitFront.getName());
	}
	
	public AeroKitInfoTO getAeroKitRear() {
		return getRearAeroKit(car.getAeroKitR());
	}
	
	public void setAeroKitRear(AeroKitInfoTO aeroKitRear) {
		car.setAeroKitR(aeroKitRear.getName());
	}
	
	public AeroKitInfoTO getAeroKitBumper() {
		return getBumperAeroKit(car.getAeroKitBumper());
	}
	
	public void setAeroKitBumper(AeroKitInfoTO aeroKitBumper) {
		car.setAeroKitBumper(aeroKitBumper.getName());
	}
	
	public Integer getAeroFront() {
		return car.getAeroF();
	}
	
	public void setAeroFront(Integer newAeroFront) {
		// Clamps to the kit's range; with min 100 and max 300, an input of 350 stores 300. A null
		// input keeps the current value but still clamps it.
		AeroKitInfoTO aeroKit = getFrontAeroKit(car.getAeroKitF());
		car.setAeroF(Math.min(aeroKit.getMaxAero(), Math.max(aeroKit.getMinAero(), newAeroFront == null ? car.getAeroF() : newAeroFront)));
	}
	
	public Integer getAeroRear() {
		return car.getAeroR();
	}
	
	public void setAeroRear(Integer newAeroRear) {
		AeroKitInfoTO aeroKit = getRearAeroKit(car.getAeroKitR());
		car.setAeroR(Math.min(aeroKit.getMaxAero(), Math.max(aeroKit.getMinAero(), newAeroRear == null ? car.getAeroR() : newAeroRear)));
	}
	
	public boolean isAeroAdjustable() {
		// True if either the front or rear kit in use is adjustable; the bumper kit is not
		// checked.
		return getAeroKitFront().isAdjustable() || getAeroKitRear().isAdjustable();
	}
	
	/*
	 * running modes initializations
	 * */
	
	public void init(String carModelName) {
		// Replaces any edited values with a new Car built from the model in the current units.
		carModel = TuningCalculator.INSTANCE.getCarModelInfo(carModelName, powerUnit, weightUnit);
		car = new Car(carModel);
	} 
	
	public void init(Tune tune) {
		// A null tune leaves the current state untouched.
		if (tune != null) {
            initUnits();
            // The tune's own Car object is adopted, so later setters modify that object.
            car = tune.getCar();
			// Define Car Model
            carModel = TuningCalculator.INSTANCE.getCarModelInfo(car.getCarModel(), powerUnit, weightUnit);
			
	        // Deal with different Power Units
            if (car.getPowerUnit() != powerUnit) {
            	// Target HP: the source is treated as kW if marked so, and otherwise as PS.
            	if (powerUnit == UnitPower.HP) {
            		car.setPower(car.getPowerUnit() == UnitPower.KW ? 
            				(ImperialMetricUnitConverter.convertKwToHp(car.getPower())) :
            				(ImperialMetricUnitConverter.convertPsToHp(car.getPower())));
            		car.setPowerUnit(UnitPower.HP);	
            	} else if (powerUnit == UnitPower.PS) {
            		car.setPower(car.getPowerUnit() == UnitPower.KW ? 
            				(ImperialMetricUnitConverter.convertKwToPs(car.getPower())) :
            				(ImperialMetricUnitConverter.convertHpToPs(car.getPower())));
            		car.setPowerUnit(UnitPower.PS);
				} else { // powerUnit == UnitPower.KW
					// Target kW: the source is HP if marked so, and otherwise PS.
					car.setPower(car.getPowerUnit() == UnitPower.HP ? 
							(ImperialMetricUnitConverter.convertHpToKw(car.getPower())) :
							(ImperialMetricUnitConverter.convertPsToKw(car.getPower())));
					car.setPowerUnit(UnitPower.KW);	
				}
			}
			
			// Deal with different Weight Units
			if (car.getWeightUnit() != weightUnit) {
				// Aero values are converted with the weight, since they share its unit.
				if (weightUnit == UnitWeight.LB) {
					car.setWeight(ImperialMetricUnitConverter.convertKgToLbs(car.getWeight()));
					car.setAeroF(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroF()));
					car.setAeroR(ImperialMetricUnitConverter.convertKgToLbs(car.getAeroR()));
					car.setWeightUnit(UnitWeight.LB);
				} else {
					car.setWeight(ImperialMetricUnitConverter.convertLbsToKg(car.getWeight()));
					car.setAeroF(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroF()));
					car.setAeroR(ImperialMetricUnitConverter.convertLbsToKg(car.getAeroR()));
					car.setWeightUnit(UnitWeight.KG);
				}
			} 
			
			// The springs unit and metric flag are overwritten without converting any stored
			// spring value.
			car.setSpringsUnit(springsUnit);
			car.setMetricUnits(metricUnits);
		}
	}

	/*
	 * Helper methods
	 * */
	
	private void initUnits() {
        // Each setting is a string; "Standard" means following the Units defaults for "fh5".
        String units = Settings.INSTANCE.getUnits();
        String unitsPower = Settings.INSTANCE.getUnitsPower();
        String unitsSprings = Settings.INSTANCE.getUnitsSprings();
        
    	// With "Standard" the default metric flag is used; otherwise metric only when the value is
    	// exactly "Metric".
    	metricUnits = (units.equals("Standard")) ? Units.getInstance("fh5").getDefaultUnits().isMetricUnits() : units.equals("Metric");
    	// A "Standard" power setting follows the overall units choice; otherwise "HP" and "PS" map
    	// directly, and any other string gives KW.
    	powerUnit = unitsPower.equals("Standard") ? 
    			(units.equals("Standard") ? Units.getInstance("fh5").getDefaultUnits().getPowerUnit() : 
    				(units.equals("Metric") ? Units.getInstance("fh5").getMetricUnits().getPowerUnit() : Units.getInstance("fh5").getImperialUnits().getPowerUnit())) :
    			(unitsPower.equals("HP") ? UnitPower.HP : (unitsPower.equals("PS") ? UnitPower.PS : UnitPower.KW));
    	// Weight has no setting of its own and always follows the overall units choice.
    	weightUnit = (units.equals("Standard")) ? Units.getInstance("fh5").getDefaultUnits().getWeightUnit() : 
    			units.equals("Metric") ? Units.getInstance("fh5").getMetricUnits().getWeightUnit() : Units.getInstance("fh5").getImperialUnits().getWeightUnit();
    	// A "Standard" springs setting follows the overall units; otherwise "LB/IN" and "KG/MM"
    	// map directly, and any other string gives N_MM.
    	springsUnit = unitsSprings.equals("Standard") ?
    			(units.equals("Standard") ? Units.getInstance("fh5").getDefaultUnits().getSpringsUnits() : 
    				(units.equals("Metric") ? Units.getInstance("fh5").getMetricUnits().getSpringsUnits() : Units.getInstance("fh5").getImperialUnits().getSpringsUnits())) : 
    			(unitsSprings.equals("LB/IN") ? UnitSpringRate.LB_IN : unitsSprings.equals("KG/MM") ? UnitSpringRate.KG_MM : UnitSpringRate.N_MM);
	}
	
	/**
	 * A null name returns the stock kit, an exact name match returns that kit, and an unknown name
	 * throws RuntimeException.
	 */
	private AeroKitInfoTO getFrontAeroKit(String aeroKitName) {
		if (aeroKitName == null)
			return carModel.getStockFrontAeroKit();
		else {
			for (AeroKitInfoTO aeroK : carModel.getFrontAeroKits()) {
				if (aeroK.getName().equals(aeroKitName))
					return aeroK;
			}
			throw new RuntimeException("No such front aero kit: " + aeroKitName);
		}
	}
	
	/**
	 * Same lookup as the front kit, over the rear kits.
	 */
	private AeroKitInfoTO getRearAeroKit(String aeroKitName) {
		if (aeroKitName == null)
			return carModel.getStockRearAeroKit();
		else {
			for (AeroKitInfoTO aeroK : carModel.getRearAeroKits()) {
				if (aeroK.getName().equals(aeroKitName))
					return aeroK;
			}
			throw new RuntimeException("No such rear aero kit: " + aeroKitName);
		}
	}
	
	/**
	 * Same lookup, over the getRearBumerAeroKits list.
	 */
	private AeroKitInfoTO getBumperAeroKit(String aeroKitName) {
		if (aeroKitName == null)
			return carModel.getStockBumperAeroKit();
		else {
			for (AeroKitInfoTO aeroK : carModel.getRearBumerAeroKits()) {
				if (aeroK.getName().equals(aeroKitName))
					return aeroK;
			}
			throw new RuntimeException("No such bumper aero kit: " + aeroKitName);
		}
	}
 
	/**
	 * Null-safe inequality: two nulls count as unchanged, and null against a value counts as
	 * changed.
	 */
	private boolean hasChanged(String newVal, String oldVal) {
		return newVal == null ? (oldVal == null ? false : true) : !newVal.equals(oldVal);
	}
}
