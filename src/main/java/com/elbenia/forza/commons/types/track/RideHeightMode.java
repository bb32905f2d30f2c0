/*
 * Ride height levels for a tune: Standard, or Max down to Min.
 */
package com.elbenia.forza.commons.types.track;

public enum RideHeightMode {
	Standard,
	Max,
	High,
	Low,
	Min
}
