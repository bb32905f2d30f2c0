/*
 * Weight units, each flagged metric or not; only KG is metric.
 */
package com.elbenia.forza.commons.types.units;

public enum UnitWeight {
	LB(false),
	KG(true);

	private final boolean metricUnit;

	UnitWeight(boolean metricUnit) {
		this.metricUnit = metricUnit;
	}

	public boolean isMetricUnit() {
		return metricUnit;
	}
}
