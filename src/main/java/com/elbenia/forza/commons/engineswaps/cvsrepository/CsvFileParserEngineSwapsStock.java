/*
 * Fills the stock part configuration of engine swaps already in the map from Stock.csv, one row
 * per swap. Rows 1 and 2 are info rows. A row whose first column names no known swap is skipped,
 * so readEngineSwaps has to populate the map first. After the name come nineteen part columns in
 * fixed order, each turned into that part's type or into null.
 */
package com.elbenia.forza.commons.engineswaps.cvsrepository;

import com.elbenia.forza.commons.engineswaps.EngineSwap;
import com.elbenia.forza.commons.types.engine.Camshaft;
import com.elbenia.forza.commons.types.engine.Carburetor;
import com.elbenia.forza.commons.types.engine.CentrifugalSupercharger;
import com.elbenia.forza.commons.types.engine.Displacement;
import com.elbenia.forza.commons.types.engine.Exhaust;
import com.elbenia.forza.commons.types.engine.Flywheel;
import com.elbenia.forza.commons.types.engine.FuelSystem;
import com.elbenia.forza.commons.types.engine.Ignition;
import com.elbenia.forza.commons.types.engine.Intake;
import com.elbenia.forza.commons.types.engine.IntakeManifold;
import com.elbenia.forza.commons.types.engine.Intercooler;
import com.elbenia.forza.commons.types.engine.OilAndCooling;
import com.elbenia.forza.commons.types.engine.Pistons;
import com.elbenia.forza.commons.types.engine.PositiveDisplacementSupercharger;
import com.elbenia.forza.commons.types.engine.RestrictorPlates;
import com.elbenia.forza.commons.types.engine.RotorsCompression;
import com.elbenia.forza.commons.types.engine.Turbo;
import com.elbenia.forza.commons.types.engine.TwinTurbo;
import com.elbenia.forza.commons.types.engine.Valves;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserEngineSwapsStock
{
	private static final String ENGINE = "Stock.csv";
	/**
	 * Marks a part the engine has no stock value for; the match is exact, so N/A or NA would
	 * instead go to valueOf.
	 */
	private static final String NA = "n/a";
	
	
	public static void readEngineSwapsStockConfiguration(String directory, Map<String, EngineSwap> engineSwaps) throws IOException, ParseException
	{
		// The path is relative to the classpath root, for example fh5/engines/Stock.csv when the
		// repository is built with fh5.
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
			
			// Column cursor: each get(c++) consumes the next column, so the setters below must
			// stay in the CSV's column order, with intake in column 1 and restrictor plates in
			// column 19.
			int c = 0;

			EngineSwap engineSwap = engineSwaps.get(record.get(c++));
			// Rows for swaps not created from Engines.csv are dropped without error.
			if (engineSwap == null)
				continue;
			
			//Read in STOCK configuration 
			
			String intake = record.get(c++);
			// Blank and n/a both give null. Any other text goes to Intake.valueOf, so it has to be
			// text that method accepts; otherwise the exception leaves this method and ends
			// loading of the whole file.
			engineSwap.setStockIntake(!intake.equals("") && !intake.equals(NA) ? Intake.valueOf(intake) : null);
			
			String intakeManifold = record.get(c++);
			engineSwap.setStockIntakeManifold(!intakeManifold.equals("") && !intakeManifold.equals(NA) ? IntakeManifold.valueOf(intakeManifold) : null);
			
			String fuelSystem = record.get(c++);
			// Columns 3 to 6 cover fuel system, carburetor, ignition and exhaust, under the same
			// blank or n/a to null rule.
			engineSwap.setStockFuelSystem(!fuelSystem.equals("") && !fuelSystem.equals(NA) ? FuelSystem.valueOf(fuelSystem) : null);

			String carburetor = record.get(c++);
			engineSwap.setStockCarburetor(!carburetor.equals("") && !carburetor.equals(NA) ? Carburetor.valueOf(carburetor) : null);
			
			String ignition = record.get(c++);
			engineSwap.setStockIgnition(!ignition.equals("") && !ignition.equals(NA) ? Ignition.valueOf(ignition) : null);
			
			String exhaust = record.get(c++);
			engineSwap.setStockExhaust(!exhaust.equals("") && !exhaust.equals(NA) ? Exhaust.valueOf(exhaust) : null);
			
			String camshaft = record.get(c++);
			// Columns 7 to 11 cover camshaft, valves, displacement, pistons and
			// rotors/compression, again under the same rule.
			engineSwap.setStockCamshaft(!camshaft.equals("") && !camshaft.equals(NA) ? Camshaft.valueOf(camshaft) : null);

			String valves = record.get(c++);
			engineSwap.setStockValves(!valves.equals("") && !valves.equals(NA) ? Valves.valueOf(valves) : null);

			String displacement = record.get(c++);
			engineSwap.setStockDisplacement(!displacement.equals("") && !displacement.equals(NA) ? Displacement.valueOf(displacement) : null);
			
			String pistons = record.get(c++);
			engineSwap.setStockPistons(!pistons.equals("") && !pistons.equals(NA) ? Pistons.valueOf(pistons) : null);
			
			String rotorsCompression = record.get(c++);
			engineSwap.setStockRotorsCompression(!rotorsCompression.equals("") && !rotorsCompression.equals(NA) ? RotorsCompression.valueOf(rotorsCompression) : null);
			
			String turbo = record.get(c++);
			// Columns 12 to 15 hold each forced-induction type's stock part; for example an n/a
			// turbo cell gives setStockTurbo(null).
			engineSwap.setStockTurbo(!turbo.equals("") && !turbo.equals(NA) ? Turbo.valueOf(turbo) : null);
			
			String twinTurbo = record.get(c++);
			engineSwap.setStockTwinTurbo(!twinTurbo.equals("") && !twinTurbo.equals(NA) ? TwinTurbo.valueOf(twinTurbo) : null);
			
			String positiveDisplacementSupercharger = record.get(c++);
			engineSwap.setStockPositiveDisplacementSupercharger(!positiveDisplacementSupercharger.equals("") && !positiveDisplacementSupercharger.equals(NA) ? PositiveDisplacementSupercharger.valueOf(positiveDisplacementSupercharger) : null);
			
			String centrifugalSupercharger = record.get(c++);
			engineSwap.setStockCentrifugalSupercharger(!centrifugalSupercharger.equals("") && !centrifugalSupercharger.equals(NA) ? CentrifugalSupercharger.valueOf(centrifugalSupercharger) : null);
			
			String intercooler = record.get(c++);
			// Columns 16 to 19 are intercooler, oil and cooling, flywheel and restrictor plates.
			engineSwap.setStockIntercooler(!intercooler.equals("") && !intercooler.equals(NA) ? Intercooler.valueOf(intercooler) : null);
			
			String oilAndCooling = record.get(c++);
			engineSwap.setStockOilAndCooling(!oilAndCooling.equals("") && !oilAndCooling.equals(NA) ? OilAndCooling.valueOf(oilAndCooling) : null);
			
			String flywheel = record.get(c++);
			engineSwap.setStockFlywheel(!flywheel.equals("") && !flywheel.equals(NA) ? Flywheel.valueOf(flywheel) : null);
			
			String restrictorPlates = record.get(c++);
			// Restrictor plates is the last column read. Columns past 19 are ignored, while a row
			// with fewer columns makes get throw.
			engineSwap.setStockRestrictorPlates(!restrictorPlates.equals("") && !restrictorPlates.equals(NA) ? RestrictorPlates.valueOf(restrictorPlates) : null);
		}
		}

	}
	
	
	public static void main(String[] args) throws IOException, ParseException
	{

	}
	
}
