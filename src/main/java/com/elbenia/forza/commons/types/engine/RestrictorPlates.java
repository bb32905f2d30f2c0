/*
 * Restrictor plate states: Homologated, No and Removed.
 */
package com.elbenia.forza.commons.types.engine;

public enum RestrictorPlates {
	Homologated,
	No,
	Removed
}
