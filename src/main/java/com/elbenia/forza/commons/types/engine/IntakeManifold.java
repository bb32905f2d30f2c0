/*
 * Intake manifold upgrade tiers that report their upgrade type.
 */
package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

public enum IntakeManifold implements EngineUpgrade {
	Stock,
	Street,
	Sport,
	Race;

	/**
	 * Each tier maps to the UpgradeType of the same name; all four have a case, so null is not
	 * returned.
	 */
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
		return null;
	}
}
