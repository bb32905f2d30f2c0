/*
 * The four upgrade tiers, from stock through street and sport to race.
 */
package com.elbenia.forza.commons.types;

public enum UpgradeType {
	Stock,
	Street,
	Sport,
	Race
}
