package com.elbenia.forza.commons.types.units;

/**
 * A game's sets of units for power, weight and spring rate. Every game has a metric and an
 * imperial set; the default set is the one the game starts with.
 */
public class Units {

	private static final Units METRIC = new Units(UnitPower.KW, UnitWeight.KG, UnitSpringRate.KG_MM, true);
	private static final Units IMPERIAL = new Units(UnitPower.HP, UnitWeight.LB, UnitSpringRate.LB_IN, false);

	private final UnitPower powerUnit;
	private final UnitWeight weightUnit;
	private final UnitSpringRate springsUnits;
	private final boolean metricUnits;

	private Units(UnitPower powerUnit, UnitWeight weightUnit, UnitSpringRate springsUnits, boolean metricUnits) {
		this.powerUnit = powerUnit;
		this.weightUnit = weightUnit;
		this.springsUnits = springsUnits;
		this.metricUnits = metricUnits;
	}

	/**
	 * Only "fh5" is known; its default set is imperial.
	 */
	public static Units getInstance(String game) {
		if (!"fh5".equals(game)) {
			throw new IllegalArgumentException("Unsupported game: " + game);
		}
		return IMPERIAL;
	}

	public Units getDefaultUnits() {
		return IMPERIAL;
	}

	public Units getMetricUnits() {
		return METRIC;
	}

	public Units getImperialUnits() {
		return IMPERIAL;
	}

	public boolean isMetricUnits() {
		return metricUnits;
	}

	public UnitPower getPowerUnit() {
		return powerUnit;
	}

	public UnitWeight getWeightUnit() {
		return weightUnit;
	}

	public UnitSpringRate getSpringsUnits() {
		return springsUnits;
	}
}
