/*
 * Carries a car and the chosen tune settings to CalculateTuneActivity as string extras on an
 * explicit intent. The full constructor stores each value in a field and writes it under a fixed
 * key, turning enums and numbers into text with toString. The Intent-taking constructor reads
 * those keys back from a received intent, parsing enums with valueOf and numbers with
 * Integer.valueOf into a new Car and the mode fields. Both sides depend on the same key constants,
 * and on each stored string parsing back to the type it came from. The getters only expose the
 * decoded fields.
 */
package com.elbenia.quicktuneh5.activities.calculatetune;

import android.content.Context;
import android.content.Intent;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.AntiRollbarMode;
import com.elbenia.forza.commons.types.track.BrakeBalanceMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.RideHeightMode;
import com.elbenia.forza.commons.types.track.SuspensionMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.track.TransmissionMode;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.tuningcalc.types.TuneType;
import com.elbenia.quicktuneh5.tunes.Car;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * An instance is itself an Intent, so the extras written by the full constructor travel with it
 * wherever an Intent is accepted.
 */
public class CalculateTuneIntent extends Intent {
    /**
     * Extra keys. The writing and reading constructors must use the same constant for each value,
     * or the reader finds null for it.
     */
    private static final String TUNETYPE = "tunetype";
    private static final String METRICUNITS = "metricunits";
    private static final String CARMODEL = "carmodel";
    private static final String POWER = "power";
    private static final String POWER_UNIT = "powerUnit";
    private static final String WEIGHT = "weight";
    private static final String WEIGHT_UNIT = "weightUnit";
    private static final String WEIGHTDISTRIBUTION = "weightdistribution";
    private static final String DRIVETYPE = "driveType";
    private static final String SUSPENSION = "suspension";
    private static final String CHASSISREINFORCEMENT = "chassisreinforcement";
    private static final String TRANSMISSION = "transmission";
    private static final String TIRECOMPOUND = "tirecompound";
    private static final String TIREWIDTHF = "tirewidthf";
    private static final String TIREWIDTHR = "tirewidthr";
    private static final String SEASON = "season";
    private static final String TIREPRESSUREMODE = "tirepressuremode";
    private static final String ANTIROLLBARMODE = "antirollbarmode";
    private static final String SUSPENSIONMODE = "suspensionmode";
    private static final String RIDEHEIGHTMODE = "rideheightmode";
    private static final String BRAKEBALANCEMODE = "brakebalancemode";
    private static final String DIFFERENTIALMODE = "differentialmode";
    private static final String TRANSMISSIONMODE = "transmissionmode";
    private static final String AEROMODE = "aeromode";
    private static final String AEROKITF = "aerokitf";
    private static final String AEROKITR = "aerokitr";
    private static final String AEROKITBUMPER = "aerokitbumper";
    private static final String AEROF = "aerof";
    private static final String AEROR = "aeror";
    private static final String DIFFERENTIAL = "differential";
    private static final String SPRINGS_UNIT = "springsUnit";

    /**
     * Decoded values. Only the two value-taking constructors set them, so after the Context-only
     * constructor every getter returns null.
     */
    private TuneType tuneType;
    private Car car;
    private AeroMode aeroMode;
    private TransmissionMode transmissionMode;
    private DifferentialMode differentialMode;
    private BrakeBalanceMode brakeBalanceMode;
    private RideHeightMode rideHeightMode;
    private SuspensionMode suspensionMode;
    private AntiRollbarMode antiRollbarMode;
    private TirePressureMode tirePressureMode;
    private Season season;

    /**
     * Builds an explicit intent for CalculateTuneActivity with no extras. Decoding such an intent
     * with the Intent constructor throws, because TuneType.valueOf receives a null name.
     */
    public CalculateTuneIntent(Context context) {
        super(context, CalculateTuneActivity.class);
    }

    public CalculateTuneIntent(Context context, Car car, TuneType tuneType, Season season,
                               TirePressureMode tirePressureMode,
                               AntiRollbarMode antiRollbarMode, SuspensionMode suspensionMode,
                               RideHeightMode rideHeightMode, BrakeBalanceMode brakeBalanceMode,
                               DifferentialMode differentialMode,
                               TransmissionMode transmissionMode,
                               AeroMode aeroMode) {
        super(context, CalculateTuneActivity.class);
        this.car = car;
        this.tuneType = tuneType;
        this.season = season;
        this.tirePressureMode = tirePressureMode;
        this.antiRollbarMode = antiRollbarMode;
        this.suspensionMode = suspensionMode;
        this.rideHeightMode = rideHeightMode;
        this.brakeBalanceMode = brakeBalanceMode;
        this.differentialMode = differentialMode;
        this.transmissionMode = transmissionMode;
        this.aeroMode = aeroMode;
        // The tune type, power, power unit, weight and weight unit are written without null
        // checks, so they must be present. Each later optional value becomes a null extra instead.
        putExtra(TUNETYPE, tuneType.toString());
        // Stored as "true" or "false". The reader's Boolean.valueOf gives false for anything else,
        // including a missing extra.
        putExtra(METRICUNITS, Boolean.toString(car.isMetricUnits()));
        putExtra(CARMODEL, car.getCarModel());
        putExtra(POWER, car.getPower().toString());
        putExtra(POWER_UNIT, car.getPowerUnit().toString());
        putExtra(WEIGHT, car.getWeight().toString());
        putExtra(WEIGHT_UNIT, car.getWeightUnit().toString());
        // Formatted in the default locale's percent style, which keeps no decimals. In an English
        // locale 0.52 becomes "52%" and 0.524 also becomes "52%", so fractions finer than a whole
        // percent are lost in transit.
        putExtra(WEIGHTDISTRIBUTION, NumberFormat.getPercentInstance().format(car.getWeightDistributionF()).toString());
        // For optional values, a null is stored as a null extra. The reader checks for null before
        // calling valueOf, so absent parts stay null on the rebuilt car.
        putExtra(DRIVETYPE, car.getDriveType() == null? null : car.getDriveType().toString());
        putExtra(SUSPENSION, car.getSuspension() == null ? null : car.getSuspension().toString());
        putExtra(CHASSISREINFORCEMENT, car.getChassisReinforcement() == null ? null : car.getChassisReinforcement().toString());
        putExtra(TRANSMISSION, car.getTransmission() == null ? null : car.getTransmission().toString());
        putExtra(TIRECOMPOUND, car.getTireCompound() == null ? null : car.getTireCompound().toString());
        putExtra(TIREWIDTHF, car.getTireWidthF() == null ? null : car.getTireWidthF().toString());
        putExtra(TIREWIDTHR, car.getTireWidthR() == null ? null : car.getTireWidthR().toString());
        // Aero kit values are already strings and pass through unchanged.
        putExtra(AEROKITF, car.getAeroKitF());
        putExtra(AEROKITR, car.getAeroKitR());
        putExtra(AEROKITBUMPER, car.getAeroKitBumper());
        putExtra(AEROF, car.getAeroF() == null ? null : car.getAeroF().toString());
        putExtra(AEROR, car.getAeroR() == null ? null : car.getAeroR().toString());
        putExtra(DIFFERENTIAL, car.getDifferential() == null ? null : car.getDifferential().toString());
        putExtra(SPRINGS_UNIT, car.getSpringsUnit() == null ? null : car.getSpringsUnit().toString());
        putExtra(SEASON, season == null ? null : season.toString());
        putExtra(TIREPRESSUREMODE, tirePressureMode == null ? null : tirePressureMode.toString());
        putExtra(ANTIROLLBARMODE, antiRollbarMode == null ? null : antiRollbarMode.toString());
        putExtra(SUSPENSIONMODE, suspensionMode == null ? null : suspensionMode.toString());
        putExtra(RIDEHEIGHTMODE, rideHeightMode == null ? null : rideHeightMode.toString());
        putExtra(BRAKEBALANCEMODE, brakeBalanceMode == null ? null : brakeBalanceMode.toString());
        putExtra(DIFFERENTIALMODE, differentialMode == null ? null : differentialMode.toString());
        putExtra(TRANSMISSIONMODE, transmissionMode == null ? null : transmissionMode.toString());
        putExtra(AEROMODE, aeroMode == null ? null : aeroMode.toString());
    }

    /**
     * Decodes a received intent. The implicit call to Intent's no-argument constructor means this
     * object holds no extras or target of its own, only the parsed fields.
     */
    public CalculateTuneIntent(Intent intent) {
        // TuneType text comes from the enum's default toString, so valueOf maps it back exactly;
        // an unknown or missing name throws.
        tuneType = TuneType.valueOf(intent.getStringExtra(TUNETYPE));
        // Unlike the modes below, season goes to valueOf without a null check, so the received
        // intent must carry it.
        season = Season.valueOf(intent.getStringExtra(SEASON));

        tirePressureMode = intent.getStringExtra(TIREPRESSUREMODE) == null ? null : TirePressureMode.valueOf(intent.getStringExtra(TIREPRESSUREMODE));
        antiRollbarMode = intent.getStringExtra(ANTIROLLBARMODE) == null ? null : AntiRollbarMode.valueOf(intent.getStringExtra(ANTIROLLBARMODE));
        suspensionMode = intent.getStringExtra(SUSPENSIONMODE) == null ? null : SuspensionMode.valueOf(intent.getStringExtra(SUSPENSIONMODE));
        rideHeightMode = intent.getStringExtra(RIDEHEIGHTMODE) == null ? null : RideHeightMode.valueOf(intent.getStringExtra(RIDEHEIGHTMODE));
        brakeBalanceMode = intent.getStringExtra(BRAKEBALANCEMODE) == null ? null : BrakeBalanceMode.valueOf(intent.getStringExtra(BRAKEBALANCEMODE));
        differentialMode = intent.getStringExtra(DIFFERENTIALMODE) == null ? null : DifferentialMode.valueOf(intent.getStringExtra(DIFFERENTIALMODE));
        transmissionMode = intent.getStringExtra(TRANSMISSIONMODE) == null ? null : TransmissionMode.valueOf(intent.getStringExtra(TRANSMISSIONMODE));
        aeroMode = intent.getStringExtra(AEROMODE) == null ? null : AeroMode.valueOf(intent.getStringExtra(AEROMODE));

        // Rebuilds the car from scratch. Any Car property not set below keeps whatever Car's
        // constructor gives it.
        car = new Car();
        car.setMetricUnits(Boolean.valueOf(intent.getStringExtra(METRICUNITS)));
        car.setCarModel(intent.getStringExtra(CARMODEL));
        // Power and weight must be whole-number strings; text such as "350.5" makes
        // Integer.valueOf throw NumberFormatException.
        car.setPower(Integer.valueOf(intent.getStringExtra(POWER)));
        car.setPowerUnit(UnitPower.valueOf(intent.getStringExtra(POWER_UNIT)));
        car.setWeight(Integer.valueOf(intent.getStringExtra(WEIGHT)));
        car.setWeightUnit(UnitWeight.valueOf(intent.getStringExtra(WEIGHT_UNIT)));
        try {
            // Parses the percent text back to a fraction under the default locale. "52%" yields
            // 0.52 and "100%" yields a whole 1, and BigDecimal accepts the toString of either. A
            // ParseException is rethrown unchecked, so the constructor declares no checked
            // exceptions.
            car.setWeightDistributionF(new BigDecimal(NumberFormat.getPercentInstance().parse(intent.getStringExtra(WEIGHTDISTRIBUTION)).toString()));
        } catch (ParseException e) { throw new RuntimeException(e); }
        car.setSuspension(intent.getStringExtra(SUSPENSION) == null ? null : Suspension.valueOf(intent.getStringExtra(SUSPENSION)));
        car.setChassisReinforcement(intent.getStringExtra(CHASSISREINFORCEMENT) == null ? null : ChassisReinforcement.valueOf(intent.getStringExtra(CHASSISREINFORCEMENT)));
        car.setTransmission(intent.getStringExtra(TRANSMISSION) == null ? null : Transmission.valueOf(intent.getStringExtra(TRANSMISSION)));
        car.setDriveType(intent.getStringExtra(DRIVETYPE) == null ? null : DriveType.valueOf(intent.getStringExtra(DRIVETYPE)));
        car.setSuspension(intent.getStringExtra(SUSPENSION) == null ? null : Suspension.valueOf(intent.getStringExtra(SUSPENSION)));
        car.setTireCompound(intent.getStringExtra(TIRECOMPOUND) == null ? null : TireCompound.valueOf(intent.getStringExtra(TIRECOMPOUND)));
        // Tire widths and aero values use the same null-guarded pattern but parse as integers, so
        // their stored text must be whole numbers.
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

    /**
     * The getters return the fields as set by whichever constructor ran. None of them reads
     * extras, so values added later with putExtra are not seen here.
     */
    public TuneType getTuneType() {
        return tuneType;
    }

    public Season getSeason() {
        return season;
    }

    public TirePressureMode getTirePressureMode() {
        return tirePressureMode;
    }

    public AntiRollbarMode getAntiRollbarMode() {
        return antiRollbarMode;
    }

    public SuspensionMode getSuspensionMode() {
        return suspensionMode;
    }

    public RideHeightMode getRideHeightMode() {
        return rideHeightMode;
    }

    public BrakeBalanceMode getBrakeBalanceMode() {
        return brakeBalanceMode;
    }

    public DifferentialMode getDifferentialMode() {
        return differentialMode;
    }

    public TransmissionMode getTransmissionMode() {
        return transmissionMode;
    }

    public AeroMode getAeroMode() {
        return aeroMode;
    }

    /**
     * On the sending side this is the caller's own Car; on the receiving side it is the newly
     * rebuilt one.
     */
    public Car getCar() {
        return car;
    }
}
