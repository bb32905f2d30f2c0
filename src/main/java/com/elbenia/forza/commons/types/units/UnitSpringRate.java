/*
 * Spring rate units: pounds per inch, kilograms or newtons per millimetre.
 */
package com.elbenia.forza.commons.types.units;

public enum UnitSpringRate {
	LB_IN,
	KG_MM,
	N_MM
}
