package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Tires;
import com.elbenia.forza.commons.cars.WidebodyKit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Fills each car model's widebody kit list. CsvFileParserTiresAndRims looks these kits up by
 * description, so it only finds them after this has run.
 */
public class CsvFileParserWidebodykits
{
	/**
	 * Shared with CsvFileParserTiresAndRims, where this value marks rows that target the car's
	 * stock tires.
	 */
	public static final String STOCK = "Stock";
	private static final String WIDEBODY_KITS = "Widebody Kits.csv";

	public static void readBodyKits(String directory, Map<String, CarModel> carModels) throws IOException, ParseException
	{
		try (CSVParser parser = CSVParser.parse(CsvFileParserWidebodykits.class.getClassLoader().getResource(directory + "/" + WIDEBODY_KITS), Charset.defaultCharset(), CSVFormat.DEFAULT))
		{
		
		//Iterate through all rows in the csv
		for (CSVRecord record : parser)
		{
			//Skip until the second row
			if (record.getRecordNumber() < 2)
				continue;

			//Print the record number (because skipping the other info rows)
			System.out.println("Record #: " + record.getRecordNumber());
			
			int c = 0;

			// Rows for car models not in the map are skipped. Every other row appends a new kit,
			// so reading the file twice would duplicate kits.
			CarModel carModel = carModels.get(record.get(c++));
			if (carModel == null)
				continue;

			//The Widebody Kits list of the car model from the repository 
			List<WidebodyKit> availableWidebodyKits = carModel.getAvailableWidebodyKits();
			
			//Create Widebody Kit object
			WidebodyKit widebodyKit = new WidebodyKit();
			
			//Read in the Widebody Kit details
			widebodyKit.setManufacturer(record.get(c++));
			// An empty variant cell is stored as null rather than as an empty string.
			String brand = record.get(c++);
			if (brand.isEmpty())
				brand = null;
			widebodyKit.setVariant(brand);
			widebodyKit.setName(record.get(c++));
			
			//Read in the stock tires configuration 
			Tires tires = widebodyKit.getTires();
			
			// An empty size cell becomes null. Any other non-numeric text throws
			// NumberFormatException and stops the whole read, leaving earlier rows applied.
			String stockTireWidthF = record.get(c++);
			tires.setStockTireWidthF(stockTireWidthF.equals("") ? null : Integer.valueOf(stockTireWidthF));
			
			String stockTireWidthR = record.get(c++);
			tires.setStockTireWidthR(stockTireWidthR.equals("") ? null : Integer.valueOf(stockTireWidthR));
			
			String stockRimSizeF = record.get(c++);
			tires.setStockRimSizeF(stockRimSizeF.equals("") ? null : Integer.valueOf(stockRimSizeF));
			
			String stockRimSizeR = record.get(c++);
			tires.setStockRimSizeR(stockRimSizeR.equals("") ? null : Integer.valueOf(stockRimSizeR));
			
			//Add the Widebody Kit to the Widebody Kits list of the car model
			availableWidebodyKits.add(widebodyKit);
		}
		}
	}
	
	
	public static void main(String[] args) throws IOException, ParseException
	{

	}

}
