/*
 * Four twin turbo tiers as an EngineUpgrade, each mapped by name to its UpgradeType, so Sport
 * yields UpgradeType.Sport.
 */
package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

public enum TwinTurbo implements EngineUpgrade {
	Stock,
	Street,
	Sport,
	Race;

	public UpgradeType getUpgradeType() {
		switch(this){
		case Stock:
			return UpgradeType.Stock;
		case Street:
			return UpgradeType.Street;
		case Sport:
			return UpgradeType.Sport;
		case Race:
			return UpgradeType.Race;
		}
		// Unreachable for the four declared constants.
		return null;
	}
}
