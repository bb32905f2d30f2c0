/*
 * Loads tuning profiles from CSV files in seven directories under a caller-given source path and
 * answers lookups for a car, suspension and tune type. The constructor reads every directory up
 * front into nineteen final maps: one general, one rally and one offroad map for each tune type,
 * except drag, which has a single map. After construction the maps are only read. getTuningProfile
 * builds a key from the car's era and body type, picks one map by tune type and then suspension,
 * and returns that map's entry for the key.
 */
package com.elbenia.forza.tuningcalc.profiles.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;
import com.elbenia.forza.tuningcalc.profiles.TuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps its profiles only in the maps that the constructor fills; no method here changes them
 * afterwards.
 */
public class CsvTuningProfileRepository extends TuningProfileRepository {

    // relative path to the profiles directory
    private static final String DIR = "profiles";

    /**
     * Each directory constant is relative to DIR and is joined to the source path in the
     * constructor, so a source path "x" gives "x/profiles/standard" for this one.
     */
    private static final String DIR_STANDARD = DIR + "/" + "standard";

    private static final String DIR_DIRT = DIR + "/" + "dirt";

    private static final String DIR_CC = DIR + "/" + "cc";

    private static final String DIR_DRIFT = DIR + "/" + "drift";

    private static final String DIR_DIRTDRIFT = DIR + "/" + "dirtdrift";

    private static final String DIR_DRAG = DIR + "/" + "drag";

    private static final String DIR_TOPSPEED = DIR + "/" + "topspeed";

    // standard road profiles
    final private Map<String, TuningProfile> tuningProfiles;

    // standard rally road profiles
    final private Map<String, TuningProfile> tuningProfilesRally;

    // standard offroad profiles
    final private Map<String, TuningProfile> tuningProfilesOffroad;

    // standard dirt profiles
    final private Map<String, TuningProfile> dirtTuningProfiles;

    // standard rally dirt profiles
    final private Map<String, TuningProfile> dirtTuningProfilesRally;

    // standard offroad dirt profiles
    final private Map<String, TuningProfile> dirtTuningProfilesOffroad;

    // cross country profiles
    final private Map<String, TuningProfile> ccTuningProfiles;

    // cross country rally profiles
    final private Map<String, TuningProfile> ccTuningProfilesRally;

    // cross country offroad profiles
    final private Map<String, TuningProfile> ccTuningProfilesOffroad;

    // drift profiles
    final private Map<String, TuningProfile> driftTuningProfiles;

    // drift rally profiles
    final private Map<String, TuningProfile> driftTuningProfilesRally;

    // drift offroad profiles
    final private Map<String, TuningProfile> driftTuningProfilesOffroad;

    // dirt drift profiles
    final private Map<String, TuningProfile> dirtDriftTuningProfiles;

    // dirt drift rally profiles
    final private Map<String, TuningProfile> dirtDriftTuningProfilesRally;

    // dirt drift offroad profiles
    final private Map<String, TuningProfile> dirtDriftTuningProfilesOffroad;

    // drag profiles
    final private Map<String, TuningProfile> dragTuningProfiles;

    // top speed profiles
    final private Map<String, TuningProfile> topSpeedTuningProfiles;

    /**
     * Top speed rally profiles, read from DIR_TOPSPEED by the rally reader and chosen for top
     * speed tunes with Rally suspension.
     */
    final private Map<String, TuningProfile> topSpeedTuningProfilesRally;

    /**
     * Top speed offroad profiles, read from DIR_TOPSPEED by the offroad reader and chosen for top
     * speed tunes with Offroad suspension.
     */
    final private Map<String, TuningProfile> topSpeedTuningProfilesOffroad;

    /**
     * Test run of CSV file reader.
     */
    @SuppressWarnings("unused")
    public static void main(String[] args) throws IOException, ParseException {
        // Builds a repository from the given relative source path, so the run depends on the
        // working directory.
        CsvTuningProfileRepository repo = new CsvTuningProfileRepository("fh5");

        // Gathers the values of the standard, dirt and cross country maps into one list for
        // printing.
        List<TuningProfile> profiles = new ArrayList<>();
        profiles.addAll(repo.tuningProfiles.values());
        profiles.addAll(repo.tuningProfilesRally.values());
        profiles.addAll(repo.tuningProfilesOffroad.values());
        profiles.addAll(repo.dirtTuningProfiles.values());
        profiles.addAll(repo.dirtTuningProfilesRally.values());
        profiles.addAll(repo.dirtTuningProfilesOffroad.values());
        profiles.addAll(repo.ccTuningProfiles.values());
        profiles.addAll(repo.ccTuningProfilesRally.values());
        profiles.addAll(repo.ccTuningProfilesOffroad.values());

        // Prints each profile through its toString, in the iteration order of each map.
        for (TuningProfile profile : profiles) {
            System.out.println(profile);
        }
    }

    /**
     * Constructs repository using CSV files of tuning profiles from relative path
     * 'sourcePath/profiles'.
     *
     * @param sourcePath Initial folder where to search for 'profiles' subdirectory.
     */
    public CsvTuningProfileRepository(String sourcePath) throws IOException, ParseException {
        // Each directory is read by the general reader and, for most tune types, also by the rally
        // and offroad readers, giving three maps from one folder. Any IOException or
        // ParseException from a reader leaves the constructor, so no repository is built from
        // partial data.
        this.tuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_STANDARD);
        this.tuningProfilesRally = CsvFileParserTuningProfiles.readRallyTuningProfiles(sourcePath + "/" + DIR_STANDARD);
        this.tuningProfilesOffroad = CsvFileParserTuningProfiles.readOffroadTuningProfiles(sourcePath + "/" + DIR_STANDARD);

        // Dirt profiles follow the same three-reader pattern as the standard ones, but with the
        // dirt folder.
        this.dirtTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_DIRT);
        this.dirtTuningProfilesRally = CsvFileParserTuningProfiles.readRallyTuningProfiles(sourcePath + "/" + DIR_DIRT);
        this.dirtTuningProfilesOffroad = CsvFileParserTuningProfiles
                .readOffroadTuningProfiles(sourcePath + "/" + DIR_DIRT);

        this.ccTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_CC);
        this.ccTuningProfilesRally = CsvFileParserTuningProfiles.readRallyTuningProfiles(sourcePath + "/" + DIR_CC);
        this.ccTuningProfilesOffroad = CsvFileParserTuningProfiles.readOffroadTuningProfiles(sourcePath + "/" + DIR_CC);

        this.driftTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_DRIFT);
        this.driftTuningProfilesRally = CsvFileParserTuningProfiles.readRallyTuningProfiles(sourcePath + "/" + DIR_DRIFT);
        this.driftTuningProfilesOffroad = CsvFileParserTuningProfiles
                .readOffroadTuningProfiles(sourcePath + "/" + DIR_DRIFT);

        this.dirtDriftTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_DIRTDRIFT);
        this.dirtDriftTuningProfilesRally = CsvFileParserTuningProfiles
                .readRallyTuningProfiles(sourcePath + "/" + DIR_DIRTDRIFT);
        this.dirtDriftTuningProfilesOffroad = CsvFileParserTuningProfiles
                .readOffroadTuningProfiles(sourcePath + "/" + DIR_DIRTDRIFT);

        // Drag gets only the general reader, which matches getTuningProfile ignoring suspension
        // for drag tunes.
        this.dragTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_DRAG);

        // Top speed again uses all three readers on its folder.
        this.topSpeedTuningProfiles = CsvFileParserTuningProfiles.readTuningProfiles(sourcePath + "/" + DIR_TOPSPEED);
        this.topSpeedTuningProfilesRally = CsvFileParserTuningProfiles.readRallyTuningProfiles(sourcePath + "/" + DIR_TOPSPEED);
        this.topSpeedTuningProfilesOffroad = CsvFileParserTuningProfiles.readOffroadTuningProfiles(sourcePath + "/" + DIR_TOPSPEED);
    }

    @Override
    public TuningProfile getTuningProfile(CarModel carModel, Suspension suspension, TuneType tuneType) {
        // The key joins the string forms of era and body type with one space. If getEra() returns
        // E and getBodyType() returns B, the key is "E B", so the CSV readers must key their maps
        // the same way for lookups to find anything.
        String id = carModel.getEra() + " " + carModel.getBodyType();
        // Stays null when a branch assigns nothing or the chosen map has no entry for the key.
        TuningProfile tuningProfile = null;

        // Switching on a null tuneType throws NullPointerException, because Java switches on enums
        // do so for null.
        switch (tuneType) {
            case Standard:
                // Stock, Street, Sport, Race and Drift suspensions share the general map, while
                // Rally and Offroad have their own maps. Example: Standard with Rally reads
                // tuningProfilesRally with the key.
                switch (suspension) {
                    case Stock:
                    case Street:
                    case Sport:
                    case Race:
                    case Drift:
                        tuningProfile = tuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = tuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = tuningProfilesOffroad.get(id);
                        break;
                    // Any other suspension value leaves the result null here instead of throwing.
                    default:
                        break;
                }
                break;

            // Dirt tunes use the same suspension grouping as Standard, over the dirt maps.
            case Dirt:
                switch (suspension) {
                    case Stock:
                    case Street:
                    case Sport:
                    case Race:
                    case Drift:
                        tuningProfile = dirtTuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = dirtTuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = dirtTuningProfilesOffroad.get(id);
                        break;
                    default:
                        break;
                }
                break;

            // Cross country tunes use the same grouping again, over the cc maps.
            case CrossCountry:
                switch (suspension) {
                    case Stock:
                    case Street:
                    case Sport:
                    case Race:
                    case Drift:
                        tuningProfile = ccTuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = ccTuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = ccTuningProfilesOffroad.get(id);
                        break;
                    default:
                        break;
                }
                break;

            // Drift tunes accept only Race, Drift, Rally and Offroad. Example: Drift with Street
            // suspension reaches the default branch and throws IllegalArgumentException rather
            // than returning null.
            case Drift:
                switch (suspension) {
                    case Race:
                    case Drift:
                        tuningProfile = driftTuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = driftTuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = driftTuningProfilesOffroad.get(id);
                        break;
                    default:
                        // Unlike the Standard, Dirt and CrossCountry branches, an unlisted
                        // suspension here throws.
                        throw new IllegalArgumentException("Unsupported drift suspension type: " + suspension);
                }
                break;

            // Dirt drift follows the same accepted suspension set and the same throwing rule as
            // Drift, over the dirt drift maps.
            case DirtDrift:
                switch (suspension) {
                    case Race:
                    case Drift:
                        tuningProfile = dirtDriftTuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = dirtDriftTuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = dirtDriftTuningProfilesOffroad.get(id);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported dirt drift suspension type: " + suspension);
                }
                break;

            // Suspension is not consulted, so every suspension value, null included, gives the
            // same drag lookup.
            case Drag:
                tuningProfile = dragTuningProfiles.get(id);
                break;

            // Uses the same suspension grouping as Standard, but any unlisted value throws instead
            // of yielding null.
            case TopSpeed:
                switch (suspension) {
                    case Stock:
                    case Street:
                    case Sport:
                    case Race:
                    case Drift:
                        tuningProfile = topSpeedTuningProfiles.get(id);
                        break;
                    case Rally:
                        tuningProfile = topSpeedTuningProfilesRally.get(id);
                        break;
                    case Offroad:
                        tuningProfile = topSpeedTuningProfilesOffroad.get(id);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported dirt drift suspension type: " + suspension);
                }
                break;

            // Reached only by tune type constants that have no case above.
            default:
                throw new IllegalArgumentException("Unsupported tune type: " + tuneType);
        }
        // May return null when the key is absent from the chosen map or a non-throwing default was
        // taken, so callers must handle null.
        return tuningProfile;
    }

}
