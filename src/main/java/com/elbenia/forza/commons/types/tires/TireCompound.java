/*
 * Tire compounds a car can be fitted with, from stock to vintage race.
 */
package com.elbenia.forza.commons.types.tires;

public enum TireCompound {
	Stock,
	Street,
	Sport,
	SemiRace,
	SemiRaceHorizon,
	Race,
	Drift,
	Rally,
	OffroadRace,
	Snow,
	Drag,
	VintageRace,
	VintageRaceWhiteWall
}
