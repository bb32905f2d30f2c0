/*
 * Reads the aero kit table and adds one AeroKit per row to the car named in the first column. Each
 * kit goes either to the stock body's aero or to the aero of the named widebody kit. That kit must
 * already be attached to the car by the widebody kit parser.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.aero.AeroKitType;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserAeroKits {
	private static final String AERO_KITS = "Aero Kits.csv";
	/**
	 * Body kit cell value that selects the car's own body instead of a widebody kit.
	 */
	public static final String STOCK = "Stock";
	private static final String NA = "n/a";
	private static final String YES = "Y";

	public static void main(String[] args) throws IOException, ParseException {
	}

	public static void readAeroKits(String dir, Map<String, CarModel> carModels) throws IOException, ParseException {

		String resource = dir + "/" + AERO_KITS;
		try (CSVParser csvParser = CSVParser.parse(CsvFileParserAeroKits.class.getClassLoader().getResource(resource),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {

		for (CSVRecord record : csvParser) {

			// Record numbers start at 1, so only the single header row is skipped here.
			if (record.getRecordNumber() < 2)
				continue;

			AeroKit aeroKit = new AeroKit();

			System.out.println("Record #: " + record.getRecordNumber());

			CarModel carModel = carModels.get(record.get(0));

			// Rows for cars absent from the map, such as those the cars parser filtered out, are
			// dropped without notice.
			if (carModel == null) {
				continue;
			}

			String s;

			String wideBody = record.get(1);
			aeroKit.setBodyKit(wideBody);

			// valueOf needs the cell to match an AeroKitType constant name exactly, otherwise
			// IllegalArgumentException ends the whole read.
			aeroKit.setType(AeroKitType.valueOf(record.get(2)));

			aeroKit.setManufacturer(record.get(3));

			s = record.get(4);
			aeroKit.setVariant(s.isEmpty() ? null : Integer.valueOf(s));

			aeroKit.setName(record.get(5));

			// Column 6 is never read. Only the literal n/a becomes null; a blank or other
			// non-integer cell throws NumberFormatException.
			s = record.get(7);
			aeroKit.setMinAeroF(s.equals(NA) ? null : Integer.valueOf(s));

			s = record.get(8);
			aeroKit.setMaxAeroF(s.equals(NA) ? null : Integer.valueOf(s));

			s = record.get(9);
			aeroKit.setMinAeroR(s.equals(NA) ? null : Integer.valueOf(s));

			s = record.get(10);
			aeroKit.setMaxAeroR(s.equals(NA) ? null : Integer.valueOf(s));

			s = record.get(11);
			aeroKit.setAeroBumperR(s.equals(NA) ? null : Integer.valueOf(s));

			// A flag is true only for an exact uppercase Y; blank, lowercase or anything else
			// gives false.
			aeroKit.setHasSideskirts(record.get(12).equals(YES));
			aeroKit.setHasHood(record.get(13).equals(YES));
			aeroKit.setAdjustableF(record.get(14).equals(YES));
			aeroKit.setAdjustableR(record.get(15).equals(YES));

			(wideBody.equals(STOCK) ? carModel.getAero() : carModel.getWidebodyKit(wideBody).getAero())
					.getAvailableAerokits().add(aeroKit);
		}
		}

	} // readAeroKits

} // CsvFileParserAeroKits
