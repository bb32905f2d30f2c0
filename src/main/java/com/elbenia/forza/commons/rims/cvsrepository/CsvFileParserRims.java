/*
 * Loads rim definitions from the Rims.csv resource under a directory, building one Rims object per
 * data row and storing it in the caller's map under its display name.
 */
package com.elbenia.forza.commons.rims.cvsrepository;

import com.elbenia.forza.commons.rims.Rims;
import com.elbenia.forza.commons.types.tires.RimStyle;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserRims {
	
	private static final String RIMS = "Rims.csv";

	public static void readRims(String rimsDir, Map<String, Rims> rims)
			throws IOException, ParseException {
		
		try (CSVParser parser = CSVParser.parse(
				CsvFileParserRims.class.getClassLoader().getResource(
						rimsDir + "/" + RIMS),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {
		for (CSVRecord csvRecord : parser) {
			// Drops records 1 and 2.
			if (csvRecord.getRecordNumber() < 3) {
				continue;
			} else {
				System.out.println("Record #: " + csvRecord.getRecordNumber());
			}
			Rims rim = new Rims();
			rim.setManufacturer(csvRecord.get(0));
			rim.setName(csvRecord.get(1));
			String displayName = csvRecord.get(2);
			rim.setDisplayName(displayName);
			String rimStyleName = csvRecord.get(3);
			// The CSV spelling Multi-piece is mapped by hand. Any other style text must match a
			// RimStyle constant name exactly, or valueOf throws IllegalArgumentException.
			rim.setRimStyle(rimStyleName.equals("Multi-piece") ? RimStyle.MultiPiece : RimStyle.valueOf(rimStyleName));
			// Column 4 must be an integer, otherwise NumberFormatException aborts the load.
			rim.setWeightClass(Integer.valueOf(csvRecord.get(4)));
			// A repeated display name overwrites the earlier rim.
			rims.put(displayName, rim);
		}
		}
	}
}
