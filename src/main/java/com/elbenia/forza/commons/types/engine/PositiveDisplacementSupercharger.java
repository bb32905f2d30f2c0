/*
 * Four positive displacement supercharger tiers as an EngineUpgrade, each mapped one-to-one onto
 * the UpgradeType with its name.
 */
package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

public enum PositiveDisplacementSupercharger implements EngineUpgrade {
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
		// Unreachable while each constant above has its own case.
		return null;
	}
}
