/*
 * Tests how QuickTuneApplication.onCreate applies the "settings" preferences. When none are
 * stored, the units are taken from the current tune's car. Stored names set the units, power units
 * and theme, and an unknown name makes onCreate throw IllegalArgumentException. Each test edits
 * and commits the preferences before calling onCreate directly, because the values are read at
 * that call.
 */
package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.elbenia.quicktuneh5.settings.Settings;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneRepository;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitWeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

	private static final String GOLF = "Volkswagen Golf GTI (2014)";

	private static QuickTuneApplication app() {
		return (QuickTuneApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Order: the tune built for the given units is made current and saved, then the settings are
	 * wiped so the run counts as a first one, and only then does onCreate run.
	 */
	private static void firstRunWithTuneFor(UnitPower power, UnitWeight weight) {
		TuneRepository.INSTANCE.setCurrentTune(new Tune(new Car(TuningCalculator.INSTANCE.getCarModelInfo(GOLF, power, weight))));
		TuneRepository.INSTANCE.save();
		app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear().commit();
		app().onCreate();
	}

	@Test
	public void aFirstRunDerivesTheUnitsFromTheCurrentTunesCar() {
		// KW with KG gives metric and KW with LB gives imperial, so the weight unit decides
		// between these two. HP with LB gives standard, along with the standard power unit.
		firstRunWithTuneFor(UnitPower.KW, UnitWeight.KG);
		assertEquals(Settings.UNITS_METRIC, Settings.INSTANCE.getUnits());
		firstRunWithTuneFor(UnitPower.KW, UnitWeight.LB);
		assertEquals(Settings.UNITS_IMPERIAL, Settings.INSTANCE.getUnits());
		firstRunWithTuneFor(UnitPower.HP, UnitWeight.LB);
		assertEquals(Settings.UNITS_STANDARD, Settings.INSTANCE.getUnits());
		assertEquals(Settings.UNITS_POWER_STANDARD, Settings.INSTANCE.getUnitsPower());
	}

	@Test
	public void storedUnitsAndThemeApplyAtTheNextStart() {
		// Values are stored as plain names ("Metric", "PS", "Dark"), the same strings onCreate is
		// expected to read back.
		app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("units", "Metric").putString("unitsPower", "PS").putString("theme", "Dark").commit();
		app().onCreate();
		// The "Dark" theme is expected to set night mode to MODE_NIGHT_YES as the app-wide
		// default.
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
		Activity screen = start();
		assertEquals("Power (PS)", text(screen, R.id.labelPower));
		// GOLF is shown as 220 PS and 1393 kg. Switching the power unit to HP gives 217, since 220
		// × 0.9863 ≈ 217.
		assertEquals("220", text(screen, R.id.Car_Power));
		assertEquals("Weight (kg)", text(screen, R.id.labelWeight));
		assertEquals("1393", text(screen, R.id.Car_Weight));
		screen.findViewById(R.id.Car_MetricUnitsPower).performClick();
		assertEquals("Power (HP)", text(screen, R.id.labelPower));
		assertEquals("217", text(screen, R.id.Car_Power));
	}

	@Test
	public void anUnknownStoredValueFails() {
		app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("units", "Furlongs").commit();
		assertThrows(IllegalArgumentException.class, () -> app().onCreate());
		// Units go back to "Metric", so the second exception can only come from the theme name
		// "Neon".
		app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("units", "Metric").putString("theme", "Neon").commit();
		assertThrows(IllegalArgumentException.class, () -> app().onCreate());
	}
}
