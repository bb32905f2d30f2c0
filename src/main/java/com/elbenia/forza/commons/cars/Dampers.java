/*
 * Stores rebound and bump limits, each with F and R values, in three groups of fields: race, rally
 * and drift. Values go in only through setters and come out only through eight getters keyed by
 * Suspension. Each getter switches on the suspension so that Rally and Offroad resolve to the same
 * rally field, and any constant without a case falls to default. Unset fields are also null, so a
 * null result does not by itself show which case applied.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.platform.Suspension;

import java.math.BigDecimal;

/**
 * Rebound and bump ranges for each adjustable suspension. There is no off-road block: an
 *  off-road suspension uses the rally ranges. Suspensions that cannot be adjusted give null.
 */
public class Dampers {

	/**
	 * Each group holds eight limits: min and max of rebound and of bump, for F and for R.
	 */
	private BigDecimal minReboundRaceF;
	private BigDecimal maxReboundRaceF;
	private BigDecimal minReboundRaceR;
	private BigDecimal maxReboundRaceR;
	private BigDecimal minBumpRaceF;
	private BigDecimal maxBumpRaceF;
	private BigDecimal minBumpRaceR;
	private BigDecimal maxBumpRaceR;
	/**
	 * Both Rally and Offroad read this group, so a value set here is what either suspension
	 * reports.
	 */
	private BigDecimal minReboundRallyF;
	private BigDecimal maxReboundRallyF;
	private BigDecimal minReboundRallyR;
	private BigDecimal maxReboundRallyR;
	private BigDecimal minBumpRallyF;
	private BigDecimal maxBumpRallyF;
	private BigDecimal minBumpRallyR;
	private BigDecimal maxBumpRallyR;
	private BigDecimal minReboundDriftF;
	private BigDecimal maxReboundDriftF;
	private BigDecimal minReboundDriftR;
	private BigDecimal maxReboundDriftR;
	private BigDecimal minBumpDriftF;
	private BigDecimal maxBumpDriftF;
	private BigDecimal minBumpDriftR;
	private BigDecimal maxBumpDriftR;

	/**
	 * Setters store the value as given; nothing checks a min against its max.
	 */
	public void setMinReboundRaceF(BigDecimal minReboundRaceF) {
		this.minReboundRaceF = minReboundRaceF;
	}

	public void setMaxReboundRaceF(BigDecimal maxReboundRaceF) {
		this.maxReboundRaceF = maxReboundRaceF;
	}

	public void setMinReboundRaceR(BigDecimal minReboundRaceR) {
		this.minReboundRaceR = minReboundRaceR;
	}

	public void setMaxReboundRaceR(BigDecimal maxReboundRaceR) {
		this.maxReboundRaceR = maxReboundRaceR;
	}

	public void setMinBumpRaceF(BigDecimal minBumpRaceF) {
		this.minBumpRaceF = minBumpRaceF;
	}

	public void setMaxBumpRaceF(BigDecimal maxBumpRaceF) {
		this.maxBumpRaceF = maxBumpRaceF;
	}

	public void setMinBumpRaceR(BigDecimal minBumpRaceR) {
		this.minBumpRaceR = minBumpRaceR;
	}

	public void setMaxBumpRaceR(BigDecimal maxBumpRaceR) {
		this.maxBumpRaceR = maxBumpRaceR;
	}

	public void setMinReboundRallyF(BigDecimal minReboundRallyF) {
		this.minReboundRallyF = minReboundRallyF;
	}

	public void setMaxReboundRallyF(BigDecimal maxReboundRallyF) {
		this.maxReboundRallyF = maxReboundRallyF;
	}

	public void setMinReboundRallyR(BigDecimal minReboundRallyR) {
		this.minReboundRallyR = minReboundRallyR;
	}

	public void setMaxReboundRallyR(BigDecimal maxReboundRallyR) {
		this.maxReboundRallyR = maxReboundRallyR;
	}

	public void setMinBumpRallyF(BigDecimal minBumpRallyF) {
		this.minBumpRallyF = minBumpRallyF;
	}

	public void setMaxBumpRallyF(BigDecimal maxBumpRallyF) {
		this.maxBumpRallyF = maxBumpRallyF;
	}

	public void setMinBumpRallyR(BigDecimal minBumpRallyR) {
		this.minBumpRallyR = minBumpRallyR;
	}

	public void setMaxBumpRallyR(BigDecimal maxBumpRallyR) {
		this.maxBumpRallyR = maxBumpRallyR;
	}

	public void setMinReboundDriftF(BigDecimal minReboundDriftF) {
		this.minReboundDriftF = minReboundDriftF;
	}

	public void setMaxReboundDriftF(BigDecimal maxReboundDriftF) {
		this.maxReboundDriftF = maxReboundDriftF;
	}

	public void setMinReboundDriftR(BigDecimal minReboundDriftR) {
		this.minReboundDriftR = minReboundDriftR;
	}

	public void setMaxReboundDriftR(BigDecimal maxReboundDriftR) {
		this.maxReboundDriftR = maxReboundDriftR;
	}

	public void setMinBumpDriftF(BigDecimal minBumpDriftF) {
		this.minBumpDriftF = minBumpDriftF;
	}

	public void setMaxBumpDriftF(BigDecimal maxBumpDriftF) {
		this.maxBumpDriftF = maxBumpDriftF;
	}

	public void setMinBumpDriftR(BigDecimal minBumpDriftR) {
		this.minBumpDriftR = minBumpDriftR;
	}

	public void setMaxBumpDriftR(BigDecimal maxBumpDriftR) {
		this.maxBumpDriftR = maxBumpDriftR;
	}

	/**
	 * Example: getReboundMinF(Offroad) and getReboundMinF(Rally) both return minReboundRallyF.
	 * Passing a null suspension throws NullPointerException, because switching on a null enum
	 * does.
	 */
	public BigDecimal getReboundMinF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minReboundRaceF;
		case Rally:
		case Offroad:
			return minReboundRallyF;
		case Drift:
			return minReboundDriftF;
		// Any Suspension constant not listed above lands here and gets null.
		default:
			return null;
		}
	}

	/**
	 * Same case mapping as getReboundMinF, reading the max fields.
	 */
	public BigDecimal getReboundMaxF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxReboundRaceF;
		case Rally:
		case Offroad:
			return maxReboundRallyF;
		case Drift:
			return maxReboundDriftF;
		default:
			return null;
		}
	}

	/**
	 * Same mapping for the R rebound minimum; Offroad again reads the rally field.
	 */
	public BigDecimal getReboundMinR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minReboundRaceR;
		case Rally:
		case Offroad:
			return minReboundRallyR;
		case Drift:
			return minReboundDriftR;
		default:
			return null;
		}
	}

	public BigDecimal getReboundMaxR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxReboundRaceR;
		case Rally:
		case Offroad:
			return maxReboundRallyR;
		case Drift:
			return maxReboundDriftR;
		default:
			return null;
		}
	}

	/**
	 * The bump getters follow the same case order as the rebound ones, so adding a Suspension case
	 * means editing all eight switches alike.
	 */
	public BigDecimal getBumpMinF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minBumpRaceF;
		case Rally:
		case Offroad:
			return minBumpRallyF;
		case Drift:
			return minBumpDriftF;
		default:
			return null;
		}
	}

	public BigDecimal getBumpMaxF(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxBumpRaceF;
		case Rally:
		case Offroad:
			return maxBumpRallyF;
		case Drift:
			return maxBumpDriftF;
		default:
			return null;
		}
	}

	public BigDecimal getBumpMinR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return minBumpRaceR;
		case Rally:
		case Offroad:
			return minBumpRallyR;
		case Drift:
			return minBumpDriftR;
		default:
			return null;
		}
	}

	/**
	 * Last of the eight; with Offroad it returns maxBumpRallyR.
	 */
	public BigDecimal getBumpMaxR(Suspension suspension) {
		switch (suspension) {
		case Race:
			return maxBumpRaceR;
		case Rally:
		case Offroad:
			return maxBumpRallyR;
		case Drift:
			return maxBumpDriftR;
		default:
			return null;
		}
	}
}
