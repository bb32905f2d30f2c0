/*
 * Reads the dampers table and attaches a new Dampers object with rebound and bump limits to each
 * car named in the first column. Cells are parsed as exact decimals, and blank or n/a cells become
 * null. Each row replaces the car's dampers outright, so a car listed twice keeps only its last
 * row. Rows for cars missing from the map are skipped.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Dampers;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserDampers {
	private static final String DAMPERS = "Dampers.csv";
	private static final String NA = "n/a";

	public static void main(String[] args) throws IOException, ParseException {}

	public static void readDampers(String dir, Map<String, CarModel> carModels) throws IOException, ParseException {

		String resource = dir + "/" + DAMPERS;
		try (CSVParser csvParser = CSVParser.parse(CsvFileParserDampers.class.getClassLoader().getResource(resource),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {

		for (CSVRecord record : csvParser) {

			// Logged before the header check, so the two header records are printed too.
			System.out.println("Record #: " + record.getRecordNumber());

			// Unlike the aero kit table, this table has two header records.
			if (record.getRecordNumber() <= 2)
				continue;

			CarModel carModel = carModels.get(record.get(0));

			if (carModel == null)
				continue;

			Dampers dampers = new Dampers();

			String s;

			// Columns 1 to 24 form three blocks of eight: race, then rally, then drift. Within
			// each block the order is rebound front, rebound rear, bump front, bump rear, each as
			// a min then max pair.
			s = record.get(1);
			// new BigDecimal keeps the text's scale, so "2.50" and "2.5" have equal value but are
			// not equal under equals; any other non-numeric text throws NumberFormatException.
			dampers.setMinReboundRaceF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(2);
			dampers.setMaxReboundRaceF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(3);
			dampers.setMinReboundRaceR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(4);
			dampers.setMaxReboundRaceR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(5);
			dampers.setMinBumpRaceF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(6);
			dampers.setMaxBumpRaceF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(7);
			dampers.setMinBumpRaceR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(8);
			dampers.setMaxBumpRaceR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(9);
			// The rally block starts here at column 9.
			dampers.setMinReboundRallyF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(10);
			dampers.setMaxReboundRallyF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(11);
			dampers.setMinReboundRallyR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(12);
			dampers.setMaxReboundRallyR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(13);
			dampers.setMinBumpRallyF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(14);
			dampers.setMaxBumpRallyF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(15);
			dampers.setMinBumpRallyR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(16);
			dampers.setMaxBumpRallyR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(17);
			// The drift block starts here at column 17.
			dampers.setMinReboundDriftF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(18);
			dampers.setMaxReboundDriftF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(19);
			dampers.setMinReboundDriftR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(20);
			dampers.setMaxReboundDriftR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(21);
			dampers.setMinBumpDriftF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(22);
			dampers.setMaxBumpDriftF(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			s = record.get(23);
			dampers.setMinBumpDriftR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));
			s = record.get(24);
			dampers.setMaxBumpDriftR(s.isEmpty() || s.equals(NA) ? null : new BigDecimal(s));

			// Set only after every cell has parsed, so a bad cell throws before the car's existing
			// dampers are replaced.
			carModel.setDampers(dampers);

		} // reading each car model

		}

	} // readDampers

} // CsvFileParserDampers
