/*
 * Exercises the car-data screen through the real launch path: each test starts the app from the
 * splash screen, lands on this screen, and checks what it shows and how it reacts to picks, typing
 * and unit switches. Tests that call pay first see every car and no upgrade button, while the
 * others see only the free car. Expected numbers are the stock values of the loaded data: the Golf
 * by default, then the 370Z or the Unimog after a manufacturer change.
 */
package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.elbenia.quicktuneh5.iap.IAPManager;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InputCarDataScreenTest extends AppTestSupport {

	@Test
	public void theAppStartsOnTheCarDataScreenFilledFromTheData() {
		// With the repositories emptied before each test there is no current tune, so the first
		// listed car is shown.
		Activity screen = start();
		assertEquals("Volkswagen", selected(screen, R.id.Car_Manufacturer));
		assertEquals("Golf GTI", selected(screen, R.id.Car_CarModel));
		assertEquals("217", text(screen, R.id.Car_Power));
		assertEquals("3071", text(screen, R.id.Car_Weight));
		assertEquals("61", text(screen, R.id.Car__WeightDistribution));
		assertEquals("Power (HP)", text(screen, R.id.labelPower));
	}

	@Test
	public void unpaidOnlyFreeCarsAreListedAndTheUpgradeReachesTheStoreInVain() {
		Activity screen = start();
		assertEquals(Arrays.asList("Volkswagen"), items(screen.findViewById(R.id.Car_Manufacturer)));
		View upgrade = screen.findViewById(R.id.Car_Upgrade);
		assertEquals(View.VISIBLE, upgrade.getVisibility());
		// Without a paid store the purchase flow ends in a dialog, and the full version stays
		// unowned.
		upgrade.performClick();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(notice);
		assertTrue(notice.isShowing());
		assertFalse(IAPManager.INSTANCE.checkPurchased());
	}

	@Test
	public void paidEveryCarIsListedAndTheUpgradeHides() throws Exception {
		// pay comes before start, so the screen is built already seeing the purchase.
		pay();
		Activity screen = start();
		assertEquals(Arrays.asList("Mercedes-Benz", "Volkswagen", "Nissan"), items(screen.findViewById(R.id.Car_Manufacturer)));
		// INVISIBLE rather than GONE, so the hidden button still takes up its space.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.Car_Upgrade).getVisibility());
	}

	@Test
	public void anotherCarRefillsTheScreenWithItsStockValues() throws Exception {
		pay();
		Activity screen = start();
		// The typed 999 does not survive the car change; the new model's stock values replace it.
		type(screen, R.id.Car_Power, "999");
		select(screen, R.id.Car_Manufacturer, "Nissan");
		assertEquals("370Z", selected(screen, R.id.Car_CarModel));
		assertEquals("332", text(screen, R.id.Car_Power));
		assertEquals("3232", text(screen, R.id.Car_Weight));
		assertEquals("54", text(screen, R.id.Car__WeightDistribution));
		assertTrue(items(screen.findViewById(R.id.Car_AeroKitF)).contains("Race (Forza)"));
		select(screen, R.id.Car_Manufacturer, "Mercedes-Benz");
		assertEquals("231", text(screen, R.id.Car_Power));
		// The Unimog offers only Stock and 395 as front tire widths.
		assertEquals(Arrays.asList("Stock", "395"), items(screen.findViewById(R.id.Car_TireWidthF)));
	}

	@Test
	public void typedValuesAreKeptAndEmptyOrWrongOnesKeepTheOld() {
		Activity screen = start();
		type(screen, R.id.Car_Power, "250");
		type(screen, R.id.Car_Weight, "2900");
		type(screen, R.id.Car__WeightDistribution, "58");
		assertEquals("250", text(screen, R.id.Car_Power));
		assertEquals("2900", text(screen, R.id.Car_Weight));
		assertEquals("58", text(screen, R.id.Car__WeightDistribution));
		// An empty or non-numeric entry leaves the last valid value in place; type fires the
		// focus-loss listener that reads the field.
		type(screen, R.id.Car_Power, "");
		type(screen, R.id.Car_Weight, "heavy");
		assertEquals("250", text(screen, R.id.Car_Power));
		assertEquals("2900", text(screen, R.id.Car_Weight));
	}

	@Test
	public void eachUpgradeSpinnerSetsTheCarAndStockClearsIt() throws Exception {
		pay();
		Activity screen = start();
		select(screen, R.id.Car_Manufacturer, "Nissan");
		// The two arrays are paired by index: each spinner is set to its choice, then all are set
		// back to Stock.
		int[] spinners = {R.id.Car_Drivetrain, R.id.Car_Suspension, R.id.Car_ChassisReinforcement, R.id.Car_Transmission,
				R.id.Car_Differential, R.id.Car_TireCompound, R.id.Car_TireWidthF, R.id.Car_TireWidthR};
		String[] choices = {"AWD", "Race", "Sport", "Race 6-Speed", "Drift", "Slick", "285", "305"};
		for (int i = 0; i < spinners.length; i++) {
			select(screen, spinners[i], choices[i]);
			assertEquals(choices[i], selected(screen, spinners[i]));
		}
		for (int i = 0; i < spinners.length; i++) {
			select(screen, spinners[i], "Stock");
			assertEquals("Stock", selected(screen, spinners[i]));
		}
		// The aero kit spinners take labels with the source in brackets, so they are checked apart
		// from the loop above.
		select(screen, R.id.Car_AeroKitF, "Race (Forza)");
		select(screen, R.id.Car_AeroKitRW, "Race (Forza)");
		select(screen, R.id.Car_AeroKitRB, "Sport (Forza)");
		assertEquals("Race (Forza)", selected(screen, R.id.Car_AeroKitRW));
		assertEquals("Sport (Forza)", selected(screen, R.id.Car_AeroKitRB));
		select(screen, R.id.Car_AeroKitF, "Stock");
		assertEquals("Stock", selected(screen, R.id.Car_AeroKitF));
	}

	@Test
	public void theUnitLabelsSwitchAndConvertPowerAndWeight() {
		Activity screen = start();
		screen.findViewById(R.id.Car_MetricUnitsPower).performClick();
		assertEquals("Power (kW)", text(screen, R.id.labelPower));
		// 217 hp times about 0.7457 is 161.8 kW, shown as 162; 3071 lb times about 0.4536 is
		// 1393.0 kg.
		assertEquals("162", text(screen, R.id.Car_Power));
		screen.findViewById(R.id.Car_MetricUnits).performClick();
		assertEquals("Weight (kg)", text(screen, R.id.labelWeight));
		assertEquals("1393", text(screen, R.id.Car_Weight));
		screen.findViewById(R.id.Car_ImperialUnitsPower).performClick();
		screen.findViewById(R.id.Car_ImperialUnits).performClick();
		assertEquals("Power (HP)", text(screen, R.id.labelPower));
		// Switching back shows 217 and 3071 again; converting the shown values back would also
		// round to them, since 162 kW is 217.2 hp and 1393 kg is 3071.0 lb.
		assertEquals("217", text(screen, R.id.Car_Power));
		assertEquals("3071", text(screen, R.id.Car_Weight));
	}
}
