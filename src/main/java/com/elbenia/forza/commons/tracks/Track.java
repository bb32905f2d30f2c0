/*
 * Holds one track's data as a mutable bean: name, type, size, a setup profile, and a scenario list
 * plus three string-keyed maps that start empty and are filled from outside, such as by the CSV
 * readers, which key the name and sorting maps by language code.
 */
package com.elbenia.forza.commons.tracks;

import com.elbenia.forza.commons.types.track.TrackConditions;
import com.elbenia.forza.commons.types.track.TrackSize;
import com.elbenia.forza.commons.types.track.TrackType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Track {

	private String name;
	
	private TrackSize size;

	private TrackProfile trackProfile;

	private TrackType type;
	
	/**
	 * Starts as an empty map, so a track with no matching short-name row still returns a usable
	 * map; a setter call replaces the whole instance.
	 */
	private Map<String, String> shortNames = new HashMap<String, String>(); 

	private Map<String, String> displayNames = new HashMap<String, String>(); 
	
	private List<TrackConditions> scenarios = new LinkedList<TrackConditions>();
	
	private Map<String, Integer> sorting = new HashMap<String, Integer>();

	public Track() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public TrackType getType() {
		return type;
	}
	
	public void setType(TrackType type) {
		this.type = type;
	}
	
	public TrackSize getSize() {
		return size;
	}

	public void setSize(TrackSize size) {
		this.size = size;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this track.
	 */
	public List<TrackConditions> getScenarios() {
		return scenarios;
	}

	public void setScenarios(List<TrackConditions> scenarios) {
		this.scenarios = scenarios;
	}

	public TrackProfile getTrackProfile() {
		return trackProfile;
	}
	
	public void setTrackProfile(TrackProfile trackProfile) {
		this.trackProfile = trackProfile;
	}
	
	public Map<String, String> getShortNames() {
		return shortNames;
	}

	/**
	 * Stores the given reference as is; passing null makes the getter return null instead of an
	 * empty map.
	 */
	public void setShortNames(Map<String, String> shortNames) {
		this.shortNames = shortNames;
	}

	public Map<String, String> getDisplayNames() {
		return displayNames;
	}
	
	public void setDisplayNames(Map<String, String> displayNames) {
		this.displayNames = displayNames;
	}
	
	public Map<String, Integer> getSorting() {
		return sorting;
	}
	
	public void setSorting(Map<String, Integer> sorting) {
		this.sorting = sorting;
	}
	
	@Override
	public String toString() {
		return "Track [name=" + name + ", type=" + type + ", size=" + size + ", scenarios=" + scenarios + ", trackProfile=" + trackProfile + ", shortNames=" + shortNames + ", displayNames="+ displayNames  + ", sorting=" + sorting + "]";
	}
}
