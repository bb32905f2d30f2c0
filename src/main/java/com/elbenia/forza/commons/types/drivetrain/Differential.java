package com.elbenia.forza.commons.types.drivetrain;

/**
 * Street and Sport differentials are fixed; the others can be tuned on acceleration and
 * deceleration.
 */
public enum Differential {
	Street(false),
	Sport(false),
	Race(true),
	Rally(true),
	Drift(true),
	Offroad(true);

	private final boolean adjustable;

	Differential(boolean adjustable) {
		this.adjustable = adjustable;
	}

	public boolean isAccelAdjustable() {
		return adjustable;
	}

	public boolean isDecelAdjustable() {
		return adjustable;
	}
}
