/*
 * Holds one set of user choices for a tune, as a mutable bean with one enum field per setting: the
 * tune type, the track and driving conditions, and a mode for each tuning area. The two short
 * constructors chain into the full one and fill every setting they are not given with Standard, so
 * a new object never has a null field. The setters can change any field later, and they accept
 * null.
 */
package com.elbenia.forza.tuningcalc.core;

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

/**
 * Declares no equals or hashCode, so two instances holding the same settings still compare unequal
 * with equals.
 */
public class TuningOptions {
    private TuneType tuneType;

    /**
     * These five fields describe the track and the balance choice, not a single part of the car.
     */
    private TrackType trackType;
    private TrackSize trackSize;
    private TrackConditions conditions;
    private TemperatureMode temperatureMode;
    private BalanceMode balanceMode;

    /**
     * These ten fields each hold a mode for one tuning area, from tire pressure through to the
     * differential.
     */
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
     * Every one of the sixteen fields, the tune type included, starts as Standard.
     */
    public TuningOptions() {
        this(
                TuneType.Standard,
                TrackType.Standard, TrackSize.Standard, TrackConditions.Standard,
                TemperatureMode.Standard, BalanceMode.Standard,
                TirePressureMode.Standard, AlignmentMode.Standard,
                AntiRollbarMode.Standard, SuspensionMode.Standard,  RideHeightMode.Standard,
                TransmissionMode.Standard, AeroMode.Standard, BrakeBalanceMode.Standard,
                BrakePressureMode.Standard, DifferentialMode.Standard);
    }

    /**
     * Only the tune type comes from the caller; the other fifteen fields are set to Standard, as
     * in the no-argument constructor.
     */
    public TuningOptions(TuneType type) {
        this(
                type,
                TrackType.Standard, TrackSize.Standard, TrackConditions.Standard,
                TemperatureMode.Standard, BalanceMode.Standard,
                TirePressureMode.Standard, AlignmentMode.Standard,
                AntiRollbarMode.Standard, SuspensionMode.Standard,  RideHeightMode.Standard,
                TransmissionMode.Standard, AeroMode.Standard, BrakeBalanceMode.Standard,
                BrakePressureMode.Standard, DifferentialMode.Standard);
    }

    /**
     * Each parameter has its own enum type, so passing arguments in the wrong order does not
     * compile. Null arguments are stored as given, without checks.
     */
    public TuningOptions(
            TuneType tuneType,
            TrackType trackType, TrackSize trackSize, TrackConditions conditions,
            TemperatureMode temperatureMode, BalanceMode balanceMode,
            TirePressureMode tirePressureMode, AlignmentMode alignmentMode,
            AntiRollbarMode antiRollbarMode, SuspensionMode suspensionMode,
            RideHeightMode rideHeightMode, TransmissionMode transmissionMode, AeroMode aeroMode,
            BrakeBalanceMode brakeBalanceMode, BrakePressureMode brakePressureMode,
            DifferentialMode differentialMode) {
        // These are plain assignments, so the order of the lines has no effect.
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
     * Returns the value as stored, which is null if null was passed to a constructor or setter.
     */
    public TuneType getTuneType() {
        return this.tuneType;
    }

    /**
     * Replaces the value without validation; the other fields stay as they were.
     */
    public void setTuneType(TuneType tuneType) {
        this.tuneType = tuneType;
    }

    public TrackType getTrackType() {
        return this.trackType;
    }

    /**
     * Like every setter here, it takes effect right away for anyone holding this instance, because
     * the object is shared by reference.
     */
    public void setTrackType(TrackType trackType) {
        this.trackType = trackType;
    }


    public TrackSize getTrackSize() {
        return this.trackSize;
    }

    public void setTrackSize(TrackSize trackSize) {
        this.trackSize = trackSize;
    }

    public TrackConditions getConditions() {
        return this.conditions;
    }

    public void setConditions(TrackConditions conditions) {
        this.conditions = conditions;
    }

    public TemperatureMode getTemperatureMode() {
        return this.temperatureMode;
    }

    public void setTemperatureMode(TemperatureMode temperatureMode) {
        this.temperatureMode = temperatureMode;
    }

    public BalanceMode getBalanceMode() {
        return this.balanceMode;
    }

    public void setBalanceMode(BalanceMode balanceMode) {
        this.balanceMode = balanceMode;
    }

    /**
     * Each per-area getter from here on reads only its own field; none of them derives a value
     * from the other settings.
     */
    public TirePressureMode getTirePressureMode() {
        return this.tirePressureMode;
    }

    public void setTirePressureMode(TirePressureMode tirePressureMode) {
        this.tirePressureMode = tirePressureMode;
    }

    public AlignmentMode getAlignmentMode() {
        return this.alignmentMode;
    }

    public void setAlignmentMode(AlignmentMode alignmentMode) {
        this.alignmentMode = alignmentMode;
    }

    public AntiRollbarMode getAntiRollbarMode() {
        return this.antiRollbarMode;
    }

    public void setAntiRollbarMode(AntiRollbarMode antiRollbarMode) {
        this.antiRollbarMode = antiRollbarMode;
    }

    public SuspensionMode getSuspensionMode() {
        return this.suspensionMode;
    }

    public void setSuspensionMode(SuspensionMode suspensionMode) {
        this.suspensionMode = suspensionMode;
    }

    public RideHeightMode getRideHeightMode() {
        return this.rideHeightMode;
    }

    /**
     * A null here is stored like any other value.
     */
    public void setRideHeightMode(RideHeightMode rideHeightMode) {
        this.rideHeightMode = rideHeightMode;
    }

    public TransmissionMode getTransmissionMode() {
        return this.transmissionMode;
    }

    public void setTransmissionMode(TransmissionMode transmissionMode) {
        this.transmissionMode = transmissionMode;
    }

    public AeroMode getAeroMode() {
        return this.aeroMode;
    }

    public void setAeroMode(AeroMode aeroMode) {
        this.aeroMode = aeroMode;
    }

    public BrakeBalanceMode getBrakeBalanceMode() {
        return this.brakeBalanceMode;
    }

    public void setBrakeBalanceMode(BrakeBalanceMode brakeBalanceMode) {
        this.brakeBalanceMode = brakeBalanceMode;
    }

    public BrakePressureMode getBrakePressureMode() {
        return this.brakePressureMode;
    }

    public void setBrakePressureMode(BrakePressureMode brakePressureMode) {
        this.brakePressureMode = brakePressureMode;
    }

    /**
     * This getter and setter pair for the last field is written the same way as all the others.
     */
    public DifferentialMode getDifferentialMode() {
        return this.differentialMode;
    }

    public void setDifferentialMode(DifferentialMode differentialMode) {
        this.differentialMode = differentialMode;
    }


}
