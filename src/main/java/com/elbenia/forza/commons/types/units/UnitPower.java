/*
 * Power units, each flagged metric or not; only kW is metric.
 */
package com.elbenia.forza.commons.types.units;

public enum UnitPower {
	HP(false),
	PS(false),
	KW(true);

	private final boolean metricUnit;

	UnitPower(boolean metricUnit) {
		this.metricUnit = metricUnit;
	}

	public boolean isMetricUnit() {
		return metricUnit;
	}
}
