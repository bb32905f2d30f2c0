/*
 * Defines a lookup of one tuning profile by car model, suspension and tune type, plus a factory
 * that returns the CSV-backed implementation for a game.
 */
package com.elbenia.forza.tuningcalc.profiles;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.tuningcalc.profiles.csvrepository.CsvTuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.io.IOException;
import java.text.ParseException;

public abstract class TuningProfileRepository {

  /**
   * Builds a new CSV-backed repository on every call, and checked load failures come back as a
   * RuntimeException whose cause is the original IOException or ParseException.
   */
  public static TuningProfileRepository newInstance(String gameId) {

    try {
      return new CsvTuningProfileRepository(gameId);
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    } catch (ParseException pe) {
      throw new RuntimeException(pe);
    }
  }

  public abstract TuningProfile getTuningProfile(CarModel carModel,
                                                 Suspension suspension,
                                                 TuneType tuneType);

}
