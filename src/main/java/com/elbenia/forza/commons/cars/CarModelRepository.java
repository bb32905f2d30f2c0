package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.cars.csvrepository.CsvCarModelRepository;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

/**
 * Looks up car models by name.
 */
public abstract class CarModelRepository {

	/**
	 * Always builds the CSV-backed repository for the game version. Its checked read and parse
	 * failures are rethrown unchecked.
	 */
	public static CarModelRepository newInstance(String version) {
		try {
			return new CsvCarModelRepository(version);
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} catch (ParseException pe) {
			throw new RuntimeException(pe);
		}
	}

	public abstract CarModel getCarModel(String carName);

	public abstract List<String> getCarModelNames(boolean includeFree);

}
