/*
 * Abstract source of rims, answering name lists and rim objects either for all rims or narrowed to
 * one RimStyle.
 */
package com.elbenia.forza.commons.rims;

import com.elbenia.forza.commons.types.tires.RimStyle;

import java.util.List;

/**
 * Looks up rims by display name and style.
 */
public abstract class RimsRepository {

	public abstract List<String> getRimNames();

	public abstract List<String> getRimNames(RimStyle rimStyle);

	public abstract Rims getRim(String rimsDisplayName);

	public abstract List<Rims> getRims();

	public abstract List<Rims> getRims(RimStyle rimStyle);

}
