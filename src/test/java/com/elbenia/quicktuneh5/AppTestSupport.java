package com.elbenia.quicktuneh5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.elbenia.quicktuneh5.activities.splash.SplashActivity;
import com.elbenia.quicktuneh5.billing.BillingDataSource;
import com.elbenia.quicktuneh5.cars.CarRepository;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user would: start it from the launcher, pick spinner entries, type into
 * fields. The singletons outlive a test, so each test starts from empty repositories.
 */
public abstract class AppTestSupport {

	private static final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void emptyRepositories() throws Exception {
		set(TuneRepository.INSTANCE, "tunes", new ArrayList<>());
		set(TuneRepository.INSTANCE, "favorites", new ArrayList<>());
		set(CarRepository.INSTANCE, "cars", new ArrayList<>());
		set(CarRepository.INSTANCE, "favourites", new ArrayList<>());
	}

	/**
	 * Ends the screens a test started, so that a later theme change does not recreate them.
	 */
	@After
	public void endScreens() {
		for (ActivityController<?> controller : started) {
			controller.pause().stop().destroy();
		}
		started.clear();
	}

	/**
	 * The screen goes to the background and comes back, as when a screen it started finishes.
	 */
	static void returnTo(Activity activity) {
		for (ActivityController<?> controller : started) {
			if (controller.get() == activity) {
				controller.pause().resume();
			}
		}
	}

	/**
	 * The screen is destroyed and built again from its saved state, as on a rotation.
	 */
	static Activity recreate(Activity activity) {
		for (ActivityController<?> controller : started) {
			if (controller.get() == activity) {
				return controller.recreate().get();
			}
		}
		throw new IllegalArgumentException("not started here");
	}

	static void set(Object target, String field, Object value) throws Exception {
		Field f = target.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(target, value);
	}

	/**
	 * Makes the store answer that the full version is owned; this code lies in the tests alone.
	 */
	static void pay() throws Exception {
		set(IAPManager.INSTANCE, "billingDataSource", new BillingDataSource() {
			@Override
			public Boolean isPurchased1(String sku) {
				return Boolean.TRUE;
			}
		});
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller.get();
	}

	static Activity start() {
		return next(launch(SplashActivity.class, null));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return launch(type, intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void select(Activity activity, int spinnerId, String text) {
		Spinner spinner = activity.findViewById(spinnerId);
		long now = SystemClock.uptimeMillis();
		spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		for (int i = 0; i < spinner.getCount(); i++) {
			if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
				spinner.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(text + " is not offered: " + items(spinner));
	}

	static String selected(Activity activity, int spinnerId) {
		return String.valueOf(((Spinner) activity.findViewById(spinnerId)).getSelectedItem());
	}

	static java.util.List<String> items(Spinner spinner) {
		java.util.List<String> items = new ArrayList<>();
		for (int i = 0; i < spinner.getCount(); i++) {
			items.add(String.valueOf(spinner.getItemAtPosition(i)));
		}
		return items;
	}

	static void type(Activity activity, int fieldId, String text) {
		EditText field = activity.findViewById(fieldId);
		field.setText(text);
		field.getOnFocusChangeListener().onFocusChange(field, false);
	}

	static String text(Activity activity, int viewId) {
		return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
	}
}
