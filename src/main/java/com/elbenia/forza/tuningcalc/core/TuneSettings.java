/*
 * Holds one tune's six integer balance and stiffness values plus a Properties bag of string-keyed
 * advanced options. Typed accessors read and write that bag through the PROP_ keys: boolean
 * options are stored as the text "true" or "false", and the two mode options as free strings. A
 * key is only added to the bag when its setter runs, so until then every boolean option reads true
 * and both modes read "low". The bag is shared by reference with whoever supplies or fetches it,
 * and its contents are all of the object's advanced option state.
 */
package com.elbenia.forza.tuningcalc.core;

import java.util.Properties;

public class TuneSettings {

    /**
     * Keys under which each option is stored in advancedSettings; changing the text of one leaves
     * values already stored under the old text unreachable through these accessors.
     */
    public final static String PROP_GRIP_TUNING = "gripTuning";
    public final static String PROP_SPEED_TUNING = "speedTuning";
    public final static String PROP_FULL_GRIP_TUNING = "fullGripTuning";
    public final static String PROP_FULL_GRIP_TUNING_MODE = "fullGripTuningMode";
    public final static String PROP_FULL_SPEED_TUNING = "fullSpeedTuning";
    public final static String PROP_FULL_SPEED_TUNING_MODE = "fullSpeedTuningMode";
    public final static String PROP_HIGH_GRIP_TUNING = "highGripTuning";
    public final static String PROP_HIGH_SPEED_TUNING = "highSpeedTuning";
    public final static String PROP_TRACK_CHASSIS_TUNING = "trackChassisTuning";
    public final static String PROP_MID_ENGINE_TUNING = "midEngineTuning";
    public final static String PROP_REAR_ENGINE_TUNING = "rearEngineTuning";
    public final static String PROP_EXTREME_POWER_TUNING = "extremePowerTuning";
    /**
     * The key text says "lowRatioGear" while its accessors are named getLowGearRatioTuning and
     * setLowGearRatioTuning; the value is stored under this text, not under anything derived from
     * the method name.
     */
    public final static String PROP_LOW_RATIO_GEAR_TUNING = "lowRatioGearTuning";
    public final static String PROP_FINAL_DRIVE_AERO_TUNING = "finalDriveAeroTuning";
    public final static String PROP_FINAL_DRIVE_DIFFERENTIAL_TUNING = "finalDriveDifferentialTuning";

    /**
     * Grip and speed modes use the same two strings, so a value can be compared against either
     * pair. The mode setters do not check that a value is one of these.
     */
    public final static String FULL_GRIP_TUNING_MODE_LOW = "low";
    public final static String FULL_GRIP_TUNING_MODE_HIGH = "high";
    public final static String FULL_SPEED_TUNING_MODE_LOW = "low";
    public final static String FULL_SPEED_TUNING_MODE_HIGH = "high";

    /**
     * Plain ints with no range check; the no-argument constructor leaves all six at 0.
     */
    private int overallBalance;
    private int frontBalance;
    private int rearBalance;
    private int overallStiffness;
    private int frontStiffness;
    private int rearStiffness;

    /**
     * Every option accessor dereferences this, so storing null here through the third constructor
     * or setAdvancedSettings makes them throw NullPointerException.
     */
    private Properties advancedSettings;

    public TuneSettings() {
        advancedSettings = new Properties();
    }

    public TuneSettings(int overallBalance, int frontBalance, int rearBalance, int overallStiffness, int frontStiffness, int rearStiffness) {
        this.overallBalance = overallBalance;
        this.frontBalance = frontBalance;
        this.rearBalance = rearBalance;
        this.overallStiffness = overallStiffness;
        this.frontStiffness = frontStiffness;
        this.rearStiffness = rearStiffness;

        this.advancedSettings = new Properties();
    }

    public TuneSettings(int overallBalance, int frontBalance, int rearBalance, int overallStiffness, int frontStiffness, int rearStiffness, Properties advancedSettings) {
        this.overallBalance = overallBalance;
        this.frontBalance = frontBalance;
        this.rearBalance = rearBalance;
        this.overallStiffness = overallStiffness;
        this.frontStiffness = frontStiffness;
        this.rearStiffness = rearStiffness;

        // The caller's Properties object is kept as is, not copied, so later changes through
        // either reference are seen by both. A defaults list inside it is consulted by getProperty
        // before the hard-coded defaults used below.
        this.advancedSettings = advancedSettings;
    }

    public int getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(int overallBalance) {
        this.overallBalance = overallBalance;
    }

    public int getFrontBalance() {
        return frontBalance;
    }

    public void setFrontBalance(int frontBalance) {
        this.frontBalance = frontBalance;
    }

    public int getRearBalance() {
        return rearBalance;
    }

    public void setRearBalance(int rearBalance) {
        this.rearBalance = rearBalance;
    }

    public int getOverallStiffness() {
        return overallStiffness;
    }

    public void setOverallStiffness(int overallStiffness) {
        this.overallStiffness = overallStiffness;
    }

    public int getFrontStiffness() {
        return frontStiffness;
    }

    public void setFrontStiffness(int frontStiffness) {
        this.frontStiffness = frontStiffness;
    }

    public int getRearStiffness() {
        return rearStiffness;
    }

    public void setRearStiffness(int rearStiffness) {
        this.rearStiffness = rearStiffness;
    }

    /**
     * Returns the live bag, not a copy; writes to it change this object's options directly.
     */
    public Properties getAdvancedSettings() {
        return advancedSettings;
    }

    public void setAdvancedSettings(Properties advancedSettings) {
        this.advancedSettings = advancedSettings;
    }

    /**
     * Every boolean option passes true as its default, so an empty bag enables all of them.
     */
    public boolean getGripTuning() {
        return getBooleanProperty(PROP_GRIP_TUNING, true);
    }

    public void setGripTuning(boolean value) {
        setBooleanProperty(PROP_GRIP_TUNING, value);
    }

    public boolean getSpeedTuning() {
        return getBooleanProperty(PROP_SPEED_TUNING, true);
    }

    public void setSpeedTuning(boolean value) {
        setBooleanProperty(PROP_SPEED_TUNING, value);
    }

    public boolean getFullGripTuning() {
        return getBooleanProperty(PROP_FULL_GRIP_TUNING, true);
    }

    public void setFullGripTuning(boolean value) {
        setBooleanProperty(PROP_FULL_GRIP_TUNING, value);
    }

    /**
     * Returns the stored text unchanged, or "low" when the key is absent; any string set earlier,
     * valid mode or not, comes back as is.
     */
    public String getFullGripTuningMode() {
        return advancedSettings.getProperty(PROP_FULL_GRIP_TUNING_MODE, FULL_GRIP_TUNING_MODE_LOW);
    }

    /**
     * Properties rejects null values, so passing null throws NullPointerException instead of
     * clearing the mode.
     */
    public void setFullGripTuningMode(String value) {
        advancedSettings.setProperty(PROP_FULL_GRIP_TUNING_MODE, value);
    }

    public boolean getFullSpeedTuning() {
        return getBooleanProperty(PROP_FULL_SPEED_TUNING, true);
    }

    public void setFullSpeedTuning(boolean value) {
        setBooleanProperty(PROP_FULL_SPEED_TUNING, value);
    }

    public String getFullSpeedTuningMode() {
        return advancedSettings.getProperty(PROP_FULL_SPEED_TUNING_MODE, FULL_SPEED_TUNING_MODE_LOW);
    }

    public void setFullSpeedTuningMode(String value) {
        advancedSettings.setProperty(PROP_FULL_SPEED_TUNING_MODE, value);
    }

    public boolean getHighGripTuning() {
        return getBooleanProperty(PROP_HIGH_GRIP_TUNING, true);
    }

    public void setHighGripTuning(boolean value) {
        setBooleanProperty(PROP_HIGH_GRIP_TUNING, value);
    }

    public boolean getHighSpeedTuning() {
        return getBooleanProperty(PROP_HIGH_SPEED_TUNING, true);
    }

    public void setHighSpeedTuning(boolean value) {
        setBooleanProperty(PROP_HIGH_SPEED_TUNING, value);
    }

    public boolean getTrackChassisTuning() {
        return getBooleanProperty(PROP_TRACK_CHASSIS_TUNING, true);
    }

    public void setTrackChassisTuning(boolean value) {
        setBooleanProperty(PROP_TRACK_CHASSIS_TUNING, value);
    }

    public boolean getMidEngineTuning() {
        return getBooleanProperty(PROP_MID_ENGINE_TUNING, true);
    }

    public void setMidEngineTuning(boolean value) {
        setBooleanProperty(PROP_MID_ENGINE_TUNING, value);
    }

    public boolean getRearEngineTuning() {
        return getBooleanProperty(PROP_REAR_ENGINE_TUNING, true);
    }

    public void setRearEngineTuning(boolean value) {
        setBooleanProperty(PROP_REAR_ENGINE_TUNING, value);
    }

    public boolean getExtremePowerTuning() {
        return getBooleanProperty(PROP_EXTREME_POWER_TUNING, true);
    }

    public void setExtremePowerTuning(boolean value) {
        setBooleanProperty(PROP_EXTREME_POWER_TUNING, value);
    }

    public boolean getLowGearRatioTuning() {
        return getBooleanProperty(PROP_LOW_RATIO_GEAR_TUNING, true);
    }

    public void setLowGearRatioTuning(boolean value) {
        setBooleanProperty(PROP_LOW_RATIO_GEAR_TUNING, value);
    }

    public boolean getFinalDriveAeroTuning() {
        return getBooleanProperty(PROP_FINAL_DRIVE_AERO_TUNING, true);
    }

    public void setFinalDriveAeroTuning(boolean value) {
        setBooleanProperty(PROP_FINAL_DRIVE_AERO_TUNING, value);
    }

    public boolean getFinalDriveDifferentialTuning() {
        return getBooleanProperty(PROP_FINAL_DRIVE_DIFFERENTIAL_TUNING, true);
    }

    public void setFinalDriveDifferentialTuning(boolean value) {
        setBooleanProperty(PROP_FINAL_DRIVE_DIFFERENTIAL_TUNING, value);
    }

    /**
     * An absent key falls back to the default's text, which is then parsed exactly like a stored
     * value. Boolean.valueOf yields true only for "true" in any letter case, so a stored "yes" or
     * "1" reads as false even though the default is true. Example: key missing with default true
     * gives "true" and then true; stored "TRUE" gives true; stored "on" gives false.
     */
    private boolean getBooleanProperty(String key, boolean defaultValue) {
        return Boolean.valueOf(advancedSettings.getProperty(key, Boolean.toString(defaultValue)));
    }

    /**
     * Writes "true" or "false", the exact forms getBooleanProperty parses back to the same
     * boolean.
     */
    private void setBooleanProperty(String key, boolean value) {
        advancedSettings.setProperty(key, Boolean.toString(value));
    }
}
