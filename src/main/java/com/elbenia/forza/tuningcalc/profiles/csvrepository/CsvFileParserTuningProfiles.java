/*
 * Loads named tuning profiles from CSV resources on the classpath, one file per tune category,
 * into maps from profile name to TuningProfile. Each public reader builds a resource path from the
 * game id and a fixed file name, then either hands the URL to the private parser or returns an
 * empty map when the resource is absent. Profiles are laid out as columns: a row with an empty
 * first cell names them, and every other row names a setting in its first cell and gives each
 * profile's value in the cells after it. Setting rows must come after the name row, because values
 * are paired with profiles by creation order.
 */
package com.elbenia.forza.tuningcalc.profiles.csvrepository;

import com.elbenia.forza.tuningcalc.profiles.TuningProfile;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserTuningProfiles {

  /**
   * Labels are matched against a row's first cell by an exact, case-sensitive string switch with
   * no trimming, so a label spelled or padded differently in the CSV is ignored.
   */
  static final String ARB_DISTRIBUTION = "ARB Distribution";

  static final String ARB_STIFFNESS = "ARB Stiffness";

  static final String BRAKE_DISTRIBUTION = "Brake Distribution";

  static final String BRAKE_PRESSURE = "Brake Pressure";

  static final String BUMP_F = "Bump F";

  static final String BUMP_R = "Bump R";

  static final String CAMBER_F = "Camber F";

  static final String CAMBER_R = "Camber R";

  /**
   * Rows whose label is this one or any other label without a case in the switch fall to the
   * default branch and set nothing.
   */
  static final String CAR_TYPE = "Car Type";

  static final String CASTER = "Caster";

  static final String CHASSIS_STIFFNESS = "Chassis Stiffness";

  static final String DAMPING_STIFFNESS_F = "Damping Stiffness F";

  static final String DAMPING_STIFFNESS_R = "Damping Stiffness R";

  static final String DIFF_ACCEL = "Diff Accel";

  static final String DIFF_DECEL = "Diff Decel";

  /**
   * A cell holding exactly this text leaves that profile's field null; any other text must parse
   * as a number or the whole read fails.
   */
  static final String NA = "n/a";

  static final String PERIOD = "Period";

  static final String REBOUND_F = "Rebound F";

  static final String REBOUND_R = "Rebound R";

  static final String RIDE_HEIGHT_MIN = "Ride Height Min";

  static final String SPRING_STIFFNESS_F = "Spring Stiffness F";

  static final String SPRING_STIFFNESS_R = "Spring Stiffness R";

  static final String SUSPENSION_STIFFNESS = "Suspension Stiffness";

  static final String TIRE_PRESSURE_F = "Tire Pressure F";

  static final String TIRE_PRESSURE_R = "Tire Pressure R";

  static final String TOE_F = "Toe F";

  static final String TOE_R = "Toe R";

  /**
   * Each file name is resolved under a folder named by the game id, e.g. game id G looks for
   * G/Tuning Profiles.csv, so the resource name must match exactly, spaces and parentheses
   * included.
   */
  static final String TUNING_PROFILES = "Tuning Profiles.csv";

  static final String TUNING_PROFILES_DRIFT = "Tuning Profiles (Drift).csv";

  static final String TUNING_PROFILES_OFFROAD = "Tuning Profiles (Off-road).csv";

  static final String TUNING_PROFILES_RALLY = "Tuning Profiles (Rally).csv";

  /**
   * Returns the general profiles; when the resource is missing the returned empty map is immutable
   * and throws on put, unlike the LinkedHashMap returned when the file exists.
   */
  public static Map<String, TuningProfile> readTuningProfiles(String gameId)
      throws IOException, ParseException {

    // getResource returns null instead of throwing when nothing matches, and the branch below
    // turns that into an empty map.
    URL tuningProfiles =
        CsvFileParserTuningProfiles.class.getClassLoader().getResource(gameId
        + "/" + TUNING_PROFILES);

    if (tuningProfiles != null) {
      return readTuningProfiles(tuningProfiles);
    } else {
      return Collections.emptyMap();
    }
  }

  /**
   * Same lookup as the general reader but for the drift file, with I/O and parse errors
   * propagating unchanged.
   */
  public static Map<String, TuningProfile> readDriftTuningProfiles(String gameId)
      throws IOException, ParseException {

    URL tuningProfiles =
        CsvFileParserTuningProfiles.class.getClassLoader().getResource(gameId
        + "/" + TUNING_PROFILES_DRIFT);

    if (tuningProfiles != null) {
      return readTuningProfiles(tuningProfiles);
    } else {
      return Collections.emptyMap();
    }
  }

  /**
   * Same lookup for the rally file.
   */
  public static Map<String, TuningProfile> readRallyTuningProfiles(String gameId)
      throws IOException, ParseException {

    URL tuningProfiles =
        CsvFileParserTuningProfiles.class.getClassLoader().getResource(gameId
        + "/" + TUNING_PROFILES_RALLY);

    if (tuningProfiles != null) {
      return readTuningProfiles(tuningProfiles);
    } else {
      return Collections.emptyMap();
    }
  }

  /**
   * Same lookup for the off-road file.
   */
  public static Map<String, TuningProfile> readOffroadTuningProfiles(String gameId)
      throws IOException, ParseException {

    URL tuningProfiles =
        CsvFileParserTuningProfiles.class.getClassLoader().getResource(gameId
        + "/" + TUNING_PROFILES_OFFROAD);

    if (tuningProfiles != null) {
      return readTuningProfiles(tuningProfiles);
    } else {
      return Collections.emptyMap();
    }
  }

  /**
   * Builds a LinkedHashMap so that iteration order equals the column order of the name row; a
   * malformed number aborts with NumberFormatException or ParseException and the partly filled map
   * is discarded.
   */
  private static Map<String, TuningProfile> readTuningProfiles(URL url)
      throws IOException, ParseException {

    Map<String, TuningProfile> tuningProfiles = new LinkedHashMap<String, TuningProfile>();


    // The file is decoded with the platform default charset and the default comma-separated
    // format, and try-with-resources closes the parser even when a value fails to parse.
    try (CSVParser parser = CSVParser.parse(url, Charset.defaultCharset(),
                                       CSVFormat.DEFAULT)) {

    for (CSVRecord row : parser) {

      // A fresh iterator for each row restarts pairing at the first profile, so the n-th value
      // cell goes to the n-th profile created. With names A and B, the row Camber F,-1.5,n/a sets
      // A's front camber to -1.5 and leaves B's null. A row with more value cells than profiles,
      // or any setting row with value cells before the name row, throws NoSuchElementException.
      Iterator<TuningProfile> tuningProfilesIterator =
          tuningProfiles.values().iterator();

      Iterator<String> rowIterator = row.iterator();
      // The label cell is consumed here, so the loops below see only value cells.
      switch (rowIterator.next()) {

        case ARB_DISTRIBUTION:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            // n/a is compared exactly; an empty cell is not treated as n/a and makes the
            // BigDecimal constructor throw NumberFormatException.
            if (!value.equals(NA)) {
              BigDecimal arbDistribution = new BigDecimal(value);
              tuningProfile.setArbDistribution(arbDistribution);
            }
          }
          break;

        case ARB_STIFFNESS:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Percent cells go through the US percent format, which divides by 100: 65% parses
              // to the Double 0.65 and becomes 0.65, while 100% parses to the Long 1 and becomes
              // 1. A cell without the percent sign fails with ParseException.
              BigDecimal arbStiffness =
                  new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setArbStiffness(arbStiffness);
            }
          }
          break;

        case BRAKE_DISTRIBUTION:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal brakeDistribution =
                new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setBrakeDistribution(brakeDistribution);
            }
          }
          break;

        case BRAKE_PRESSURE:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Same percent conversion, so a brake pressure cell of 120% is stored as 1.2.
              BigDecimal brakePressure =
                new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setBrakePressure(brakePressure);
            }
          }
          break;

        case BUMP_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Plain settings are parsed as written, keeping their scale, e.g. 8.5 stays 8.5 with
              // scale 1.
              BigDecimal bumpF = new BigDecimal(value);
              tuningProfile.setBumpF(bumpF);
            }
          }
          break;

        case BUMP_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal bumpR = new BigDecimal(value);
              tuningProfile.setBumpR(bumpR);
            }
          }
          break;

        case CAMBER_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal camberF = new BigDecimal(value);
              tuningProfile.setCamberF(camberF);
            }
          }
          break;

        case CAMBER_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal camberR = new BigDecimal(value);
              tuningProfile.setCamberR(camberR);
            }
          }
          break;

        case CASTER:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal caster = new BigDecimal(value);
              tuningProfile.setCaster(caster);
            }
          }
          break;

        case DIFF_ACCEL:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal diffAccel =
                new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setDiffAccel(diffAccel);
            }
          }
          break;

        case DIFF_DECEL:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // The deceleration cell uses the same percent conversion as acceleration, e.g. 30%
              // becomes 0.3.
              BigDecimal diffDecel =
                  new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setDiffDecel(diffDecel);
            }
          }
          break;

        case REBOUND_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal reboundF = new BigDecimal(value);
              tuningProfile.setReboundF(reboundF);
            }
          }
          break;

        case REBOUND_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal reboundR = new BigDecimal(value);
              tuningProfile.setReboundR(reboundR);
            }
          }
          break;

        case RIDE_HEIGHT_MIN:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Ride height is read as a plain decimal, not a percentage.
              BigDecimal rideHeightMin =
                  new BigDecimal(value);
              tuningProfile.setRideHeightMin(rideHeightMin);
            }
          }
          break;

        case SPRING_STIFFNESS_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Spring stiffness cells are percentages, so 95% is stored as 0.95.
              BigDecimal springStiffnessF =
                new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setSpringStiffnessF(springStiffnessF);
            }
          }
          break;

        case SPRING_STIFFNESS_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal springStiffnessR =
                new BigDecimal(NumberFormat.getPercentInstance(Locale.US)
                      .parse(value).toString());
              tuningProfile.setSpringStiffnessR(springStiffnessR);
            }
          }
          break;

        case TIRE_PRESSURE_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              // Tire pressure keeps the written number, e.g. 28.5 stays 28.5.
              BigDecimal tirePressureF = new BigDecimal(value);
              tuningProfile.setTirePressureF(tirePressureF);
            }
          }
          break;

        case TIRE_PRESSURE_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal tirePressureR = new BigDecimal(value);
              tuningProfile.setTirePressureR(tirePressureR);
            }
          }
          break;

        case TOE_F:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal toeF = new BigDecimal(value);
              tuningProfile.setToeF(toeF);
            }
          }
          break;

        case TOE_R:
          while (rowIterator.hasNext()) {
            TuningProfile tuningProfile = tuningProfilesIterator.next();
            String value = rowIterator.next();
            if (!value.equals(NA)) {
              BigDecimal toeR = new BigDecimal(value);
              tuningProfile.setToeR(toeR);
            }
          }
          break;

        // An empty first cell marks the name row, and each non-empty cell after it creates a
        // profile holding only its name.
        case "":
          while (rowIterator.hasNext()) {
            String name = rowIterator.next();
            // A blank name cell creates no profile, so value columns under it pair with the next
            // profile in order. A repeated name replaces the earlier profile object but keeps the
            // first one's position, leaving one profile fewer than named columns.
            if (!name.isEmpty()) {
              tuningProfiles.put(name, new TuningProfile(name));
            }
          }
          break;

        // Any other first cell, including the labels that have no case above, skips the row
        // without reading its value cells.
        default:
          break;
      }
    }
    }

    // Profiles whose settings never appeared in the file, or were n/a, still hold null for them.
    return tuningProfiles;
  }

}
