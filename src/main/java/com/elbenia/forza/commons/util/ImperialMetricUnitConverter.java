/*
 * Whole-number conversions all go through multiply or divide with one BigDecimal factor each.
 * Pressure, length and spring-rate conversions return the raw product. The two unit-switching
 * methods throw NullPointerException for a null unit, even when the value is null.
 */
package com.elbenia.forza.commons.util;

import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts between imperial and metric units. Every method gives null for null. Integer results
 * are rounded half up; decimal results keep full precision for the caller to scale.
 */
public class ImperialMetricUnitConverter {

	private static final BigDecimal KG_PER_LB = new BigDecimal("0.45359237");
	private static final BigDecimal KW_PER_HP = new BigDecimal("0.745699872");
	private static final BigDecimal KW_PER_PS = new BigDecimal("0.73549875");
	private static final BigDecimal BAR_PER_PSI = new BigDecimal("0.0689475729");
	private static final BigDecimal CM_PER_INCH = new BigDecimal("2.54");
	/**
	 * Pounds per inch to kilograms per millimetre: kilograms per pound divided by 25.4 millimetres
	 * per inch, kept to 12 places. For example, 100 lb/in gives about 1.7858 kg/mm.
	 */
	private static final BigDecimal KG_PER_MM_PER_LB_PER_INCH = KG_PER_LB.divide(new BigDecimal("25.4"), 12, RoundingMode.HALF_UP);
	private static final BigDecimal N_PER_KG = new BigDecimal("9.80665");

	private ImperialMetricUnitConverter() {
	}

	/**
	 * HP reaches the default branch and is returned unchanged. 100 kW gives 100 / 0.745699872 =
	 * 134.1, which rounds to 134 hp.
	 */
	public static Integer convertToHp(Integer power, UnitPower unit) {
		switch (unit) {
		case KW:
			return convertKwToHp(power);
		case PS:
			return convertPsToHp(power);
		default:
			return power;
		}
	}

	public static Integer convertKgToLbs(Integer kg) {
		return divide(kg, KG_PER_LB);
	}

	public static Integer convertLbsToKg(Integer lbs) {
		return multiply(lbs, KG_PER_LB);
	}

	public static BigDecimal convertLbsToKgDecimal(BigDecimal lbs) {
		return lbs == null ? null : lbs.multiply(KG_PER_LB);
	}

	public static Integer convertHpToKw(Integer hp) {
		return multiply(hp, KW_PER_HP);
	}

	public static Integer convertKwToHp(Integer kw) {
		return divide(kw, KW_PER_HP);
	}

	public static Integer convertHpToPs(Integer hp) {
		// The hp-to-PS factor is the ratio of the two kW factors, about 1.01387, so 100 hp gives
		// 101 PS.
		return multiply(hp, KW_PER_HP.divide(KW_PER_PS, 12, RoundingMode.HALF_UP));
	}

	public static Integer convertPsToHp(Integer ps) {
		return multiply(ps, KW_PER_PS.divide(KW_PER_HP, 12, RoundingMode.HALF_UP));
	}

	public static Integer convertKwToPs(Integer kw) {
		return divide(kw, KW_PER_PS);
	}

	public static Integer convertPsToKw(Integer ps) {
		return multiply(ps, KW_PER_PS);
	}

	public static BigDecimal convertPsiToBar(BigDecimal psi) {
		return psi == null ? null : psi.multiply(BAR_PER_PSI);
	}

	public static BigDecimal convertInchToCm(BigDecimal inch) {
		return inch == null ? null : inch.multiply(CM_PER_INCH);
	}

	public static BigDecimal convertLbsPerInchToKgPerMm(BigDecimal lbsPerInch) {
		return lbsPerInch == null ? null : lbsPerInch.multiply(KG_PER_MM_PER_LB_PER_INCH);
	}

	/**
	 * LB_IN falls through to the default branch and comes back unscaled.
	 */
	public static BigDecimal convertLbsPerInch(BigDecimal lbsPerInch, UnitSpringRate target) {
		switch (target) {
		case KG_MM:
			return convertLbsPerInchToKgPerMm(lbsPerInch);
		case N_MM:
			// The null check is needed here because the product below would fail on null. 100
			// lb/in gives about 1.7858 kg/mm, times 9.80665, about 17.51 N/mm.
			return lbsPerInch == null ? null : convertLbsPerInchToKgPerMm(lbsPerInch).multiply(N_PER_KG);
		default:
			return lbsPerInch;
		}
	}

	private static Integer multiply(Integer value, BigDecimal factor) {
		// Rounds once, after the exact product: 3000 lb times 0.45359237 is 1360.777, which gives
		// 1361 kg.
		return value == null ? null : new BigDecimal(value).multiply(factor).setScale(0, RoundingMode.HALF_UP).intValue();
	}

	private static Integer divide(Integer value, BigDecimal factor) {
		// Divides straight to scale 0 half up, with no earlier rounding: 1361 kg / 0.45359237 =
		// 3000.49, which gives 3000 lb.
		return value == null ? null : new BigDecimal(value).divide(factor, 0, RoundingMode.HALF_UP).intValue();
	}
}
