package com.elbenia.forza.commons.engineswaps;

/**
 * Looks up engine swaps by name.
 */
public abstract class EngineSwapRepository {

	public abstract EngineSwap getEngineSwap(String swapName);

}
