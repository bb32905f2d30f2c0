package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.types.aero.AeroKitType;
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;

/**
 * One aero kit as offered for one place on the car: the front, the rear wing or the rear
 * bumper. The aero range is the kit's range for that place, in kg when metric, else in lb.
 */
public class AeroKitInfoTO {

	private final AeroKitType type;
	private final String name;
	private final String manufacturer;
	private final Integer variant;
	private final Integer minAero;
	private final Integer maxAero;
	private final boolean adjustable;

	AeroKitInfoTO(AeroKit aeroKit, boolean front, boolean bumper, boolean metricUnits) {
		this.type = aeroKit.getType();
		this.name = aeroKit.getName();
		this.manufacturer = aeroKit.getManufacturer();
		this.variant = aeroKit.getVariant();
		Integer min;
		Integer max;
		if (front) {
			min = aeroKit.getMinAeroF();
			max = aeroKit.getMaxAeroF();
			this.adjustable = aeroKit.isAdjustableF();
		} else if (bumper) {
			min = aeroKit.getAeroBumperR();
			max = aeroKit.getAeroBumperR();
			this.adjustable = false;
		} else {
			min = aeroKit.getMinAeroR();
			max = aeroKit.getMaxAeroR();
			this.adjustable = aeroKit.isAdjustableR();
		}
		this.minAero = metricUnits ? ImperialMetricUnitConverter.convertLbsToKg(min) : min;
		this.maxAero = metricUnits ? ImperialMetricUnitConverter.convertLbsToKg(max) : max;
	}

	public AeroKitType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public Integer getVariant() {
		return variant;
	}

	public Integer getMinAero() {
		return minAero;
	}

	public Integer getMaxAero() {
		return maxAero;
	}

	public boolean isAdjustable() {
		return adjustable;
	}

	@Override
	public String toString() {
		return "AeroKitInfoTO [type=" + type + ", name=" + name + ", minAero=" + minAero + ", maxAero=" + maxAero
				+ ", adjustable=" + adjustable + "]";
	}
}
