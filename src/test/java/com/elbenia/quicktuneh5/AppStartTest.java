package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.elbenia.quicktuneh5.activities.inputcardata.InputCarDataActivity;
import com.elbenia.quicktuneh5.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startShowsTheCarDataScreen() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		InputCarDataActivity screen = Robolectric.buildActivity(InputCarDataActivity.class, next).setup().get();
		assertEquals("Volkswagen", ((Spinner) screen.findViewById(R.id.Car_Manufacturer)).getSelectedItem());
		assertEquals("217", ((EditText) screen.findViewById(R.id.Car_Power)).getText().toString());
	}
}
