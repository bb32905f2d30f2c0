/*
 * Bundles a kit's name fields with a Tires and an Aero created alongside it. Both are final, so
 * callers fill them through their getters rather than replacing them.
 */
package com.elbenia.forza.commons.cars;

import java.util.List;

/**
 * A widebody kit of a car, with its own tires and aero kits.
 */
public class WidebodyKit {

	private String manufacturer;
	private String variant;
	private String name;
	private final Tires tires = new Tires();
	private final Aero aero = new Aero();

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Tires getTires() {
		return tires;
	}

	public Aero getAero() {
		return aero;
	}

	public List<Integer> getAvailableFrontTireWidths() {
		return tires.getAvailableFrontTireWidths();
	}

	/**
	 * Returns the full rear tire width list from tires, the same list getAvailableRearTireWidths
	 * gives, not a filtered set.
	 */
	public List<Integer> getRearTireWidthUpgrades() {
		return tires.getAvailableRearTireWidths();
	}

	@Override
	public String toString() {
		return "WidebodyKit [manufacturer=" + manufacturer + ", variant=" + variant + ", name=" + name
				+ ", tires=" + tires + ", aero=" + aero + "]";
	}
}
