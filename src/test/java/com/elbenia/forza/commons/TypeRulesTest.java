/*
 * Checks fixed rules of the shared game types: which upgrade parts can be adjusted, that seasons
 * and temperature modes pair up one to one, and that unit conversion gives the expected rounded
 * results and passes null through. Conversions are checked in both directions, so a rounding
 * change on either side shows up.
 */
package com.elbenia.forza.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.track.TemperatureMode;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitSpringRate;
import com.elbenia.forza.commons.types.units.Units;
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumSet;
import org.junit.Test;

public class TypeRulesTest {

	@Test
	public void onlyRaceClassPartsAreAdjustable() {
		// The expected value is rebuilt for each constant, so a suspension added as adjustable but
		// missing from this set fails, with the constant's name as the message.
		for (Suspension s : Suspension.values()) {
			assertEquals(s.name(), EnumSet.of(Suspension.Race, Suspension.Rally, Suspension.Drift, Suspension.Offroad).contains(s), s.isAdjustable());
		}
		for (Transmission t : Transmission.values()) {
			assertEquals(t.name(), t != Transmission.Stock && t != Transmission.Street, t.isAdjustable());
			assertEquals(t.name(), t == Transmission.Sport, t.isSportTransmission());
			// Race transmissions are the adjustable ones other than Sport, so each adjustable
			// transmission is exactly one of sport or race.
			assertEquals(t.name(), t.isAdjustable() && t != Transmission.Sport, t.isRaceTransmission());
		}
		// Only one differential is checked per flag here, not every constant.
		assertFalse(Differential.Sport.isAccelAdjustable() || Differential.Street.isDecelAdjustable());
		assertTrue(Differential.Offroad.isAccelAdjustable() && Differential.Race.isDecelAdjustable());
	}

	@Test
	public void seasonsAndTemperatureModesMapBothWays() {
		// Equal counts together with the round trip below make the mapping one to one in both
		// directions.
		assertEquals(Season.values().length, TemperatureMode.values().length);
		for (Season season : Season.values()) {
			assertEquals(season, Season.getSeasonForTemperatureMode(season.getTemperatureMode()));
		}
		assertEquals(TemperatureMode.Standard, Season.Standard.getTemperatureMode());
		assertEquals(Season.valueOf(Season.Spring.toString()), Season.Spring);
	}

	@Test
	public void unitsConvertWithRealFactorsAndPassNull() {
		// Results are whole numbers: 300 hp times about 0.7457 is 223.7, rounded to 224, and 224
		// kW back is 300.4, rounded to 300; 300 hp is 304.2 PS, and 3000 lb is 1360.8 kg, so 1361.
		assertEquals(Integer.valueOf(224), ImperialMetricUnitConverter.convertHpToKw(300));
		assertEquals(Integer.valueOf(300), ImperialMetricUnitConverter.convertKwToHp(224));
		assertEquals(Integer.valueOf(304), ImperialMetricUnitConverter.convertHpToPs(300));
		assertEquals(Integer.valueOf(300), ImperialMetricUnitConverter.convertToHp(304, UnitPower.PS));
		assertEquals(Integer.valueOf(1361), ImperialMetricUnitConverter.convertLbsToKg(3000));
		assertEquals(Integer.valueOf(3000), ImperialMetricUnitConverter.convertKgToLbs(1361));
		assertNull(ImperialMetricUnitConverter.convertLbsToKg(null));
		assertNull(ImperialMetricUnitConverter.convertPsiToBar(null));
		// Decimal results are compared after rounding to two places: 30 psi times about 0.0689 is
		// 2.068 bar, so 2.07.
		assertEquals(new BigDecimal("2.07"), ImperialMetricUnitConverter.convertPsiToBar(new BigDecimal("30")).setScale(2, RoundingMode.HALF_UP));
		assertEquals(new BigDecimal("25.40"), ImperialMetricUnitConverter.convertInchToCm(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP));
		BigDecimal rate = new BigDecimal("500");
		assertEquals(rate, ImperialMetricUnitConverter.convertLbsPerInch(rate, UnitSpringRate.LB_IN));
		// 500 lb/in is about 226.8 kg per 25.4 mm, 8.93 kg/mm, or 2224 N per 25.4 mm, 87.56 N/mm;
		// LB_IN returns a value equal to the input.
		assertEquals(new BigDecimal("8.93"), ImperialMetricUnitConverter.convertLbsPerInch(rate, UnitSpringRate.KG_MM).setScale(2, RoundingMode.HALF_UP));
		assertEquals(new BigDecimal("87.56"), ImperialMetricUnitConverter.convertLbsPerInch(rate, UnitSpringRate.N_MM).setScale(2, RoundingMode.HALF_UP));
		Units units = Units.getInstance("fh5");
		assertTrue(units.getMetricUnits().isMetricUnits() && units.getMetricUnits().getPowerUnit().isMetricUnit());
		assertFalse(units.getDefaultUnits().getWeightUnit().isMetricUnit());
	}
}
