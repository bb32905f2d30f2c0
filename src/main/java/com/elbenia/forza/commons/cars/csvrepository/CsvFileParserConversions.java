/*
 * Reads the conversions table and gives each known car lists of the swaps it allows. The second
 * record is a header whose leading columns name the heritage engine swaps. That list is kept
 * across all rows and sets how many columns each data row starts with. Each data row then fills
 * four new lists from Y cells in a fixed column order: heritage engines, engine and battery packs,
 * drivetrains, and forced induction.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.conversion.Aspiration;
import com.elbenia.forza.commons.types.conversion.EngineAndBattery;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserConversions {
	private final static String CONVERSIONS = "Conversions.csv";
	private final static String YES = "Y";

	public static void main(String[] args) throws IOException, ParseException {
	}

	public static void readConversions(String dir, Map<String, CarModel> carModels) throws IOException, ParseException {

		String resource = dir + "/" + CONVERSIONS;
		try (CSVParser csvParser = CSVParser.parse(CsvFileParserConversions.class.getClassLoader().getResource(resource),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {

		// Filled once from the header record and reused for every data row below it.
		List<String> heritageEngineSwaps = new LinkedList<>();

		for (CSVRecord record : csvParser) {

			if (record.getRecordNumber() < 2)
				continue;

			// header row: engine swap names up to the "Sport" column
			if (record.getRecordNumber() == 2) {
				// Stops at the first Sport cell; if no cell says Sport, get runs past the last
				// column and throws.
				for (int i = 1; true; i++) {

					String car = record.get(i);

					if (!car.equals("Sport"))
						heritageEngineSwaps.add(car);

					if (car.equals("Sport"))
						break;
				}
				continue;
			}

			System.out.println("Record #: " + record.getRecordNumber());

			CarModel carModel = carModels.get(record.get(0));

			if (carModel == null)
				continue;

			// A single cursor moves across all the swap columns below.
			int fieldIndex = 1;

			List<String> availableEngineSwaps = new LinkedList<>();
			// The list is attached before it is filled; the car holds this same list object, so it
			// sees the entries added next.
			carModel.setAvailableEngineSwaps(availableEngineSwaps);
			// With headers A and B before Sport, cells 1 and 2 map to A and B, and fieldIndex ends
			// at 3, the Sport column.
			for (String carName : heritageEngineSwaps) {
				if (record.get(fieldIndex++).equals(YES))
					availableEngineSwaps.add(carName);
			}

			List<EngineAndBattery> availableEngineAndBatterySwaps = new LinkedList<>();
			carModel.setAvailableEngineAndBatterySwaps(availableEngineAndBatterySwaps);
			// Eight fixed columns follow in this order: Sport, Race, RWD, AWD, Turbo, Twin Turbo,
			// positive displacement supercharger, centrifugal supercharger; only an exact Y adds
			// the option.
			if (record.get(fieldIndex++).equals(YES))
				availableEngineAndBatterySwaps.add(EngineAndBattery.Sport);
			if (record.get(fieldIndex++).equals(YES))
				availableEngineAndBatterySwaps.add(EngineAndBattery.Race);

			List<DriveType> availableDrivetrainSwaps = new LinkedList<>();
			carModel.setAvailableDrivetrainSwaps(availableDrivetrainSwaps);
			if (record.get(fieldIndex++).equals(YES))
				availableDrivetrainSwaps.add(DriveType.RWD);
			if (record.get(fieldIndex++).equals(YES))
				availableDrivetrainSwaps.add(DriveType.AWD);

			List<Aspiration> availableForcedInductionSwaps = new LinkedList<>();
			carModel.setAvailableForcedInductionSwaps(availableForcedInductionSwaps);
			if (record.get(fieldIndex++).equals(YES))
				availableForcedInductionSwaps.add(Aspiration.Turbo);
			if (record.get(fieldIndex++).equals(YES))
				availableForcedInductionSwaps.add(Aspiration.TwinTurbo);
			if (record.get(fieldIndex++).equals(YES))
				availableForcedInductionSwaps.add(Aspiration.PositiveDisplacementSupercharger);
			if (record.get(fieldIndex++).equals(YES))
				availableForcedInductionSwaps.add(Aspiration.CentrifugalSupercharger);

		}
		}

	} // readConversions

} // CsvFileParserConversions
