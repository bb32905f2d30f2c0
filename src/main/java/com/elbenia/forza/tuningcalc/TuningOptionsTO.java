/*
 * Bundles the user's choices of tuning mode, one per aspect of the tune: track type, size and
 * conditions, temperature, balance, tire pressure, alignment, anti-roll bars, suspension, ride
 * height, transmission, aero, brake balance, brake pressure and differential. The no-argument and
 * season-based constructors both delegate to the full sixteen-argument constructor, which assigns
 * every field. The season-based one also fixes the track conditions to Standard and derives the
 * temperature mode from the season. After construction, every choice can still be replaced through
 * its setter.
 */
package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.types.Season;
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
import com.elbenia.forza.tuningcalc.types.TuneType;

public class TuningOptionsTO {

	/**
	 * None of the sixteen fields is validated. A null passed to the full constructor or to a
	 * setter is stored as is.
	 */
	private TuneType tuneType;
	private TrackType trackType;
	private TrackSize trackSize;
	/**
	 * Conditions and temperature mode are the only two fields the season-based constructor does
	 * not take directly.
	 */
	private TrackConditions conditions;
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
	 * Chains to the full constructor with the Standard value of each of the sixteen option types.
	 */
	public TuningOptionsTO() {
		this(TuneType.Standard, 
			 TrackType.Standard, 
			 TrackSize.Standard, 
			 TrackConditions.Standard, 
			 TemperatureMode.Standard, 
			 BalanceMode.Standard, 
			 TirePressureMode.Standard,
			 AlignmentMode.Standard,
			 AntiRollbarMode.Standard,
			 SuspensionMode.Standard,
			 RideHeightMode.Standard,
			 TransmissionMode.Standard,
			 AeroMode.Standard,
			 BrakeBalanceMode.Standard,
			 BrakePressureMode.Standard,
			 DifferentialMode.Standard);
	}
	
	/**
	 * Takes a Season in place of the conditions and temperature-mode arguments, so it has fifteen
	 * parameters. The remaining options keep their order.
	 */
	public TuningOptionsTO(TuneType tuneType, 
						   TrackType trackType, 
						   TrackSize trackSize, 
						   Season season,
						   BalanceMode balanceMode, 
						   TirePressureMode tirePressureMode,
						   AlignmentMode alignmentMode, 
						   AntiRollbarMode antiRollbarMode, 
						   SuspensionMode suspensionMode,
						   RideHeightMode rideHeightMode, 
						   TransmissionMode transmissionMode, 
						   AeroMode aeroMode, 
						   BrakeBalanceMode brakeBalanceMode,
						   BrakePressureMode brakePressureMode, 
						   DifferentialMode differentialMode) {
		// The season's getTemperatureMode() becomes the temperature mode, and the conditions are
		// always Standard. A null season throws NullPointerException before any field is assigned.
		this(tuneType,
		 	 trackType, 
		 	 trackSize, 
		 	 TrackConditions.Standard, 
		 	 season.getTemperatureMode(), 
		 	 balanceMode, 
		 	 tirePressureMode,
		 	 alignmentMode,
		 	 antiRollbarMode,
		 	 suspensionMode,
		 	 rideHeightMode,
		 	 transmissionMode,
		 	 aeroMode,
		 	 brakeBalanceMode,
		 	 brakePressureMode,
		 	 differentialMode);
	}
	
	/**
	 * The only constructor that assigns fields. The other two reach it through this(...).
	 */
	public TuningOptionsTO(TuneType tuneType, 
						   TrackType trackType, 
						   TrackSize trackSize,
						   TrackConditions conditions, 
						   TemperatureMode temperatureMode, 
						   BalanceMode balanceMode,
						   TirePressureMode tirePressureMode, 
						   AlignmentMode alignmentMode, 
						   AntiRollbarMode antiRollbarMode,
						   SuspensionMode suspensionMode, 
						   RideHeightMode rideHeightMode, 
						   TransmissionMode transmissionMode,
						   AeroMode aeroMode, 
						   BrakeBalanceMode brakeBalanceMode, 
						   BrakePressureMode brakePressureMode,
						   DifferentialMode differentialMode) {
		// Each argument is copied straight into its field without defaults or checks.
		this.tuneType = tuneType;
		this.trackType = trackType;
		this.trackSize = trackSize;
		this.conditions = conditions;
		this.temperatureMode = temperatureMode;
		this.balanceMode = balanceMode;
		this.tirePressureMode = tirePressureMode;
		this.alignmentMode = alignmentMode;
		this.antiRollbarMode = antiRollbarMode;
		this.suspensionMode = suspensionMode;
		this.rideHeightMode = rideHeightMode;
		this.transmissionMode = transmissionMode;
		this.aeroMode = aeroMode;
		this.brakeBalanceMode = brakeBalanceMode;
		this.brakePressureMode = brakePressureMode;
		this.differentialMode = differentialMode;
	}

	/**
	 * Getters and setters are plain field accessors with no side effects on the other options.
	 */
	public TuneType getTuneType() {
		return tuneType;
	}

	public void setTuneType(TuneType tuneType) {
		this.tuneType = tuneType;
	}

	public TrackType getTrackType() {
		return trackType;
	}

	public void setTrackType(TrackType trackType) {
		this.trackType = trackType;
	}

	public TrackSize getTrackSize() {
		return trackSize;
	}

	public void setTrackSize(TrackSize trackSize) {
		this.trackSize = trackSize;
	}

	public TrackConditions getConditions() {
		return conditions;
	}

	public void setConditions(TrackConditions conditions) {
		this.conditions = conditions;
	}

	public TemperatureMode getTemperatureMode() {
		return temperatureMode;
	}

	/**
	 * Replaces the temperature mode even when it was derived from a Season at construction, and no
	 * link back to the season is kept.
	 */
	public void setTemperatureMode(TemperatureMode temperatureMode) {
		this.temperatureMode = temperatureMode;
	}

	public BalanceMode getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(BalanceMode balanceMode) {
		this.balanceMode = balanceMode;
	}

	public TirePressureMode getTirePressureMode() {
		return tirePressureMode;
	}

	public void setTirePressureMode(TirePressureMode tirePressureMode) {
		this.tirePressureMode = tirePressureMode;
	}

	public AlignmentMode getAlignmentMode() {
		return alignmentMode;
	}

	public void setAlignmentMode(AlignmentMode alignmentMode) {
		this.alignmentMode = alignmentMode;
	}

	public AntiRollbarMode getAntiRollbarMode() {
		return antiRollbarMode;
	}

	public void setAntiRollbarMode(AntiRollbarMode antiRollbarMode) {
		this.antiRollbarMode = antiRollbarMode;
	}

	public SuspensionMode getSuspensionMode() {
		return suspensionMode;
	}

	public void setSuspensionMode(SuspensionMode suspensionMode) {
		this.suspensionMode = suspensionMode;
	}

	public RideHeightMode getRideHeightMode() {
		return rideHeightMode;
	}

	public void setRideHeightMode(RideHeightMode rideHeightMode) {
		this.rideHeightMode = rideHeightMode;
	}

	public TransmissionMode getTransmissionMode() {
		return transmissionMode;
	}

	public void setTransmissionMode(TransmissionMode transmissionMode) {
		this.transmissionMode = transmissionMode;
	}

	public AeroMode getAeroMode() {
		return aeroMode;
	}

	public void setAeroMode(AeroMode aeroMode) {
		this.aeroMode = aeroMode;
	}

	public BrakeBalanceMode getBrakeBalanceMode() {
		return brakeBalanceMode;
	}

	public void setBrakeBalanceMode(BrakeBalanceMode brakeBalanceMode) {
		this.brakeBalanceMode = brakeBalanceMode;
	}

	public BrakePressureMode getBrakePressureMode() {
		return brakePressureMode;
	}

	public void setBrakePressureMode(BrakePressureMode brakePressureMode) {
		this.brakePressureMode = brakePressureMode;
	}

	public DifferentialMode getDifferentialMode() {
		return differentialMode;
	}

	/**
	 * Like every setter here, this overwrites a single option and leaves the others unchanged.
	 */
	public void setDifferentialMode(DifferentialMode differentialMode) {
		this.differentialMode = differentialMode;
	}
	
}
