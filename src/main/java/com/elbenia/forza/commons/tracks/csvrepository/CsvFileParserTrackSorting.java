/*
 * Reads per-language sort positions from a classpath CSV resource and stores them on tracks
 * already in a caller's map, keyed by the track name in the first column. Each data row yields a
 * map from language code to an integer parsed from columns 1 to 6, which replaces the track's
 * sorting map; the header row and rows for tracks absent from the map are skipped.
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

public class CsvFileParserTrackSorting {

	private static final String SORTING = "Sorting.csv";

	private static final Locale EN = Locale.ENGLISH;
	private static final Locale DE = Locale.GERMAN;
	private static final Locale ES = new Locale("es");
	private static final Locale FR = Locale.FRENCH;
	private static final Locale IT = Locale.ITALIAN;
	private static final Locale PT =  new Locale("pt");

	public static void main(String[] args) throws IOException, ParseException {
		Map<String, Track> trackRepository = new LinkedHashMap<String, Track>();

		CsvFileParserTrackSorting.readTrackSorting("fm7", trackRepository);

		for (Track track : trackRepository.values()) {
			System.out.println(track);
		}
	}

	public static void readTrackSorting(String repository, Map<String, Track> trackRepository)
			throws IOException, ParseException {

		URL sortingRepositoryFile = CsvFileParserTrackSorting.class.getClassLoader().getResource(repository + "/" + SORTING);

		if (sortingRepositoryFile == null) {
			return;
		}

		// The parser is closed in the finally block below, so it is released even when a row fails
		// to parse.
		CSVParser parser = CSVParser.parse(sortingRepositoryFile, Charset.forName("UTF8"), CSVFormat.DEFAULT);
		try {
		for (CSVRecord record : parser) {
			long rowNumber = record
					.getRecordNumber();
			
			if (rowNumber < 2) {
				continue;
			}

			System.out.println("Record #: " + record.getRecordNumber());

			Map<String, Integer> sorting = new LinkedHashMap<String, Integer>();
			Track track = null;
			String trackName = record.get(0).replaceAll("\"", "");

			track = trackRepository.get(trackName);
			
			// Track matching entry in CSV file not available - skipping
			if (track == null) {
				continue;
			}

			String enSorting = record.get(1).replaceAll("\"", "");
			// Integer.valueOf accepts only an optional sign and decimal digits, so "07" gives 7
			// while an empty cell or " 3" with a space throws NumberFormatException, which ends
			// reading; tracks updated by earlier rows keep their new maps.
			sorting.put(EN.getLanguage(), Integer.valueOf(enSorting));
			
			String deSorting = record.get(2).replaceAll("\"", "");
			sorting.put(DE.getLanguage(), Integer.valueOf(deSorting));
			
			String esSorting = record.get(3).replaceAll("\"", "");
			sorting.put(ES.getLanguage(), Integer.valueOf(esSorting));				
			
			String frSorting = record.get(4).replaceAll("\"", "");
			sorting.put(FR.getLanguage(), Integer.valueOf(frSorting));
			
			String itSorting = record.get(5).replaceAll("\"", "");
			sorting.put(IT.getLanguage(), Integer.valueOf(itSorting));
			
			String ptSorting = record.get(6).replaceAll("\"", "");
			sorting.put(PT.getLanguage(), Integer.valueOf(ptSorting));
			
			// Because the map is built fresh per row, a duplicate row for the same track
			// overwrites the earlier positions.
			track.setSorting(sorting);
		}
		} finally {
			parser.close();
		}
	}
	
}
