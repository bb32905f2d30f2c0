/*
 * Reads per-language display names and short names from two CSV resources on the classpath and
 * writes them onto tracks already present in a caller's map keyed by track name. Each reader
 * locates its file under a repository folder, skips the header row, looks up the track named in
 * the first column, and builds a map from language code to the text in the next six columns before
 * replacing the track's own map with it. Rows naming tracks absent from the map are ignored, so
 * tracks must be loaded into the map before either reader runs.
 */
package com.elbenia.forza.commons.tracks.csvrepository;

import com.elbenia.forza.commons.tracks.Track;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserTrackNames {

	private static final String NAMES = "Names.csv";
	private static final String SHORT_NAMES = "Names (short).csv";

	/**
	 * getLanguage() on these gives "en", "de", "es", "fr", "it" and "pt", the keys written into
	 * each track's maps.
	 */
	private static final Locale EN = Locale.ENGLISH;
	private static final Locale DE = Locale.GERMAN;
	private static final Locale ES = new Locale("es");
	private static final Locale FR = Locale.FRENCH;
	private static final Locale IT = Locale.ITALIAN;
	private static final Locale PT =  new Locale("pt");

	public static void main(String[] args) throws IOException, ParseException {
		Map<String, Track> trackRepository = new LinkedHashMap<String, Track>();

		CsvFileParserTrackNames.readTrackNames("fm7", trackRepository);

		for (Track track : trackRepository.values()) {
			System.out.println(track);
		}
	}

	public static void readTrackNames(String repository, Map<String, Track> trackRepository)
			throws IOException, ParseException {

		// For repository "fm7" this resolves the resource path "fm7/Names.csv" through the class
		// loader; a missing file yields null and the method returns with the map unchanged.
		URL namesRepositoryFile = CsvFileParserTrackNames.class.getClassLoader().getResource(repository + "/" + NAMES);

		if (namesRepositoryFile == null) {
			return;
		}

		try (CSVParser parser = CSVParser.parse(namesRepositoryFile, Charset.forName("UTF8"), CSVFormat.DEFAULT)) {
		for (CSVRecord record : parser) {
			long rowNumber = record
					.getRecordNumber();
			
			// Commons CSV numbers records from 1, so this skips only the first record, the header
			// row.
			if (rowNumber < 2) {
				continue;
			}

			System.out.println("Record #: " + record.getRecordNumber());

			Map<String, String> displayNames = new LinkedHashMap<String, String>();
			Track track = null;
			// The parser has already removed enclosing quotes; replaceAll strips any double quotes
			// left inside the value, so a cell written as "A ""B""" arrives as A "B" and becomes A
			// B.
			String trackName = record.get(0).replaceAll("\"", "");

			track = trackRepository.get(trackName);
			
			// Track matching entry in CSV file not available - skipping
			if (track == null) {
				continue;
			}

			// Columns 1 to 6 must all be present; a row with fewer values makes record.get throw
			// and stops reading, while rows before it stay applied.
			String enDisplayName = record.get(1).replaceAll("\"", "");
			displayNames.put(EN.getLanguage(), enDisplayName);
			
			String deDisplayNames = record.get(2).replaceAll("\"", "");
			displayNames.put(DE.getLanguage(), deDisplayNames);
			
			String esDisplayNames = record.get(3).replaceAll("\"", "");
			displayNames.put(ES.getLanguage(), esDisplayNames);				
			
			String frDisplayNames = record.get(4).replaceAll("\"", "");
			displayNames.put(FR.getLanguage(), frDisplayNames);
			
			String itDisplayNames = record.get(5).replaceAll("\"", "");
			displayNames.put(IT.getLanguage(), itDisplayNames);
			
			String ptDisplayNames = record.get(6).replaceAll("\"", "");
			displayNames.put(PT.getLanguage(), ptDisplayNames);
			
			// A fresh map is built per row and replaces the old one, so a later row for the same
			// track wins.
			track.setDisplayNames(displayNames);
		}
		}
	}
	
	public static void readShortTrackNames(String repository, Map<String, Track> trackRepository)
			throws IOException, ParseException {

		URL shortNamesRepositoryFile = CsvFileParserTrackNames.class.getClassLoader().getResource(repository + "/" + SHORT_NAMES);

		if (shortNamesRepositoryFile == null) {
			return;
		}

		try (CSVParser parser = CSVParser.parse(shortNamesRepositoryFile, Charset.forName("UTF8"), CSVFormat.DEFAULT)) {
		for (CSVRecord record : parser) {
			long rowNumber = record
					.getRecordNumber();
			
			if (rowNumber < 2) {
				continue;
			}

			System.out.println("Record #: " + record.getRecordNumber());

			Map<String, String> shortNames = new LinkedHashMap<String, String>();
			Track track = null;
			String trackName = record.get(0).replaceAll("\"", "");

			track = trackRepository.get(trackName);
			
			// Track matching entry in CSV file not available - skipping
			if (track == null) {
				continue;
			}

			String enShortName = record.get(1).replaceAll("\"", "");
			shortNames.put(EN.getLanguage(), enShortName);
			
			String deShortNames = record.get(2).replaceAll("\"", "");
			shortNames.put(DE.getLanguage(), deShortNames);
			
			String esShortNames = record.get(3).replaceAll("\"", "");
			shortNames.put(ES.getLanguage(), esShortNames);				
			
			String frShortNames = record.get(4).replaceAll("\"", "");
			shortNames.put(FR.getLanguage(), frShortNames);
			
			String itShortNames = record.get(5).replaceAll("\"", "");
			shortNames.put(IT.getLanguage(), itShortNames);
			
			String ptShortNames = record.get(6).replaceAll("\"", "");
			shortNames.put(PT.getLanguage(), ptShortNames);
			
			track.setShortNames(shortNames);
		}
		}
	}
	
}
