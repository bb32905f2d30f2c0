/*
 * Stock tire and rim values sit beside lists of what can be fitted, all filled after construction.
 * The compound and tire-width lists exist from the start and are handed out live, so adding
 * through their getters updates this object. The rim-size and track-width lists have no
 * initializer and stay null until their setters run. Each setter replaces the held list with the
 * caller's instance.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.tires.TireCompound;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder for stock tires and rims and their upgrade options. The compound and tire-width
 * lists start empty because the parsers add to them; setters keep the caller's lists.
 */
public class Tires {

	/**
	 * Stock widths, rim weight class and rim sizes are boxed Integers and stay null until set, so
	 * callers must check before unboxing.
	 */
	private TireCompound stockTireCompound;
	private Integer stockTireWidthF;
	private Integer stockTireWidthR;
	private Integer stockRimWeightClass;
	private Integer stockRimSizeF;
	private Integer stockRimSizeR;

	/**
	 * The getter returns this same list; once the setter swaps it out, earlier references no
	 * longer affect this object.
	 */
	private List<TireCompound> availableTireCompounds = new ArrayList<>();
	private List<Integer> availableFrontTireWidths = new ArrayList<>();
	private List<Integer> availableRearTireWidths = new ArrayList<>();
	/**
	 * No initializer: getAvailableFrontRimSizes returns null until setAvailableFrontRimsSizes is
	 * called, so callers iterating it must handle null.
	 */
	private List<Integer> availableFrontRimSizes;
	private List<Integer> availableRearRimSizes;
	/**
	 * Track widths likewise start null and are only filled through their setters.
	 */
	private List<Integer> availableFrontTrackWidths;
	private List<Integer> availableRearTrackWidths;

	public TireCompound getStockTireCompound() {
		return stockTireCompound;
	}

	public void setStockTireCompound(TireCompound stockTireCompound) {
		this.stockTireCompound = stockTireCompound;
	}

	public Integer getStockTireWidthF() {
		return stockTireWidthF;
	}

	public void setStockTireWidthF(Integer stockTireWidthF) {
		this.stockTireWidthF = stockTireWidthF;
	}

	public Integer getStockTireWidthR() {
		return stockTireWidthR;
	}

	public void setStockTireWidthR(Integer stockTireWidthR) {
		this.stockTireWidthR = stockTireWidthR;
	}

	public Integer getStockRimWeightClass() {
		return stockRimWeightClass;
	}

	public void setStockRimWeightClass(Integer stockRimWeightClass) {
		this.stockRimWeightClass = stockRimWeightClass;
	}

	public Integer getStockRimSizeF() {
		return stockRimSizeF;
	}

	public void setStockRimSizeF(Integer stockRimSizeF) {
		this.stockRimSizeF = stockRimSizeF;
	}

	public Integer getStockRimSizeR() {
		return stockRimSizeR;
	}

	public void setStockRimSizeR(Integer stockRimSizeR) {
		this.stockRimSizeR = stockRimSizeR;
	}

	/**
	 * Returns the live list, not a copy; changes made through it are visible to every holder of
	 * this Tires.
	 */
	public List<TireCompound> getAvailableTireCompounds() {
		return availableTireCompounds;
	}

	public void setAvailableTireCompounds(List<TireCompound> availableTireCompounds) {
		this.availableTireCompounds = availableTireCompounds;
	}

	public List<Integer> getAvailableFrontTireWidths() {
		return availableFrontTireWidths;
	}

	public void setAvailableFrontTireWidths(List<Integer> availableFrontTireWidths) {
		this.availableFrontTireWidths = availableFrontTireWidths;
	}

	public List<Integer> getAvailableRearTireWidths() {
		return availableRearTireWidths;
	}

	public void setAvailableRearTireWidths(List<Integer> availableRearTireWidths) {
		this.availableRearTireWidths = availableRearTireWidths;
	}

	public List<Integer> getAvailableFrontRimSizes() {
		return availableFrontRimSizes;
	}

	/**
	 * The setter's name has Rims where the field and getter have Rim; it stores the list as given.
	 */
	public void setAvailableFrontRimsSizes(List<Integer> availableFrontRimSizes) {
		this.availableFrontRimSizes = availableFrontRimSizes;
	}

	public List<Integer> getAvailableRearRimSizes() {
		return availableRearRimSizes;
	}

	public void setAvailableRearRimsSizes(List<Integer> availableRearRimSizes) {
		this.availableRearRimSizes = availableRearRimSizes;
	}

	public List<Integer> getAvailableFrontTrackWidths() {
		return availableFrontTrackWidths;
	}

	public void setAvailableFrontTrackWidths(List<Integer> availableFrontTrackWidths) {
		this.availableFrontTrackWidths = availableFrontTrackWidths;
	}

	public List<Integer> getAvailableRearTrackWidths() {
		return availableRearTrackWidths;
	}

	public void setAvailableRearTrackWidths(List<Integer> availableRearTrackWidths) {
		this.availableRearTrackWidths = availableRearTrackWidths;
	}

	@Override
	public String toString() {
		// Lists print with their own toString, and unset ones print as null.
		return "Tires [stockTireCompound=" + stockTireCompound + ", stockTireWidthF=" + stockTireWidthF + ", stockTireWidthR=" + stockTireWidthR + ", stockRimWeightClass=" + stockRimWeightClass + ", stockRimSizeF=" + stockRimSizeF + ", stockRimSizeR=" + stockRimSizeR + ", availableTireCompounds=" + availableTireCompounds + ", availableFrontTireWidths=" + availableFrontTireWidths + ", availableRearTireWidths=" + availableRearTireWidths + ", availableFrontRimSizes=" + availableFrontRimSizes + ", availableRearRimSizes=" + availableRearRimSizes + ", availableFrontTrackWidths=" + availableFrontTrackWidths + ", availableRearTrackWidths=" + availableRearTrackWidths + "]";
	}
}
