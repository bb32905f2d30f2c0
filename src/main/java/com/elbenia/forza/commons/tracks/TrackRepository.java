package com.elbenia.forza.commons.tracks;

import com.elbenia.forza.commons.tracks.csvrepository.CsvTrackRepository;
import com.elbenia.forza.commons.types.track.TrackType;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

/**
 * Looks up the tracks of each track type.
 */
public abstract class TrackRepository {

	/**
	 * Always builds the CSV-backed repository for the game version. Its checked read and parse
	 * failures are rethrown unchecked.
	 */
	public static TrackRepository newInstance(String version) {
		try {
			return new CsvTrackRepository(version);
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} catch (ParseException pe) {
			throw new RuntimeException(pe);
		}
	}

	public abstract List<Track> getTracks(TrackType type);

	public abstract Track getTrack(TrackType type, String trackName);

}
