/*
 * Aero kit tiers from stock to race, plus a Removed state.
 */
package com.elbenia.forza.commons.types.aero;

public enum AeroKitType {
	Stock,
	Street,
	Sport,
	Race,
	Removed
}
