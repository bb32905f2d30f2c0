/*
 * Keeps the current and recent cars in memory and persists them to a private app file with Java
 * serialization. init reads that list, then drops cars whose model TuningCalculator does not list
 * and fills in a missing power from the model's stock power. setCurrentCar moves a car to the
 * front, replacing any entry with the same model. save writes at most the first 100 entries, while
 * favourites live only in memory.
 */
package com.elbenia.quicktuneh5.cars;

import android.content.Context;

import com.elbenia.quicktuneh5.tunes.Car;
import com.elbenia.quicktuneh5.tuningcalculator.TuningCalculator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton. Index 0 of cars is the current car and later entries are recent cars,
 * newest first. init must run before save so that ctx is set.
 */
public class CarRepository {
    public static final CarRepository INSTANCE = new CarRepository();

    private static final String CARS = "cars";

    /**
     * Entries are kept unique by model only through setCurrentCar, which removes any match first.
     */
    private List<Car> cars = new ArrayList<Car>();
    /**
     * removeFavourite relies on Car.equals to find the entry.
     */
    private List<Car> favourites = new ArrayList<Car>();
    private Context ctx;

    private CarRepository() {
        super();
    }

    /**
     * If the file is missing or unreadable the error is printed and cars keeps its earlier
     * contents, which start empty.
     */
    public void init(Context ctx) {
        this.ctx = ctx;

        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new BufferedInputStream(ctx.openFileInput(CARS)));
            cars = (ArrayList<Car>) in.readObject();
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

        // Runs after loading, so saved cars whose model is no longer offered are dropped here;
        // TuningCalculator must already be able to answer.
        List<String> modelList = TuningCalculator.INSTANCE.getAvailableCarModels();
        for (Iterator<Car> i = cars.iterator(); i.hasNext(); ) {
            Car car = i.next();
            if (!modelList.contains(car.getCarModel())) {
                i.remove();
            } else if (car.getPower() == null) {
                car.setPower(TuningCalculator.INSTANCE.getCarModelInfo(car.getCarModel(), car.isMetricUnits()).getStockPower());
            }
        }
    }

    public List<Car> getRecentCars() {
        // The result is a live view over cars, so a later add or remove through setCurrentCar or
        // remove invalidates it.
        return cars.size() < 2 ? Collections.<Car>emptyList() : Collections.unmodifiableList(cars.subList(1, cars.size()));
    }

    public void clearRecentCars() {
        // The current car, if any, is kept; only the cars after it are cleared.
        cars = new ArrayList<Car>(cars.subList(0, Math.min(cars.size(), 1)));
    }

    public Car getCurrentCar() {
        return cars.isEmpty() ? null : cars.get(0);
    }

    /**
     * For example, with [A, B, C] and B passed in, the list becomes [B, A, C].
     */
    public void setCurrentCar(Car car) {
        remove(car);
        cars.add(0, car);
    }

    /**
     * Matches by model name and removes only the first match; the passed car's model must be
     * non-null.
     */
    public void remove(Car car) {
        for (Iterator<Car> i = cars.iterator(); i.hasNext(); ) {
            Car c = i.next();
            if (car.getCarModel().equals(c.getCarModel())) {
                i.remove();
                break;
            }
        }
    }

    public List<Car> getFavourites() {
        return Collections.unmodifiableList(favourites);
    }

    public void addFavourite(Car car) {
        favourites.add(car);
    }

    public void removeFavourite(Car car) {
        favourites.remove(car);
    }

    public void save() {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new BufferedOutputStream(ctx.openFileOutput(CARS, Context.MODE_PRIVATE)));
            // The sublist is copied into an ArrayList because init casts the stored object to
            // ArrayList; with 130 cars only the first 100 are written, while memory keeps all 130.
            out.writeObject(new ArrayList<Car>(cars.subList(0, Math.min(cars.size(), 100))));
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
}
