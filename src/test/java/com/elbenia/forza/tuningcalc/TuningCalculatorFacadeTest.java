/*
 * Runs the fh5 tuning calculator end to end against its loaded data: the car list, model info in
 * each unit, tunes for each tune type, metric tunes as converted imperial ones, tune settings,
 * profile choice by suspension, tracks and the data repositories. One facade is built before all
 * tests and shared by them. Expected values such as the three car names, stock power and profile
 * tire pressures are those of the loaded fh5 data, so a data change shows up here. Two helpers
 * build input objects with only the fields a test needs, and printed captures what a main method
 * writes.
 */
package com.elbenia.forza.tuningcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.CarModelRepository;
import com.elbenia.forza.commons.cars.csvrepository.CsvCarModelRepository;
import com.elbenia.forza.commons.engineswaps.cvsrepository.CsvEngineSwapRepository;
import com.elbenia.forza.commons.rims.cvsrepository.CsvRimRepository;
import com.elbenia.forza.commons.types.aero.AeroKitType;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.RimStyle;
import com.elbenia.forza.commons.types.track.TrackType;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.ImperialTuningCalculator;
import com.elbenia.forza.tuningcalc.core.MetricTuningCalculator;
import com.elbenia.forza.tuningcalc.core.TuneSettings;
import com.elbenia.forza.tuningcalc.core.TuningCalculator;
import com.elbenia.forza.tuningcalc.core.TuningCalculatorFactory;
import com.elbenia.forza.tuningcalc.core.TuningOptions;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;
import com.elbenia.forza.tuningcalc.profiles.TuningProfileRepository;
import com.elbenia.forza.tuningcalc.profiles.csvrepository.CsvTuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class TuningCalculatorFacadeTest {

	/**
	 * Listed in the order getAvailableCarModels returns them; of the three only GOLF is among the
	 * free models.
	 */
	static final String UNIMOG = "Mercedes-Benz Unimog U5023 (2014)";
	static final String GOLF = "Volkswagen Golf GTI (2014)";
	static final String Z = "Nissan 370Z (2010)";
	static TuningCalculatorFacade facade;

	/**
	 * Built once before the first test, and every test that uses the facade shares this instance.
	 */
	@BeforeClass
	public static void load() {
		facade = TuningCalculatorFacade.newFh5Instance();
	}

	/**
	 * Swaps System.out for a buffer while main runs and restores it in finally, so a failing main
	 * cannot leave later tests printing into the buffer; the autoflushing stream means the buffer
	 * holds all output when it is read.
	 */
	static String printed(ThrowingRunnable main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	/**
	 * Unlike Runnable, lets the lambda throw checked exceptions, which the main methods run here
	 * may declare.
	 */
	interface ThrowingRunnable {
		void run() throws Exception;
	}

	/**
	 * Only units, model name and suspension are set; every other field keeps the transfer object's
	 * default.
	 */
	static CarConfigurationTO car(String name, boolean metric, Suspension suspension) {
		CarConfigurationTO car = new CarConfigurationTO();
		car.setMetricUnits(metric);
		car.setCarModel(name);
		car.setSuspension(suspension);
		return car;
	}

	/**
	 * Every option except the tune type keeps its default.
	 */
	static TuningOptionsTO options(TuneType type) {
		TuningOptionsTO options = new TuningOptionsTO();
		options.setTuneType(type);
		return options;
	}

	@Test
	public void mainPrintsAFullTuneForTheUnimog() throws Exception {
		// main is run with no arguments; the regex, with (?s) so that dot also crosses line
		// breaks, needs a decimal front spring rate printed before a whole-number front ride
		// height.
		String out = printed(() -> TuningCalculatorFacade.main(new String[0]));
		assertTrue(out, out.contains("Tire Pressure F: 18.5"));
		assertTrue(out, out.matches("(?s).*Spring Rate F: \\d+\\.\\d+.*Ride Height F: \\d+.*"));
	}

	@Test
	public void listsAllCarsOrOnlyTheFreeOnes() {
		// true narrows the list to the free models, which leaves only the Golf.
		assertEquals(Arrays.asList(UNIMOG, GOLF, Z), facade.getAvailableCarModels());
		assertEquals(Arrays.asList(GOLF), facade.getAvailableCarModels(true));
	}

	@Test
	public void carModelInfoGivesStockValuesAndUpgradesInEachUnit() {
		// false asks for imperial units, horsepower and pounds.
		CarModelInfoTO imperial = facade.getCarModelInfo(Z, false);
		assertEquals(Integer.valueOf(332), imperial.getStockPower());
		assertEquals(Integer.valueOf(3232), imperial.getStockWeight());
		assertTrue(imperial.getAvailableFrontTireWidths().containsAll(Arrays.asList(225, 285)));
		assertTrue(imperial.getAvailableRearTireWidths().contains(305));
		assertTrue(imperial.getAvailableFrontAeroKits().contains(AeroKitType.Race));
		assertEquals(AeroKitType.Stock, imperial.getStockFrontAeroKit().getType());
		assertEquals(2, imperial.getRearAeroKits().size());
		assertTrue(imperial.getAvailableSuspensions().contains(Suspension.Rally));

		CarModelInfoTO metric = facade.getCarModelInfo(Z, true);
		// 332 hp times about 0.7457 is 247.6 kW, so 248; 3232 lb times about 0.4536 is 1466.0 kg.
		assertEquals(Integer.valueOf(248), metric.getStockPower());
		assertEquals(Integer.valueOf(1466), metric.getStockWeight());
		// Index 1 is the second of the two rear kits counted above.
		assertEquals(Integer.valueOf(163), metric.getRearAeroKits().get(1).getMaxAero());
		// Power and weight units can also be given one by one: 332 hp is 336.6 PS, so 337.
		assertEquals(Integer.valueOf(337), facade.getCarModelInfo(Z, UnitPower.PS, UnitWeight.LB).getStockPower());
		for (String name : facade.getAvailableCarModels()) {
			assertEquals(name, facade.getCarModelInfo(name, true).getName());
		}
	}

	@Test
	public void everyTuneTypeGivesItsOwnTuneInBothUnits() {
		for (String name : facade.getAvailableCarModels()) {
			// The Standard tune is computed once per car as the reference that Drag and Drift must
			// differ from.
			TuningConfigurationTO standard = facade.calculateTune(car(name, false, Suspension.Race), options(TuneType.Standard));
			for (TuneType type : TuneType.values()) {
				TuningConfigurationTO imperial = facade.calculateTune(car(name, false, Suspension.Race), options(type));
				TuningConfigurationTO metric = facade.calculateTune(car(name, true, Suspension.Race), options(type));
				assertNotNull(name + " " + type, imperial.getBrakePressure());
				assertNotNull(name + " " + type, metric.getTirePressureF());
				// Only Drag and Drift must differ from Standard, compared whole by toString; the
				// other types need only yield brake and tire pressure.
				if (type == TuneType.Drag || type == TuneType.Drift) {
					assertNotEquals(name + " " + type, standard.toString(), imperial.toString());
				}
			}
		}
	}

	@Test
	public void metricResultsAreTheImperialOnesConverted() {
		CarConfigurationTO metricCar = car(Z, true, Suspension.Race);
		// Springs are asked for in N/mm so the spring check below can apply the same conversion to
		// the imperial value.
		metricCar.setUnitSprings(UnitSpringRate.N_MM);
		TuningConfigurationTO imperial = facade.calculateTune(car(Z, false, Suspension.Race), options(TuneType.Standard));
		TuningConfigurationTO metric = facade.calculateTune(metricCar, options(TuneType.Standard));
		// Each metric field is the imperial one converted and rounded to its own scale: two places
		// for bar, one for centimetres, three for N/mm; aero converts as pounds to kilograms, and
		// camber is the same in both.
		assertEquals(ImperialMetricUnitConverter.convertPsiToBar(imperial.getTirePressureF()).setScale(2, RoundingMode.HALF_UP), metric.getTirePressureF());
		assertEquals(ImperialMetricUnitConverter.convertInchToCm(imperial.getRideHeightF()).setScale(1, RoundingMode.HALF_UP), metric.getRideHeightF());
		assertEquals(ImperialMetricUnitConverter.convertLbsPerInch(imperial.getSpringRateF(), UnitSpringRate.N_MM).setScale(3, RoundingMode.HALF_UP),
				metric.getSpringRateF());
		assertEquals(ImperialMetricUnitConverter.convertLbsToKg(imperial.getAeroR()), metric.getAeroR());
		assertEquals(imperial.getCamberF(), metric.getCamberF());
	}

	@Test
	public void theUnitWrappersHandTheCarToTheirCalculator() {
		// Skips the facade and builds the model, a Stock-suspension Standard profile and the plain
		// calculator directly.
		CarModel z = CarModelRepository.newInstance("fh5").getCarModel(Z);
		TuningProfile profile = TuningProfileRepository.newInstance("fh5").getTuningProfile(z, Suspension.Stock, TuneType.Standard);
		CarConfiguration car = new CarConfiguration(z);
		TuningCalculator calculator = TuningCalculatorFactory.newInstance("fh5");
		BigDecimal psi = calculator.calculateTune(car, profile, new TuningOptions()).getTirePressureF();
		// The imperial wrapper returns the plain calculator's psi unchanged, while the metric one
		// converts to bar and rounds to one place.
		assertEquals(psi, new ImperialTuningCalculator(calculator).calculateTune(car, profile, new TuningOptions()).getTirePressureF());
		assertEquals(ImperialMetricUnitConverter.convertPsiToBar(psi).setScale(1, RoundingMode.HALF_UP),
				new MetricTuningCalculator(calculator).calculateTune(car, profile, new TuningOptions(), new TuneSettings()).getTirePressureF());
	}

	@Test
	public void tuneSettingsChangeTheTune() {
		TuningConfigurationTO plain = facade.calculateTune(car(GOLF, false, Suspension.Race), options(TuneType.Standard));
		// Passing an empty TuneSettingsTO gives the same front springs as passing none.
		TuningConfigurationTO zero = facade.calculateTune(car(GOLF, false, Suspension.Race), options(TuneType.Standard), new TuneSettingsTO());
		// Only the fourth setting is non-zero, and raising it to 5 must give stiffer front springs
		// than no settings.
		TuningConfigurationTO stiffer = facade.calculateTune(car(GOLF, false, Suspension.Race), options(TuneType.Standard),
				new TuneSettingsTO(0, 0, 0, 5, 0, 0));
		assertEquals(plain.getSpringRateF(), zero.getSpringRateF());
		assertTrue(stiffer.getSpringRateF().compareTo(plain.getSpringRateF()) > 0);
	}

	@Test
	public void profilesAreChosenBySuspension() {
		TuningProfileRepository profiles = TuningProfileRepository.newInstance("fh5");
		CsvCarModelRepository cars = (CsvCarModelRepository) com.elbenia.forza.commons.cars.CarModelRepository.newInstance("fh5");
		// Profile tire pressures are read straight from the repository: Stock 31, Rally 28,
		// Offroad 26 for the Golf.
		assertEquals(new BigDecimal("31.0"), profiles.getTuningProfile(cars.getCarModel(GOLF), Suspension.Stock, TuneType.Standard).getTirePressureF());
		assertEquals(new BigDecimal("28.0"), profiles.getTuningProfile(cars.getCarModel(GOLF), Suspension.Rally, TuneType.Standard).getTirePressureF());
		assertEquals(new BigDecimal("26.0"), profiles.getTuningProfile(cars.getCarModel(GOLF), Suspension.Offroad, TuneType.Standard).getTirePressureF());
		// Sport suspension has no Drift profile, and the lookup throws rather than returning null.
		assertThrows(IllegalArgumentException.class,
				() -> profiles.getTuningProfile(cars.getCarModel(GOLF), Suspension.Sport, TuneType.Drift));
		// Comes last in this test because it changes the loaded model's body type; with that body
		// type no profile is found and the lookup returns null instead of throwing.
		cars.getCarModel(GOLF).setBodyType("Unknown Body");
		assertNull(profiles.getTuningProfile(cars.getCarModel(GOLF), Suspension.Stock, TuneType.Standard));
	}

	@Test
	public void unknownCarsAndMissingProfilesFail() {
		// An unknown model name ends in a NullPointerException, with no suspension given.
		assertThrows(NullPointerException.class, () -> facade.calculateTune(car("No Such Car", false, null), options(TuneType.Standard)));
		// Drift with Stock suspension is refused, and the message names the unsupported drift
		// suspension.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> facade.calculateTune(car(GOLF, false, Suspension.Stock), options(TuneType.Drift)));
		assertTrue(e.getMessage().contains("Unsupported drift suspension"));
	}

	@Test
	public void tracksAreListedSortedForEveryType() {
		// Each tune type has at least one track, and its list never decreases in sorting value;
		// equal values are allowed.
		for (TuneType type : TuneType.values()) {
			List<TrackInfoTO> tracks = facade.getTracks(type);
			assertTrue(type.name(), !tracks.isEmpty());
			for (int i = 1; i < tracks.size(); i++) {
				assertTrue(tracks.get(i - 1).getSorting() <= tracks.get(i).getSorting());
			}
		}
		for (TrackType type : TrackType.values()) {
			// A lookup by track type puts a track of that type first.
			assertEquals(type.name(), type, facade.getTracks(type).get(0).getType());
		}
		// The Standard list starts with an entry named Standard, then the two tracks in sorting
		// order.
		assertEquals(Arrays.asList("Standard", "Emerald Circuit", "Bajio Road Sprint"),
				facade.getTracks(TuneType.Standard).stream().map(TrackInfoTO::getName).toList());
		TrackInfoTO drag = facade.getTrack(TrackType.Drag, "Airfield Drag Strip");
		assertEquals("Airfield Drag Strip", drag.getDisplayName(java.util.Locale.ENGLISH));
		assertEquals("Emerald Circuit", facade.getTrack(TuneType.Standard, "Emerald Circuit").getName());
		// A track is found only under a tune type whose list holds it; otherwise the result is
		// null.
		assertNull(facade.getTrack(TuneType.Drag, "Emerald Circuit"));
	}

	@Test
	public void repositoriesPrintAndAnswerFromTheirData() throws Exception {
		// Each repository's main prints its contents, and the check looks for one known entry in
		// the output.
		assertTrue(printed(() -> CsvEngineSwapRepository.main(new String[0])).contains("name=LS7 V8"));
		assertTrue(printed(() -> CsvRimRepository.main(new String[0])).contains("displayName=Forza Split Five"));
		assertTrue(printed(() -> CsvCarModelRepository.main(new String[0])).contains("[" + GOLF + "]"));
		assertTrue(printed(() -> CsvTuningProfileRepository.main(new String[0])).contains("Modern Hot Hatch"));

		CsvEngineSwapRepository swaps = new CsvEngineSwapRepository("fh5");
		// Engine swaps are looked up by name, and an unknown name gives null.
		assertEquals(Integer.valueOf(565), swaps.getEngineSwap("VR38DETT V6").getStockPower());
		assertNull(swaps.getEngineSwap("Unknown"));
		CsvRimRepository rims = new CsvRimRepository("fh5");
		// Rim names come back in this order, and a style filter keeps only matching rims: one
		// multi-piece and two sport out of three.
		assertEquals(Arrays.asList("Forza Mesh", "Forza Split Five", "Forza Turbine"), rims.getRimNames());
		assertEquals(Arrays.asList("Forza Split Five"), rims.getRimNames(RimStyle.MultiPiece));
		assertEquals(RimStyle.Sport, rims.getRim("Forza Turbine").getRimStyle());
		assertEquals(3, rims.getRims().size());
		assertEquals(2, rims.getRims(RimStyle.Sport).size());
	}
}
