/*
 * Loads track rows from CSV resources on the classpath into a caller-supplied map keyed by track
 * name, turning each row into a Track with a size, condition scenarios and a TrackProfile of
 * tuning modes. Each per-type public method resolves one of three file names under a resource
 * folder, returns quietly when that resource is absent, and hands off to the URL-based readTracks
 * with the TrackType to keep. That method parses the whole file, skips the header row, maps fixed
 * column positions to enum values, and filters rows by type before it builds the profile. The map
 * is shared across calls, so calling several readers in turn gathers their results, and a later
 * row with an existing name replaces the earlier entry.
 */
package com.elbenia.forza.commons.tracks.csvrepository;

import com.elbenia.forza.commons.tracks.Track;
import com.elbenia.forza.commons.tracks.TrackProfile;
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

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Parses collection of FORZA HORIZON 5 tracks information from CSV files.
 * <p>
 * The data come from files each containing subset of {@link Track}
 * representations. <br>
 * This particular parser processes a file with a given file name and a loaded
 * track entity is selectively added to a collection depending on its type.
 */
public class CsvFileParserTracks {
    
    /**
     * The five readers for standard, race, road, dirt and cross country tracks all use this one
     * file; only the TrackType passed to the URL-based readTracks decides which of its rows each
     * reader keeps.
     */
    private static final String TRACKS = "Tracks.csv";
    /**
     * Only readDragTracks uses this file.
     */
    private static final String TRACKS_DRAG = "Tracks (Drag).csv";
    /**
     * Both readDriftTracks and readDirtDriftTracks read this file and keep different rows from it
     * by type.
     */
    private static final String TRACKS_DRIFT = "Tracks (Drift).csv";

    /**
     * Program entry point.
     * 
     * @param args arguments
     * @throws IOException    on file reading error
     * @throws ParseException declared by the track readers
     */
    public static void main(String[] args) throws IOException, ParseException {

        // A LinkedHashMap iterates in first-insertion order, so tracks print in file order.
        // Replacing a value under an existing key keeps that key's original position.
        Map<String, Track> map = new LinkedHashMap<>();

        // Resolves "fh5/tracks/Tracks.csv" through the class loader and keeps only Standard rows,
        // so the other types in that file are not printed.
        readTracks("fh5/tracks", map);

        // print out all loaded tracks
        for (Track track : map.values()) {
            // Output depends on Track's toString.
            System.out.println(track);
        }
    }

    /**
     * Builds the resource name as path + "/" + file, so "fh5/tracks" becomes
     * "fh5/tracks/Tracks.csv". When the class loader finds nothing, the method returns without
     * touching the map, which looks the same to the caller as a file with no matching rows.
     */
    public static void readTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Standard);
    }

    /**
     * Same lookup as readTracks(String, Map) on the same file; only Race rows are kept.
     */
    public static void readRaceTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Race);
    }

    /**
     * Same file as the standard reader; keeps Road rows.
     */
    public static void readRoadTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Road);
    }

    /**
     * Same file as the standard reader; keeps Dirt rows.
     */
    public static void readDirtTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Dirt);
    }

    /**
     * Same file as the standard reader; keeps rows labelled "Cross Country".
     */
    public static void readCrossCountryTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS);
        if (url == null)
            return;
        readTracks(url, map, TrackType.CrossCountry);
    }

    /**
     * Reads the drift file and keeps rows labelled "Drift".
     */
    public static void readDriftTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS_DRIFT);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Drift);
    }

    /**
     * Reads the same drift file as readDriftTracks and keeps rows labelled "Dirt Drift" instead.
     */
    public static void readDirtDriftTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS_DRIFT);
        if (url == null)
            return;
        readTracks(url, map, TrackType.DirtDrift);
    }

    /**
     * Reads the drag file and keeps rows labelled "Drag".
     */
    public static void readDragTracks(String path, Map<String, Track> map) throws IOException, ParseException {
        URL url = CsvFileParserTracks.class.getClassLoader().getResource(path + "/" + TRACKS_DRAG);
        if (url == null)
            return;
        readTracks(url, map, TrackType.Drag);
    }

    /**
     * Does the actual parsing for every reader above, and can also be called directly with any CSV
     * URL. Rows go straight into the map as they are built, so if a later row fails, the entries
     * already added stay in the map.
     */
    public static void readTracks(URL url, Map<String, Track> map, TrackType type)
            throws IOException, ParseException {
        // CSVFormat.DEFAULT splits on commas, handles quoted fields and does not treat the first
        // line as a header, so the header arrives as an ordinary record. The file is decoded with
        // the platform default charset, so non-ASCII names depend on the machine.
        // Try-with-resources closes the parser even when a mode column throws.
        try (CSVParser parser = CSVParser.parse(url, Charset.defaultCharset(), CSVFormat.DEFAULT)) {
        for (CSVRecord record : parser) {
            // skip the first (header) row
            if (record.getRecordNumber() < 2) {
                // Commons CSV numbers records from 1, so the test skips exactly one record. Any
                // further header lines would be parsed as data.
                continue;
            }
            Track track = new Track();
            // Printed for every data row, including rows the type filter later drops.
            System.out.println("Record #: " + record.getRecordNumber());
            // Index 3 (the fourth column) holds the name, which becomes the map key. All
            // double-quote characters are removed from it, so two rows differing only in quotes
            // collide.
            track.setName(record.get(3).replaceAll("\"", ""));
            // Index 4 holds the type label. Matching is exact and case-sensitive, and an unknown
            // label sets no type.
            String trackType = record.get(4);
            if (trackType.equals("Standard")) {
                track.setType(TrackType.Standard);
            } else if (trackType.equals("Race")) {
                track.setType(TrackType.Race);
            } else if (trackType.equals("Road")) {
                track.setType(TrackType.Road);
            } else if (trackType.equals("Dirt")) {
                track.setType(TrackType.Dirt);
            } else if (trackType.equals("Cross Country")) {
                track.setType(TrackType.CrossCountry);
            } else if (trackType.equals("Drift")) {
                track.setType(TrackType.Drift);
            } else if (trackType.equals("Dirt Drift")) {
                track.setType(TrackType.DirtDrift);
            } else if (trackType.equals("Drag")) {
                track.setType(TrackType.Drag);
            }

            // Rows of a different known type are dropped before their profile columns are read, so
            // bad tuning values in dropped rows raise nothing. Example: readRaceTracks on a row
            // labelled "Road" sets TrackType.Road, which differs from Race, so the row is skipped.
            // When getType returns null because the label was not recognised, the row is kept by
            // every reader.
            if (track.getType() != null && track.getType() != type) {
                continue;
            }

            // Index 5 holds the size. Unlike the profile columns, an unknown size throws nothing
            // and leaves the size unset.
            String trackSize = record.get(5);
            if (trackSize.equals("Standard")) {
                track.setSize(TrackSize.Standard);
            } else if (trackSize.equals("Full")) {
                track.setSize(TrackSize.Full);
            } else if (trackSize.equals("Medium")) {
                track.setSize(TrackSize.Medium);
            } else if (trackSize.equals("Short")) {
                track.setSize(TrackSize.Short);
            }
            // Every kept track gets the Standard scenario whatever its flags say.
            track.getScenarios().add(TrackConditions.Standard);
            // Index 6 adds Night only when it is exactly "Y"; "y", "Yes" or a blank adds nothing.
            if (record.get(6).contentEquals("Y")) {
                track.getScenarios().add(TrackConditions.Night);
            }
            // Index 7 works the same way for Rain. Index 8 is never read, so the profile starts at
            // index 9.
            if (record.get(7).contentEquals("Y")) {
                track.getScenarios().add(TrackConditions.Rain);
            }

            // profile
            TrackProfile profile = new TrackProfile();

            // please attention to index 9 which is actually 10th column on the table (starts from 1)
            String profileTemperature = record.get(9);
            // Indexes 9 to 20 each hold one profile setting. Any label outside a setting's list
            // throws IllegalArgumentException, which is unchecked, so it ends the whole read.
            if (profileTemperature.equals("Standard")) {
                profile.setTemperatureMode(TemperatureMode.Standard);
            } else if (profileTemperature.equals("High")) {
                profile.setTemperatureMode(TemperatureMode.High);
            } else if (profileTemperature.equals("Medium-High")) {
                profile.setTemperatureMode(TemperatureMode.MediumHigh);
            } else if (profileTemperature.equals("Medium-Low")) {
                profile.setTemperatureMode(TemperatureMode.MediumLow);
            } else if (profileTemperature.equals("Low")) {
                profile.setTemperatureMode(TemperatureMode.Low);
            } else {
                // Thrown before the track is put into the map, so the failing row is never stored.
                throw new IllegalArgumentException("Unsuported temperature mode: " + profileTemperature);
            }

            // Index 10 accepts only three labels: Standard, Oversteer and Understeer.
            String profileBalance = record.get(10);
            if (profileBalance.equals("Standard")) {
                profile.setBalanceMode(BalanceMode.Standard);
            } else if (profileBalance.equals("Oversteer")) {
                profile.setBalanceMode(BalanceMode.Oversteer);
            } else if (profileBalance.equals("Understeer")) {
                profile.setBalanceMode(BalanceMode.Understeer);
            } else {
                throw new IllegalArgumentException("Unsuported balance mode: " + profileBalance);
            }

            // Index 11 uses the same five-level scale as temperature.
            String profileTirePressure = record.get(11);
            if (profileTirePressure.equals("Standard")) {
                profile.setTirePressureMode(TirePressureMode.Standard);
            } else if (profileTirePressure.equals("High")) {
                profile.setTirePressureMode(TirePressureMode.High);
            } else if (profileTirePressure.equals("Medium-High")) {
                profile.setTirePressureMode(TirePressureMode.MediumHigh);
            } else if (profileTirePressure.equals("Medium-Low")) {
                profile.setTirePressureMode(TirePressureMode.MediumLow);
            } else if (profileTirePressure.equals("Low")) {
                profile.setTirePressureMode(TirePressureMode.Low);
            } else {
                throw new IllegalArgumentException("Unsuported tire pressure mode: " + profileTirePressure);
            }

            // Index 12 adds Max and Min to the five-level scale, giving seven labels.
            String profileAlignment = record.get(12);
            if (profileAlignment.equals("Standard")) {
                profile.setAlignmentMode(AlignmentMode.Standard);
            } else if (profileAlignment.equals("Max")) {
                profile.setAlignmentMode(AlignmentMode.Max);
            } else if (profileAlignment.equals("High")) {
                profile.setAlignmentMode(AlignmentMode.High);
            } else if (profileAlignment.equals("Medium-High")) {
                profile.setAlignmentMode(AlignmentMode.MediumHigh);
            } else if (profileAlignment.equals("Medium-Low")) {
                profile.setAlignmentMode(AlignmentMode.MediumLow);
            } else if (profileAlignment.equals("Low")) {
                profile.setAlignmentMode(AlignmentMode.Low);
            } else if (profileAlignment.equals("Min")) {
                profile.setAlignmentMode(AlignmentMode.Min);
            } else {
                throw new IllegalArgumentException("Unsuported alignment mode: " + profileAlignment);
            }

            // Index 13 uses a stiffness scale: Stiff, Medium-Stiff, Medium-Soft and Soft around
            // Standard.
            String profileAntiRollbar = record.get(13);
            if (profileAntiRollbar.equals("Standard")) {
                profile.setAntiRollbarMode(AntiRollbarMode.Standard);
            } else if (profileAntiRollbar.equals("Stiff")) {
                profile.setAntiRollbarMode(AntiRollbarMode.Stiff);
            } else if (profileAntiRollbar.equals("Medium-Stiff")) {
                profile.setAntiRollbarMode(AntiRollbarMode.MediumStiff);
            } else if (profileAntiRollbar.equals("Medium-Soft")) {
                profile.setAntiRollbarMode(AntiRollbarMode.MediumSoft);
            } else if (profileAntiRollbar.equals("Soft")) {
                profile.setAntiRollbarMode(AntiRollbarMode.Soft);
            } else {
                throw new IllegalArgumentException("Unsuported anti-rollbar mode: " + profileAntiRollbar);
            }

            // Index 14 accepts the same five labels as the anti-rollbar column.
            String profileSuspension = record.get(14);
            if (profileSuspension.equals("Standard")) {
                profile.setSuspensionMode(SuspensionMode.Standard);
            } else if (profileSuspension.equals("Stiff")) {
                profile.setSuspensionMode(SuspensionMode.Stiff);
            } else if (profileSuspension.equals("Medium-Stiff")) {
                profile.setSuspensionMode(SuspensionMode.MediumStiff);
            } else if (profileSuspension.equals("Medium-Soft")) {
                profile.setSuspensionMode(SuspensionMode.MediumSoft);
            } else if (profileSuspension.equals("Soft")) {
                profile.setSuspensionMode(SuspensionMode.Soft);
            } else {
                throw new IllegalArgumentException("Unsuported suspension mode: " + profileSuspension);
            }

            // Index 15 has no Medium levels; only Max, High, Low, Min and Standard are accepted.
            String profileRideHeight = record.get(15);
            if (profileRideHeight.equals("Standard")) {
                profile.setRideHeightMode(RideHeightMode.Standard);
            } else if (profileRideHeight.equals("Max")) {
                profile.setRideHeightMode(RideHeightMode.Max);
            } else if (profileRideHeight.equals("High")) {
                profile.setRideHeightMode(RideHeightMode.High);
            } else if (profileRideHeight.equals("Low")) {
                profile.setRideHeightMode(RideHeightMode.Low);
            } else if (profileRideHeight.equals("Min")) {
                profile.setRideHeightMode(RideHeightMode.Min);
            } else {
                throw new IllegalArgumentException("Unsuported ride height mode: " + profileRideHeight);
            }

            // Index 16 accepts Standard, Front and Rear.
            String profileBrakeBalance = record.get(16);
            if (profileBrakeBalance.equals("Standard")) {
                profile.setBrakeBalanceMode(BrakeBalanceMode.Standard);
            } else if (profileBrakeBalance.equals("Front")) {
                profile.setBrakeBalanceMode(BrakeBalanceMode.Front);
            } else if (profileBrakeBalance.equals("Rear")) {
                profile.setBrakeBalanceMode(BrakeBalanceMode.Rear);
            } else {
                throw new IllegalArgumentException("Unsuported brake balance mode: " + profileBrakeBalance);
            }

            // Index 17 uses the same seven-label scale as alignment.
            String profileBrakePressure = record.get(17);
            if (profileBrakePressure.equals("Standard")) {
                profile.setBrakePressureMode(BrakePressureMode.Standard);
            } else if (profileBrakePressure.equals("Max")) {
                profile.setBrakePressureMode(BrakePressureMode.Max);
            } else if (profileBrakePressure.equals("High")) {
                profile.setBrakePressureMode(BrakePressureMode.High);
            } else if (profileBrakePressure.equals("Medium-High")) {
                profile.setBrakePressureMode(BrakePressureMode.MediumHigh);
            } else if (profileBrakePressure.equals("Medium-Low")) {
                profile.setBrakePressureMode(BrakePressureMode.MediumLow);
            } else if (profileBrakePressure.equals("Low")) {
                profile.setBrakePressureMode(BrakePressureMode.Low);
            } else if (profileBrakePressure.equals("Min")) {
                profile.setBrakePressureMode(BrakePressureMode.Min);
            } else {
                throw new IllegalArgumentException("Unsuported brake pressure mode: " + profileBrakePressure);
            }

            // Index 18 accepts a plain "Medium" besides Medium-High and Medium-Low, six labels in
            // all.
            String profileDifferential = record.get(18);
            if (profileDifferential.equals("Standard")) {
                profile.setDifferentialMode(DifferentialMode.Standard);
            } else if (profileDifferential.equals("High")) {
                profile.setDifferentialMode(DifferentialMode.High);
            } else if (profileDifferential.equals("Medium")) {
                profile.setDifferentialMode(DifferentialMode.Medium);
            } else if (profileDifferential.equals("Medium-High")) {
                profile.setDifferentialMode(DifferentialMode.MediumHigh);
            } else if (profileDifferential.equals("Medium-Low")) {
                profile.setDifferentialMode(DifferentialMode.MediumLow);
            } else if (profileDifferential.equals("Low")) {
                profile.setDifferentialMode(DifferentialMode.Low);
            } else {
                throw new IllegalArgumentException("Unsuported differential mode: " + profileDifferential);
            }

            // Index 19 labels map to enum names with a Ratio suffix, so "Max" becomes MaxRatio.
            // "High-Low" and "Low-High" are separate levels, and "Drag" maps to its own value.
            String profileTransmission = record.get(19);
            if (profileTransmission.equals("Standard")) {
                profile.setTransmissionMode(TransmissionMode.Standard);
            } else if (profileTransmission.equals("Max")) {
                profile.setTransmissionMode(TransmissionMode.MaxRatio);
            } else if (profileTransmission.equals("High")) {
                profile.setTransmissionMode(TransmissionMode.HighRatio);
            } else if (profileTransmission.equals("High-Low")) {
                profile.setTransmissionMode(TransmissionMode.HighLowRatio);
            } else if (profileTransmission.equals("Medium-High")) {
                profile.setTransmissionMode(TransmissionMode.MediumHighRatio);
            } else if (profileTransmission.equals("Medium-Low")) {
                profile.setTransmissionMode(TransmissionMode.MediumLowRatio);
            } else if (profileTransmission.equals("Low-High")) {
                profile.setTransmissionMode(TransmissionMode.LowHighRatio);
            } else if (profileTransmission.equals("Low")) {
                profile.setTransmissionMode(TransmissionMode.LowRatio);
            } else if (profileTransmission.equals("Min")) {
                profile.setTransmissionMode(TransmissionMode.MinRatio);
            } else if (profileTransmission.equals("Drag")) {
                profile.setTransmissionMode(TransmissionMode.Drag);
            } else {
                throw new IllegalArgumentException("Unsuported transmission mode: " + profileTransmission);
            }

            // Index 20 labels map to enum names with a Downforce suffix. "High-Medium" and
            // "High-Low" are accepted, but "Medium-High" and "Medium-Low" are not.
            String profileAero = record.get(20);
            if (profileAero.equals("Standard")) {
                profile.setAeroMode(AeroMode.Standard);
            } else if (profileAero.equals("Max")) {
                profile.setAeroMode(AeroMode.MaxDownforce);
            } else if (profileAero.equals("High")) {
                profile.setAeroMode(AeroMode.HighDownforce);
            } else if (profileAero.equals("High-Medium")) {
                profile.setAeroMode(AeroMode.HighMediumDownforce);
            } else if (profileAero.equals("High-Low")) {
                profile.setAeroMode(AeroMode.HighLowDownforce);
            } else if (profileAero.equals("Medium")) {
                profile.setAeroMode(AeroMode.MediumDownforce);
            } else if (profileAero.equals("Low")) {
                profile.setAeroMode(AeroMode.LowDownforce);
            } else if (profileAero.equals("Min")) {
                profile.setAeroMode(AeroMode.MinDownforce);
            } else {
                throw new IllegalArgumentException("Unsuported aero mode: " + profileAero);
            }

            // The profile is attached only after all twelve columns parse, so a track that reaches
            // this line always has every profile mode set.
            track.setTrackProfile(profile);

            // The name is the key, so a duplicate name in the same file, or in a later reader call
            // sharing the map, replaces the stored track.
            map.put(track.getName(), track);
        }
        }
    }
}
