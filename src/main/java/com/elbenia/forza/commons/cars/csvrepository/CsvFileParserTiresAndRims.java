/*
 * Loads per-car rim size and track width availability from the Tires and Rims CSV into the Tires
 * objects of car models already in the given map. Record 1 is an info row. Each data row names a
 * car and either Stock or a widebody kit description. It then carries Y flags in fixed column
 * order: fourteen front rim sizes, fourteen rear, three front track widths and three rear. Rows
 * for cars not in the map are skipped, and nothing is added to the map.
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

public class CsvFileParserTiresAndRims
{
	private static final String AVAILABLE = "Y";
	private static final String TIRES_AND_RIMS = "Tires and Rims.csv";

	public static void readTiresAndRimsUpgrades(String directory, Map<String, CarModel> carModels) throws IOException, ParseException
	{
		try (CSVParser parser = CSVParser.parse(CsvFileParserTiresAndRims.class.getClassLoader().getResource(directory + "/" + TIRES_AND_RIMS), Charset.defaultCharset(), CSVFormat.DEFAULT))
		{
		
		//Iterate through all rows in the csv
		for (CSVRecord record : parser)
		{
			//Print the record number (because skipping the other info rows)
			System.out.println("Record #: " + record.getRecordNumber());

			
			//skip the info row
			if (record.getRecordNumber() == 1)
				continue;
			
			
			// Column cursor: every get(c++) takes the next column, so the blocks below must be
			// read in the same order as the CSV's columns.
			int c = 0;

			CarModel carModel = carModels.get(record.get(c++));
			String widebodyDescription = record.get(c++);
			if (carModel == null)
				continue;
			
			Tires tires;
			
			// A non-Stock description uses the tires of the kit that getWidebodyKit returns for
			// it; readBodyKits is what adds kits to a car model.
			if (widebodyDescription.equals(CsvFileParserWidebodykits.STOCK))
				tires = carModel.getTires();
			else
				tires = carModel.getWidebodyKit(widebodyDescription).getTires();
			
			
			List<Integer> availableFrontRims = new ArrayList<>();
			// Columns 2 to 15 map to rim sizes 11 to 24: a Y in column 2 adds 11 and a Y in column
			// 15 adds 24. Any other text, including lowercase y or a blank, leaves that size out.
			for (int i = 11; i <= 24; i++)
			{
				if (record.get(c++).equals(AVAILABLE))
					availableFrontRims.add(i);
			}
			
			List<Integer> availableRearRims = new ArrayList<>();
			for (int i = 11; i <= 24; i++)
			{
				if (record.get(c++).equals(AVAILABLE))
					availableRearRims.add(i);
			}
			
			tires.setAvailableFrontRimsSizes(availableFrontRims);
			tires.setAvailableRearRimsSizes(availableRearRims);
			
			
			// Columns 30 to 35 hold front then rear track widths 1 to 3, read after both rim
			// blocks.
			List<Integer> availableFrontTrackWidths = new ArrayList<>();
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
			
			tires.setAvailableFrontTrackWidths(availableFrontTrackWidths);
			tires.setAvailableRearTrackWidths(availableRearTrackWidths);
			
		}
		}
	}
	
	
	public static void main(String[] args) throws IOException, ParseException
	{

	}

}
