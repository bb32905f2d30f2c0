/*
 * Which wheels are driven: front, rear or all.
 */
package com.elbenia.forza.commons.types;

public enum DriveType {
	FWD,
	RWD,
	AWD
}
