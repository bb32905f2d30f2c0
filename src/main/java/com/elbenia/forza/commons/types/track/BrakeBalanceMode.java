/*
 * Brake bias for a tune: Standard, Front or Rear.
 */
package com.elbenia.forza.commons.types.track;

public enum BrakeBalanceMode {
	Standard,
	Front,
	Rear
}
