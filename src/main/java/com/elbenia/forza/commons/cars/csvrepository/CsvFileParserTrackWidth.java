/*
 * Loads which of three front and three rear track widths each car can take from the Track Width
 * CSV into the stock Tires of car models already in the map. Record 1 is an info row. Each later
 * row is a car key followed by six Y flags, and rows naming unknown cars are skipped.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Tires;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserTrackWidth
{
	private static final String AVAILABLE = "Y";
	private static final String TRACK_WIDTH = "Track Width.csv";

	public static void readTrackWidthUpgrades(String directory, Map<String, CarModel> carModels) throws IOException, ParseException
	{
		try (CSVParser parser = CSVParser.parse(CsvFileParserTrackWidth.class.getClassLoader().getResource(directory + "/" + TRACK_WIDTH), Charset.defaultCharset(), CSVFormat.DEFAULT))
		{
		
		//Iterate through all rows in the csv
		for (CSVRecord record : parser)
		{
			//Print the record number (because skipping the other info rows)
			System.out.println("Record #: " + record.getRecordNumber());

			
			//skip the info row
			if (record.getRecordNumber() == 1)
				continue;
			
			
			int c = 0;

			CarModel carModel = carModels.get(record.get(c++));
			if (carModel == null)
				continue;
			
			// Unlike the tires-and-rims file there is no widebody column, so only the car's stock
			// tires are updated.
			Tires tires = carModel.getTires();
			
			List<Integer> availableFrontTrackWidths = new ArrayList<>();
			// Columns 1 to 3 give front widths 1 to 3 and columns 4 to 6 give rear widths; for
			// example Y, blank, Y in columns 1 to 3 gives front [1, 3].
			for (int i = 1; i <= 3; i++)
			{
				if (record.get(c++).equals(AVAILABLE))
					availableFrontTrackWidths.add(i);
			}
			
			List<Integer> availableRearTrackWidths = new ArrayList<>();
			for (int i = 1; i <= 3; i++)
			{
				if (record.get(c++).equals(AVAILABLE))
					availableRearTrackWidths.add(i);
			}
			
			// Only the exact text Y counts, so a row with no Y flags sets empty lists rather than
			// leaving earlier values.
			tires.setAvailableFrontTrackWidths(availableFrontTrackWidths);
			tires.setAvailableRearTrackWidths(availableRearTrackWidths);
			
		}
		}
	}
	
	
	public static void main(String[] args) throws IOException, ParseException
	{

	}

}
