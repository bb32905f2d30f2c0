package com.elbenia.quicktuneh5.activities.inputcardata;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.quicktuneh5.R;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.rating.AppRater;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

/**
 * The car-data screen: the car of the current tune, or the first listed car, with its upgrades.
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

		AppRater.showRateDialogIfNeeded(this);
	}
}
