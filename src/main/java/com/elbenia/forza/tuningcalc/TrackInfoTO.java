/*
 * Holds the description of one track setup: its name, type, size, condition scenarios and one mode
 * value per tuning area, plus per-language display names, short names and sort positions. Callers
 * fill it through the setters, which store each value or collection by reference. The three
 * language maps must be set before the matching locale lookups are used, since those read them
 * without a null check. Each lookup takes a Locale's language code and falls back to the US
 * language entry ("en") when that code is missing. isGenericTrack classifies the track only by
 * comparing name with constants declared here.
 */
package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.AlignmentMode;
import com.elbenia.forza.commons.types.track.AntiRollbarMode;
import com.elbenia.forza.commons.types.track.BalanceMode;
import com.elbenia.forza.commons.types.track.BrakeBalanceMode;
import com.elbenia.forza.commons.types.track.BrakePressureMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.RideHeightMode;
import com.elbenia.forza.commons.types.track.SuspensionMode;
import com.elbenia.forza.commons.types.track.TemperatureMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.track.TrackConditions;
import com.elbenia.forza.commons.types.track.TrackSize;
import com.elbenia.forza.commons.types.track.TrackType;
import com.elbenia.forza.commons.types.track.TransmissionMode;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrackInfoTO 
{
	/**
	 * Name values the class compares against; isGenericTrack accepts STANDARD, GRIP, BALANCE,
	 * SPEED, OVAL and CUSTOM, while MEDIUM_GRIP and MEDIUM_SPEED are declared but not among them.
	 */
	public static final String GRIP = "Grip";
	public static final String STANDARD = "Standard";
	public static final String BALANCE = "Balance";
	public static final String SPEED = "Speed";
	public static final String MEDIUM_GRIP = "Medium Grip";
	public static final String MEDIUM_SPEED = "Medium Speed";
	public static final String OVAL = "Oval";
	public static final String CUSTOM = "Custom";

	/**
	 * Must be non-null before isGenericTrack is called, because that method calls equals on it.
	 */
	private String name;
	private TrackType type;
	private TrackSize size;
	/**
	 * The list is stored and returned as the same reference, so changes the caller makes after
	 * setScenarios show up here.
	 */
	private List<TrackConditions> scenarios;
	private TemperatureMode temperatureMode;
	private BalanceMode balanceMode;
	private TirePressureMode tirePressureMode;
	private AlignmentMode alignmentMode;
	private AntiRollbarMode antiRollbarMode;
	private SuspensionMode suspensionMode;
	private RideHeightMode rideHeightMode;
	private TransmissionMode transmissionMode;
	private AeroMode aeroMode;
	private BrakeBalanceMode brakeBalanceMode;
	private BrakePressureMode brakePressureMode;
	private DifferentialMode differentialMode;
	
	/**
	 * Keyed by language code as returned by Locale.getLanguage, for example "en" or "de"; the
	 * values are the localized strings.
	 */
	private Map<String, String> displayNames;
	private Map<String, String> shortNames;
	/**
	 * Sort position per language code; it is set only through setSortings and read only through
	 * the locale lookups below.
	 */
	private Map<String, Integer> sorting;
	
	public String getName() 
	{
		return name;
	}
	public void setName(String name) 
	{
		this.name = name;
	}
	public TrackType getType() 
	{
		return type;
	}
	public void setType(TrackType type) 
	{
		this.type = type;
	}
	public TrackSize getSize() 
	{
		return size;
	}
	public void setSize(TrackSize size) 
	{
		this.size = size;
	}
	public List<TrackConditions> getScenarios() 
	{
		return scenarios;
	}
	public void setScenarios(List<TrackConditions> scenarios) 
	{
		this.scenarios = scenarios;
	}
	public TemperatureMode getTemperatureMode() 
	{
		return temperatureMode;
	}
	public void setTemperatureMode(TemperatureMode temperatureMode) 
	{
		this.temperatureMode = temperatureMode;
	}
	public BalanceMode getBalanceMode() 
	{
		return balanceMode;
	}
	public void setBalanceMode(BalanceMode balanceMode) 
	{
		this.balanceMode = balanceMode;
	}
	public TirePressureMode getTirePressureMode() 
	{
		return tirePressureMode;
	}
	public void setTirePressureMode(TirePressureMode tirePressureMode) 
	{
		this.tirePressureMode = tirePressureMode;
	}
	public AlignmentMode getAlignmentMode() 
	{
		return alignmentMode;
	}
	public void setAlignmentMode(AlignmentMode alignmentMode) 
	{
		this.alignmentMode = alignmentMode;
	}
	public AntiRollbarMode getAntiRollbarMode() 
	{
		return antiRollbarMode;
	}
	public void setAntiRollbarMode(AntiRollbarMode antiRollbarMode) 
	{
		this.antiRollbarMode = antiRollbarMode;
	}
	public SuspensionMode getSuspensionMode() 
	{
		return suspensionMode;
	}
	public void setSuspensionMode(SuspensionMode suspensionMode) 
	{
		this.suspensionMode = suspensionMode;
	}
	public RideHeightMode getRideHeightMode() 
	{
		return rideHeightMode;
	}
	public void setRideHeightMode(RideHeightMode rideHeightMode) 
	{
		this.rideHeightMode = rideHeightMode;
	}
	public TransmissionMode getTransmissionMode() 
	{
		return transmissionMode;
	}
	public void setTransmissionMode(TransmissionMode transmissionMode) 
	{
		this.transmissionMode = transmissionMode;
	}
	public AeroMode getAeroMode() 
	{
		return aeroMode;
	}
	public void setAeroMode(AeroMode aeroMode) 
	{
		this.aeroMode = aeroMode;
	}
	public BrakeBalanceMode getBrakeBalanceMode() 
	{
		return brakeBalanceMode;
	}
	public void setBrakeBalanceMode(BrakeBalanceMode brakeBalanceMode) 
	{
		this.brakeBalanceMode = brakeBalanceMode;
	}
	public BrakePressureMode getBrakePressureMode() 
	{
		return brakePressureMode;
	}
	public void setBrakePressureMode(BrakePressureMode brakePressureMode) 
	{
		this.brakePressureMode = brakePressureMode;
	}
	public DifferentialMode getDifferentialMode() 
	{
		return differentialMode;
	}
	public void setDifferentialMode(DifferentialMode differentialMode) 
	{
		this.differentialMode = differentialMode;
	}
	public Map<String, String> getDisplayNames() 
	{
		return displayNames;
	}
	public void setDisplayNames(Map<String, String> displayNames) 
	{
		this.displayNames = displayNames;
	}
	public Map<String, String> getShortNames()
	{
		return shortNames;
	}
	public void setShortNames(Map<String, String> shortNames) 
	{
		this.shortNames = shortNames;
	} 
	/**
	 * Uses the JVM default locale, so the result can change with the host's locale settings.
	 */
	public String getDisplayName() 
	{
		return getDisplayName(Locale.getDefault());
	}
	/**
	 * Checks the key set first so that a language absent from the map falls back to the US entry:
	 * with keys "en" and "de", Locale.FRENCH gives "fr", which is absent, so the "en" value is
	 * returned. Returns null when neither key exists, and throws NullPointerException if
	 * displayNames was never set.
	 */
	public String getDisplayName(Locale locale) 
	{
		return displayNames.keySet().contains(locale.getLanguage()) 
				? displayNames.get(locale.getLanguage()) 
				: displayNames.get(Locale.US.getLanguage());
	}
	public String getShortName() 
	{
		return getShortName(Locale.getDefault());
	}
	/**
	 * Same language lookup and "en" fallback as getDisplayName, applied to shortNames.
	 */
	public String getShortName(Locale locale) 
	{
		return shortNames.keySet().contains(locale.getLanguage())
				? shortNames.get(locale.getLanguage())
				: shortNames.get(Locale.US.getLanguage());
	}
	public Integer getSorting() 
	{
		return getSorting(Locale.getDefault());
	}
	/**
	 * Returns a boxed Integer that is null when neither the language nor "en" has an entry, so a
	 * caller that unboxes it for sorting gets a NullPointerException in that case.
	 */
	public Integer getSorting(Locale locale) 
	{
		return sorting.keySet().contains(locale.getLanguage())
				? sorting.get(locale.getLanguage())
				: sorting.get(Locale.US.getLanguage());
	}
	/**
	 * Stores the map by reference; this is the only place the sorting field is assigned.
	 */
	public void setSortings(Map<String, Integer> sortings) 
	{
		this.sorting = sortings;
	}
	/**
	 * Exact, case-sensitive comparison: "standard" or "Medium Grip" returns false.
	 */
	public boolean isGenericTrack() 
	{
		return name.equals(STANDARD)
				|| name.equals(GRIP)
				|| name.equals(BALANCE)
				|| name.equals(SPEED)
				|| name.equals(OVAL)
				|| name.equals(CUSTOM);
	}
	/**
	 * Prints every field, including the raw language maps, rather than the localized names.
	 */
	@Override
	public String toString() 
	{
		return "TrackInfoTO [name=" + name + ", type=" + type + ", size=" + size + ", scenarios=" + scenarios
				+ ", temperatureMode=" + temperatureMode + ", balanceMode=" + balanceMode + ", tirePressureMode="
				+ tirePressureMode + ", alignmentMode=" + alignmentMode + ", antiRollbarMode=" + antiRollbarMode
				+ ", suspensionMode=" + suspensionMode + ", rideHeightMode=" + rideHeightMode + ", transmissionMode="
				+ transmissionMode + ", aeroMode=" + aeroMode + ", brakeBalanceMode=" + brakeBalanceMode
				+ ", brakePressureMode=" + brakePressureMode + ", differentialMode=" + differentialMode
				+ ", displayNames=" + displayNames + ", shortNames=" + shortNames + ", sorting=" + sorting + "]";
	}
	
	
}
