/*
 * Four valve tiers typed as GripEngineUpgrade, with getUpgradeType giving each the identically
 * named UpgradeType.
 */
package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

public enum Valves implements GripEngineUpgrade {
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
		// Returned only for a constant without a matching case above.
		return null;
	}
}
