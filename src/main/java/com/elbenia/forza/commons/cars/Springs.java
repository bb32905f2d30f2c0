/*
 * Stores spring stiffness and ride-height limits, with F and R values, in four groups of fields:
 * race, rally, offroad and drift. Unlike the dampers, Offroad has its own group, so each
 * suspension-keyed getter maps every listed Suspension constant to a distinct field and gives null
 * for the rest. Stiffness values can be read only through those keyed getters. Ride heights of
 * race, rally and drift also have plain getters, but offroad ride heights have setters only and
 * are read through the keyed getters.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.platform.Suspension;

import java.math.BigDecimal;

/**
 * Spring stiffness (fractions of the car's weight) and ride-height ranges (inches) for each
 *  adjustable suspension. Suspensions that cannot be adjusted have no ranges: their getters give null.
 */
public class Springs {

	/**
	 * Each group holds eight limits: min and max stiffness and min and max ride height, for F and
	 * for R; all are null until set.
	 */
	private BigDecimal minSpringStiffnessRaceF;
	private BigDecimal maxSpringStiffnessRaceF;
	private BigDecimal minSpringStiffnessRaceR;
	private BigDecimal maxSpringStiffnessRaceR;
	private BigDecimal minRideHeightRaceF;
	private BigDecimal maxRideHeightRaceF;
	private BigDecimal minRideHeightRaceR;
	private BigDecimal maxRideHeightRaceR;
	private BigDecimal minSpringStiffnessRallyF;
	private BigDecimal maxSpringStiffnessRallyF;
	private BigDecimal minSpringStiffnessRallyR;
	private BigDecimal maxSpringStiffnessRallyR;
	private BigDecimal minRideHeightRallyF;
	private BigDecimal maxRideHeightRallyF;
	private BigDecimal minRideHeightRallyR;
	private BigDecimal maxRideHeightRallyR;
	/**
	 * Offroad group: its values are not shared with rally, so Rally and Offroad can report
	 * different ranges.
	 */
	private BigDecimal minSpringStiffnessOffroadF;
	private BigDecimal maxSpringStiffnessOffroadF;
	private BigDecimal minSpringStiffnessOffroadR;
	private BigDecimal maxSpringStiffnessOffroadR;
	private BigDecimal minRideHeightOffroadF;
	private BigDecimal maxRideHeightOffroadF;
	private BigDecimal minRideHeightOffroadR;
	private BigDecimal maxRideHeightOffroadR;
	private BigDecimal minSpringStiffnessDriftF;
	private BigDecimal maxSpringStiffnessDriftF;
	private BigDecimal minSpringStiffnessDriftR;
	private BigDecimal maxSpringStiffnessDriftR;
	private BigDecimal minRideHeightDriftF;
	private BigDecimal maxRideHeightDriftF;
	private BigDecimal minRideHeightDriftR;
	private BigDecimal maxRideHeightDriftR;

	/**
	 * Setters store values as given; nothing checks that a min is not above its max.
	 */
	public void setMinSpringStiffnessRaceF(BigDecimal minSpringStiffnessRaceF) {
		this.minSpringStiffnessRaceF = minSpringStiffnessRaceF;
	}

	public void setMaxSpringStiffnessRaceF(BigDecimal maxSpringStiffnessRaceF) {
		this.maxSpringStiffnessRaceF = maxSpringStiffnessRaceF;
	}

	public void setMinSpringStiffnessRaceR(BigDecimal minSpringStiffnessRaceR) {
		this.minSpringStiffnessRaceR = minSpringStiffnessRaceR;
	}

	public void setMaxSpringStiffnessRaceR(BigDecimal maxSpringStiffnessRaceR) {
		this.maxSpringStiffnessRaceR = maxSpringStiffnessRaceR;
	}

	/**
	 * Plain getter returning the same field that getRideHeightMinF(Race) returns.
	 */
	public BigDecimal getMinRideHeightRaceF() {
		return minRideHeightRaceF;
	}

	public void setMinRideHeightRaceF(BigDecimal minRideHeightRaceF) {
		this.minRideHeightRaceF = minRideHeightRaceF;
	}

	public BigDecimal getMaxRideHeightRaceF() {
		return maxRideHeightRaceF;
	}

	public void setMaxRideHeightRaceF(BigDecimal maxRideHeightRaceF) {
		this.maxRideHeightRaceF = maxRideHeightRaceF;
	}

	public BigDecimal getMinRideHeightRaceR() {
		return minRideHeightRaceR;
	}

	public void setMinRideHeightRaceR(BigDecimal minRideHeightRaceR) {
		this.minRideHeightRaceR = minRideHeightRaceR;
	}

	public BigDecimal getMaxRideHeightRaceR() {
		return maxRideHeightRaceR;
	}

	public void setMaxRideHeightRaceR(BigDecimal maxRideHeightRaceR) {
		this.maxRideHeightRaceR = maxRideHeightRaceR;
	}

	/**
	 * Rally stiffness has no plain getter; these values come back through the keyed getters with
	 * Rally.
	 */
	public void setMinSpringStiffnessRallyF(BigDecimal minSpringStiffnessRallyF) {
		this.minSpringStiffnessRallyF = minSpringStiffnessRallyF;
	}

	public void setMaxSpringStiffnessRallyF(BigDecimal maxSpringStiffnessRallyF) {
		this.maxSpringStiffnessRallyF = maxSpringStiffnessRallyF;
	}

	public void setMinSpringStiffnessRallyR(BigDecimal minSpringStiffnessRallyR) {
		this.minSpringStiffnessRallyR = minSpringStiffnessRallyR;
	}

	public void setMaxSpringStiffnessRallyR(BigDecimal maxSpringStiffnessRallyR) {
		this.maxSpringStiffnessRallyR = maxSpringStiffnessRallyR;
	}

	public BigDecimal getMinRideHeightRallyF() {
		return minRideHeightRallyF;
	}

	public void setMinRideHeightRallyF(BigDecimal minRideHeightRallyF) {
		this.minRideHeightRallyF = minRideHeightRallyF;
	}

	public BigDecimal getMaxRideHeightRallyF() {
		return maxRideHeightRallyF;
	}

	public void setMaxRideHeightRallyF(BigDecimal maxRideHeightRallyF) {
		this.maxRideHeightRallyF = maxRideHeightRallyF;
	}

	public BigDecimal getMinRideHeightRallyR() {
		return minRideHeightRallyR;
	}

	public void setMinRideHeightRallyR(BigDecimal minRideHeightRallyR) {
		this.minRideHeightRallyR = minRideHeightRallyR;
	}

	public BigDecimal getMaxRideHeightRallyR() {
		return maxRideHeightRallyR;
	}

	public void setMaxRideHeightRallyR(BigDecimal maxRideHeightRallyR) {
		this.maxRideHeightRallyR = maxRideHeightRallyR;
	}

	/**
	 * Offroad stiffness and ride-height fields have setters only; getSpringStiffnessMinF(Offroad)
	 * and the other keyed getters are the way to read them back.
	 */
	public void setMinSpringStiffnessOffroadF(BigDecimal minSpringStiffnessOffroadF) {
		this.minSpringStiffnessOffroadF = minSpringStiffnessOffroadF;
	}

	public void setMaxSpringStiffnessOffroadF(BigDecimal maxSpringStiffnessOffroadF) {
		this.maxSpringStiffnessOffroadF = maxSpringStiffnessOffroadF;
	}

	public void setMinSpringStiffnessOffroadR(BigDecimal minSpringStiffnessOffroadR) {
		this.minSpringStiffnessOffroadR = minSpringStiffnessOffroadR;
	}

	public void setMaxSpringStiffnessOffroadR(BigDecimal maxSpringStiffnessOffroadR) {
		this.maxSpringStiffnessOffroadR = maxSpringStiffnessOffroadR;
	}

	/**
	 * No plain getter pairs with this setter; read it through getRideHeightMinF(Offroad).
	 */
	public void setMinRideHeightOffroadF(BigDecimal minRideHeightOffroadF) {
		this.minRideHeightOffroadF = minRideHeightOffroadF;
	}

	public void setMaxRideHeightOffroadF(BigDecimal maxRideHeightOffroadF) {
		this.maxRideHeightOffroadF = maxRideHeightOffroadF;
	}

	public void setMinRideHeightOffroadR(BigDecimal minRideHeightOffroadR) {
		this.minRideHeightOffroadR = minRideHeightOffroadR;
	}

	public void setMaxRideHeightOffroadR(BigDecimal maxRideHeightOffroadR) {
		this.maxRideHeightOffroadR = maxRideHeightOffroadR;
	}

	public void setMinSpringStiffnessDriftF(BigDecimal minSpringStiffnessDriftF) {
		this.minSpringStiffnessDriftF = minSpringStiffnessDriftF;
	}

	public void setMaxSpringStiffnessDriftF(BigDecimal maxSpringStiffnessDriftF) {
		this.maxSpringStiffnessDriftF = maxSpringStiffnessDriftF;
	}

	public void setMinSpringStiffnessDriftR(BigDecimal minSpringStiffnessDriftR) {
		this.minSpringStiffnessDriftR = minSpringStiffnessDriftR;
	}

	public void setMaxSpringStiffnessDriftR(BigDecimal maxSpringStiffnessDriftR) {
		this.maxSpringStiffnessDriftR = maxSpringStiffnessDriftR;
	}

	public BigDecimal getMinRideHeightDriftF() {
		return minRideHeightDriftF;
	}

	public void setMinRideHeightDriftF(BigDecimal minRideHeightDriftF) {
		this.minRideHeightDriftF = minRideHeightDriftF;
	}

	public BigDecimal getMaxRideHeightDriftF() {
		return maxRideHeightDriftF;
	}

	public void setMaxRideHeightDriftF(BigDecimal maxRideHeightDriftF) {
		this.maxRideHeightDriftF = maxRideHeightDriftF;
	}

	public BigDecimal getMinRideHeightDriftR() {
		return minRideHeightDriftR;
	}

	public void setMinRideHeightDriftR(BigDecimal minRideHeightDriftR) {
		this.minRideHeightDriftR = minRideHeightDriftR;
	}

	public BigDecimal getMaxRideHeightDriftR() {
		return maxRideHeightDriftR;
	}

	public void setMaxRideHeightDriftR(BigDecimal maxRideHeightDriftR) {
		this.maxRideHeightDriftR = maxRideHeightDriftR;
	}

	/**
	 * Example: with minSpringStiffnessRallyF set and the offroad one unset, Rally returns the set
	 * value while Offroad returns null, unlike the damper getters where Offroad follows Rally. A
	 * null suspension throws NullPointerException from the switch.
	 */
	public BigDecimal getSpringStiffnessMinF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minSpringStiffnessRaceF;
		case Rally:
			return minSpringStiffnessRallyF;
		case Offroad:
			return minSpringStiffnessOffroadF;
		case Drift:
			return minSpringStiffnessDriftF;
		// Any Suspension constant without a case gets null, the same as an unset field.
		default:
			return null;
		}
	}

	/**
	 * Max counterpart of getSpringStiffnessMinF with the same case mapping.
	 */
	public BigDecimal getSpringStiffnessMaxF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxSpringStiffnessRaceF;
		case Rally:
			return maxSpringStiffnessRallyF;
		case Offroad:
			return maxSpringStiffnessOffroadF;
		case Drift:
			return maxSpringStiffnessDriftF;
		default:
			return null;
		}
	}

	/**
	 * R stiffness minimum, with the same four-way mapping.
	 */
	public BigDecimal getSpringStiffnessMinR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minSpringStiffnessRaceR;
		case Rally:
			return minSpringStiffnessRallyR;
		case Offroad:
			return minSpringStiffnessOffroadR;
		case Drift:
			return minSpringStiffnessDriftR;
		default:
			return null;
		}
	}

	/**
	 * R stiffness maximum; a caller building a range should pair it with getSpringStiffnessMinR
	 * for the same suspension.
	 */
	public BigDecimal getSpringStiffnessMaxR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxSpringStiffnessRaceR;
		case Rally:
			return maxSpringStiffnessRallyR;
		case Offroad:
			return maxSpringStiffnessOffroadR;
		case Drift:
			return maxSpringStiffnessDriftR;
		default:
			return null;
		}
	}

	/**
	 * For Race, Rally and Drift this matches the plain getter, e.g. getRideHeightMinF(Drift)
	 * equals getMinRideHeightDriftF().
	 */
	public BigDecimal getRideHeightMinF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minRideHeightRaceF;
		case Rally:
			return minRideHeightRallyF;
		case Offroad:
			// Only path that reads minRideHeightOffroadF.
			return minRideHeightOffroadF;
		case Drift:
			return minRideHeightDriftF;
		default:
			return null;
		}
	}

	/**
	 * Offroad reads maxRideHeightOffroadF, which has no plain getter.
	 */
	public BigDecimal getRideHeightMaxF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxRideHeightRaceF;
		case Rally:
			return maxRideHeightRallyF;
		case Offroad:
			return maxRideHeightOffroadF;
		case Drift:
			return maxRideHeightDriftF;
		default:
			return null;
		}
	}

	/**
	 * R ride-height minimum with the same four cases; adding a Suspension case means updating each
	 * of the eight keyed switches.
	 */
	public BigDecimal getRideHeightMinR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minRideHeightRaceR;
		case Rally:
			return minRideHeightRallyR;
		case Offroad:
			return minRideHeightOffroadR;
		case Drift:
			return minRideHeightDriftR;
		default:
			return null;
		}
	}

	public BigDecimal getRideHeightMaxR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxRideHeightRaceR;
		case Rally:
			return maxRideHeightRallyR;
		case Offroad:
			// Only reader of maxRideHeightOffroadR.
			return maxRideHeightOffroadR;
		case Drift:
			return maxRideHeightDriftR;
		default:
			return null;
		}
	}
}
