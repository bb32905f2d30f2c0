/*
 * Suspension firmness for a tune: Standard, or stiff to soft.
 */
package com.elbenia.forza.commons.types.track;

public enum SuspensionMode {
	Standard,
	Stiff,
	MediumStiff,
	MediumSoft,
	Soft
}
