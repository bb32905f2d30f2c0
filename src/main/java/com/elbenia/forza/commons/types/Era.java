/*
 * Age classes of cars, from modern back to pre-war.
 */
package com.elbenia.forza.commons.types;

public enum Era {
	Modern,
	EarlyModern,
	Vintage,
	EarlyVintage,
	PreWar
}
