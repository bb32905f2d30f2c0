/*
 * Rim styles: Sport and MultiPiece.
 */
package com.elbenia.forza.commons.types.tires;

public enum RimStyle {
	Sport,
	MultiPiece
}
