/*
 * Chassis choices; Stock is the only one.
 */
package com.elbenia.forza.commons.types.platform;

public enum Chassis {
	Stock
}
