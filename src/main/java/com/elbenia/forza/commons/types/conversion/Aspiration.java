/*
 * Aspiration choices: natural, electric, two turbo and two supercharger kinds.
 */
package com.elbenia.forza.commons.types.conversion;

public enum Aspiration {
	NaturallyAspirated,
	Electric,
	Turbo,
	TwinTurbo,
	PositiveDisplacementSupercharger,
	CentrifugalSupercharger
}
