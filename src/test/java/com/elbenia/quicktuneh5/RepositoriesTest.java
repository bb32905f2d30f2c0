/*
 * Tests the shared tune and car repositories, the car preference serializer and TuneComparator,
 * using model data looked up through TuningCalculator.INSTANCE. The helpers car and tune build a
 * fresh object from a model name on each call, so assertions compare separately built values by
 * equality. TuneRepository and CarRepository are singletons, so each assertion depends on the
 * state left by the calls made before it in the same test. One test calls pay before recording
 * tunes, then runs IAPManager.init again and expects the recent history and the current tune to
 * stop being kept.
 */
package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.tuningcalc.types.TuneType;
import com.elbenia.quicktuneh5.cars.CarPreferencesSerializer;
import com.elbenia.quicktuneh5.cars.CarRepository;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneComparator;
import com.elbenia.quicktuneh5.tunes.TuneRepository;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.math.BigDecimal;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest extends AppTestSupport {

	private static final String GOLF = "Volkswagen Golf GTI (2014)";
	private static final String Z = "Nissan 370Z (2010)";

	/**
	 * The false argument is passed through as it stands; each call returns a new Car, so a test
	 * can change one car without touching another built from the same model.
	 */
	private static Car car(String model) {
		return new Car(TuningCalculator.INSTANCE.getCarModelInfo(model, false));
	}

	/**
	 * Only the tune type is set; every other tune value stays at what the Tune constructor gives
	 * it.
	 */
	private static Tune tune(String model, TuneType type) {
		Tune tune = new Tune(car(model));
		tune.setTuneType(type);
		return tune;
	}

	@Test
	public void favouriteTunesKeepTheirNotesAndOneEntryPerSetup() {
		TuneRepository tunes = TuneRepository.INSTANCE;
		tunes.addFavourite(tune(GOLF, TuneType.Standard));
		tunes.addFavourite(tune(GOLF, TuneType.Dirt));
		// Re-adding an equal GOLF Standard tune still leaves two entries, so the same car and type
		// count as one setup. Index 0 then holds Standard rather than the Dirt tune added just
		// before it, so the re-added tune ends up first.
		tunes.addFavourite(tune(GOLF, TuneType.Standard));
		assertEquals(2, tunes.getFavourites().size());
		Tune newest = tunes.getFavourites().get(0);
		assertEquals(TuneType.Standard, newest.getTuneType());
		// The lookup matches by value, because these are newly built tunes and not the stored
		// objects: GOLF Dirt is found and GOLF Drag is not.
		assertTrue(tunes.isFavourite(tune(GOLF, TuneType.Dirt)));
		assertFalse(tunes.isFavourite(tune(GOLF, TuneType.Drag)));

		// Notes are set and read through the tune id; getFavorite, spelled as it stands, returns
		// the stored tune carrying them.
		tunes.setNotes(newest.getId(), "Wet track");
		assertEquals("Wet track", tunes.getFavorite(newest.getId()).getNotes());
		// The per-model overload filters on the car model string: both GOLF favourites match and Z
		// has none.
		assertEquals(2, tunes.getFavourites(GOLF).size());
		assertTrue(tunes.getFavourites(Z).isEmpty());

		// After the Standard tune is removed, only the Dirt tune is left in the list.
		tunes.removeFavourite(newest);
		assertEquals(Arrays.asList(TuneType.Dirt), tunes.getFavourites().stream().map(Tune::getTuneType).toList());
	}

	@Test
	public void recentTunesFollowTheCurrentOneAndThePurchase() throws Exception {
		// Trace: current tunes go GOLF Standard, then Z Drag, then GOLF Dirt, and the recent list
		// ends as just Z. The older GOLF entry is dropped when GOLF becomes current again, and the
		// current tune is not listed itself.
		pay();
		TuneRepository tunes = TuneRepository.INSTANCE;
		tunes.setCurrentTune(tune(GOLF, TuneType.Standard));
		tunes.setCurrentTune(tune(Z, TuneType.Drag));
		tunes.setCurrentTune(tune(GOLF, TuneType.Dirt));
		assertEquals(TuneType.Dirt, tunes.getCurrentTune().getTuneType());
		assertEquals(Arrays.asList(Z), tunes.getRecentTunes().stream().map(t -> t.getCar().getCarModel()).toList());

		// After the second init, the test expects the recent list to be empty and a newly set
		// current tune not to be kept, tying both to the purchase state set by pay.
		IAPManager.INSTANCE.init(RuntimeEnvironment.getApplication());
		assertTrue(tunes.getRecentTunes().isEmpty());
		tunes.setCurrentTune(tune(Z, TuneType.Drag));
		assertNull(tunes.getCurrentTune());
	}

	@Test
	public void recentAndFavouriteCars() {
		CarRepository cars = CarRepository.INSTANCE;
		Car golf = car(GOLF);
		cars.setCurrentCar(golf);
		cars.setCurrentCar(car(Z));
		Car tunedGolf = car(GOLF);
		tunedGolf.setTireCompound(TireCompound.Race);
		// tunedGolf differs from golf only in its Race tires, yet it replaces GOLF's place in the
		// recent list, which ends as just Z; the current car is excluded from it.
		cars.setCurrentCar(tunedGolf);
		assertEquals(tunedGolf, cars.getCurrentCar());
		assertEquals(Arrays.asList(Z), cars.getRecentCars().stream().map(Car::getCarModel).toList());
		// Clearing the recent cars leaves the current car in place.
		cars.clearRecentCars();
		assertEquals(tunedGolf, cars.getCurrentCar());
		assertTrue(cars.getRecentCars().isEmpty());

		cars.addFavourite(golf);
		assertEquals(Arrays.asList(golf), cars.getFavourites());
		cars.removeFavourite(golf);
		assertTrue(cars.getFavourites().isEmpty());
	}

	@Test
	public void carPreferencesStoreAndRestoreACar() {
		// The round trip goes through a separate "car" preferences file, so the serializer reads
		// back only what store wrote.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("car", Context.MODE_PRIVATE);
		Car car = car(Z);
		car.setDriveType(DriveType.AWD);
		car.setTireCompound(TireCompound.Drift);
		car.setTireWidthF(255);
		car.setAeroKitF("Race Front Bumper (Forza)");
		car.setAeroF(120);
		CarPreferencesSerializer.store(car, prefs);
		Car restored = CarPreferencesSerializer.restore(prefs);
		assertEquals(Z, restored.getCarModel());
		// The weight 3232 and front distribution 0.54 come from the model data and were never set
		// on the car. The rear tire width was never set, so it comes back null.
		assertEquals(Integer.valueOf(3232), restored.getWeight());
		assertEquals(0, new BigDecimal("0.54").compareTo(restored.getWeightDistributionF()));
		assertEquals(DriveType.AWD, restored.getDriveType());
		assertEquals(TireCompound.Drift, restored.getTireCompound());
		assertEquals(Integer.valueOf(255), restored.getTireWidthF());
		assertNull(restored.getTireWidthR());
		assertEquals("Race Front Bumper (Forza)", restored.getAeroKitF());
		assertEquals(Integer.valueOf(120), restored.getAeroF());

		// A stored version of "2" makes restore return null and also removes the stored car model
		// key.
		prefs.edit().putString(CarPreferencesSerializer.PROP_VERSION, "2").commit();
		assertNull(CarPreferencesSerializer.restore(prefs));
		assertFalse(prefs.contains(CarPreferencesSerializer.PROP_CAR_MODEL));
	}

	@Test
	public void theTuneComparatorFindsOnlyEqualTunes() {
		TuneComparator comparator = new TuneComparator();
		Tune tune = tune(GOLF, TuneType.Standard);
		// The comparator returns 0 for a copy and -1 for a different tune type, a different model
		// or null.
		assertEquals(0, comparator.compare(tune, tune.copy()));
		assertEquals(-1, comparator.compare(tune, tune(GOLF, TuneType.Drift)));
		assertEquals(-1, comparator.compare(tune, tune(Z, TuneType.Standard)));
		assertEquals(-1, comparator.compare(tune, null));
	}
}
