package com.elbenia.forza.commons.types.engine;

import com.elbenia.forza.commons.types.UpgradeType;

/**
 * An engine part with Stock, Street, Sport and Race tiers.
 */
public interface EngineUpgrade {

	UpgradeType getUpgradeType();

}
