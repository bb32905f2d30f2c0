/*
 * Four rotor and compression tiers typed as GripEngineUpgrade, translated by getUpgradeType to the
 * matching UpgradeType.
 */
package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

public enum RotorsCompression implements GripEngineUpgrade {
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
		// Null appears only for a constant with no case in the switch.
		return null;
	}
}
