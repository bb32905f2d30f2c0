/*
 * Handling balance for a tune: Standard, Oversteer or Understeer.
 */
package com.elbenia.forza.commons.types.track;

public enum BalanceMode {
	Standard,
	Oversteer,
	Understeer
}
