package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.aero.AeroKitType;

/**
 * One aero part of a car or of a widebody kit: a front bumper when it has front aero values, a
 * rear wing when it has rear aero values, a rear bumper when it has a rear bumper value. Aero
 * values may be null where the part has none.
 */
public class AeroKit {

	private String bodyKit;
	private AeroKitType type;
	private String manufacturer;
	private Integer variant;
	private String name;
	private Integer minAeroF;
	private Integer maxAeroF;
	private Integer minAeroR;
	private Integer maxAeroR;
	private Integer aeroBumperR;
	private boolean hasSideskirts;
	private boolean hasHood;
	private boolean adjustableF;
	private boolean adjustableR;

	public String getBodyKit() {
		return bodyKit;
	}

	public void setBodyKit(String bodyKit) {
		this.bodyKit = bodyKit;
	}

	public AeroKitType getType() {
		return type;
	}

	public void setType(AeroKitType type) {
		this.type = type;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public Integer getVariant() {
		return variant;
	}

	public void setVariant(Integer variant) {
		this.variant = variant;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getMinAeroF() {
		return minAeroF;
	}

	public void setMinAeroF(Integer minAeroF) {
		this.minAeroF = minAeroF;
	}

	public Integer getMaxAeroF() {
		return maxAeroF;
	}

	public void setMaxAeroF(Integer maxAeroF) {
		this.maxAeroF = maxAeroF;
	}

	public Integer getMinAeroR() {
		return minAeroR;
	}

	public void setMinAeroR(Integer minAeroR) {
		this.minAeroR = minAeroR;
	}

	public Integer getMaxAeroR() {
		return maxAeroR;
	}

	public void setMaxAeroR(Integer maxAeroR) {
		this.maxAeroR = maxAeroR;
	}

	public Integer getAeroBumperR() {
		return aeroBumperR;
	}

	public void setAeroBumperR(Integer aeroBumperR) {
		this.aeroBumperR = aeroBumperR;
	}

	public boolean hasSideskirts() {
		return hasSideskirts;
	}

	public void setHasSideskirts(boolean hasSideskirts) {
		this.hasSideskirts = hasSideskirts;
	}

	public boolean hasHood() {
		return hasHood;
	}

	public void setHasHood(boolean hasHood) {
		this.hasHood = hasHood;
	}

	public boolean isAdjustableF() {
		return adjustableF;
	}

	public void setAdjustableF(boolean adjustableF) {
		this.adjustableF = adjustableF;
	}

	public boolean isAdjustableR() {
		return adjustableR;
	}

	public void setAdjustableR(boolean adjustableR) {
		this.adjustableR = adjustableR;
	}

	/**
	 * The kit the car comes with: its type is Stock.
	 */
	public boolean isStockAeroKit() {
		return type == AeroKitType.Stock;
	}

	@Override
	public String toString() {
		return "AeroKit [bodyKit=" + bodyKit + ", type=" + type + ", name=" + name + "]";
	}
}
