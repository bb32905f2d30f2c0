/*
 * Holds one saved tuning setup for a car: the car, the tune type, season, track conditions, track
 * name and per-area modes, the numeric values produced by a tuning calculation, and six integer
 * balance and stiffness settings. Bulk values arrive through setTune from a TuningConfigurationTO,
 * which also stamps the date. The six integers travel to and from a TuneSettingsTO through
 * setTuneSettings and getTuneSettings. Equality is a field-by-field check in compareTo, and
 * hashCode is built from the car, type, track, modes and settings. Deserialization fills in a
 * missing conditions value, and copy builds a second instance with its own Car.
 */
package com.elbenia.quicktuneh5.tunes;

import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.track.AeroMode;
import com.elbenia.forza.commons.types.track.AntiRollbarMode;
import com.elbenia.forza.commons.types.track.BrakeBalanceMode;
import com.elbenia.forza.commons.types.track.DifferentialMode;
import com.elbenia.forza.commons.types.track.RideHeightMode;
import com.elbenia.forza.commons.types.track.SuspensionMode;
import com.elbenia.forza.commons.types.track.TirePressureMode;
import com.elbenia.forza.commons.types.track.TrackConditions;
import com.elbenia.forza.commons.types.track.TransmissionMode;
import com.elbenia.forza.tuningcalc.TuneSettingsTO;
import com.elbenia.forza.tuningcalc.TuningConfigurationTO;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * Tunes are compared only for equality: compareTo returns 0 when every compared field matches and
 * -1 in every other case, so it never yields a positive result or an ordering. The class does not
 * override Object.clone; duplicates are made with copy().
 */
public class Tune implements Serializable, Comparable, Cloneable {
    /**
     * Zero means no id has been assigned yet; resolveObject treats a zero id as the signal to draw
     * a fresh one from TuneRepository.
     */
    private long id;
    private String name;
    /**
     * Overwritten with the current time whenever setTune loads calculated values, so it records
     * when the numbers were last loaded, not when the object was built.
     */
    private Date date;
    /**
     * Both constructors and copy() store a Car built through the Car(Car) constructor rather than
     * the caller's instance; setCar stores the given instance directly.
     */
    private Car car;
    /**
     * Several values come in pairs, a plain one and a Rounded one (tire pressure, spring rate,
     * anti-roll bar). compareTo and equals look only at the plain values, so two tunes that differ
     * only in their Rounded fields count as equal.
     */
    private BigDecimal tirePressureF, tirePressureR, tirePressureRoundedF, tirePressureRoundedR, camberF, camberR, toeF, toeR, caster, arbF, arbR, springRateF, springRateR, springRateRoundedF, springRateRoundedR, rideHeightF, rideHeightR, reboundF, reboundR, bumpF, bumpR, brakeDistribution, brakePressure, diffAccelF, diffDecelF, diffAccelR, diffDecelR, diffDistribution, finalDrive, arbRoundedF, arbRoundedR;
    /**
     * Boxed Integers, so either may be null until setTune or a setter fills them; compareTo treats
     * two nulls as a match and otherwise compares them with equals.
     */
    private Integer aeroF, aeroR;
    /**
     * Stored as the same array reference it was given, both by setTune and setGears, and getGears
     * hands back that same array.
     */
    private BigDecimal[] gears;
    private String notes;
    private TuneType tuneType;
    private Season season;
    private TrackConditions conditions;
    private String track;
    private TirePressureMode tirePressureMode;
    private AntiRollbarMode antiRollbarMode;
    private SuspensionMode suspensionMode;
    private RideHeightMode rideHeightMode;
    private TransmissionMode transmissionMode;
    private AeroMode aeroMode;
    private BrakeBalanceMode brakeBalanceMode;
    private DifferentialMode differentialMode;
    /**
     * Plain ints default to 0 until setTuneSettings or the individual setters run. The two balance
     * fields are named for corner entry and exit, but they are filled from the TuneSettingsTO
     * front and rear balance values.
     */
    private int overallBalance, cornerEntryBalance, cornerExitBalance, overallStiffness, frontStiffness, rearStiffness;

    /**
     * Fixed stream version id; changing it makes previously serialized tunes unreadable by this
     * class.
     */
    static final long serialVersionUID = -2776764248674994L;

    /**
     * Leaves every field at its default (null or 0). copy() is the only caller and assigns every
     * field itself straight afterwards.
     */
    private Tune() {
        //Used by copy()
    }
    
    /**
     * Delegates to the full constructor with Standard for the tune type, season, conditions and
     * every mode, and the literal "Standard" as the track name.
     */
    public Tune(Car car) {
        this(car, TuneType.Standard, Season.Standard, TrackConditions.Standard, "Standard", TirePressureMode.Standard, AntiRollbarMode.Standard, SuspensionMode.Standard, RideHeightMode.Standard, TransmissionMode.Standard, AeroMode.Standard, BrakeBalanceMode.Standard, DifferentialMode.Standard);
    }

    /**
     * Only the car and the type, season, conditions, track and mode selections are set here. The
     * numeric tune values stay null and the settings stay 0 until setTune and setTuneSettings are
     * called; id stays 0, and name and notes stay null.
     */
    public Tune(Car car, TuneType tuneType, Season season, TrackConditions conditions, String track, TirePressureMode tirePressureMode, AntiRollbarMode antiRollbarMode, SuspensionMode suspensionMode, RideHeightMode rideHeightMode, TransmissionMode transmissionMode, AeroMode aeroMode, BrakeBalanceMode brakeBalanceMode, DifferentialMode differentialMode) {
        this.car = new Car(car);
        this.tuneType = tuneType;
        this.season = season;
        this.conditions = conditions;
        this.track = track;
        this.tirePressureMode = tirePressureMode;
        this.antiRollbarMode = antiRollbarMode;
        this.suspensionMode = suspensionMode;
        this.rideHeightMode = rideHeightMode;
        this.transmissionMode = transmissionMode;
        this.aeroMode = aeroMode;
        this.brakeBalanceMode = brakeBalanceMode;
        this.differentialMode = differentialMode;
    }

    public TuneType getTuneType() {
        return tuneType;
    }

    public void setTuneType(TuneType tuneType) {
        this.tuneType = tuneType;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public TrackConditions getConditions() {
        return conditions;
    }

    public void setConditions(TrackConditions conditions) {
        this.conditions = conditions;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public TirePressureMode getTirePressureMode() {
        return tirePressureMode;
    }

    public void setTirePressureMode(TirePressureMode tirePressureMode) {
        this.tirePressureMode = tirePressureMode;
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

    public DifferentialMode getDifferentialMode() {
        return differentialMode;
    }

    public void setDifferentialMode(DifferentialMode differentialMode) {
        this.differentialMode = differentialMode;
    }

    /**
     * Copies every calculated value out of the transfer object into this tune. It does not touch
     * the id, name, notes, tune type, season, conditions, track or modes, and it leaves the six
     * balance and stiffness settings alone. Calling it again fully replaces the previous numbers.
     */
    public void setTune(TuningConfigurationTO t) {
        // Stamped before the values are copied, so the date changes even when the incoming values
        // equal the old ones.
        this.date = new Date();
        this.car = car;
        this.tirePressureF = t.getTirePressureF();
        this.tirePressureR = t.getTirePressureR();
        this.tirePressureRoundedF = t.getTirePressureRoundedF();
        this.tirePressureRoundedR = t.getTirePressureRoundedR();
        this.camberF = t.getCamberF();
        this.camberR = t.getCamberR();
        this.toeF = t.getToeF();
        this.toeR = t.getToeR();
        this.caster = t.getCaster();
        this.arbF = t.getArbF();
        this.arbR = t.getArbR();
        this.arbRoundedF = t.getArbRoundedF();
        this.arbRoundedR = t.getArbRoundedR();
        this.springRateF = t.getSpringRateF();
        this.springRateR = t.getSpringRateR();
        this.springRateRoundedF = t.getSpringRateRoundedF();
        this.springRateRoundedR = t.getSpringRateRoundedR();
        this.rideHeightF = t.getRideHeightF();
        this.rideHeightR = t.getRideHeightR();
        this.reboundF = t.getReboundF();
        this.reboundR = t.getReboundR();
        this.bumpF = t.getBumpF();
        this.bumpR = t.getBumpR();
        this.aeroF = t.getAeroF();
        this.aeroR = t.getAeroR();
        this.brakeDistribution = t.getBrakeDistribution();
        this.brakePressure = t.getBrakePressure();
        this.diffAccelF = t.getDiffAccelF();
        this.diffDecelF = t.getDiffDecelF();
        this.diffAccelR = t.getDiffAccelR();
        this.diffDecelR = t.getDiffDecelR();
        this.diffDistribution = t.getDiffDistribution();
        this.finalDrive = t.getFinalDrive();
        // The array reference from the transfer object is stored as returned, so this tune and the
        // transfer object see the same gear array.
        this.gears = t.getGears();
    }

    /**
     * Maps the transfer object's front balance to cornerEntryBalance and its rear balance to
     * cornerExitBalance. getTuneSettings reverses this mapping, so a round trip through both
     * methods keeps all six values, for example front 3 and rear -2 come back as 3 and -2.
     */
    public void setTuneSettings(TuneSettingsTO tuneSettings) {
        this.overallBalance = tuneSettings.getOverallBalance();
        this.cornerEntryBalance = tuneSettings.getFrontBalance();
        this.cornerExitBalance = tuneSettings.getRearBalance();
        this.overallStiffness = tuneSettings.getOverallStiffness();
        this.frontStiffness = tuneSettings.getFrontStiffness();
        this.rearStiffness = tuneSettings.getRearStiffness();
    }
    
    /**
     * Builds a new TuneSettingsTO on each call, passing overall balance, entry balance, exit
     * balance, overall stiffness, front stiffness and rear stiffness in that order; changes to the
     * returned object do not flow back into this tune.
     */
    public TuneSettingsTO getTuneSettings() {
        return new TuneSettingsTO(this.overallBalance, this.cornerEntryBalance, this.cornerExitBalance, this.overallStiffness, this.frontStiffness, this.rearStiffness);
    }
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Car getCar() {
        return car;
    }

    /**
     * Unlike the constructors and copy(), this keeps the caller's Car instance itself, so later
     * changes made through that reference show up in this tune and in its hashCode and equals
     * results.
     */
    public void setCar(Car car) {
        this.car = car;
    }

    public BigDecimal getTirePressureF() {
        return tirePressureF;
    }

    public void setTirePressureF(BigDecimal tirePressureF) {
        this.tirePressureF = tirePressureF;
    }

    public BigDecimal getTirePressureR() {
        return tirePressureR;
    }

    public void setTirePressureR(BigDecimal tirePressureR) {
        this.tirePressureR = tirePressureR;
    }

    public BigDecimal getTirePressureRoundedF() {
        return tirePressureRoundedF;
    }

    public void setTirePressureRoundedF(BigDecimal tirePressureRoundedF) {
        this.tirePressureRoundedF = tirePressureRoundedF;
    }

    public BigDecimal getTirePressureRoundedR() {
        return tirePressureRoundedR;
    }

    public void setTirePressureRoundedR(BigDecimal tirePressureRoundedR) {
        this.tirePressureRoundedR = tirePressureRoundedR;
    }

    public BigDecimal getCamberF() {
        return camberF;
    }

    public void setCamberF(BigDecimal camberF) {
        this.camberF = camberF;
    }

    public BigDecimal getCamberR() {
        return camberR;
    }

    public void setCamberR(BigDecimal camberR) {
        this.camberR = camberR;
    }

    public BigDecimal getToeF() {
        return toeF;
    }

    public void setToeF(BigDecimal toeF) {
        this.toeF = toeF;
    }

    public BigDecimal getToeR() {
        return toeR;
    }

    public void setToeR(BigDecimal toeR) {
        this.toeR = toeR;
    }

    public BigDecimal getCaster() {
        return caster;
    }

    public void setCaster(BigDecimal caster) {
        this.caster = caster;
    }

    public BigDecimal getArbF() {
        return this.arbF;
    }

    public void setArbF(BigDecimal arbF) {
        this.arbF = arbF;
    }

    public BigDecimal getArbR() {
        return this.arbR;
    }

    public BigDecimal getArbRoundedF() {
        return this.arbRoundedF;
    }

    public void setArbRoundedF(BigDecimal arbRoundedF) {
        this.arbRoundedF = arbRoundedF;
    }

    public BigDecimal getArbRoundedR() {
        return this.arbRoundedR;
    }

    public void setArbRoundedR(BigDecimal arbRoundedR) {
        this.arbRoundedR = arbRoundedR;
    }

    public void setArbR(BigDecimal arbR) {
        this.arbR = arbR;
    }

    public BigDecimal getSpringRateF() {
        return springRateF;
    }

    public void setSpringRateF(BigDecimal springRateF) {
        this.springRateF = springRateF;
    }

    public BigDecimal getSpringRateR() {
        return springRateR;
    }

    public void setSpringRateR(BigDecimal springRateR) {
        this.springRateR = springRateR;
    }

    public BigDecimal getSpringRateRoundedF() {
        return springRateRoundedF;
    }

    public void setSpringRateRoundedF(BigDecimal springRateRoundedF) {
        this.springRateRoundedF = springRateRoundedF;
    }

    public BigDecimal getSpringRateRoundedR() {
        return springRateRoundedR;
    }

    public void setSpringRateRoundedR(BigDecimal springRateRoundedR) {
        this.springRateRoundedR = springRateRoundedR;
    }

    public BigDecimal getRideHeightF() {
        return rideHeightF;
    }

    public void setRideHeightF(BigDecimal rideHeightF) {
        this.rideHeightF = rideHeightF;
    }

    public BigDecimal getRideHeightR() {
        return rideHeightR;
    }

    public void setRideHeightR(BigDecimal rideHeightR) {
        this.rideHeightR = rideHeightR;
    }

    public BigDecimal getReboundF() {
        return reboundF;
    }

    public void setReboundF(BigDecimal reboundF) {
        this.reboundF = reboundF;
    }

    public BigDecimal getReboundR() {
        return reboundR;
    }

    public void setReboundR(BigDecimal reboundR) {
        this.reboundR = reboundR;
    }

    public BigDecimal getBumpF() {
        return bumpF;
    }

    public void setBumpF(BigDecimal bumpF) {
        this.bumpF = bumpF;
    }

    public BigDecimal getBumpR() {
        return bumpR;
    }

    public void setBumpR(BigDecimal bumpR) {
        this.bumpR = bumpR;
    }

    public Integer getAeroF() {
        return aeroF;
    }

    public void setAeroF(Integer aeroF) {
        this.aeroF = aeroF;
    }

    public Integer getAeroR() {
        return aeroR;
    }

    public void setAeroR(Integer aeroR) {
        this.aeroR = aeroR;
    }

    public BigDecimal getBrakeDistribution() {
        return brakeDistribution;
    }

    public void setBrakeDistribution(BigDecimal brakeDistribution) {
        this.brakeDistribution = brakeDistribution;
    }

    public BigDecimal getBrakePressure() {
        return brakePressure;
    }

    public void setBrakePressure(BigDecimal brakePressure) {
        this.brakePressure = brakePressure;
    }

    public BigDecimal getDiffAccelF() {
        return diffAccelF;
    }

    public void setDiffAccelF(BigDecimal diffAccelF) {
        this.diffAccelF = diffAccelF;
    }

    public BigDecimal getDiffDecelF() {
        return diffDecelF;
    }

    public void setDiffDecelF(BigDecimal diffDecelF) {
        this.diffDecelF = diffDecelF;
    }

    public BigDecimal getDiffAccelR() {
        return diffAccelR;
    }

    public void setDiffAccelR(BigDecimal diffAccelR) {
        this.diffAccelR = diffAccelR;
    }

    public BigDecimal getDiffDecelR() {
        return diffDecelR;
    }

    public void setDiffDecelR(BigDecimal diffDecelR) {
        this.diffDecelR = diffDecelR;
    }

    public BigDecimal getDiffDistribution() {
        return diffDistribution;
    }

    public void setDiffDistribution(BigDecimal diffDistribution) {
        this.diffDistribution = diffDistribution;
    }

    public BigDecimal getFinalDrive() {
        return finalDrive;
    }

    public void setFinalDrive(BigDecimal finalDrive) {
        this.finalDrive = finalDrive;
    }

    /**
     * Returns the internal array itself, not a copy; writing to an element changes this tune's
     * gears and can change the result of equals.
     */
    public BigDecimal[] getGears() {
        return gears;
    }

    public void setGears(BigDecimal[] gears) {
        this.gears = gears;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns false for both null and the empty string; a string of only spaces still counts as
     * having notes.
     */
    public boolean hasNotes() {
        return this.notes != null && !this.notes.isEmpty();
    }

    public int getOverallBalance() {
        return this.overallBalance;
    }

    public void setOverallBalance(int overallBalance) {
        this.overallBalance = overallBalance;
    }

    public int getCornerEntryBalance() {
        return this.cornerEntryBalance;
    }
    
    public void setCornerEntryBalance(int cornerEntryBalance) {
        this.cornerEntryBalance = cornerEntryBalance;
    }

    public int getCornerExitBalance() {
        return this.cornerExitBalance;
    }
    
    public void setCornerExitBalance(int cornerExitBalance) {
        this.cornerExitBalance = cornerExitBalance;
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
    
    //Gives a tune without an id a new one from the repository
    protected Object resolveObject(Object obj) throws IOException {
        // The argument must be a Tune; anything else fails here with a ClassCastException. The
        // object passed in is changed and returned, not replaced.
        Tune t = (Tune)obj;
        // An id of 0 is the unassigned marker, so only such tunes draw a new id; a tune that
        // already has a nonzero id keeps it, even if another tune has the same one.
        if(t.getId() == 0) {
            long id = TuneRepository.getNextId();
            t.setId(id);
        }
        return t;
    }

    /**
     * Custom deserialization hook: reads the stored fields normally, then supplies a default for
     * conditions when the stream left it null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run first, because the null check below inspects the conditions field that this
        // call restores.
        in.defaultReadObject();
        // Any stream that brings back a null conditions value is given TrackConditions.Standard,
        // so code reading the tune after load sees a non-null value there.
        if(conditions == null) conditions = TrackConditions.Standard;
    }

    /**
     * Two tunes are equal exactly when compareTo returns 0, so equals ignores the id, name, date,
     * notes and the Rounded values, just as compareTo does.
     */
    @Override
    public boolean equals(Object obj) {
        return this.compareTo(obj) == 0;
    }
    
    /**
     * Combines only a subset of the fields compareTo checks: the car, tune type, track, season,
     * conditions, every mode and the six integer settings. Tunes that differ only in numeric
     * values such as camber or gears therefore hash alike, and tunes that are equal hash equally.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        
        // car and tuneType are dereferenced without a null check, so hashing a tune with either
        // one null throws a NullPointerException.
        hash = 31 * hash + this.car.hashCode();
        hash = 31 * hash + this.tuneType.hashCode();
        if(this.track != null) hash = 31 * hash + this.track.hashCode(); else hash = 0;
        if(this.season != null) hash = 31 * hash + this.season.hashCode(); else hash = 0;
        if(this.conditions != null) hash = 31 * hash + this.conditions.hashCode(); else hash = 0;
        if(this.tirePressureMode != null) hash = 31 * hash + this.tirePressureMode.hashCode(); else hash = 0; 
        if(this.transmissionMode != null) hash = 31 * hash + this.transmissionMode.hashCode(); else hash = 0; 
        if(this.suspensionMode != null) hash = 31 * hash + this.suspensionMode.hashCode(); else hash = 0; 
        if(this.rideHeightMode != null) hash = 31 * hash + this.rideHeightMode.hashCode(); else hash = 0;
        if(this.antiRollbarMode != null) hash = 31 * hash + this.antiRollbarMode.hashCode(); else hash = 0; 
        if(this.aeroMode != null) hash = 31 * hash + this.aeroMode.hashCode(); else hash = 0; 
        if(this.brakeBalanceMode != null) hash = 31 * hash + this.brakeBalanceMode.hashCode(); else hash = 0; 
        if(this.differentialMode != null) hash = 31 * hash + this.differentialMode.hashCode(); else hash = 0; 
        // Integer.valueOf(x).hashCode() equals x itself, so each setting adds its plain int value,
        // for example a stiffness of 4 adds 4 after the running hash is multiplied by 31.
        hash = 31 * hash + (Integer.valueOf(this.overallBalance)).hashCode();
        hash = 31 * hash + (Integer.valueOf(this.cornerEntryBalance)).hashCode();
        hash = 31 * hash + (Integer.valueOf(this.cornerExitBalance)).hashCode();
        hash = 31 * hash + (Integer.valueOf(this.overallStiffness)).hashCode();
        hash = 31 * hash + (Integer.valueOf(this.frontStiffness)).hashCode();
        hash = 31 * hash + (Integer.valueOf(this.rearStiffness)).hashCode();
        return hash;
    }
    
    /**
     * Walks the fields one by one and returns -1 at the first mismatch, so the order of the checks
     * only affects how soon a mismatch is found, not the result. A null argument or one of any
     * other class also yields -1.
     */
    @Override
    public int compareTo(Object obj) {
        //Cannot be compared with a null object
        if(obj == null) return -1;
        // Compares the exact runtime class, so an instance of a subclass of Tune never matches,
        // even if all its fields are the same.
        Class<?> cO = obj.getClass();
        //Cannot be compared with an object of different class
        if(Tune.class != cO) return -1;
        
        // The tune type check that follows calls equals on the argument's type without a null
        // check, so a tune whose type is null makes this method throw a NullPointerException.
        Tune d = (Tune) obj;
        
        //Check all the elements, return -1 if there is any difference
        if(!d.getTuneType().equals(this.getTuneType())) return -1;
        // Null-safe pattern used for every reference field: if the argument's value is null, this
        // tune's value must also be null; otherwise the two must be equal.
        if(!((d.getSeason() == null) ? this.getSeason() == null : d.getSeason().equals(this.getSeason()))) return -1;
        if(!((d.getConditions() == null) ? this.getConditions() == null : d.getConditions().equals(this.getConditions()))) return -1;
        if(!((d.getTrack() == null) ? this.getTrack() == null : d.getTrack().equals(this.getTrack()))) return -1;
        // The modes are compared with == rather than equals, which matches for enum constants and
        // still treats two nulls as equal.
        if(!((d.getTirePressureMode() == null) ? this.getTirePressureMode() == null : d.getTirePressureMode() == this.getTirePressureMode())) return -1;
        if(!((d.getTransmissionMode() == null) ? this.getTransmissionMode() == null : d.getTransmissionMode() == this.getTransmissionMode())) return -1;
        if(!((d.getAntiRollbarMode() == null) ? this.getAntiRollbarMode() == null : d.getAntiRollbarMode() == this.getAntiRollbarMode())) return -1;
        if(!((d.getSuspensionMode() == null) ? this.getSuspensionMode() == null : d.getSuspensionMode() == this.getSuspensionMode())) return -1;
        if(!((d.getRideHeightMode() == null) ? this.getRideHeightMode() == null : d.getRideHeightMode() == this.getRideHeightMode())) return -1;
        if(!((d.getAeroMode() == null) ? this.getAeroMode() == null : d.getAeroMode() == this.getAeroMode())) return -1;
        if(!((d.getBrakeBalanceMode() == null) ? this.getBrakeBalanceMode() == null : d.getBrakeBalanceMode() == this.getBrakeBalanceMode())) return -1;
        if(!((d.getDifferentialMode() == null) ? this.getDifferentialMode() == null : d.getDifferentialMode() == this.getDifferentialMode())) return -1;
        
        // The car is compared with Car.equals and without a null check on the argument's car.
        if(!d.getCar().equals(this.getCar())) return -1;
        // BigDecimal.equals also compares scale, so a pressure of 2.0 and one of 2.00 count as
        // different and the tunes are unequal, even though compareTo on the two numbers would
        // return 0.
        if(!((d.getTirePressureF() == null) ? this.getTirePressureF() == null : d.getTirePressureF().equals(this.getTirePressureF()))) return -1;
        if(!((d.getTirePressureR() == null) ? this.getTirePressureR() == null : d.getTirePressureR().equals(this.getTirePressureR()))) return -1;
        if(!((d.getCamberF() == null) ? this.getCamberF() == null : d.getCamberF().equals(this.getCamberF()))) return -1;
        if(!((d.getCamberR() == null) ? this.getCamberR() == null : d.getCamberR().equals(this.getCamberR()))) return -1;
        if(!((d.getToeF() == null) ? this.getToeF() == null : d.getToeF().equals(this.getToeF()))) return -1;
        if(!((d.getToeR() == null) ? this.getToeR() == null : d.getToeR().equals(this.getToeR()))) return -1;
        if(!((d.getCaster() == null) ? this.getCaster() == null : d.getCaster().equals(this.getCaster()))) return -1;
        if(!((d.getArbF() == null) ? this.getArbF() == null : d.getArbF().equals(this.getArbF()))) return -1;
        if(!((d.getArbR() == null) ? this.getArbR() == null : d.getArbR().equals(this.getArbR()))) return -1;
        if(!((d.getSpringRateF() == null) ? this.getSpringRateF() == null : d.getSpringRateF().equals(this.getSpringRateF()))) return -1;
        if(!((d.getSpringRateR() == null) ? this.getSpringRateR() == null : d.getSpringRateR().equals(this.getSpringRateR()))) return -1;
        if(!((d.getRideHeightF() == null) ? this.getRideHeightF() == null : d.getRideHeightF().equals(this.getRideHeightF()))) return -1;
        if(!((d.getRideHeightR() == null) ? this.getRideHeightR() == null : d.getRideHeightR().equals(this.getRideHeightR()))) return -1;
        if(!((d.getReboundF() == null) ? this.getReboundF() == null : d.getReboundF().equals(this.getReboundF()))) return -1;
        if(!((d.getReboundR() == null) ? this.getReboundR() == null : d.getReboundR().equals(this.getReboundR()))) return -1;
        if(!((d.getBumpF() == null) ? this.getBumpF() == null : d.getBumpF().equals(this.getBumpF()))) return -1;
        if(!((d.getBumpR() == null) ? this.getBumpR() == null : d.getBumpR().equals(this.getBumpR()))) return -1;
        if(!((d.getAeroF() == null) ? this.getAeroF() == null : d.getAeroF().equals(this.getAeroF()))) return -1;
        if(!((d.getAeroR() == null) ? this.getAeroR() == null : d.getAeroR().equals(this.getAeroR()))) return -1;
        if(!((d.getBrakeDistribution() == null) ? this.getBrakeDistribution() == null : d.getBrakeDistribution().equals(this.getBrakeDistribution()))) return -1;
        if(!((d.getBrakePressure() == null) ? this.getBrakePressure() == null : d.getBrakePressure().equals(this.getBrakePressure()))) return -1;
        if(!((d.getDiffAccelF() == null) ? this.getDiffAccelF() == null : d.getDiffAccelF().equals(this.getDiffAccelF()))) return -1;
        if(!((d.getDiffDecelF() == null) ? this.getDiffDecelF() == null : d.getDiffDecelF().equals(this.getDiffDecelF()))) return -1;
        if(!((d.getDiffAccelR() == null) ? this.getDiffAccelR() == null : d.getDiffAccelR().equals(this.getDiffAccelR()))) return -1;
        if(!((d.getDiffDecelR() == null) ? this.getDiffDecelR() == null : d.getDiffDecelR().equals(this.getDiffDecelR()))) return -1;
        if(!((d.getDiffDistribution() == null) ? this.getDiffDistribution() == null : d.getDiffDistribution().equals(this.getDiffDistribution()))) return -1;
        if(!((d.getFinalDrive() == null) ? this.getFinalDrive() == null : d.getFinalDrive().equals(this.getFinalDrive()))) return -1;
        // Arrays.equals compares element by element with equals, treats two null arrays as equal,
        // and fails when the lengths differ, for example five gears against six.
        if(!Arrays.equals(d.getGears(), this.getGears())) return -1;
        // The six integer settings are compared last, as plain int values.
        if(d.getOverallBalance() != this.getOverallBalance()) return -1;
        if(d.getCornerEntryBalance() != this.getCornerEntryBalance()) return -1;
        if(d.getCornerExitBalance() != this.getCornerExitBalance()) return -1;
        if(d.getOverallStiffness() != this.getOverallStiffness()) return -1;
        if(d.getFrontStiffness() != this.getFrontStiffness()) return -1;
        if(d.getRearStiffness() != this.getRearStiffness()) return -1;
        
        //All elements are equal
        return 0;
    }

    /**
     * Builds a new Tune through the private constructor and copies every field across. The result
     * compares equal to this tune, has the same id, name, date and notes, and can be changed
     * through its setters without reassigning this tune's fields.
     */
    public Tune copy() {
        Tune clone = new Tune();
        
        //The id is copied too, so the clone matches the original
        clone.id = this.id;
        clone.name = this.name;
        clone.date = this.date;
        clone.notes = this.notes;
        clone.tuneType = this.tuneType;
        clone.season = this.season;
        clone.conditions = this.conditions;
        clone.track = this.track;
        clone.tirePressureMode = this.tirePressureMode;
        clone.antiRollbarMode = this.antiRollbarMode;
        clone.suspensionMode = this.suspensionMode;
        clone.rideHeightMode = this.rideHeightMode;
        clone.brakeBalanceMode = this.brakeBalanceMode;
        clone.differentialMode = this.differentialMode;
        clone.transmissionMode = this.transmissionMode;
        clone.aeroMode = this.aeroMode;
        // The clone gets its own Car built by the Car(Car) constructor rather than sharing this
        // tune's Car reference.
        clone.car = new Car(this.car);
        clone.tirePressureF = this.tirePressureF;
        clone.tirePressureR = this.tirePressureR;
        clone.tirePressureRoundedF = this.tirePressureRoundedF;
        clone.tirePressureRoundedR = this.tirePressureRoundedR;
        clone.camberF = this.camberF;
        clone.camberR = this.camberR;
        clone.toeF = this.toeF;
        clone.toeR = this.toeR;
        clone.caster = this.caster;
        clone.arbF = this.arbF;
        clone.arbR = this.arbR;
        clone.arbRoundedF = this.arbRoundedF;
        clone.arbRoundedR = this.arbRoundedR;
        clone.springRateF = this.springRateF;
        clone.springRateR = this.springRateR;
        clone.springRateRoundedF = this.springRateRoundedF;
        clone.springRateRoundedR = this.springRateRoundedR;
        clone.rideHeightF = this.rideHeightF;
        clone.rideHeightR = this.rideHeightR;
        clone.reboundF = this.reboundF;
        clone.reboundR = this.reboundR;
        clone.bumpF = this.bumpF;
        clone.bumpR = this.bumpR;
        clone.aeroF = this.aeroF;
        clone.aeroR = this.aeroR;
        clone.brakeDistribution = this.brakeDistribution;
        clone.brakePressure = this.brakePressure;
        clone.diffAccelF = this.diffAccelF;
        clone.diffDecelF = this.diffDecelF;
        clone.diffAccelR = this.diffAccelR;
        clone.diffDecelR = this.diffDecelR;
        clone.diffDistribution = this.diffDistribution;
        clone.finalDrive = this.finalDrive;
        // The gears array reference is shared, not duplicated, so writing an element through
        // either tune's getGears is visible in both. The BigDecimal and Integer values copied
        // above are immutable, so sharing them needs no copy.
        clone.gears = this.gears;
        clone.overallBalance = this.overallBalance;
        clone.cornerEntryBalance = this.cornerEntryBalance;
        clone.cornerExitBalance = this.cornerExitBalance;
        clone.overallStiffness = this.overallStiffness;
        clone.frontStiffness = this.frontStiffness;
        clone.rearStiffness = this.rearStiffness;
        
        // The clone is returned without a call to TuneRepository, so it keeps the original's
        // nonzero id; only a zero id is replaced when resolveObject runs.
        return clone;
    }
    
}
