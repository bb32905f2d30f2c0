/*
 * Carries one set of tuning adjustments: six integer balance and stiffness values for overall,
 * front and rear, plus a Properties bag of named advanced settings whose keys are the SETTING_
 * constants. Values in the bag are strings. hasCustomTuneSettings returns true when any integer is
 * non-zero or any property value is "false" or "high". equals and hashCode cover all seven fields,
 * so two instances with the same numbers and the same key/value pairs compare equal and hash
 * alike.
 */
package com.elbenia.forza.tuningcalc;

import java.util.Properties;

public class TuneSettingsTO 
{
	/**
	 * Property keys for advancedSettings; the LOW and HIGH constants are values for the two _MODE
	 * keys. Both HIGH constants are "high", so a check on values alone cannot tell which key held
	 * it.
	 */
	public static final String SETTING_MID_ENGINE_TUNING = "midEngineTuning";
	public static final String SETTING_REAR_ENGINE_TUNING = "rearEngineTuning";
	public static final String SETTING_GRIP_TUNING = "gripTuning";
	public static final String SETTING_HIGH_SPEED_TUNING = "highSpeedTuning";
	public static final String SETTING_SPEED_TUNING = "speedTuning";
	public static final String SETTING_EXTREME_POWER_TUNING = "extremePowerTuning";
	public static final String SETTING_LOW_RATIO_GEAR_TUNING = "lowRatioGearTuning";
	public static final String SETTING_HIGH_GRIP_TUNING = "highGripTuning";
	public static final String SETTING_FULL_SPEED_TUNING = "fullSpeedTuning";
	public static final String SETTING_FULL_SPEED_TUNING_MODE = "fullSpeedTuningMode";
	public static final String FULL_SPEED_TUNING_MODE_LOW = "low";
	public static final String FULL_SPEED_TUNING_MODE_HIGH = "high";
	public static final String SETTING_FULL_GRIP_TUNING = "fullGripTuning";
	public static final String SETTING_FULL_GRIP_TUNING_MODE = "fullGripTuningMode"; 
	public static final String FULL_GRIP_TUNING_MODE_LOW = "low";
	public static final String FULL_GRIP_TUNING_MODE_HIGH = "high";
	public static final String SETTING_TRACK_CHASSIS_TUNING = "trackChassisTuning";
	public static final String SETTING_FINAL_DRIVE_AERO_TUNING = "finalDriveAeroTuning";
	public static final String SETTING_FINAL_DRIVE_DIFFERENTIAL_TUNING = "finalDriveDifferentialTuning";

	/**
	 * The no-argument constructor leaves all six integers at 0, which hasCustomTuneSettings treats
	 * as no custom adjustment.
	 */
	private int overallBalance;
	private int frontBalance;
	private int rearBalance;
	private int overallStiffness;
	private int frontStiffness;
	private int rearStiffness;
	/**
	 * Every constructor assigns this because hasCustomTuneSettings, the advanced setting accessors
	 * and equals call it without a null check; passing null to the seven-argument constructor or
	 * to setAdvancedSettings makes those calls throw.
	 */
	private Properties advancedSettings;
	
	public TuneSettingsTO() 
	{
		this.advancedSettings = new Properties();
	}
	
	public TuneSettingsTO(int overallBalance, int frontBalance, int rearBalance, 
			int overallStiffness, int frontStiffness, int rearStiffness) 
	{
		this.overallBalance = overallBalance;
		this.frontBalance = frontBalance;
		this.rearBalance = rearBalance;
		this.overallStiffness = overallStiffness;
		this.frontStiffness = frontStiffness;
		this.rearStiffness = rearStiffness;
		this.advancedSettings = new Properties();
	}
	
	/**
	 * Keeps the passed Properties by reference, so later changes through either reference are
	 * shared.
	 */
	public TuneSettingsTO(int overallBalance, int frontBalance, int rearBalance, 
			int overallStiffness, int frontStiffness, int rearStiffness,
			Properties advancedSettings) 
	{
		this.overallBalance = overallBalance;
		this.frontBalance = frontBalance;
		this.rearBalance = rearBalance;
		this.overallStiffness = overallStiffness;
		this.frontStiffness = frontStiffness;
		this.rearStiffness = rearStiffness;
		this.advancedSettings = advancedSettings;
	}
	
	public int getOverallBalance() 
	{
		return overallBalance;
	}
	
	public void setOverallBalance(int overallBalance) 
	{
		this.overallBalance = overallBalance;
	}
	
	public int getFrontBalance() 
	{
		return frontBalance;
	}
	
	public void setFrontBalance(int frontBalance) 
	{
		this.frontBalance = frontBalance;
	}
	
	public int getRearBalance() 
	{
		return rearBalance;
	}
	
	public void setRearBalance(int rearBalance) 
	{
		this.rearBalance = rearBalance;
	}
	
	public int getOverallStiffness() 
	{
		return overallStiffness;
	}
	
	public void setOverallStiffness(int overallStiffness) 
	{
		this.overallStiffness = overallStiffness;
	}
	
	public int getFrontStiffness() 
	{
		return frontStiffness;
	}
	
	public void setFrontStiffness(int frontStiffness) 
	{
		this.frontStiffness = frontStiffness;
	}
	
	public int getRearStiffness() 
	{
		return rearStiffness;
	}
	
	public void setRearStiffness(int rearStiffness) 
	{
		this.rearStiffness = rearStiffness;
	}
	
	public Properties getAdvancedSettings() 
	{
		return advancedSettings;
	}
	
	public void setAdvancedSettings(Properties advancedSettings) 
	{
		this.advancedSettings = advancedSettings;
	}
	
	/**
	 * Only property values are inspected, never keys: with zero integers and SETTING_GRIP_TUNING
	 * set to "true" the result is false, but setting it to "false", or any key to "high", makes it
	 * true. A value of "low" alone does not count.
	 */
	public boolean hasCustomTuneSettings() 
	{
		return overallBalance != 0 ||
				frontBalance != 0 ||
				rearBalance != 0 ||
				overallStiffness != 0 ||
				frontStiffness != 0 ||
				rearStiffness != 0 ||
				advancedSettings.containsValue(Boolean.FALSE.toString()) ||
				advancedSettings.containsValue(FULL_GRIP_TUNING_MODE_HIGH) ||
				advancedSettings.containsValue(FULL_GRIP_TUNING_MODE_HIGH);
	}
	
	/**
	 * Returns null for a key that was never set, unless the Properties object carries defaults,
	 * which getProperty also consults.
	 */
	public String getAdvancedSetting(String key)
	{
		return this.advancedSettings.getProperty(key);
	}
	
	public void setAdvancedSetting(String key, String value) 
	{
		this.advancedSettings.setProperty(key, value);
	}
	
	/**
	 * The exact class check means an instance of a subclass is never equal to a TuneSettingsTO.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (obj == null) 
		{
			return false;
		}
		
		if (TuneSettingsTO.class != obj.getClass()) 
		{
			return false;
		}
		
		TuneSettingsTO otherTune = (TuneSettingsTO) obj;
		
		if (otherTune.getOverallBalance() != this.getOverallBalance())
		{
			return false;
		}
		
		if (otherTune.getFrontBalance() != this.getFrontBalance())
		{
			return false;
		}
		
		if (otherTune.getRearBalance() != this.getRearBalance())
		{
			return false;
		}
		
		if (otherTune.getOverallStiffness() != this.getOverallStiffness())
		{
			return false;
		}
		
		if (otherTune.getFrontStiffness() != this.getFrontStiffness())
		{
			return false;
		}
		
		if (otherTune.getRearStiffness() != this.getRearStiffness())
		{
			return false;
		}
		
		// Properties equality compares all key/value pairs, so a key that was explicitly set still
		// differs from the same key being absent.
		if (!otherTune.getAdvancedSettings().equals(this.getAdvancedSettings()))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Folds the fields with multiplier 31 in the order equals compares them, letting int overflow
	 * wrap. For example, overallBalance 1, the rest 0 and empty properties give 1, 31, 961, 29791,
	 * 923521, 28629151, then 887503681.
	 */
	@Override
	public int hashCode() 
	{
		int result = overallBalance;
		result = 31 * result + frontBalance;
		result = 31 * result + rearBalance;
		result = 31 * result + overallStiffness;
		result = 31 * result + frontStiffness;
		result = 31 * result + rearStiffness;
		result = 31 * result + (advancedSettings == null ? 0 : advancedSettings.hashCode());
		return result;
	}
	
	/**
	 * Starts with a newline so the block begins on its own line when appended to other text.
	 */
	@Override
	public String toString() 
	{
		return "\nTune Settings:\n"
				+ " Overall Balance: " + overallBalance + "\n"
				+ " Front Balance: " + frontBalance + "\n"
				+ " Rear Balance: " + rearBalance + "\n"
				+ " Overall Stiffness: " + overallStiffness + "\n"
				+ " Front Stiffness: " + frontStiffness + "\n"
				+ " Rear Stiffness: " + rearStiffness + "\n"
				+ " Advanced Settings: " + advancedSettings;
	}
}
