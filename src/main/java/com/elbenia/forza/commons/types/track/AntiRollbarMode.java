/*
 * Anti-roll bar firmness for a tune: Standard, or stiff to soft.
 */
package com.elbenia.forza.commons.types.track;

public enum AntiRollbarMode {
	Standard,
	Stiff,
	MediumStiff,
	MediumSoft,
	Soft
}
