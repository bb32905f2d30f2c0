/*
 * Reads the main car table and creates one CarModel per accepted row in the given map, keyed by
 * its name column. Each row is parsed fully into typed fields first. Then a status column decides
 * whether the car is stored, and after that the free flag is set. A row that fails to parse throws
 * and ends the whole read, even if its status would have excluded it.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.CarType;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.EnginePlacement;
import com.elbenia.forza.commons.types.Era;
import com.elbenia.forza.commons.types.conversion.Aspiration;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserCars {
	private static final String CARS = "Cars.csv";
	/**
	 * Statuses that admit a row; any other status is admitted only when it equals the includeCars
	 * system property.
	 */
	private static final String STATUS_DONE = "DONE";
	private static final String STATUS_IMPORTED = "IMPORTED";
	private static final String STATUS_FREE = "FREE";

	public static void main(String[] args) throws IOException, ParseException {
		Map<String, CarModel> carModels = new LinkedHashMap<>();
		CsvFileParserCars.readCarModels("fh5", carModels);
		for (CarModel carModel : carModels.values())
			System.out.println(carModel);
	}

	public static void readCarModels(String dir, Map<String, CarModel> carModels) throws IOException, ParseException {

		String resource = dir + "/" + CARS;
		try (CSVParser csvParser = CSVParser.parse(CsvFileParserCars.class.getClassLoader().getResource(resource),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {

		for (CSVRecord record : csvParser) {

			// Record numbers start at 1, so the first two header records are skipped.
			if (record.getRecordNumber() < 3)
				continue;

			CarModel carModel = new CarModel();

			System.out.println("Record #: " + record.getRecordNumber());

			// Columns 5 and 6 are not read.
			carModel.setProductionYear(record.get(0));
			carModel.setManufacturer(record.get(1));
			carModel.setModelName(record.get(2));
			carModel.setName(record.get(3));
			carModel.setDisplayName(record.get(4));

			String s;

			s = record.get(7);
			// Era labels must match exactly; any other value, blank included, throws and stops the
			// read.
			if (s.equals("Modern"))
				carModel.setEra(Era.Modern);
			else if (s.equals("Early Modern"))
				carModel.setEra(Era.EarlyModern);
			else if (s.equals("Vintage"))
				carModel.setEra(Era.Vintage);
			else if (s.equals("Early Vintage"))
				carModel.setEra(Era.EarlyVintage);
			else if (s.equals("Pre-War"))
				carModel.setEra(Era.PreWar);
			else
				throw new IllegalArgumentException("Unsupported era: " + s);

			s = record.get(8);
			// Unlike era, a car type with no matching label leaves the field unset instead of
			// throwing.
			if (s.equals("Utility Truck"))
				carModel.setCarType(CarType.UtilityTruck);
			else if (s.equals("Truck"))
				carModel.setCarType(CarType.Truck);
			else if (s.equals("Utility Car"))
				carModel.setCarType(CarType.UtilityCar);
			else if (s.equals("Street Car"))
				carModel.setCarType(CarType.StreetCar);
			else if (s.equals("Sports Car"))
				carModel.setCarType(CarType.SportsCar);
			else if (s.equals("High Performance Car"))
				carModel.setCarType(CarType.HighPerformanceCar);
			else if (s.equals("Race Car"))
				carModel.setCarType(CarType.RaceCar);
			else if (s.equals("Race Truck"))
				carModel.setCarType(CarType.RaceTruck);

			carModel.setBodyType(record.get(9));

			s = record.get(10);
			// A blank PI becomes null, while the blank ratings, power and weights below become 0.
			carModel.setStockPI(s.isEmpty() ? null : Integer.valueOf(s));

			s = record.get(11);
			// Ratings are kept as tenths in an int: "6.3" becomes 63, and intValue drops further
			// digits, so "6.35" also gives 63.
			carModel.setStockSpeed(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(12);
			carModel.setStockHandling(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(13);
			carModel.setStockAcceleration(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(14);
			carModel.setStockLaunch(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(15);
			carModel.setStockBraking(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(16);
			carModel.setStockOffroad(s.isEmpty() ? 0 : new BigDecimal(s).multiply(new BigDecimal(10)).intValue());

			s = record.get(17);
			carModel.setStockPower(s.isEmpty() ? 0 : Integer.valueOf(s));

			s = record.get(18);
			carModel.setStockWeight(s.isEmpty() ? 0 : Integer.valueOf(s));

			s = record.get(19);
			if (s.isEmpty())
				carModel.setStockWeightDistributionF(new BigDecimal(0));
			else {
				// Percent parsing with US rules turns "52%" into 0.52, and that fraction is what
				// gets stored.
				Number number = NumberFormat.getPercentInstance(Locale.US).parse(s);
				carModel.setStockWeightDistributionF(new BigDecimal(number.toString()));
			}

			s = record.get(20);
			// valueOf needs the exact DriveType constant name; a blank cell gives null instead.
			carModel.setStockDriveType(s.isEmpty() ? null : DriveType.valueOf(s));

			s = record.get(21);
			carModel.setManufacturerDriveType(s.isEmpty() ? null : DriveType.valueOf(s));

			s = record.get(22);
			carModel.setEnginePlacement(s.isEmpty() ? null : EnginePlacement.valueOf(s));

			s = record.get(23);
			// A blank aspiration leaves the field unset; a label not listed below throws.
			if (!s.equals(""))
				if (s.equals("NA"))
					carModel.setStockAspiration(Aspiration.NaturallyAspirated);
				else if (s.equals("EV"))
					carModel.setStockAspiration(Aspiration.Electric);
				else if (s.equals("Turbo"))
					carModel.setStockAspiration(Aspiration.Turbo);
				else if (s.equals("Twin Turbo"))
					carModel.setStockAspiration(Aspiration.TwinTurbo);
				else if (s.equals("Positive Displacement Supercharger"))
					carModel.setStockAspiration(Aspiration.PositiveDisplacementSupercharger);
				else if (s.equals("Centrifugal Supercharger"))
					carModel.setStockAspiration(Aspiration.CentrifugalSupercharger);
				else
					throw new IllegalArgumentException("Unknown aspiration: " + s);

			s = record.get(24);
			carModel.setStockPowerHomologated(s.isEmpty() ? 0 : Integer.valueOf(s));

			s = record.get(25);
			carModel.setStockWeightHomologated(s.isEmpty() ? 0 : Integer.valueOf(s));

			String status = record.get(26);
			// Read for every row; when the property is unset it is null and matches no status.
			String includeCars = System.getProperty("includeCars");
			if (!status.equals(STATUS_DONE) && !status.equals(STATUS_IMPORTED) && !status.equals(STATUS_FREE)
					&& !status.equals(includeCars))
				continue;

			// A later row with the same name replaces the car stored earlier.
			carModels.put(carModel.getName(), carModel);

			// The flag is set after the put but still reaches the stored car, because the map
			// holds this same object.
			if (status.equals(STATUS_FREE))
				carModel.setFree(true);
			else
				carModel.setFree(false);

		}
		}

	} // readCarModels

} // CsvFileParserCars
