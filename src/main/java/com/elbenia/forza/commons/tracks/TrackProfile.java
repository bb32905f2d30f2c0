/*
 * Groups twelve setup mode values into one mutable object that a track holds as its profile. The
 * full constructor sets all of them at once, the no-argument constructor leaves each one null for
 * later setter calls, and the shared Standard instance pairs every mode with its own Standard
 * value. No mode depends on another; each getter and setter reads or writes exactly one field.
 * toString lists all twelve in field order, so two profiles are easy to compare in printed output.
 */
package com.elbenia.forza.commons.tracks;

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
import com.elbenia.forza.commons.types.track.TransmissionMode;

public class TrackProfile {

	/**
	 * Built once when the class loads, and every caller that reads Standard gets this same object,
	 * so a setter call on it is seen through every reference to it. Each argument is the Standard
	 * member of the mode type for its position, in the same order as the full constructor's
	 * parameters.
	 */
	public static final TrackProfile Standard = new TrackProfile(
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
			DifferentialMode.Standard
	);
	
	/**
	 * Null until set when the object comes from the no-argument constructor; toString then prints
	 * "null" for it.
	 */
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
	 * Leaves all twelve modes null, so each getter returns null until its setter has run.
	 */
	public TrackProfile() {
		super();
	}

	/**
	 * Arguments are taken strictly by position, in an order that matches the field order and the
	 * argument order used by Standard above; keep all three in step when adding or moving a mode.
	 */
	public TrackProfile(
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
		// Each argument is stored as given, with no null check or copy, so a null argument leaves
		// that mode unset.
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
	 * @return the temperatureMode
	 */
	public TemperatureMode getTemperatureMode() {
		return temperatureMode;
	}

	/**
	 * @param temperatureMode
	 *            the temperatureMode to set
	 */
	public void setTemperatureMode(TemperatureMode temperatureMode) {
		// Each setter overwrites one mode and touches no other, and none of them checks for null.
		this.temperatureMode = temperatureMode;
	}

	/**
	 * @return the balanceMode
	 */
	public BalanceMode getBalanceMode() {
		return balanceMode;
	}

	/**
	 * @param balanceMode
	 *            the balanceMode to set
	 */
	public void setBalanceMode(BalanceMode balanceMode) {
		this.balanceMode = balanceMode;
	}

	/**
	 * @return the tirePressureMode
	 */
	public TirePressureMode getTirePressureMode() {
		return tirePressureMode;
	}

	/**
	 * @param tirePressureMode
	 *            the tirePressureMode to set
	 */
	public void setTirePressureMode(TirePressureMode tirePressureMode) {
		this.tirePressureMode = tirePressureMode;
	}

	/**
	 * @return the alignmentMode
	 */
	public AlignmentMode getAlignmentMode() {
		return alignmentMode;
	}

	/**
	 * @param alignmentMode
	 *            the alignmentMode to set
	 */
	public void setAlignmentMode(AlignmentMode alignmentMode) {
		this.alignmentMode = alignmentMode;
	}

	/**
	 * @return the antiRollbarMode
	 */
	public AntiRollbarMode getAntiRollbarMode() {
		return antiRollbarMode;
	}

	/**
	 * @param antiRollbarMode
	 *            the antiRollbarMode to set
	 */
	public void setAntiRollbarMode(AntiRollbarMode antiRollbarMode) {
		this.antiRollbarMode = antiRollbarMode;
	}

	/**
	 * @return the suspensionMode
	 */
	public SuspensionMode getSuspensionMode() {
		return suspensionMode;
	}

	/**
	 * @param suspensionMode
	 *            the suspensionMode to set
	 */
	public void setSuspensionMode(SuspensionMode suspensionMode) {
		this.suspensionMode = suspensionMode;
	}

	/**
	 * @return the rideHeightMode
	 */
	public RideHeightMode getRideHeightMode() {
		return rideHeightMode;
	}

	/**
	 * @param rideHeightMode
	 *            the rideHeightMode to set
	 */
	public void setRideHeightMode(RideHeightMode rideHeightMode) {
		this.rideHeightMode = rideHeightMode;
	}

	/**
	 * @return the transmissionMode
	 */
	public TransmissionMode getTransmissionMode() {
		return transmissionMode;
	}

	/**
	 * @param transmissionMode
	 *            the transmissionMode to set
	 */
	public void setTransmissionMode(TransmissionMode transmissionMode) {
		this.transmissionMode = transmissionMode;
	}

	/**
	 * @return the aeroMode
	 */
	public AeroMode getAeroMode() {
		return aeroMode;
	}

	/**
	 * @param aeroMode
	 *            the aeroMode to set
	 */
	public void setAeroMode(AeroMode aeroMode) {
		this.aeroMode = aeroMode;
	}

	/**
	 * @return the brakeBalanceMode
	 */
	public BrakeBalanceMode getBrakeBalanceMode() {
		return brakeBalanceMode;
	}

	/**
	 * @param brakeBalanceMode
	 *            the brakeBalanceMode to set
	 */
	public void setBrakeBalanceMode(BrakeBalanceMode brakeBalanceMode) {
		this.brakeBalanceMode = brakeBalanceMode;
	}

	/**
	 * @return the brakePressureMode
	 */
	public BrakePressureMode getBrakePressureMode() {
		return brakePressureMode;
	}

	/**
	 * @param brakePressureMode
	 *            the brakePressureMode to set
	 */
	public void setBrakePressureMode(BrakePressureMode brakePressureMode) {
		this.brakePressureMode = brakePressureMode;
	}

	/**
	 * @return the differentialMode
	 */
	public DifferentialMode getDifferentialMode() {
		return differentialMode;
	}

	/**
	 * @param differentialMode
	 *            the differentialMode to set
	 */
	public void setDifferentialMode(DifferentialMode differentialMode) {
		// Last of the twelve getter and setter pairs; a new mode needs its own field, getter,
		// setter, constructor parameter, Standard argument and toString entry.
		this.differentialMode = differentialMode;
	}

	/**
	 * Concatenates every field in declaration order; a profile built from Standard values prints
	 * each mode's own string form, and a mode left unset prints "null" in its place.
	 */
	@Override
	public String toString() {
		return "TrackProfile [temperatureMode=" + temperatureMode + ", balanceMode=" + balanceMode
				+ ", tirePressureMode=" + tirePressureMode + ", alignmentMode=" + alignmentMode + ", antiRollbarMode="
				+ antiRollbarMode + ", suspensionMode=" + suspensionMode + ", rideHeightMode=" + rideHeightMode
				+ ", transmissionMode=" + transmissionMode + ", aeroMode=" + aeroMode + ", brakeBalanceMode="
				+ brakeBalanceMode + ", brakePressureMode=" + brakePressureMode + ", differentialMode="
				+ differentialMode + "]";
	}
}
