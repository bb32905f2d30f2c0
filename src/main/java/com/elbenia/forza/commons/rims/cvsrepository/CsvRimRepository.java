/*
 * Answers rim lookups for one game from an in-memory map that is filled once, at construction,
 * from that game's rims/Rims.csv resource. The map is a LinkedHashMap keyed by display name, so
 * every list returned follows the CSV row order.
 */
package com.elbenia.forza.commons.rims.cvsrepository;

import com.elbenia.forza.commons.rims.Rims;
import com.elbenia.forza.commons.rims.RimsRepository;
import com.elbenia.forza.commons.types.tires.RimStyle;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CsvRimRepository extends RimsRepository {

	private final static String DIR = "rims";
	private final Map<String, Rims> rims;
	
	public static void main(String[] args) throws IOException, ParseException {
		CsvRimRepository repository = new CsvRimRepository("fh5");
		System.out.println(repository.rims); 		
	}
	
	/**
	 * Any exception from reading the CSV propagates, so a repository only exists once its data is
	 * fully loaded.
	 */
	public CsvRimRepository(String game) throws IOException, ParseException {
		String rimsDir = game + "/" + DIR;
		rims = new LinkedHashMap<>();
		CsvFileParserRims.readRims(rimsDir, rims);
	}

	@Override
	public List<String> getRimNames() {
		// Builds a new list on each call, so a caller can change the list without touching the
		// map; the Rims objects in the getRims lists are still the shared instances.
		List<String> list = new ArrayList<>();
		list.addAll(rims.keySet());
		return list;
	}
	
	@Override
	public List<String> getRimNames(RimStyle rimStyle) {
		List<String> list = new ArrayList<>();
		for (Rims rim : rims.values()) {
			// The map is filled only by the parser, which always sets a style, so a null argument
			// matches nothing and yields an empty list.
			if (rim.getRimStyle() == rimStyle) {
				list.add(rim.getDisplayName());
			}
		}
		return list;
	}
	
	@Override
	public Rims getRim(String rimsDisplayName) {
		// Returns null for an unknown display name.
		return rims.get(rimsDisplayName);
	}
	
	@Override
	public List<Rims> getRims() {
		List<Rims> list = new ArrayList<>();
		list.addAll(rims.values());
		return list;
	}
	
	@Override
	public List<Rims> getRims(RimStyle rimStyle) {
		List<Rims> list = new ArrayList<>();
		for (Rims rim : rims.values()) {
			if (rim.getRimStyle() == rimStyle) {
				list.add(rim);
			}
		}
		return list;
	}
}
