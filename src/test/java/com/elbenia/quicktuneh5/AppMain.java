/*
 * Runs the launch test through JUnit from a plain main, prints each failure's stack trace, and
 * exits with 0 on success and 1 otherwise. The test starts the splash screen, follows to the
 * screen it starts, and walks that screen's content view tree, printing one line for each visible
 * spinner, compound button and text view.
 */
package com.elbenia.quicktuneh5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher would: the splash screen, then the screen it
 * starts, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(AppMain.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		Activity screen = AppTestSupport.start();
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		print(screen.findViewById(android.R.id.content));
	}

	static void print(View view) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id get no name; a View with no id reports -1, which fails this check.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
		// Order matters: a CompoundButton is also a TextView, so it must be tested first, and a
		// Spinner is a ViewGroup but prints only its selection, not its children.
		if (view instanceof Spinner) {
			System.out.println(name + ": " + ((Spinner) view).getSelectedItem());
		} else if (view instanceof CompoundButton) {
			System.out.println(((TextView) view).getText() + ": " + (((CompoundButton) view).isChecked() ? "on" : "off"));
		} else if (view instanceof TextView) {
			System.out.println((name == null ? "" : name + ": ") + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
