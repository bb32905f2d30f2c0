/*
 * Forwards straight to the car-data input screen on creation and finishes itself, so pressing back
 * from there leaves the app instead of returning here.
 */
package com.elbenia.quicktuneh5.activities.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.quicktuneh5.activities.inputcardata.InputCarDataActivity;

public class SplashActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, InputCarDataActivity.class));
		finish();
	}
}
