/*
 * Builds a map of engine swaps, in file order, from CSV resources under the given directory plus
 * /engines, then answers name lookups from it. Engines.csv must be read first, since the stock
 * parser fills only swaps already in the map.
 */
package com.elbenia.forza.commons.engineswaps.cvsrepository;

import com.elbenia.forza.commons.engineswaps.EngineSwap;
import com.elbenia.forza.commons.engineswaps.EngineSwapRepository;

import java.io.IOException;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CsvEngineSwapRepository extends EngineSwapRepository
{
	
	private static final String DIR = "engines";
	
	private final Map<String, EngineSwap> engineSwaps;
	
	

	public static void main(String[] args) throws Exception
	{
		// Loads the fh5 data set and prints the map, relying on each swap's toString.
		CsvEngineSwapRepository engineSwapRepository = new CsvEngineSwapRepository("fh5");
		
		System.out.println(engineSwapRepository.engineSwaps);
	}

	public CsvEngineSwapRepository(String dir) throws IOException, ParseException
	{
		String enginesDir = dir + "/" + CsvEngineSwapRepository.DIR;
		
		engineSwaps = new LinkedHashMap<>();

		CsvFileParserEngineSwaps.readEngineSwaps(enginesDir, engineSwaps);
		CsvFileParserEngineSwapsStock.readEngineSwapsStockConfiguration(enginesDir, engineSwaps);
		CsvFileParserEngineSwapsUpgrades.readEngineSwapsUpgrades(enginesDir, engineSwaps);
		
		// Re-puts each swap under getName(). Where that equals the key readEngineSwaps used, put
		// only replaces an existing value. That is not a structural change to a LinkedHashMap, so
		// iterating values() meanwhile does not throw.
		for (EngineSwap engineSwap : engineSwaps.values())
		{
			System.out.println(engineSwap.getName());
			
			engineSwaps.put(engineSwap.getName(), engineSwap);
		}
		
	}

	
	
	@Override
	public EngineSwap getEngineSwap(String swapName)
	{
		// Returns null for a name not in the map.
		return engineSwaps.get(swapName);
	}
	
}
