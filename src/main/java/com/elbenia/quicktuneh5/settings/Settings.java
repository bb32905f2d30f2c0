/*
 * Singleton that holds the app's unit and theme choices in a private preferences file named
 * "settings". Each change is written at once with a synchronous commit. init must be called with a
 * context before any setter, because preferences is only assigned there. On a first run with no
 * stored units, the unit system is derived from the current tune's car. The theme is applied to
 * AppCompat's default night mode as soon as it is set.
 */
package com.elbenia.quicktuneh5.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.commons.types.units.Units;
import com.elbenia.quicktuneh5.tunes.Tune;
import com.elbenia.quicktuneh5.tunes.TuneRepository;

public class Settings {

    public static final Settings INSTANCE = new Settings();
    private SharedPreferences preferences;
    private Context ctx;

    private static final String PROP_UNITS = "units";
    private static final String PROP_UNITS_POWER = "unitsPower";
    private static final String PROP_UNITS_SPRINGS = "unitsSprings";
    private static final String PROP_THEME = "theme";

    public static final String UNITS_STANDARD = "Standard";
    public static final String UNITS_METRIC = "Metric";
    public static final String UNITS_IMPERIAL = "Imperial";

    public static final String UNITS_POWER_STANDARD = "Standard";
    public static final String UNITS_POWER_KW = "KW";
    public static final String UNITS_POWER_PS = "PS";
    public static final String UNITS_POWER_HP = "HP";

    public static final String UNITS_SPRINGS_STANDARD = "Standard";
    public static final String UNITS_SPRINGS_KGMM = "KG/MM";
    public static final String UNITS_SPRINGS_NMM = "N/MM";
    public static final String UNITS_SPRINGS_LBIN = "LB/IN";

    public static final String THEME_STANDARD = "Standard";
    public static final String THEME_LIGHT = "Light";
    public static final String THEME_DARK = "Dark";

    /**
     * The setters store whatever string they are given without checking it; only init validates
     * the overall units value.
     */
    private String units;
    private String unitsPower;
    private String unitsSprings;
    private String theme;

    private Settings() {
        ;
    }

    public void init(Context ctx) {
        this.ctx = ctx;
        this.preferences = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A null default means nothing has been stored yet, and initUnits uses that to decide
        // whether to derive the units.
        String unitsType = this.preferences.getString(PROP_UNITS, null);
        String powerType = this.preferences.getString(PROP_UNITS_POWER, null);
        String springsType = this.preferences.getString(PROP_UNITS_SPRINGS, null);
        initUnits(unitsType, powerType, springsType);
        // An absent theme falls back to Standard, which follows the system night mode.
        String themeType = this.preferences.getString(PROP_THEME, THEME_STANDARD);
        initTheme(themeType);
    }

    public String getUnits() {return units;}
    /**
     * storeUnits rewrites all three unit keys, not just the one that changed.
     */
    public void setUnits(String units) {
        this.units = units;
        storeUnits();
    }
    public void setUnitsPower(String powerUnits) {
        this.unitsPower = powerUnits;
        storeUnits();
    }
    public void setUnitsSprings(String springsUnits) {
        this.unitsSprings = springsUnits;
        storeUnits();
    }
    public String getUnitsPower() {return unitsPower;}
    public String getUnitsSprings() {return unitsSprings;}
    public String getTheme() {return theme;}
    /**
     * Unknown theme names throw before any state changes.
     */
    public void setTheme(String theme) {initTheme(theme);}

    private void initUnits(String units, String powerUnits, String springsUnits) {
        if (units == null) {
            // Relies on TuneRepository already having a current tune; if it has none, all three
            // settings become Standard.
            Tune tune = TuneRepository.INSTANCE.getCurrentTune();
            Units defaultUnits = Units.getInstance("fh5").getDefaultUnits();
            if (tune == null) {
                this.units = UNITS_STANDARD;
                this.unitsPower = UNITS_POWER_STANDARD;
                this.unitsSprings = UNITS_SPRINGS_STANDARD;
            } else {
                UnitWeight weightUnits = tune.getCar().getWeightUnit();
                UnitPower powerUnit = tune.getCar().getPowerUnit();
                // Units count as Standard only when the car's power and weight units are identical
                // (==) to the fh5 defaults.
                if (powerUnit == defaultUnits.getPowerUnit() && weightUnits == defaultUnits.getWeightUnit()) {
                    this.units = UNITS_STANDARD;
                    this.unitsPower = UNITS_POWER_STANDARD;
                    this.unitsSprings = UNITS_SPRINGS_STANDARD;

                } else {
                    // Metric needs both units to be metric; for example, metric weight with
                    // imperial power gives Imperial.
                    boolean allMetric = (weightUnits.isMetricUnit() && powerUnit.isMetricUnit());
                    this.units = allMetric ? UNITS_METRIC : UNITS_IMPERIAL;
                    this.unitsPower = UNITS_POWER_STANDARD;
                    this.unitsSprings = UNITS_SPRINGS_STANDARD;
                }
            }
        } else {
            // Only the main units value is validated; a missing power or springs value falls back
            // to Standard.
            if (units.equals(UNITS_STANDARD) || units.equals(UNITS_METRIC) || units.equals(UNITS_IMPERIAL)) {
                this.units = units;
                this.unitsPower = (powerUnits != null ? powerUnits : UNITS_POWER_STANDARD);
                this.unitsSprings = (springsUnits != null ? springsUnits : UNITS_SPRINGS_STANDARD);
            } else {
                throw new IllegalArgumentException("Unsupported units: " + units);
            }
        }
        // Values are written back even when they were read from storage, so derived defaults
        // persist and the next init takes the stored branch.
        storeUnits();
    }
    private void storeUnits() {
        store(PROP_UNITS, this.units);
        store(PROP_UNITS_POWER, this.unitsPower);
        store(PROP_UNITS_SPRINGS, this.unitsSprings);
    }

    private void initTheme(String theme) {
        // Standard follows the system setting, Light forces day mode and Dark forces night mode.
        if (theme.equals(THEME_STANDARD)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (theme.equals(THEME_LIGHT)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (theme.equals(THEME_DARK)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            throw new IllegalArgumentException("Unsupported theme: " + theme);
        }
        // The field and stored value change only after a valid night mode has been applied.
        this.theme = theme;
        store(PROP_THEME, this.theme);
    }

    public boolean isSystemDarkModerEnabled() {
        // Masks uiMode down to its night bits, so an undefined or "no" night mode gives false.
        int nightModeFlags = ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    private void store(String key, String string) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, string);
        // commit writes synchronously on the calling thread, so storeUnits makes three separate
        // disk writes.
        editor.commit();
    }
}
