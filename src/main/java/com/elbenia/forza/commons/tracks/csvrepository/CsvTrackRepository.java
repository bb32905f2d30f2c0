/*
 * Builds, per game version, the tracks of every track type from CSV files under the version's
 * tracks folder and serves them by type and by name. The constructor first fills each type's map
 * from that type's own parser. It then passes the same map to the name, short-name and sorting
 * parsers before storing it. The two getters only read the maps the constructor built.
 */
package com.elbenia.forza.commons.tracks.csvrepository;

import com.elbenia.forza.commons.tracks.Track;
import com.elbenia.forza.commons.tracks.TrackRepository;
import com.elbenia.forza.commons.types.track.TrackType;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks read from the classpath CSV files under "<version>/tracks", one map per track type in
 * file order, each with its names, short names and sorting.
 */
public class CsvTrackRepository extends TrackRepository {

	private static final String DIR = "tracks";
	/**
	 * Outer key is the track type; the inner LinkedHashMap keeps tracks in the order they were put
	 * in, keyed by the name that getTrack is looked up with.
	 */
	private final Map<TrackType, Map<String, Track>> tracks = new EnumMap<>(TrackType.class);

	public CsvTrackRepository(String version) throws IOException, ParseException {
		String trackDir = version + "/" + DIR;
		for (TrackType type : TrackType.values()) {
			Map<String, Track> map = new LinkedHashMap<>();
			// The switch has one case for each TrackType constant; a constant added without a case
			// would get no track list read into its map.
			switch (type) {
			case Standard -> CsvFileParserTracks.readTracks(trackDir, map);
			case Race -> CsvFileParserTracks.readRaceTracks(trackDir, map);
			case Road -> CsvFileParserTracks.readRoadTracks(trackDir, map);
			case Dirt -> CsvFileParserTracks.readDirtTracks(trackDir, map);
			case CrossCountry -> CsvFileParserTracks.readCrossCountryTracks(trackDir, map);
			case Drift -> CsvFileParserTracks.readDriftTracks(trackDir, map);
			case DirtDrift -> CsvFileParserTracks.readDirtDriftTracks(trackDir, map);
			case Drag -> CsvFileParserTracks.readDragTracks(trackDir, map);
			}
			// These three run on the map the switch above just filled, so they must stay after it.
			CsvFileParserTrackNames.readTrackNames(trackDir, map);
			CsvFileParserTrackNames.readShortTrackNames(trackDir, map);
			CsvFileParserTrackSorting.readTrackSorting(trackDir, map);
			tracks.put(type, map);
		}
	}

	@Override
	public List<Track> getTracks(TrackType type) {
		// Returns a fresh list in the map's insertion order. Callers may change it without
		// touching the repository. Every type gets a map in the constructor, so only a null type
		// fails here.
		return new ArrayList<>(tracks.get(type).values());
	}

	@Override
	public Track getTrack(TrackType type, String trackName) {
		// Gives null when the type has no track of that name.
		return tracks.get(type).get(trackName);
	}

}
