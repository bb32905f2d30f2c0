/*
 * Engine variant used as a swap: it adds a display name and keeps its own stock power and
 * forced-induction list, so the overridden getters and setters read and write these fields instead
 * of anything Engine stores.
 */
package com.elbenia.forza.commons.engineswaps;

import com.elbenia.forza.commons.cars.Engine;
import com.elbenia.forza.commons.types.conversion.Aspiration;

import java.util.List;

public class EngineSwap extends Engine
{
	//Attributes

	private String 					displayName;

	private Integer 				stockPower;
	
	private List<Aspiration> 		forcedInductionSwaps;
	
	//Getters & Setters
	
	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	
	//Overridden from Engine.java 
	@Override
	public Integer getStockPower()
	{
		return stockPower;
	}

	@Override
	public void setStockPower(Integer stockPower)
	{
		this.stockPower = stockPower;
	}
	
	//Overridden from Engine.java 
	@Override
	public List<Aspiration> getForcedInductionSwaps()
	{
		return forcedInductionSwaps;
	}

	@Override
	public void setForcedInductionSwaps(List<Aspiration> forcedInductionSwaps)
	{
		// Stores the caller's list itself, so later additions to that list show up through the
		// getter.
		this.forcedInductionSwaps = forcedInductionSwaps;
	}

	
	
}
