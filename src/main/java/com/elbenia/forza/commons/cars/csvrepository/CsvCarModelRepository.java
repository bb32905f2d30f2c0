/*
 * Builds an in-memory catalogue of car models from CSV resources on the classpath and answers
 * lookups by car name. The constructor creates one insertion-ordered map and passes it through a
 * fixed sequence of static parsers. The cars parser runs first and creates the entries. The later
 * parsers get the same map and add data to the cars it already holds. Those parsers read from two
 * folders under the data directory: the car tables and the upgrades subfolder.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.CarModelRepository;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CsvCarModelRepository extends CarModelRepository {

	private static final String DIR = "cars";
	private static final String UPGRADE_DIR = DIR + "/upgrades";
	/**
	 * Keyed by the name column of the cars table; LinkedHashMap keeps file order, so
	 * getCarModelNames lists names in the order the rows were read.
	 */
	private final Map<String, CarModel> carModels;

	public static void main(String[] args) throws IOException, ParseException {
		CsvCarModelRepository csvCarModelRepository = new CsvCarModelRepository("fh5");
		System.out.println(csvCarModelRepository.getCarModelNames(true));

	}

	public CsvCarModelRepository(String dataDir) throws IOException, ParseException {

		// dataDir is a classpath prefix, so "fh5" yields "fh5/cars" and "fh5/cars/upgrades".
		String carDir = dataDir + "/" + DIR;
		String upgradeDir = dataDir + "/" + UPGRADE_DIR;
		carModels = new LinkedHashMap<>();

		// Must stay first because it fills the map the other parsers look up; the aero kits parser
		// also looks up widebody kits, so the widebody kit read must stay ahead of it.
		CsvFileParserCars.readCarModels(carDir, carModels);
		CsvFileParserStock.readStockConfiguration(carDir, carModels);
		CsvFileParserSprings.readSprings(carDir, carModels);
		CsvFileParserDampers.readDampers(carDir, carModels);
		CsvFileParserGears.readGears(carDir, carModels);
		CsvFileParserWidebodykits.readBodyKits(carDir, carModels);
		CsvFileParserTires.readTireUpgrades(carDir, carModels);
		CsvFileParserAeroKits.readAeroKits(carDir, carModels);
		CsvFileParserConversions.readConversions(carDir, carModels);

		CsvFileParserEngine.readEngineUpgrades(upgradeDir, carModels);
		CsvFileParserPlatformAndHandling.readPlatformAndHandlingUpgrades(upgradeDir, carModels);
		CsvFileParserDrivetrain.readDrivetrainUpgrades(upgradeDir, carModels);
		CsvFileParserTiresAndRims.readTiresAndRimsUpgrades(upgradeDir, carModels);

		for (CarModel carModel : carModels.values()) {
			System.out.println(carModel.getName());
			carModels.put(carModel.getName(), carModel);
		}

	}

	@Override
	public CarModel getCarModel(String carName) {
		// Returns null for any name not loaded, including cars whose status row the cars parser
		// rejected.
		return carModels.get(carName);
	}

	@Override
	public List<String> getCarModelNames(boolean includeFree) {
		// Built fresh on each call from the map's values, in map order.
		List<String> names = new ArrayList<>();

		for (CarModel carModel : carModels.values())
			if (includeFree) {
				if (carModel.isFree())
					names.add(carModel.getName());
			}
			else
				names.add(carModel.getName());

		return names;
	}

}
