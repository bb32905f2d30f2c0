package com.elbenia.forza.commons.types.drivetrain;

/**
 * Stock and Street transmissions keep their gearing; a Sport transmission adjusts the final
 * drive, a race transmission every ratio.
 */
public enum Transmission {
	Stock,
	Street,
	Sport,
	Race,
	Race6Speed,
	Race7Speed,
	Race8Speed,
	Race9Speed,
	Race10Speed;

	public boolean isAdjustable() {
		return isSportTransmission() || isRaceTransmission();
	}

	public boolean isSportTransmission() {
		return this == Sport;
	}

	public boolean isRaceTransmission() {
		return ordinal() >= Race.ordinal();
	}
}
