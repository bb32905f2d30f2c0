/*
 * Track length choices: Standard, Full, Medium or Short.
 */
package com.elbenia.forza.commons.types.track;

public enum TrackSize {
	Standard,
	Full,
	Medium,
	Short
}
