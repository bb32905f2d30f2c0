/*
 * Tests the tune settings screen, opened from a tune for a Race car built with TuneFlowTest's
 * helpers. settings opens it and closes the alert dialog the test expects it to show on opening
 * and on each return. The tests check that typed values are clamped to -10..+10 and kept in step
 * with their seek bars, and that reset waits for confirmation. Edits must survive recreation and
 * slider drags, Done must recalculate the tune while Cancel leaves it, and the help and checklist
 * must open their topics and then return to the same panel.
 */
package com.elbenia.quicktuneh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elbenia.quicktuneh5.activities.help.HelpActivity;
import com.elbenia.quicktuneh5.activities.tunesettings.TuneSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TuneSettingsScreenTest extends AppTestSupport {

	private static Activity tuneScreen() {
		Activity screen = start();
		select(screen, R.id.Car_Suspension, "Race");
		return TuneFlowTest.tune(TuneFlowTest.options(screen));
	}

	/**
	 * The dismiss assumes a dialog is open; the later tests repeat it after every recreation or
	 * return for the same reason.
	 */
	private static Activity settings(Activity tune) {
		tune.findViewById(R.id.Tune_Settings).performClick();
		Activity settings = next(tune);
		assertTrue(settings instanceof TuneSettingsActivity);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		return settings;
	}

	/**
	 * Joins the springs, anti-roll bar and tire pressure texts as a fingerprint for telling
	 * whether the tune changed.
	 */
	private static String shown(Activity tune) {
		return text(tune, R.id.Tune_Springs) + text(tune, R.id.Tune_AntiRollbars) + text(tune, R.id.Tune_TirePressure);
	}

	private static int progress(Activity activity, int id) {
		return ((SeekBar) activity.findViewById(id)).getProgress();
	}

	@Test
	public void theSettingsScreenShowsClampsMovesAndResetsTheValues() {
		Activity settings = settings(tuneScreen());
		assertEquals("0", text(settings, R.id.TuneSettings_OverallBalance));
		// 15 is clamped to +10, shown with a sign, and the seek bar shows progress = value + 10:
		// +10 → 20, 0 → 10, -10 → 0. Setting progress 7 therefore shows -3.
		type(settings, R.id.TuneSettings_OverallBalance, "15");
		assertEquals("+10", text(settings, R.id.TuneSettings_OverallBalance));
		assertEquals(20, progress(settings, R.id.TuneSettings_OverallBalanceSeekBar));
		type(settings, R.id.TuneSettings_RearStiffness, "-99");
		assertEquals("-10", text(settings, R.id.TuneSettings_RearStiffness));
		((SeekBar) settings.findViewById(R.id.TuneSettings_FrontBalanceSeekBar)).setProgress(7);
		assertEquals("-3", text(settings, R.id.TuneSettings_FrontBalance));

		// The reset only opens a confirmation, so the values stay until its neutral button is
		// clicked. Idling the main looper then runs the posted work before everything is checked
		// for zero, with the seek bar back at 10.
		settings.findViewById(R.id.TuneSettings_Reset).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("+10", text(settings, R.id.TuneSettings_OverallBalance));
		confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", text(settings, R.id.TuneSettings_OverallBalance));
		assertEquals("0", text(settings, R.id.TuneSettings_RearStiffness));
		assertEquals(10, progress(settings, R.id.TuneSettings_FrontBalanceSeekBar));
	}

	@Test
	public void aRotationKeepsTheEditsAndThePanel() {
		Activity settings = settings(tuneScreen());
		type(settings, R.id.TuneSettings_OverallBalance, "3");
		settings.findViewById(R.id.TuneSettings_Stiffness).performClick();
		// The rear stiffness field keeps focus with uncommitted text, so the recreation must keep
		// text that is still being typed, along with the open stiffness panel.
		EditText typing = settings.findViewById(R.id.TuneSettings_RearStiffness);
		typing.requestFocus();
		typing.setText("-2");

		settings = recreate(settings);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals("+3", text(settings, R.id.TuneSettings_OverallBalance));
		assertEquals("-2", text(settings, R.id.TuneSettings_RearStiffness));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.TuneSettings_StiffnessSettings).getVisibility());
	}

	@Test
	public void draggingASliderKeepsTextTypedInAnotherField() {
		Activity settings = settings(tuneScreen());
		EditText typing = settings.findViewById(R.id.TuneSettings_OverallBalance);
		typing.requestFocus();
		typing.setText("4");
		SeekBar slider = settings.findViewById(R.id.TuneSettings_FrontBalanceSeekBar);
		long now = SystemClock.uptimeMillis();
		float y = slider.getHeight() / 2f;
		// A drag from the middle to the right edge (width - 1) moves front balance to the top,
		// +10. The focused overall balance field must still show its typed "4", now formatted as
		// "+4".
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, slider.getWidth() - 1f, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth() - 1f, y, 0));
		assertEquals("+10", text(settings, R.id.TuneSettings_FrontBalance));
		assertEquals("+4", text(settings, R.id.TuneSettings_OverallBalance));
	}

	@Test
	public void doneRecalculatesTheTuneAndCancelKeepsIt() {
		Activity tune = tuneScreen();
		String first = shown(tune);

		Activity settings = settings(tune);
		// Cancel finishes the screen and the tune text stays the same. Done with +4 changes the
		// tune, and reopening shows +4 kept. Going back to 0 with Done restores the first text
		// exactly, so an adjustment is applied to the base tune and does not add to the previous
		// adjusted result.
		type(settings, R.id.TuneSettings_OverallStiffness, "4");
		settings.findViewById(R.id.TuneSettings_Cancel).performClick();
		assertTrue(settings.isFinishing());
		returnTo(tune);
		assertEquals(first, shown(tune));

		settings = settings(tune);
		type(settings, R.id.TuneSettings_OverallStiffness, "4");
		settings.findViewById(R.id.TuneSettings_Done).performClick();
		returnTo(tune);
		String stiffer = shown(tune);
		assertNotEquals(first, stiffer);

		settings = settings(tune);
		assertEquals("+4", text(settings, R.id.TuneSettings_OverallStiffness));
		type(settings, R.id.TuneSettings_OverallStiffness, "0");
		settings.findViewById(R.id.TuneSettings_Done).performClick();
		returnTo(tune);
		assertEquals(first, shown(tune));
	}

	@Test
	public void helpAndChecklistOpenTheirTopicAndReturnToThePanel() {
		Activity settings = settings(tuneScreen());
		// Each row holds the panel index ("1" is the stiffness panel), then the string resource
		// names for its help and its checklist.
		String[][] topics = {{"0", "helpTuneBalance", "helpTuneBalanceChecklist"}, {"1", "helpTuneStiffness", "helpTuneStiffnessChecklist"}};
		for (String[] topic : topics) {
			boolean stiffness = topic[0].equals("1");
			settings.findViewById(stiffness ? R.id.TuneSettings_Stiffness : R.id.TuneSettings_Balance).performClick();
			for (int button : new int[] {R.id.TuneSettings_Help, R.id.TuneSettings_Checklist}) {
				settings.findViewById(button).performClick();
				// The request is peeked before next consumes it, so the same intent can later be
				// answered through receiveResult.
				Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
				Activity help = next(settings);
				assertTrue(help instanceof HelpActivity);
				String name = button == R.id.TuneSettings_Help ? topic[1] : topic[2];
				// The topic name is resolved to a string id at run time and compared with the text
				// the help screen shows.
				int text = settings.getResources().getIdentifier(name, "string", settings.getPackageName());
				assertEquals(settings.getString(text), ((TextView) help.findViewById(R.id.Help_Text)).getText().toString());
				help.finish();
				// A cancelled result is fed back, and the panel chosen before help opened must be
				// the one visible after the return.
				shadowOf(settings).receiveResult(request, Activity.RESULT_CANCELED, null);
				returnTo(settings);
				ShadowAlertDialog.getLatestAlertDialog().dismiss();
				assertEquals(stiffness ? View.VISIBLE : View.GONE, settings.findViewById(R.id.TuneSettings_StiffnessSettings).getVisibility());
				assertEquals(stiffness ? View.GONE : View.VISIBLE, settings.findViewById(R.id.TuneSettings_BalanceSettings).getVisibility());
			}
		}
	}
}
