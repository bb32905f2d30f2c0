/*
 * Turns the intent's car and tuning choices into a calculated tune, makes it the repository's
 * current tune and fills the result rows. onCreate builds the car configuration and tuning options
 * once and keeps them in fields. onResume reuses them to recalculate with edited balance and
 * stiffness. keep is the only path that stores, saves and redraws, and show hides every row whose
 * value is null.
 */
package com.elbenia.quicktuneh5.activities.calculatetune;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.forza.commons.types.track.AlignmentMode;
import com.elbenia.forza.commons.types.track.BalanceMode;
import com.elbenia.forza.commons.types.track.BrakePressureMode;
import com.elbenia.forza.commons.types.track.TrackConditions;
import com.elbenia.forza.commons.types.track.TrackSize;
import com.elbenia.forza.commons.types.track.TrackType;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.tuningcalc.CarConfigurationTO;
import com.elbenia.forza.tuningcalc.TuneSettingsTO;
import com.elbenia.forza.tuningcalc.TuningConfigurationTO;
import com.elbenia.forza.tuningcalc.TuningOptionsTO;
import com.elbenia.quicktuneh5.R;
import com.elbenia.quicktuneh5.activities.tunesettings.TuneSettingsActivity;
import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneRepository;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Properties;

/**
 * Calculates the tune that the intent asks for, keeps it as the current tune and shows it in the
 * car's units. Values the car cannot adjust are not shown. When the tune settings screen returns
 * with changed settings, the tune is calculated again with them.
 */
public class CalculateTuneActivity extends AppCompatActivity {

	/**
	 * Set once in onCreate so onResume can recalculate with the same car and options.
	 */
	private CarConfigurationTO carConfiguration;
	private TuningOptionsTO tuningOptions;
	/**
	 * Advanced settings of the first calculation; each recalculation reuses them, and only balance
	 * and stiffness come from the edited settings.
	 */
	private Properties advancedSettings;
	/**
	 * The tune on screen. onResume compares its settings with the repository's current tune to
	 * notice edits.
	 */
	private Tune tune;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate_tune);

		CalculateTuneIntent request = new CalculateTuneIntent(getIntent());
		Car car = request.getCar();

		// The calculator input is copied field by field from the stored car, units included;
		// springs and units are also read back from here when showing.
		carConfiguration = new CarConfigurationTO();
		carConfiguration.setMetricUnits(car.isMetricUnits());
		carConfiguration.setCarModel(car.getCarModel());
		carConfiguration.setPower(car.getPower());
		carConfiguration.setPowerUnit(car.getPowerUnit());
		carConfiguration.setWeight(car.getWeight());
		carConfiguration.setWeightUnit(car.getWeightUnit());
		carConfiguration.setWeightDistributionF(car.getWeightDistributionF());
		carConfiguration.setDriveType(car.getDriveType());
		carConfiguration.setSuspension(car.getSuspension());
		carConfiguration.setUnitSprings(car.getSpringsUnit());
		carConfiguration.setChassisReinforcement(car.getChassisReinforcement());
		carConfiguration.setTransmission(car.getTransmission());
		carConfiguration.setDifferential(car.getDifferential());
		carConfiguration.setTireCompound(car.getTireCompound());
		carConfiguration.setTireWidthF(car.getTireWidthF());
		carConfiguration.setTireWidthR(car.getTireWidthR());
		carConfiguration.setAeroKitF(car.getAeroKitF());
		carConfiguration.setAeroKitR(car.getAeroKitR());
		carConfiguration.setAeroKitBumper(car.getAeroKitBumper());
		carConfiguration.setAeroF(car.getAeroF());
		carConfiguration.setAeroR(car.getAeroR());

		// The request leaves some options unset, and these are fixed at Standard: track type,
		// track size, balance, alignment and brake pressure.
		tuningOptions = new TuningOptionsTO(request.getTuneType(), TrackType.Standard, TrackSize.Standard,
				request.getSeason(), BalanceMode.Standard, request.getTirePressureMode(), AlignmentMode.Standard,
				request.getAntiRollbarMode(), request.getSuspensionMode(), request.getRideHeightMode(),
				request.getTransmissionMode(), request.getAeroMode(), request.getBrakeBalanceMode(),
				BrakePressureMode.Standard, request.getDifferentialMode());

		TuningConfigurationTO result = TuningCalculator.INSTANCE.calculateTune(carConfiguration, tuningOptions);
		advancedSettings = result.getTuneSettings().getAdvancedSettings();
		// The Tune records the request's modes with Standard conditions and the label "Standard".
		tune = new Tune(car, request.getTuneType(), request.getSeason(), TrackConditions.Standard, "Standard",
				request.getTirePressureMode(), request.getAntiRollbarMode(), request.getSuspensionMode(),
				request.getRideHeightMode(), request.getTransmissionMode(), request.getAeroMode(),
				request.getBrakeBalanceMode(), request.getDifferentialMode());
		// Both the values and the settings that produced them are stored, since onResume needs the
		// settings to detect a change.
		tune.setTune(result);
		tune.setTuneSettings(result.getTuneSettings());
		// show runs inside keep, so setContentView must already have been called.
		keep(tune);

		// The settings screen starts without extras, after keep has made this tune the
		// repository's current tune.
		findViewById(R.id.Tune_Settings).setOnClickListener(
				v -> startActivity(new Intent(this, TuneSettingsActivity.class)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Done on the tune settings screen stores the current tune with new settings; Cancel
		// leaves it as it was.
		Tune current = TuneRepository.INSTANCE.getCurrentTune();
		// A null current tune or unchanged settings leaves the screen as it is.
		if (current != null && !current.getTuneSettings().equals(tune.getTuneSettings())) {
			TuneSettingsTO settings = current.getTuneSettings();
			// The new settings take balance and stiffness from the edited tune, but the advanced
			// settings from the first calculation.
			current.setTune(TuningCalculator.INSTANCE.calculateTune(carConfiguration, tuningOptions,
					new TuneSettingsTO(settings.getOverallBalance(), settings.getFrontBalance(), settings.getRearBalance(),
							settings.getOverallStiffness(), settings.getFrontStiffness(), settings.getRearStiffness(),
							advancedSettings)));
			// keep makes this the field's tune, so the next onResume compares against the new
			// settings and does not recalculate again.
			keep(current);
		}
	}

	private void keep(Tune calculated) {
		tune = calculated;
		TuneRepository.INSTANCE.setCurrentTune(tune);
		TuneRepository.INSTANCE.save();
		show();
	}

	private void show() {
		Car car = tune.getCar();
		// Units follow three sources: ride height and aero use the weight unit's metric flag, tire
		// pressure the car's metric flag, and springs the configuration's spring unit.
		boolean metricWeight = car.getWeightUnit().isMetricUnit();
		((TextView) findViewById(R.id.Tune_Title)).setText(car.getCarModel() + ": " + tune.getTuneType());
		show(R.id.Tune_TirePressure, pair(tune.getTirePressureRoundedF(), tune.getTirePressureRoundedR(),
				car.isMetricUnits() ? " bar" : " psi"));
		show(R.id.Tune_FinalDrive, tune.getFinalDrive() == null ? null : tune.getFinalDrive().toPlainString());
		show(R.id.Tune_Gears, gears(tune.getGears()));
		show(R.id.Tune_Camber, pair(tune.getCamberF(), tune.getCamberR(), "\u00b0"));
		show(R.id.Tune_Toe, pair(tune.getToeF(), tune.getToeR(), "\u00b0"));
		show(R.id.Tune_Caster, tune.getCaster() == null ? null : tune.getCaster().toPlainString() + "\u00b0");
		show(R.id.Tune_AntiRollbars, pair(tune.getArbRoundedF(), tune.getArbRoundedR(), ""));
		show(R.id.Tune_Springs, pair(tune.getSpringRateRoundedF(), tune.getSpringRateRoundedR(),
				springsUnit(carConfiguration.getUnitSprings())));
		show(R.id.Tune_RideHeight, pair(tune.getRideHeightF(), tune.getRideHeightR(), metricWeight ? " cm" : " in"));
		show(R.id.Tune_Rebound, pair(tune.getReboundF(), tune.getReboundR(), ""));
		show(R.id.Tune_Bump, pair(tune.getBumpF(), tune.getBumpR(), ""));
		show(R.id.Tune_Aero, pair(decimal(tune.getAeroF()), decimal(tune.getAeroR()), metricWeight ? " kg" : " lb"));
		// Fractions become whole percents rounded half up, for example 0.525 gives "53 %".
		show(R.id.Tune_BrakeBalance, percent(tune.getBrakeDistribution()));
		show(R.id.Tune_BrakePressure, percent(tune.getBrakePressure()));
		show(R.id.Tune_DiffAccel, percents(tune.getDiffAccelF(), tune.getDiffAccelR()));
		show(R.id.Tune_DiffDecel, percents(tune.getDiffDecelF(), tune.getDiffDecelR()));
		show(R.id.Tune_DiffDistribution, percent(tune.getDiffDistribution()));
	}

	/**
	 * Shows the value in its row, or hides the whole row when there is none.
	 */
	private void show(int id, String value) {
		// The parent is hidden, so each value TextView must sit directly inside its own row
		// container.
		TextView view = findViewById(id);
		view.setText(value);
		((View) view.getParent()).setVisibility(value == null ? View.GONE : View.VISIBLE);
	}

	private static String pair(BigDecimal front, BigDecimal rear, String unit) {
		// Null only when both sides are missing. One missing side shows "-", so 1.8 and null with
		// " bar" give "1.8 / - bar".
		if (front == null && rear == null) {
			return null;
		}
		return text(front) + " / " + text(rear) + unit;
	}

	private static String percents(BigDecimal front, BigDecimal rear) {
		// Works like pair, but each side is turned into a percent first: 0.25 and null give "25 %
		// / -".
		return front == null && rear == null ? null : text(percent(front)) + " / " + text(percent(rear));
	}

	private static String percent(BigDecimal fraction) {
		return fraction == null ? null
				: fraction.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toPlainString() + " %";
	}

	private static String text(Object value) {
		// toPlainString avoids exponent notation, so a value stored as 1E+1 shows as "10".
		return value == null ? "-" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
	}

	/**
	 * Wraps the integer aero values so that pair can take them.
	 */
	private static BigDecimal decimal(Integer value) {
		return value == null ? null : new BigDecimal(value);
	}

	private static String gears(BigDecimal[] gears) {
		StringBuilder text = new StringBuilder();
		// Numbers follow array positions, so null gears leave gaps: {3.2, null, 1.5} gives "1: 3.2
		// 3: 1.5". A null array or all-null gears give null and hide the row.
		for (int i = 0; gears != null && i < gears.length; i++) {
			if (gears[i] != null) {
				text.append(text.length() == 0 ? "" : "  ").append(i + 1).append(": ").append(gears[i].toPlainString());
			}
		}
		return text.length() == 0 ? null : text.toString();
	}

	private static String springsUnit(UnitSpringRate unit) {
		// LB_IN reaches the default branch; a null unit throws NullPointerException in the switch.
		switch (unit) {
		case KG_MM:
			return " kg/mm";
		case N_MM:
			return " N/mm";
		default:
			return " lb/in";
		}
	}
}
