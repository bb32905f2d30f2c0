/*
 * Creates one EngineSwap per data row of Engines.csv and puts it in the map under its name; the
 * stock and upgrades parsers later look swaps up by that name. Rows 1 and 2 are info rows. Each
 * row holds name, display name, stock power and stock aspiration text, then four Y flags for the
 * forced induction the swap can take.
 */
package com.elbenia.forza.commons.engineswaps.cvsrepository;

import com.elbenia.forza.commons.engineswaps.EngineSwap;
import com.elbenia.forza.commons.types.conversion.Aspiration;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserEngineSwaps
{
	private static final String ENGINE = "Engines.csv";
	private static final String AVAILABLE = "Y";

	public static void readEngineSwaps(String directory, Map<String, EngineSwap> engineSwaps) throws IOException, ParseException
	{
		try (CSVParser parser = CSVParser.parse(CsvFileParserEngineSwaps.class.getClassLoader().getResource(directory + "/" + ENGINE), Charset.defaultCharset(), CSVFormat.DEFAULT))
		{
		
		//Iterate through all rows in the csv
		for (CSVRecord record : parser)
		{
			//Skip until the third row
			if (record.getRecordNumber() < 3)
				continue;

			//Print the record number (because skipping the other info rows)
			System.out.println("Record #: " + record.getRecordNumber());

			//Create engine swap object
			EngineSwap engineSwap = new EngineSwap();
			
			int c = 0;
			// Used as the map key; in a LinkedHashMap such as the repository's, a later row with
			// the same name replaces the earlier swap but keeps its original place.
			String engineSwapName = record.get(c++);
			engineSwap.setName(engineSwapName);
			String displayName = record.get(c++);
			engineSwap.setDisplayName(displayName);

			String stockPower = record.get(c++);
			// A blank cell gives null power; any other text must parse as an integer, or
			// Integer.valueOf throws NumberFormatException and loading stops.
			engineSwap.setStockPower(stockPower.equals("") ? null : Integer.valueOf(stockPower));
			
			String stockAspiration = record.get(c++);

			// Text outside these six exact labels leaves stock aspiration unset.
			if (stockAspiration.equals("NA"))
				engineSwap.setStockAspiration(Aspiration.NaturallyAspirated);
			else if (stockAspiration.equals("EV"))
				engineSwap.setStockAspiration(Aspiration.Electric);
			else if (stockAspiration.equals("Turbo"))
				engineSwap.setStockAspiration(Aspiration.Turbo);
			else if (stockAspiration.equals("Twin Turbo"))
				engineSwap.setStockAspiration(Aspiration.TwinTurbo);
			else if (stockAspiration.equals("Positive Displacement Supercharger"))
				engineSwap.setStockAspiration(Aspiration.PositiveDisplacementSupercharger);
			else if (stockAspiration.equals("Centrifugal Supercharger"))
				engineSwap.setStockAspiration(Aspiration.CentrifugalSupercharger);
			
			// The list is handed to the swap before it is filled; EngineSwap keeps the same list,
			// so the adds below are what getForcedInductionSwaps returns. Example: Y, blank, Y,
			// blank in columns 4 to 7 gives [Turbo, PositiveDisplacementSupercharger].
			List<Aspiration> forcedInduction = new ArrayList<>();
			engineSwap.setForcedInductionSwaps(forcedInduction);
			
			if (record.get(c++).equals(AVAILABLE))
				forcedInduction.add(Aspiration.Turbo);

			if (record.get(c++).equals(AVAILABLE))
				forcedInduction.add(Aspiration.TwinTurbo);

			if (record.get(c++).equals(AVAILABLE))
				forcedInduction.add(Aspiration.PositiveDisplacementSupercharger);

			if (record.get(c++).equals(AVAILABLE))
				forcedInduction.add(Aspiration.CentrifugalSupercharger);
			
			//Add the engine swap to the engine swaps map
			engineSwaps.put(engineSwapName, engineSwap);
		}
		}
	}
	
	
	public static void main(String[] args) throws IOException, ParseException
	{

	}

}
