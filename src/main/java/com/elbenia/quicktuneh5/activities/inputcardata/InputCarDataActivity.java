package com.elbenia.quicktuneh5.activities.inputcardata;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.quicktuneh5.R;
import com.elbenia.quicktuneh5.activities.tuneoptions.TuneOptionsIntent;
import com.elbenia.quicktuneh5.cars.CarRepository;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.rating.AppRater;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

/**
 * The car-data screen: the car of the current tune, or the first listed car, with its upgrades.
 * Going on keeps the car as the current car and opens the tune options for it.
 */
public class InputCarDataActivity extends AppCompatActivity {

	private InputCarDataViewModel model;
	private InputCarDataModelBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_cardata);

		model = new InputCarDataViewModel();
		model.init(TuneRepository.INSTANCE.getCurrentTune());
		binding = new InputCarDataModelBinding(this, model);
		binding.updateView();

		findViewById(R.id.Car_Upgrade).setOnClickListener(
				v -> IAPManager.INSTANCE.launchPurchaseFlow(this, IAPManager.IAP_FULL_VERSION));

		findViewById(R.id.Car_TuneOptions).setOnClickListener(v -> {
			binding.clearFocus();
			Car car = model.getCar();
			CarRepository.INSTANCE.setCurrentCar(car);
			CarRepository.INSTANCE.save();
			startActivity(new TuneOptionsIntent(this, car));
		});

		AppRater.showRateDialogIfNeeded(this);
	}
}
