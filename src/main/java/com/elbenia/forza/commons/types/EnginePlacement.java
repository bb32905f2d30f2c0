/*
 * Where the engine sits in the car: front, mid or rear.
 */
package com.elbenia.forza.commons.types;

public enum EnginePlacement {
	Front,
	Mid,
	Rear
}
