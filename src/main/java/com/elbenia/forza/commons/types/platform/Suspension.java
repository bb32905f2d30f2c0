package com.elbenia.forza.commons.types.platform;

/**
 * Only Race, Rally, Drift and Offroad suspensions can be tuned.
 */
public enum Suspension {
	Stock(false),
	Street(false),
	Sport(false),
	Race(true),
	Rally(true),
	Drift(true),
	Offroad(true);

	private final boolean adjustable;

	Suspension(boolean adjustable) {
		this.adjustable = adjustable;
	}

	public boolean isAdjustable() {
		return adjustable;
	}
}
