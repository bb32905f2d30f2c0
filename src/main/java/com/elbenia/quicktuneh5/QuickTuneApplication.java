package com.elbenia.quicktuneh5;

import android.app.Application;

import com.elbenia.quicktuneh5.cars.CarRepository;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.settings.Settings;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

/**
 * Initialises the singletons before the first screen: the purchase state first, which the tune
 * repository checks, then the stored tunes and cars, then the settings, which derive the units
 * from the current tune on a first run and apply the theme.
 */
public class QuickTuneApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		IAPManager.INSTANCE.init(this);
		TuneRepository.INSTANCE.init(this);
		CarRepository.INSTANCE.init(this);
		Settings.INSTANCE.init(this);
	}
}
