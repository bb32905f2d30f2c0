/*
 * The Sport and Race tiers of the engine and battery choice.
 */
package com.elbenia.forza.commons.types.conversion;

public enum EngineAndBattery {
	Sport,
	Race
}
