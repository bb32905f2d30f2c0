/*
 * Saves a Car's settings into SharedPreferences as string and boolean entries and rebuilds a Car
 * from them, with a version entry guarding the format. store writes each field as text and
 * commits; restore first compares the stored version with VERSION, and on a mismatch clears the
 * stored keys through cleanup and returns null. Otherwise restore parses each string back to its
 * type, turning absent keys into null. Weight distribution round-trips through a US-locale percent
 * format, so it keeps whole-percent precision only.
 */
package com.elbenia.quicktuneh5.cars;

import android.content.SharedPreferences;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.quicktuneh5.tunes.Car;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class CarPreferencesSerializer {
    // preference keys
    public static final String PROP_VERSION = "version";
    public static final String PROP_MANUFACTURER = "manufacturer";
    public static final String PROP_CAR_MODEL = "carModel";
    public static final String PROP_METRIC_UNITS = "metricUnits";
    public static final String PROP_WEIGHT = "weight";
    public static final String PROP_WEIGHT_DISTIBUTION = "weightDistribution";
    public static final String PROP_DRIVE_TYPE = "driveType";
    public static final String PROP_CHASSIS_REINFORCEMENT = "chassisReinforcement";
    public static final String PROP_TIRE_COMPOUND = "tireCompound";
    public static final String PROP_TIRE_WIDTH_FRONT = "tireWidthFront";
    public static final String PROP_TIRE_WIDTH_REAR = "tireWidthRear";
    public static final String PROP_AERO_KIT_FRONT = "aeroKitFront";
    public static final String PROP_AERO_KIT_REAR = "aeroKitRear";
    public static final String PROP_AERO_KIT_BUMPER = "aeroKitBumper";
    public static final String PROP_AERO_FRONT = "aeroFront";
    public static final String PROP_AERO_REAR = "aeroRear";
    public static final String PROP_BALANCED_AERO = "balancedAero";
    public static final String PROP_BALANCE_FRONT_AERO = "balanceFrontAero";
    public static final String PROP_UNBALANCED_AERO_FRONT = "unbalancedAeroF";
    public static final String PROP_UNBALANCED_AERO_REAR = "unbalancedAeroR";
    // supported car settings version
    public static final String VERSION = "3";

    public static final String STOCK = "Stock";

    /**
     * Every member is static, so instances carry no state.
     */
    CarPreferencesSerializer() {}

    public static void store(final Car car, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();

        // restore compares this entry with VERSION, so changing VERSION makes settings stored
        // under the old value be discarded on the next restore.
        editor.putString(PROP_VERSION, VERSION);
        editor.putBoolean(PROP_METRIC_UNITS, car.isMetricUnits());
        editor.putString(PROP_CAR_MODEL, car.getCarModel());
        // Weight must be non-null here; it is stored as decimal text and read back with
        // Integer.valueOf.
        editor.putString(PROP_WEIGHT, car.getWeight().toString());
        // The percent format multiplies by 100 and drops the fraction, e.g. 0.523 is stored as
        // "52%" and later restored as 0.52.
        editor.putString(PROP_WEIGHT_DISTIBUTION, NumberFormat.getPercentInstance(Locale.US).format(car.getWeightDistributionF()));
        // putString with a null value removes the key, so restore's null default brings back null;
        // restore uses valueOf on this text, so it must be the constant's name.
        editor.putString(PROP_DRIVE_TYPE, car.getDriveType() != null ? car.getDriveType().toString() : null);
        editor.putString(PROP_CHASSIS_REINFORCEMENT, car.getChassisReinforcement() != null ? car.getChassisReinforcement().toString() : null);
        editor.putString(PROP_TIRE_COMPOUND, car.getTireCompound() != null ? car.getTireCompound().toString() : null);
        editor.putString(PROP_TIRE_WIDTH_FRONT, car.getTireWidthF() != null ? car.getTireWidthF().toString() : null);
        editor.putString(PROP_TIRE_WIDTH_REAR, car.getTireWidthR() != null ? car.getTireWidthR().toString() : null);
        editor.putString(PROP_AERO_KIT_FRONT, car.getAeroKitF());
        editor.putString(PROP_AERO_KIT_REAR, car.getAeroKitR());
        editor.putString(PROP_AERO_KIT_BUMPER, car.getAeroKitBumper());
        editor.putString(PROP_AERO_FRONT, car.getAeroF() != null ? car.getAeroF().toString() : null);
        editor.putString(PROP_AERO_REAR, car.getAeroR() != null ? car.getAeroR().toString() : null);

        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * A missing version entry defaults to "1", so settings without one count as a mismatch and are
     * wiped.
     */
    public static Car restore(SharedPreferences preferences) {
        String versionSetting = preferences.getString(PROP_VERSION, "1");

        if (!versionSetting.equals(VERSION)) {
            cleanup(preferences);
            return null;
        }

        final Car car = new Car();
        car.setMetricUnits(preferences.getBoolean(PROP_METRIC_UNITS, false));
        car.setCarModel(preferences.getString(PROP_CAR_MODEL, null));
        // A missing weight becomes 0; non-numeric text throws NumberFormatException out of
        // restore.
        car.setWeight(Integer.valueOf(preferences.getString(PROP_WEIGHT, "0")));

        try {
            // Parse turns "52%" into 0.52, whose text feeds BigDecimal; a malformed value is
            // logged and the setter is skipped, leaving the Car's own default.
            car.setWeightDistributionF(preferences.getString(PROP_WEIGHT_DISTIBUTION, null) == null ? null : new BigDecimal(
                    NumberFormat.getPercentInstance(Locale.US).parse(preferences.getString(PROP_WEIGHT_DISTIBUTION, null)).toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum,
        // and nothing here catches it.
        car.setDriveType(preferences.getString(PROP_DRIVE_TYPE, null) == null ? null : DriveType.valueOf(preferences.getString(PROP_DRIVE_TYPE, null)));
        car.setChassisReinforcement(preferences.getString(PROP_CHASSIS_REINFORCEMENT, null) == null ? null : ChassisReinforcement.valueOf(preferences.getString(PROP_CHASSIS_REINFORCEMENT, null)));
        car.setTireCompound(preferences.getString(PROP_TIRE_COMPOUND, null) == null ? null : TireCompound.valueOf(preferences.getString(PROP_TIRE_COMPOUND, null)));
        car.setTireWidthF(preferences.getString(PROP_TIRE_WIDTH_FRONT, null) == null ? null : Integer.valueOf(preferences.getString(PROP_TIRE_WIDTH_FRONT, null)));
        car.setTireWidthR(preferences.getString(PROP_TIRE_WIDTH_REAR, null) == null ? null : Integer.valueOf(preferences.getString(PROP_TIRE_WIDTH_REAR, null)));
        // Aero kit entries are plain strings, so they are copied unchanged.
        car.setAeroKitF(preferences.getString(PROP_AERO_KIT_FRONT, null) == null ? null : preferences.getString(PROP_AERO_KIT_FRONT, null));
        car.setAeroKitR(preferences.getString(PROP_AERO_KIT_REAR, null) == null ? null : preferences.getString(PROP_AERO_KIT_REAR, null));
        car.setAeroKitBumper(preferences.getString(PROP_AERO_KIT_BUMPER, null) == null ? null : preferences.getString(PROP_AERO_KIT_BUMPER, null));
        car.setAeroF(preferences.getString(PROP_AERO_FRONT, null) == null ? null : Integer.valueOf(preferences.getString(PROP_AERO_FRONT, null)));
        car.setAeroR(preferences.getString(PROP_AERO_REAR, null) == null ? null : Integer.valueOf(preferences.getString(PROP_AERO_REAR, null)));

        return car;
    }

    /**
     * Removes every key store writes except the metric-units flag, plus manufacturer and
     * unbalanced-aero keys that store never writes, and commits in one batch.
     */
    private static void cleanup(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(PROP_VERSION);
        editor.remove(PROP_MANUFACTURER);
        editor.remove(PROP_CAR_MODEL);
        editor.remove(PROP_WEIGHT);
        editor.remove(PROP_WEIGHT_DISTIBUTION);
        editor.remove(PROP_DRIVE_TYPE);
        editor.remove(PROP_CHASSIS_REINFORCEMENT);
        editor.remove(PROP_TIRE_COMPOUND);
        editor.remove(PROP_TIRE_WIDTH_FRONT);
        editor.remove(PROP_TIRE_WIDTH_REAR);
        editor.remove(PROP_AERO_KIT_FRONT);
        editor.remove(PROP_AERO_KIT_REAR);
        editor.remove(PROP_AERO_KIT_BUMPER);
        editor.remove(PROP_AERO_FRONT);
        editor.remove(PROP_AERO_REAR);
        editor.remove(PROP_UNBALANCED_AERO_FRONT);
        editor.remove(PROP_UNBALANCED_AERO_REAR);

        editor.commit();
    }
}
