package com.elbenia.forza.commons.rims;

import com.elbenia.forza.commons.types.tires.RimStyle;

/**
 * A rim that can be fitted to a car, keyed by its display name.
 */
public class Rims {

	private static final String STOCK = "Stock";

	private String manufacturer;
	private String name;
	private String displayName;
	private RimStyle rimStyle;
	private Integer weightClass;

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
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

	public RimStyle getRimStyle() {
		return rimStyle;
	}

	public void setRimStyle(RimStyle rimStyle) {
		this.rimStyle = rimStyle;
	}

	public void setWeightClass(Integer weightClass) {
		this.weightClass = weightClass;
	}

	@Override
	public String toString() {
		return "Rims [manufacturer=" + manufacturer + ", name=" + name + ", displayName=" + displayName
				+ ", rimStyle=" + rimStyle + ", weightClass=" + weightClass + "]";
	}

	/**
	 * The rims a car comes with: its manufacturer's, in the car's rim weight class.
	 */
	public static class Stock extends Rims {

		public Stock(String manufacturer, Integer weightClass) {
			setManufacturer(manufacturer);
			setName(STOCK);
			setDisplayName(STOCK);
			setWeightClass(weightClass);
		}
	}
}
