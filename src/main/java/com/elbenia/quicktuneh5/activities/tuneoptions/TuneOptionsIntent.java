/*
 * Carries a Car between screens as string extras, aimed at the tune-options screen. The
 * context-taking constructor keeps the given Car and flattens each field into an extra under one
 * of the key constants. The Intent-taking constructor reads the same keys and rebuilds a new Car,
 * parsing each string back with Integer.valueOf, an enum valueOf, Boolean.valueOf or the percent
 * format. A key, field or conversion changed in one constructor has to be mirrored in the other;
 * unset optional fields travel as null extras and come back as null.
 */
package com.elbenia.quicktuneh5.activities.tuneoptions;

import android.content.Context;
import android.content.Intent;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.quicktuneh5.tunes.Car;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

public class TuneOptionsIntent extends Intent {

	/**
	 * Extra keys shared by the writing and reading constructors; renaming one changes both sides
	 * at once.
	 */
	private static final String METRICUNITS = "metricunits";
	private static final String CARMODEL = "carmodel";
	private static final String POWER = "power";
	private static final String POWER_UNIT = "powerUnit";
	private static final String WEIGHT = "weight";
	private static final String WEIGHT_UNIT = "weightUnit";
	private static final String WEIGHTDISTRIBUTION = "weightdistribution";
	private static final String SUSPENSION = "suspension";
	private static final String CHASSISREINFORCEMENT = "chassisreinforcement";
	private static final String TRANSMISSION = "transmission";
	private static final String DRIVETYPE = "driveType";
	private static final String TIRECOMPOUND = "tirecompound";
	private static final String TIREWIDTHF = "tirewidthf";
	private static final String TIREWIDTHR = "tirewidthr";
	private static final String AEROKITF = "aerokitf";
	private static final String AEROKITR = "aerokitr";
	private static final String AEROKITBUMPER = "aerokitbumper";
	private static final String AEROF = "aerof";
	private static final String AEROR = "aeror";
	private static final String AUTOAERO = "autoaero";
	private static final String DIFFERENTIAL = "differential";
	private static final String SPRINGS_UNIT = "springsUnit";

	/**
	 * The caller's own Car when sending, or a newly created one when reading an incoming intent.
	 */
	private final Car car;

	public Car getCar() {
		return car;
	}

	public TuneOptionsIntent(Context context, Car car) {
		super(context, TuneOptionsActivity.class);
		this.car = car;
		// Every value is stored as a String, the boolean and integers included, so the reader can
		// use getStringExtra for all keys.
		putExtra(METRICUNITS, Boolean.toString(car.isMetricUnits()));
		putExtra(CARMODEL, car.getCarModel());
		putExtra(POWER, car.getPower().toString());
		putExtra(POWER_UNIT, car.getPowerUnit().toString());
		putExtra(WEIGHT, car.getWeight().toString());
		putExtra(WEIGHT_UNIT, car.getWeightUnit().toString());
		// Goes through the default-locale percent format, which shows whole percents, so 0.52 is
		// sent as "52%" and a finer value such as 0.523 is also rounded to "52%".
		putExtra(WEIGHTDISTRIBUTION, NumberFormat.getPercentInstance().format(car.getWeightDistributionF()).toString());
		// Unset optional fields become null extras; enum fields rely on toString giving the
		// constant name, because the reader turns them back with valueOf.
		putExtra(DRIVETYPE, car.getDriveType() == null ? null : car.getDriveType().toString());
		putExtra(SUSPENSION, car.getSuspension() == null ? null : car.getSuspension().toString());
		putExtra(CHASSISREINFORCEMENT, car.getChassisReinforcement() == null ? null : car.getChassisReinforcement().toString());
		putExtra(TRANSMISSION, car.getTransmission() == null ? null : car.getTransmission().toString());
		putExtra(TIRECOMPOUND, car.getTireCompound() == null ? null : car.getTireCompound().toString());
		putExtra(TIREWIDTHF, car.getTireWidthF() == null ? null : car.getTireWidthF().toString());
		putExtra(TIREWIDTHR, car.getTireWidthR() == null ? null : car.getTireWidthR().toString());
		putExtra(AEROKITF, car.getAeroKitF());
		putExtra(AEROKITR, car.getAeroKitR());
		putExtra(AEROKITBUMPER, car.getAeroKitBumper());
		putExtra(AEROF, car.getAeroF() == null ? null : car.getAeroF().toString());
		putExtra(AEROR, car.getAeroR() == null ? null : car.getAeroR().toString());
		putExtra(DIFFERENTIAL, car.getDifferential() == null ? null : car.getDifferential().toString());
		putExtra(SPRINGS_UNIT, car.getSpringsUnit() == null ? null : car.getSpringsUnit().toString());
	}

	/**
	 * Rebuilds a fresh Car from extras written by the other constructor; the new intent itself
	 * carries no extras or target, so callers read the data through getCar.
	 */
	public TuneOptionsIntent(Intent intent) {
		car = new Car();
		// Boolean.valueOf gives false for a missing or non-"true" string, so an absent flag reads
		// as not metric.
		car.setMetricUnits(Boolean.valueOf(intent.getStringExtra(METRICUNITS)));
		car.setCarModel(intent.getStringExtra(CARMODEL));
		// Power, weight, their units and the distribution have no null check: a missing extra
		// makes Integer.valueOf throw NumberFormatException and an enum valueOf throw
		// NullPointerException.
		car.setPower(Integer.valueOf(intent.getStringExtra(POWER)));
		car.setPowerUnit(UnitPower.valueOf(intent.getStringExtra(POWER_UNIT)));
		car.setWeight(Integer.valueOf(intent.getStringExtra(WEIGHT)));
		car.setWeightUnit(UnitWeight.valueOf(intent.getStringExtra(WEIGHT_UNIT)));
		try {
			// "52%" parses to 0.52 and "100%" to 1; going through the Number's toString hands
			// BigDecimal the short decimal text rather than the double's exact binary value. A
			// malformed string surfaces as an unchecked RuntimeException.
			car.setWeightDistributionF(new BigDecimal(NumberFormat.getPercentInstance().parse(intent.getStringExtra(WEIGHTDISTRIBUTION)).toString()));
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		// Each optional field is read twice: a null extra stays null, otherwise the string is
		// converted, and an unknown enum name throws IllegalArgumentException.
		car.setSuspension(intent.getStringExtra(SUSPENSION) == null ? null : Suspension.valueOf(intent.getStringExtra(SUSPENSION)));
		car.setChassisReinforcement(intent.getStringExtra(CHASSISREINFORCEMENT) == null ? null : ChassisReinforcement.valueOf(intent.getStringExtra(CHASSISREINFORCEMENT)));
		car.setTransmission(intent.getStringExtra(TRANSMISSION) == null ? null : Transmission.valueOf(intent.getStringExtra(TRANSMISSION)));
		car.setDriveType(intent.getStringExtra(DRIVETYPE) == null ? null : DriveType.valueOf(intent.getStringExtra(DRIVETYPE)));
		car.setTireCompound(intent.getStringExtra(TIRECOMPOUND) == null ? null : TireCompound.valueOf(intent.getStringExtra(TIRECOMPOUND)));
		car.setTireWidthF(intent.getStringExtra(TIREWIDTHF) == null ? null : Integer.valueOf(intent.getStringExtra(TIREWIDTHF)));
		car.setTireWidthR(intent.getStringExtra(TIREWIDTHR) == null ? null : Integer.valueOf(intent.getStringExtra(TIREWIDTHR)));
		car.setAeroKitF(intent.getStringExtra(AEROKITF));
		car.setAeroKitR(intent.getStringExtra(AEROKITR));
		car.setAeroKitBumper(intent.getStringExtra(AEROKITBUMPER));
		car.setAeroF(intent.getStringExtra(AEROF) == null ? null : Integer.valueOf(intent.getStringExtra(AEROF)));
		car.setAeroR(intent.getStringExtra(AEROR) == null ? null : Integer.valueOf(intent.getStringExtra(AEROR)));
		car.setDifferential(intent.getStringExtra(DIFFERENTIAL) == null ? null : Differential.valueOf(intent.getStringExtra(DIFFERENTIAL)));
		car.setSpringsUnit(intent.getStringExtra(SPRINGS_UNIT) == null ? null : UnitSpringRate.valueOf(intent.getStringExtra(SPRINGS_UNIT)));
	}
}
