package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Small replacement for the rating library, which no registry serves: it counts launches from
 * the first one and, once the app has been used on enough launches over enough days, asks for a
 * rating until the user rates it or declines for good.
 */
public class RateThisApp {

	static final String PREFS = "RateThisApp";
	static final String KEY_INSTALL_DATE = "installDate";
	static final String KEY_LAUNCH_TIMES = "launchTimes";
	static final String KEY_OPT_OUT = "optOut";
	static final int LAUNCH_TIMES = 10;
	static final long INSTALL_DAYS = 7;

	private RateThisApp() {
	}

	/**
	 * Records a launch, and the first launch's date.
	 */
	public static void onCreate(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
			editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		editor.apply();
	}

	/**
	 * Shows the rating dialog when it is due; the context must be an activity.
	 */
	public static boolean showRateDialogIfNeeded(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		long days = (System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis())) / 86400000L;
		if (prefs.getBoolean(KEY_OPT_OUT, false) || prefs.getInt(KEY_LAUNCH_TIMES, 0) < LAUNCH_TIMES || days < INSTALL_DAYS) {
			return false;
		}
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate now", (dialog, which) -> {
					prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
					try {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					} catch (ActivityNotFoundException e) {
						// No store app on this device: nothing to open.
					}
				})
				.setNeutralButton("Later", (dialog, which) -> prefs.edit()
						.putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).putInt(KEY_LAUNCH_TIMES, 0).apply())
				.setNegativeButton("No, thanks", (dialog, which) -> prefs.edit().putBoolean(KEY_OPT_OUT, true).apply())
				.show();
		return true;
	}
}
