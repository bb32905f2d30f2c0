/*
 * Reads the car from the starting intent, fills ten spinners with their choices and, on Calculate,
 * hands what each spinner then shows to the calculate-tune screen. The tune-type list is filtered
 * by the car's fitted suspension, or by the model's stock suspension when none is set, while the
 * other nine lists show every enum constant in declaration order. The spinners hold the choices
 * themselves, so the click handler reads its values straight back from them and keeps no other
 * state besides the car.
 */
package com.elbenia.quicktuneh5.activities.tuneoptions;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.AntiRollbarMode;
import com.elbenia.forza.commons.types.track.BrakeBalanceMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.RideHeightMode;
import com.elbenia.forza.commons.types.track.SuspensionMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.track.TransmissionMode;
import com.elbenia.forza.tuningcalc.types.TuneType;
import com.elbenia.quicktuneh5.R;
import com.elbenia.quicktuneh5.activities.calculatetune.CalculateTuneIntent;
import com.elbenia.quicktuneh5.tunes.Car;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses the tune type, the season and the modes for the car, each starting at the first
 * choice, and asks for the tune. Only tune types that the car's suspension supports are offered.
 */
public class TuneOptionsActivity extends AppCompatActivity {

	/**
	 * Set once in onCreate from the intent and captured by the Calculate listener, so the tune is
	 * asked for the same car that the tune-type list was built for.
	 */
	private Car car;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tune_options);

		car = new TuneOptionsIntent(getIntent()).getCar();
		// A null suspension means no upgrade was chosen, so the model's stock part decides which
		// tune types fit.
		Suspension suspension = car.getSuspension() != null ? car.getSuspension()
				: car.getCarModelInfo().getStockSuspension();
		// If no tune type supports the suspension, this list and its spinner are empty, the
		// spinner's selection is null, and Calculate passes null as the tune type.
		List<TuneType> tuneTypes = new ArrayList<>();
		for (TuneType tuneType : TuneType.values()) {
			if (tuneType.supportsSuspension(suspension)) {
				tuneTypes.add(tuneType);
			}
		}

		// A new adapter selects position zero, so the defaults are the first supported tune type
		// and the first constant of each enum.
		fill(R.id.TuneOptions_TuneType, tuneTypes);
		fill(R.id.TuneOptions_Season, Arrays.asList(Season.values()));
		fill(R.id.TuneOptions_TirePressure, Arrays.asList(TirePressureMode.values()));
		fill(R.id.TuneOptions_AntiRollbars, Arrays.asList(AntiRollbarMode.values()));
		fill(R.id.TuneOptions_Suspension, Arrays.asList(SuspensionMode.values()));
		fill(R.id.TuneOptions_RideHeight, Arrays.asList(RideHeightMode.values()));
		fill(R.id.TuneOptions_BrakeBalance, Arrays.asList(BrakeBalanceMode.values()));
		fill(R.id.TuneOptions_Differential, Arrays.asList(DifferentialMode.values()));
		fill(R.id.TuneOptions_Transmission, Arrays.asList(TransmissionMode.values()));
		fill(R.id.TuneOptions_Aero, Arrays.asList(AeroMode.values()));

		// The ten values are read at click time, so the choices made after onCreate are the ones
		// that reach the next screen; each spinner id must sit in the argument position whose type
		// matches its list.
		findViewById(R.id.TuneOptions_Calculate).setOnClickListener(v -> startActivity(new CalculateTuneIntent(this, car,
				chosen(R.id.TuneOptions_TuneType), chosen(R.id.TuneOptions_Season),
				chosen(R.id.TuneOptions_TirePressure), chosen(R.id.TuneOptions_AntiRollbars),
				chosen(R.id.TuneOptions_Suspension), chosen(R.id.TuneOptions_RideHeight),
				chosen(R.id.TuneOptions_BrakeBalance), chosen(R.id.TuneOptions_Differential),
				chosen(R.id.TuneOptions_Transmission), chosen(R.id.TuneOptions_Aero))));
	}

	/**
	 * The generic parameter only lets lists of any element type through; the adapter shows each
	 * choice by its toString in the spinner_item_new layout.
	 */
	private <T> void fill(int spinnerId, List<T> choices) {
		((Spinner) findViewById(spinnerId)).setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item_new, choices));
	}

	/**
	 * T is inferred from where the result goes, here each CalculateTuneIntent parameter; the cast
	 * is unchecked, so a spinner id paired with the wrong parameter fails only when the value is
	 * used as that type, not here.
	 */
	@SuppressWarnings("unchecked")
	private <T> T chosen(int spinnerId) {
		return (T) ((Spinner) findViewById(spinnerId)).getSelectedItem();
	}
}
