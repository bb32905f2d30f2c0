/*
 * Lets the user adjust six tuning offsets of the current tune, three for balance and three for
 * stiffness, through paired text fields and seek bars on two switchable tabs. The values are
 * copied from TuneRepository's current tune when the screen is built, kept in fields while
 * editing, and written back only by Done; Cancel just closes. Every edit path (text field focus
 * loss, seek bar move, reset, tab switch) updates the fields first and then calls updateView,
 * which redraws all controls from them. Clearing focus commits a half-typed number before state is
 * saved, a slider is dragged or Done runs. A hint dialog appears on each resume until the user
 * turns it off, a choice kept in the activity's preferences.
 */
package com.elbenia.quicktuneh5.activities.tunesettings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.forza.tuningcalc.TuneSettingsTO;
import com.elbenia.quicktuneh5.R;
import com.elbenia.quicktuneh5.activities.help.ShowHelpIntent;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TuneSettingsActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, View.OnTouchListener,
		android.view.View.OnClickListener {

	/**
	 * Preferences key for whether the hint dialog still appears; an unset key reads as true.
	 */
	private static final String PROP_DISPLAY_WARNING_MSG = "displayWarningMsgNew";

	private Tune tune;

	private boolean userInteraction;
	/**
	 * Mirror of the stored preference: read in onResume, cleared by the dialog's don't-show
	 * button, written back in onPause.
	 */
	private boolean displayWarningMsg;
	/**
	 * Selects the visible tab, true for stiffness and false for balance; kept across recreation
	 * and help-screen round trips.
	 */
	private boolean displayStiffnesSettings;

	// balance
	private int overallBalance;
	/**
	 * The corner entry and exit values pair with the front and rear balance controls and the
	 * settings object's front and rear balance.
	 */
	private int cornerEntryBalance;
	private int cornerExitBalance;

	// stiffness
	private int overallStiffness;
	/**
	 * Ride and roll values pair with the front and rear stiffness controls and are saved as the
	 * tune's front and rear stiffness.
	 */
	private int rideStiffness;
	private int rollStiffness;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tune_settings);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.action_bar_tune_settings);

		initView();
		// initView has already loaded values from the repository's tune; saved state overrides
		// them after a recreation, and onResume's updateView then shows the restored values.
		if (savedInstanceState != null) {
			overallBalance = savedInstanceState.getInt("overallBalance");
			cornerEntryBalance = savedInstanceState.getInt("cornerEntryBalance");
			cornerExitBalance = savedInstanceState.getInt("cornerExitBalance");
			overallStiffness = savedInstanceState.getInt("overallStiffness");
			rideStiffness = savedInstanceState.getInt("rideStiffness");
			rollStiffness = savedInstanceState.getInt("rollStiffness");
			displayStiffnesSettings = savedInstanceState.getBoolean("displayStiffnesSettings");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Clearing focus first fires onFocusChange, so a number still being typed is parsed into
		// its field before the fields are saved.
		clearFocus();
		super.onSaveInstanceState(outState);
		outState.putInt("overallBalance", overallBalance);
		outState.putInt("cornerEntryBalance", cornerEntryBalance);
		outState.putInt("cornerExitBalance", cornerExitBalance);
		outState.putInt("overallStiffness", overallStiffness);
		outState.putInt("rideStiffness", rideStiffness);
		outState.putInt("rollStiffness", rollStiffness);
		outState.putBoolean("displayStiffnesSettings", displayStiffnesSettings);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(PROP_DISPLAY_WARNING_MSG, displayWarningMsg);
		// commit writes synchronously, so the flag is stored before the activity can be destroyed.
		editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
		// Defaults to true, so the hint appears on first launch and on every resume until the user
		// picks don't-show.
		displayWarningMsg = settings.getBoolean(PROP_DISPLAY_WARNING_MSG, true);
		if (displayWarningMsg) {
			displayWarningMessge();
		}
		updateView();
	}

	private void initView() {
		// Child 0 of the segmented control is the balance tab and child 1 the stiffness tab; both
		// only flip displayStiffnesSettings and redraw.
		SegmentedGroup segmentedGroup = (SegmentedGroup) findViewById(R.id.TuneSettings_Mode);
		segmentedGroup.getChildAt(0).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDisplayBalanceSettings(v);
			}
		});
		segmentedGroup.getChildAt(1).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDisplayStiffnessSettings(v);
			}
		});
		findViewById(R.id.TuneSettings_Cancel).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancel();
			}
		});
		findViewById(R.id.TuneSettings_Done).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDone();
			}
		});
		findViewById(R.id.TuneSettings_Reset).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onReset();
			}
		});
		((EditText) findViewById(R.id.TuneSettings_OverallBalance)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_OverallBalanceSeekBar)).setOnSeekBarChangeListener(this);
		((EditText) findViewById(R.id.TuneSettings_FrontBalance)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_FrontBalanceSeekBar)).setOnSeekBarChangeListener(this);
		((EditText) findViewById(R.id.TuneSettings_RearBalance)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_RearBalanceSeekBar)).setOnSeekBarChangeListener(this);
		((EditText) findViewById(R.id.TuneSettings_OverallStiffness)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_OverallStiffnessSeekBar)).setOnSeekBarChangeListener(this);
		((EditText) findViewById(R.id.TuneSettings_FrontStiffness)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_FrontStiffnessSeekBar)).setOnSeekBarChangeListener(this);
		((EditText) findViewById(R.id.TuneSettings_RearStiffness)).setOnFocusChangeListener(this);
		((SeekBar) findViewById(R.id.TuneSettings_RearStiffnessSeekBar)).setOnSeekBarChangeListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoOverallBalance)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoFrontBalance)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoRearBalance)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoOverallStiffness)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoFrontStiffness)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.TuneSettings_InfoRearStiffness)).setOnTouchListener(this);
		// Touching either scroll view also clears focus, committing a typed value; onTouch returns
		// false so scrolling still works.
		findViewById(R.id.TuneSettings_Balance_ScrollView).setOnTouchListener(this);
		findViewById(R.id.TuneSettings_Stiffness_ScrollView).setOnTouchListener(this);
		((Button) findViewById(R.id.TuneSettings_Help)).setOnClickListener(this);
		((Button) findViewById(R.id.TuneSettings_Checklist)).setOnClickListener(this);

		// This tune object is held for the whole screen and is the one changed by onDone.
		tune = TuneRepository.INSTANCE.getCurrentTune();
		initTuneSettings();
		updateView();
	}

	/**
	 * Copies the stored offsets into the editing fields; front and rear balance map to corner
	 * entry and exit, front and rear stiffness to ride and roll.
	 */
	private void initTuneSettings() {
		TuneSettingsTO tuneSettings = tune.getTuneSettings();
		overallBalance = tuneSettings.getOverallBalance();
		cornerEntryBalance = tuneSettings.getFrontBalance();
		cornerExitBalance = tuneSettings.getRearBalance();
		overallStiffness = tuneSettings.getOverallStiffness();
		rideStiffness = tuneSettings.getFrontStiffness();
		rollStiffness = tuneSettings.getRearStiffness();
	}

	private void displayWarningMessge() {
		String warningMessage = getResources().getString(R.string.messageTuneSettings);
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(warningMessage);
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// Only this button clears the flag; the neutral OK keeps the hint for the next resume, and
		// the cleared flag is persisted in onPause.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.buttonDontShowAnymore), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				displayWarningMsg = false;
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	private void onReset() {
		// When every value is already zero there is nothing to reset, so no dialog appears.
		if (settingsChanged()) {
			String message = getResources().getString(R.string.messageResetTuneSettings);
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setMessage(message);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.buttonReset), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Zeroes all six offsets in the editing fields only; the tune stays unchanged
					// until Done.
					overallBalance = 0;
					cornerEntryBalance = 0;
					cornerExitBalance = 0;
					overallStiffness = 0;
					rideStiffness = 0;
					rollStiffness = 0;
					updateView();
					dialog.dismiss();
				}
			});
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.buttonCancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alertDialog.show();
		}
		// Runs at once, not after the dialog closes; the reset button's own updateView shows the
		// zeroed values.
		updateView();
	}

	/**
	 * Compares against zero, not against the values loaded from the tune, so a loaded overall
	 * balance of 2 counts as changed even if untouched.
	 */
	private boolean settingsChanged() {
		return (overallBalance != 0 || cornerEntryBalance != 0 || cornerExitBalance != 0 || overallStiffness != 0
				|| rideStiffness != 0 || rollStiffness != 0);
	}

	private void onDisplayBalanceSettings(View v) {
		displayStiffnesSettings = false;
		updateView();
	}

	private void onDisplayStiffnessSettings(View v) {
		displayStiffnesSettings = true;
		updateView();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only focus loss commits text. For example "15" clamps to 10 through min then max, "-12"
		// becomes -10, and unparsable text such as "" or "abc" becomes 0; the "+" prefix written
		// by updateView is accepted by Integer.valueOf.
		if (!hasFocus) {
			Integer val;
			String strVal = ((EditText) v).getText().toString();
			try {
				val = Integer.valueOf(strVal);
			} catch (NumberFormatException ex) {
				val = 0;
			}
			switch (v.getId()) {
			case R.id.TuneSettings_OverallBalance:
				overallBalance = Math.max(Math.min(val, 10), -10);
				break;
			case R.id.TuneSettings_FrontBalance:
				cornerEntryBalance = Math.max(Math.min(val, 10), -10);
				break;
			case R.id.TuneSettings_RearBalance:
				cornerExitBalance = Math.max(Math.min(val, 10), -10);
				break;
			case R.id.TuneSettings_OverallStiffness:
				overallStiffness = Math.max(Math.min(val, 10), -10);
				break;
			case R.id.TuneSettings_FrontStiffness:
				rideStiffness = Math.max(Math.min(val, 10), -10);
				break;
			case R.id.TuneSettings_RearStiffness:
				rollStiffness = Math.max(Math.min(val, 10), -10);
				break;
			}
			// Redraws so the field shows the clamped, signed value, e.g. typed "15" turns into
			// "+10".
			updateView();
		}
	}

	private void clearFocus() {
		findViewById(R.id.TuneSettings_OverallBalance).clearFocus();
		findViewById(R.id.TuneSettings_FrontBalance).clearFocus();
		findViewById(R.id.TuneSettings_RearBalance).clearFocus();
		findViewById(R.id.TuneSettings_OverallStiffness).clearFocus();
		findViewById(R.id.TuneSettings_FrontStiffness).clearFocus();
		findViewById(R.id.TuneSettings_RearStiffness).clearFocus();
	}

	/**
	 * Redraws everything from the fields: tab selection, visible panel, signed text and seek bar
	 * position. Example: -3 shows as "-3" with progress 7, and 4 as "+4" with progress 14.
	 * setProgress can call back into onProgressChanged, which maps the progress to the same value,
	 * so the redraw settles.
	 */
	private void updateView() {
		((SegmentedGroup) findViewById(R.id.TuneSettings_Mode)).check(displayStiffnesSettings ? R.id.TuneSettings_Stiffness : R.id.TuneSettings_Balance);
		findViewById(R.id.TuneSettings_BalanceSettings).setVisibility(displayStiffnesSettings ? View.GONE : View.VISIBLE);
		findViewById(R.id.TuneSettings_StiffnessSettings).setVisibility(displayStiffnesSettings ? View.VISIBLE : View.GONE);

		((EditText) findViewById(R.id.TuneSettings_OverallBalance)).setText((overallBalance > 0 ? "+" : "") + overallBalance);
		((SeekBar) findViewById(R.id.TuneSettings_OverallBalanceSeekBar)).setProgress(overallBalance + 10);
		((EditText) findViewById(R.id.TuneSettings_FrontBalance)).setText((cornerEntryBalance > 0 ? "+" : "") + cornerEntryBalance);
		((SeekBar) findViewById(R.id.TuneSettings_FrontBalanceSeekBar)).setProgress(cornerEntryBalance + 10);
		((EditText) findViewById(R.id.TuneSettings_RearBalance)).setText((cornerExitBalance > 0 ? "+" : "") + cornerExitBalance);
		((SeekBar) findViewById(R.id.TuneSettings_RearBalanceSeekBar)).setProgress(cornerExitBalance + 10);
		((EditText) findViewById(R.id.TuneSettings_OverallStiffness)).setText((overallStiffness > 0 ? "+" : "") + overallStiffness);
		((SeekBar) findViewById(R.id.TuneSettings_OverallStiffnessSeekBar)).setProgress(overallStiffness + 10);
		((EditText) findViewById(R.id.TuneSettings_FrontStiffness)).setText((rideStiffness > 0 ? "+" : "") + rideStiffness);
		((SeekBar) findViewById(R.id.TuneSettings_FrontStiffnessSeekBar)).setProgress(rideStiffness + 10);
		((EditText) findViewById(R.id.TuneSettings_RearStiffness)).setText((rollStiffness > 0 ? "+" : "") + rollStiffness);
		((SeekBar) findViewById(R.id.TuneSettings_RearStiffnessSeekBar)).setProgress(rollStiffness + 10);
	}

	private void onCancel() {
		// Leaves without writing anything back, so edits made here are dropped.
		finish();
	}

	private void onDone() {
		// Commits any half-typed number through onFocusChange before the fields are copied into
		// the tune.
		clearFocus();

		tune.setOverallBalance(overallBalance);
		tune.setCornerEntryBalance(cornerEntryBalance);
		tune.setCornerExitBalance(cornerExitBalance);
		tune.setOverallStiffness(overallStiffness);
		tune.setFrontStiffness(rideStiffness);
		tune.setRearStiffness(rollStiffness);
		// Stores the tune back as current, so later screens read the new offsets.
		TuneRepository.INSTANCE.setCurrentTune(tune);
		finish();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.TuneSettings_OverallBalanceSeekBar:
			// Progress is the offset shifted by 10, so progress 0 gives -10, 10 gives 0 and 20
			// gives +10; applied whether or not the user moved the bar.
			overallBalance = progress - 10;
			break;
		case R.id.TuneSettings_FrontBalanceSeekBar:
			cornerEntryBalance = progress - 10;
			break;
		case R.id.TuneSettings_RearBalanceSeekBar:
			cornerExitBalance = progress - 10;
			break;
		case R.id.TuneSettings_OverallStiffnessSeekBar:
			overallStiffness = progress - 10;
			break;
		case R.id.TuneSettings_FrontStiffnessSeekBar:
			rideStiffness = progress - 10;
			break;
		case R.id.TuneSettings_RearStiffnessSeekBar:
			rollStiffness = progress - 10;
			break;
		}
		updateView();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Commits any number still being typed before the slider changes a value.
		clearFocus();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		userInteraction = true;
		// Any touch on an info icon or scroll view first commits typed text; info icons then open
		// their hint.
		clearFocus();
		switch (v.getId()) {
		case R.id.TuneSettings_InfoOverallBalance:
			displayMessage(R.string.hintOverallBalance);
			break;
		case R.id.TuneSettings_InfoFrontBalance:
			displayMessage(R.string.hintFrontBalance);
			break;
		case R.id.TuneSettings_InfoRearBalance:
			displayMessage(R.string.hintRearBalance);
			break;
		case R.id.TuneSettings_InfoOverallStiffness:
			displayMessage(R.string.hintOverallStiffness);
			break;
		case R.id.TuneSettings_InfoFrontStiffness:
			displayMessage(R.string.hintFrontStiffness);
			break;
		case R.id.TuneSettings_InfoRearStiffness:
			displayMessage(R.string.hintRearStiffness);
			break;
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it, e.g.
		// scroll views keep scrolling.
		return false;
	}

	private void displayMessage(int messageID) {
		String message = getResources().getString(messageID);
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.TuneSettings_Help) {
			String helpTopic = displayStiffnesSettings ? "helpTuneStiffness" : "helpTuneBalance";
			// The request code records the open tab, 0 for balance and 1 for stiffness, so
			// onActivityResult can restore it.
			startActivityForResult(new ShowHelpIntent(this, helpTopic), displayStiffnesSettings ? 1 : 0);
		} else if (v.getId() == R.id.TuneSettings_Checklist) {
			String checklistTopic = displayStiffnesSettings ? "helpTuneStiffnessChecklist" : "helpTuneBalanceChecklist";
			startActivityForResult(new ShowHelpIntent(this, checklistTopic), displayStiffnesSettings ? 1 : 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs before onResume, whose updateView then shows the tab that was open when help was
		// launched.
		if (requestCode == 0) {
			displayStiffnesSettings = false;
		} else {
			displayStiffnesSettings = true;
		}
	}
}
