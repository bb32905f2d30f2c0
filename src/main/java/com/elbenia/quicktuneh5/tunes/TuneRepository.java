/*
 * Keeps two in-memory lists of tunes: recent tunes, where index 0 is the current tune, and
 * favourites, kept newest first. Both lists and the shared id counter are loaded from one private
 * file by init and written back by save, in the same order. Readers return copies from copy()
 * rather than the stored objects. Entries whose car model is not in the calculator's available
 * list for the current purchase state stay stored but are hidden from every reader except the
 * lookup by id.
 */
package com.elbenia.quicktuneh5.tunes;

import android.content.Context;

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
import com.elbenia.forza.tuningcalc.types.TuneType;
import com.elbenia.quicktuneh5.iap.IAPManager;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TuneRepository {

    /**
     * Name of the private app file that holds the id counter, the favourites and the recent tunes.
     */
    private static final String TUNES = "tunes";

    public static final TuneRepository INSTANCE = new TuneRepository();
    private Context ctx;
    /**
     * Static counter shared by getNextId and addFavourite; it is persisted so that ids keep rising
     * across restarts.
     */
    private static Long nextId = 0L;

    private List<Tune> tunes = new ArrayList<>();
    private List<Tune> favorites = new ArrayList<>();

    private TuneRepository() {
    }

    public static long getNextId() {
        // Returns the current value, then increments it: with a counter at 5, this returns 5 and
        // leaves 6.
        return nextId++;
    }

    @SuppressWarnings("unchecked")
    public void init(Context ctx) {
        // The context is kept because save needs it, so init must run before any save.
        this.ctx = ctx;

        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new BufferedInputStream(ctx.openFileInput(TUNES)));
            // The reads must follow save's write order: counter, favourites, recent tunes. If the
            // file is missing or unreadable, the exception is only printed, leaving the empty
            // lists and a counter of 0.
            nextId = (Long) in.readObject();
            favorites = (ArrayList<Tune>)in.readObject();
            tunes = (ArrayList<Tune>) in.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Tune getFavorite(long tuneId) {
        for (Tune t : favorites) {
            if (t.getId() == tuneId) {
                return t.copy();
            }
        }
        return null;
    }

    public Tune getFavorite(
            Car car,
            TuneType tuneType,
            Season season,
            TrackConditions trackConditions,
            String track,
            TirePressureMode tirePressureMode,
            AntiRollbarMode antiRollbarMode,
            SuspensionMode suspensionMode,
            RideHeightMode rideHeightMode,
            TransmissionMode transmissionMode,
            AeroMode aeroMode,
            BrakeBalanceMode brakeBalanceMode,
            DifferentialMode differentialMode,
            TuneSettingsTO tuneSettings
    ) {
        // A match needs the tune's settings and setup modes to be identical to the arguments.
        // tuneSettings must be non-null, since equals is called on it.
        for (Tune t : favorites) {
            // Favourites for cars not currently available are skipped, so they can never match.
            if (assertCarAvailable(t.getCar())) {
                if (t.getCar().equals(car) &&
                        tuneType == t.getTuneType() &&
                        season == t.getSeason() &&
                        trackConditions == t.getConditions() &&
                        (track != null ? track.equals(t.getTrack()) : t.getTrack() == null) &&
                        tirePressureMode == t.getTirePressureMode() &&
                        transmissionMode == t.getTransmissionMode() &&
                        antiRollbarMode == t.getAntiRollbarMode() &&
                        suspensionMode == t.getSuspensionMode() &&
                        rideHeightMode == t.getRideHeightMode() &&
                        aeroMode == t.getAeroMode() &&
                        (aeroMode != AeroMode.Manual ||
                                (car.getAeroF() != null ? car.getAeroF().equals(t.getCar().getAeroF()) :
                                        t.getCar().getAeroF() == null) &&
                                        (car.getAeroR() != null ? car.getAeroR().equals(t.getCar().getAeroR()) :
                                                t.getCar().getAeroR() == null)) &&
                        brakeBalanceMode == t.getBrakeBalanceMode() &&
                        differentialMode == t.getDifferentialMode() &&
                        tuneSettings.equals(t.getTuneSettings())) {
                    return t.copy();
                }
            }
        }
        return null;
    }

    public List<Tune> getRecentTunes() {
        List<Tune> l = new LinkedList<>();
        // Index 0 is the current tune, so the recent list starts at index 1. With three stored
        // tunes, entries 1 and 2 are returned if their cars are available.
        if (tunes.size() > 1) {
            for (Tune t : tunes.subList(1, tunes.size())) {
                if (assertCarAvailable(t.getCar())) {
                    l.add(t.copy());
                }
            }
        }
        return l;
    }


    public List<Tune> getFavourites() {
        List<Tune> l = new LinkedList<>();
        for (Tune t : favorites) {
            if (assertCarAvailable(t.getCar())) {
                l.add(t.copy());
            }
        }
        return l;
    }

    public List<Tune> getFavourites(String carModel) {
        List<Tune> l = new LinkedList<>();
        for (Tune t : favorites) {
            if (assertCarAvailable(t.getCar())) {
                if (t.getCar().getCarModel().equals(carModel)) {
                    l.add(t.copy());
                }
            }
        }
        return l;
    }

    public void addFavourite(Tune tune) {
        Tune t = getFavorite(tune.getCar(),
                tune.getTuneType(),
                tune.getSeason(),
                tune.getConditions(),
                tune.getTrack(),
                tune.getTirePressureMode(),
                tune.getAntiRollbarMode(),
                tune.getSuspensionMode(),
                tune.getRideHeightMode(),
                tune.getTransmissionMode(),
                tune.getAeroMode(),
                tune.getBrakeBalanceMode(),
                tune.getDifferentialMode(),
                tune.getTuneSettings());
        // getFavorite returns a copy, so removing the match, and removing tune itself, depends on
        // how Tune defines equals.
        if (t != null) {
            favorites.remove(t);
        }
        favorites.remove(tune);
        // A favourite that is added again gets a fresh id, so a lookup by the old id no longer
        // finds it.
        tune.setId(nextId++);
        favorites.add(0, tune);
    }

    /**
     * Works like addFavourite, but the tune keeps its existing id.
     */
    public void updateFavourite(Tune tune) {
        Tune t = getFavorite(tune.getCar(),
                tune.getTuneType(),
                tune.getSeason(),
                tune.getConditions(),
                tune.getTrack(),
                tune.getTirePressureMode(),
                tune.getAntiRollbarMode(),
                tune.getSuspensionMode(),
                tune.getRideHeightMode(),
                tune.getTransmissionMode(),
                tune.getAeroMode(),
                tune.getBrakeBalanceMode(),
                tune.getDifferentialMode(),
                tune.getTuneSettings());
        if (t != null) {
            favorites.remove(t);
        }
        favorites.remove(tune);
        favorites.add(0, tune);
    }

    public void removeFavourite(Tune tune) {
        favorites.remove(tune);
    }

    public Tune getCurrentTune() {
        // Returns null when there are no tunes or when the current tune's car is not available.
        return !tunes.isEmpty() && assertCarAvailable(tunes.get(0).getCar()) ? tunes.get(0).copy() : null;
    }

    public void setCurrentTune(Tune tune) {
        // Dropping the tune for the same car model first means the list holds at most one tune per
        // car model, as long as tunes only enter through this method.
        remove(tune);
        tunes.add(0, tune);
    }

    public void remove(Tune tune) {
        Iterator<Tune> iter = tunes.iterator();
        while (iter.hasNext()) {
            Tune t = iter.next();
            // Matches on car model only and removes just the first match; the other settings are
            // ignored.
            if (tune.getCar().getCarModel().equals(t.getCar().getCarModel())) {
                iter.remove();
                break;
            }
        }
    }

    public void save() {
        ObjectOutputStream out = null;
        try {
            // Opening in private mode overwrites the whole file. ctx is null until init has run.
            out = new ObjectOutputStream(new BufferedOutputStream(ctx.openFileOutput(TUNES, Context.MODE_PRIVATE)));
            out.writeObject(nextId);
            out.writeObject(favorites);
            // only the 100 most recent tunes are persisted
            out.writeObject(new ArrayList<>(tunes.subList(0, Math.min(tunes.size(), 100))));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Equality here uses compareTo, not the full match that getFavorite performs.
     */
    public boolean isFavourite(Tune tune) {
        for (Tune t : favorites) {
            if (t.compareTo(tune) == 0) {
                return true;
            }
        }
        return false;
    }

    public void setNotes(long tuneId, String notes) {
        // The loop does not stop at the first hit, so every stored favourite with this id is
        // changed. These are the stored objects, not copies.
        for (Tune t : favorites) {
            if (t.getId() == tuneId) {
                t.setNotes(notes);
            }
        }
    }

    private boolean assertCarAvailable(Car car) {
        // Passes false once a purchase is recorded and true otherwise. The result depends on the
        // car's model alone.
        boolean free = !IAPManager.INSTANCE.checkPurchased();
        return TuningCalculator.INSTANCE.getAvailableCarModels(free).contains(car.getCarModel());
    }

}
