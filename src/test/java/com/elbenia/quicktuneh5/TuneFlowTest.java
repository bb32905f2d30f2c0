/*
 * Drives the screens from the car screen to tune options and then to the calculated tune, and
 * checks what each step passes on. TuneOptionsIntent carries the car, CalculateTuneIntent carries
 * the chosen options, and the tune screen shows values in the units held in settings. options and
 * tune click a button and return the activity it started; TuneSettingsScreenTest also uses them to
 * reach a tune screen. The current car and tune are expected to be stored in CarRepository and
 * TuneRepository and to be there again after both are re-initialised.
 */
package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.tuningcalc.types.TuneType;
import com.elbenia.quicktuneh5.activities.calculatetune.CalculateTuneIntent;
import com.elbenia.quicktuneh5.activities.tuneoptions.TuneOptionsActivity;
import com.elbenia.quicktuneh5.activities.tuneoptions.TuneOptionsIntent;
import com.elbenia.quicktuneh5.cars.CarRepository;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

import java.math.BigDecimal;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuneFlowTest extends AppTestSupport {

	/**
	 * Returns the options activity that next gives for the car screen after the click.
	 */
	static Activity options(Activity carScreen) {
		carScreen.findViewById(R.id.Car_TuneOptions).performClick();
		return next(carScreen);
	}

	/**
	 * Same pattern for the Calculate button, returning the tune screen.
	 */
	static Activity tune(Activity optionsScreen) {
		optionsScreen.findViewById(R.id.TuneOptions_Calculate).performClick();
		return next(optionsScreen);
	}

	@Test
	public void goingOnOpensTheOptionsForTheCarWithItsValues() throws Exception {
		pay();
		Activity screen = start();
		select(screen, R.id.Car_Manufacturer, "Nissan");
		type(screen, R.id.Car_Power, "400");
		select(screen, R.id.Car_Suspension, "Race");
		select(screen, R.id.Car_Differential, "Drift");
		select(screen, R.id.Car_TireCompound, "Slick");
		screen.findViewById(R.id.Car_MetricUnits).performClick();
		// Trace: the typed power stays 400 HP, while the metric click turns the model's 3232 lb
		// (as RepositoriesTest expects for this model) into 1466 kg, since 3232 × 0.4536 ≈ 1466.
		Activity options = options(screen);
		assertTrue(options instanceof TuneOptionsActivity);
		Car car = new TuneOptionsIntent(options.getIntent()).getCar();
		assertEquals("Nissan 370Z (2010)", car.getCarModel());
		assertEquals(Integer.valueOf(400), car.getPower());
		// The metric click changes only the weight unit here: power stays in HP and the spring
		// unit stays LB_IN.
		assertEquals(UnitPower.HP, car.getPowerUnit());
		assertEquals(Integer.valueOf(1466), car.getWeight());
		assertEquals(UnitWeight.KG, car.getWeightUnit());
		assertEquals(0, new BigDecimal("0.54").compareTo(car.getWeightDistributionF()));
		assertEquals(Suspension.Race, car.getSuspension());
		assertEquals(Differential.Drift, car.getDifferential());
		assertEquals(UnitSpringRate.LB_IN, car.getSpringsUnit());
		// Opening the options also stores the same car as CarRepository's current car.
		assertEquals(car, CarRepository.INSTANCE.getCurrentCar());
	}

	@Test
	public void theTuneTypesOfferedFollowTheSuspension() {
		Activity screen = start();
		// Each options(screen) call opens a new options screen from the same car screen. The
		// default suspension offers three tune types, and Race offers every TuneType value.
		assertEquals(Arrays.asList("Standard", "Dirt", "CrossCountry"), items(options(screen).findViewById(R.id.TuneOptions_TuneType)));
		select(screen, R.id.Car_Suspension, "Race");
		assertEquals(TuneType.values().length, ((Spinner) options(screen).findViewById(R.id.TuneOptions_TuneType)).getCount());
	}

	@Test
	public void theChosenOptionsArriveInTheTuneRequest() {
		Activity screen = start();
		select(screen, R.id.Car_Suspension, "Rally");
		Activity options = options(screen);
		// With Rally suspension, the aero choice starts at "Standard" before any selection.
		assertEquals("Standard", selected(options, R.id.TuneOptions_Aero));
		select(options, R.id.TuneOptions_TuneType, "Drift");
		select(options, R.id.TuneOptions_Season, "Winter");
		select(options, R.id.TuneOptions_TirePressure, "Low");
		select(options, R.id.TuneOptions_Differential, "MediumHigh");
		select(options, R.id.TuneOptions_Aero, "MaxDownforce");
		options.findViewById(R.id.TuneOptions_Calculate).performClick();
		// The started intent is peeked instead of opening the next activity, so the raw request is
		// checked without calculating a tune.
		CalculateTuneIntent request = new CalculateTuneIntent(shadowOf(options).getNextStartedActivity());
		assertEquals(TuneType.Drift, request.getTuneType());
		assertEquals(Season.Winter, request.getSeason());
		assertEquals(TirePressureMode.Low, request.getTirePressureMode());
		assertEquals(DifferentialMode.MediumHigh, request.getDifferentialMode());
		assertEquals(AeroMode.MaxDownforce, request.getAeroMode());
		assertEquals(Suspension.Rally, request.getCar().getSuspension());
	}

	@Test
	public void aRequestGivesATuneScreenInImperialAndMetricUnits() {
		Activity screen = start();
		select(screen, R.id.Car_Suspension, "Race");
		Activity tune = tune(options(screen));
		// The shown text is passed as the failure message. Imperial output shows psi to one
		// decimal for each axle, lb/in springs, inches and negative camber, and the final drive
		// row's parent is hidden for this car.
		assertTrue(text(tune, R.id.Tune_TirePressure), text(tune, R.id.Tune_TirePressure).matches("\\d+\\.\\d / \\d+\\.\\d psi"));
		assertTrue(text(tune, R.id.Tune_Springs), text(tune, R.id.Tune_Springs).endsWith(" lb/in"));
		assertTrue(text(tune, R.id.Tune_RideHeight).endsWith(" in"));
		assertTrue(text(tune, R.id.Tune_Camber).matches("-\\d\\.\\d / -\\d\\.\\d\u00b0"));
		assertEquals(View.GONE, ((View) tune.findViewById(R.id.Tune_FinalDrive).getParent()).getVisibility());

		Tune imperial = TuneRepository.INSTANCE.getCurrentTune();
		// Settings switch to Metric and onCreate runs again, so the next start() uses metric units
		// for the whole flow.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("units", "Metric").commit();
		((QuickTuneApplication) RuntimeEnvironment.getApplication()).onCreate();
		Activity metric = tune(options(start()));
		assertTrue(text(metric, R.id.Tune_TirePressure).matches("\\d\\.\\d / \\d\\.\\d bar"));
		assertTrue(text(metric, R.id.Tune_Springs).endsWith(" kg/mm"));
		assertTrue(text(metric, R.id.Tune_RideHeight).endsWith(" cm"));
		// The camber is equal in both runs, so the unit change alters only how pressures, springs
		// and heights are shown.
		assertEquals(imperial.getCamberF(), TuneRepository.INSTANCE.getCurrentTune().getCamberF());
	}

	@Test
	public void eachTuneTypeGivesItsOwnTune() {
		Activity screen = start();
		select(screen, R.id.Car_Suspension, "Race");
		// The first pass, Standard, stores the baseline text, and Drag and Drift must each differ
		// from it; the test does not compare Drag with Drift.
		String standard = null;
		for (String type : Arrays.asList("Standard", "Drag", "Drift")) {
			Activity options = options(screen);
			select(options, R.id.TuneOptions_TuneType, type);
			Activity tune = tune(options);
			String shown = text(tune, R.id.Tune_TirePressure) + text(tune, R.id.Tune_Springs) + text(tune, R.id.Tune_Camber);
			if (standard == null) {
				standard = shown;
			} else {
				assertNotEquals(type, standard, shown);
			}
			// Each calculation replaces TuneRepository's current tune with one of the chosen type.
			assertEquals(TuneType.valueOf(type), TuneRepository.INSTANCE.getCurrentTune().getTuneType());
		}
	}

	@Test
	public void theTuneStaysCurrentAfterARestart() {
		Activity screen = start();
		select(screen, R.id.Car_Transmission, "Race 6-Speed");
		tune(options(screen));
		Tune current = TuneRepository.INSTANCE.getCurrentTune();
		// Re-initialising both repositories from the application stands for a restart. The tune
		// must be equal after reloading, and the transmission selection must come back both in the
		// car object and on a new car screen.
		TuneRepository.INSTANCE.init(RuntimeEnvironment.getApplication());
		CarRepository.INSTANCE.init(RuntimeEnvironment.getApplication());
		assertEquals(current, TuneRepository.INSTANCE.getCurrentTune());
		assertEquals(Transmission.Race6Speed, CarRepository.INSTANCE.getCurrentCar().getTransmission());
		assertEquals("Race 6-Speed", selected(start(), R.id.Car_Transmission));
	}
}
