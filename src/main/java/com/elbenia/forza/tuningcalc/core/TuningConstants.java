/*
 * Holds the fixed numeric inputs of the tuning calculation as public static BigDecimal fields,
 * grouped by area: tire pressure, camber, caster, anti-roll bars, springs, bump, aero, gearing and
 * brakes. Two read-only maps give a per-ChassisReinforcement offset for anti-roll bar and spring
 * stiffness. Class initialisation builds every value once, top to bottom, so a field that derives
 * from another must come after it.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.commons.types.platform.ChassisReinforcement;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members and declares no constructor, so Java supplies a public no-argument one;
 * callers read the fields directly.
 */
public class TuningConstants {
    /**
     * Built from strings, so each keeps scale 1 ("15.0"), and BigDecimal.equals would report 15
     * and 15.0 as different; compareTo treats them as equal.
     */
    public static final BigDecimal TIRE_PRESSURE_MIN = new BigDecimal("15.0");
    public static final BigDecimal TIRE_PRESSURE_MAX = new BigDecimal("55.0");
    /**
     * Ten entries, indexed 0 to 9; the final modifier fixes only the array reference, so any
     * caller can still overwrite an element.
     */
    public static final BigDecimal[] TIRE_PRESSURE = {
            new BigDecimal("28.0"),
            new BigDecimal("28.0"),
            new BigDecimal("28.5"),
            new BigDecimal("29.0"),
            new BigDecimal("29.0"),
            new BigDecimal("28.5"),
            new BigDecimal("29.0"),
            new BigDecimal("28.5"),
            new BigDecimal("29.5"),
            new BigDecimal("28.0")
    };

    /**
     * Camber runs from -5.0 up to 0.0, so every value in range is zero or negative.
     */
    public static final BigDecimal CAMBER_MIN_VALUE = new BigDecimal("-5.0");
    public static final BigDecimal CAMBER_MAX_VALUE = new BigDecimal("0.0");
    public static final BigDecimal CAMBER_TIRE_WIDTH_OFFSET = new BigDecimal("0.005");

    /**
     * Built from a double, so these hold 7 and 1 at scale 0, unlike the string-built "x.0" values
     * above.
     */
    public static final BigDecimal CASTER_MAX_VALUE = new BigDecimal(7.0);
    public static final BigDecimal CASTER_MIN_VALUE = new BigDecimal(1.0);

    /**
     * Read-only after the static block runs: put throws UnsupportedOperationException, and get
     * returns null for any key not entered below.
     */
    public static final Map<ChassisReinforcement, BigDecimal> ARB_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET;
    static {
        // Each static block has its own scope, which is why the next block can declare another
        // local named f.
        Map<ChassisReinforcement, BigDecimal> f = new HashMap<>();
        f.put(ChassisReinforcement.Stock, new BigDecimal("0"));
        f.put(ChassisReinforcement.Street, new BigDecimal("0"));
        f.put(ChassisReinforcement.Sport, new BigDecimal("-0.03"));
        // Race is twice Sport: -0.06 against -0.03.
        f.put(ChassisReinforcement.Race, new BigDecimal("-0.06"));
        ARB_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET = Collections.unmodifiableMap(f);
    }
    public static final BigDecimal ARB_STIFFNESS_SPRING_RATE_COMPENSATION_OFFSET = new BigDecimal("-0.1");
    public static final Map<ChassisReinforcement, BigDecimal> SPRING_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET;
    static {
        Map<ChassisReinforcement, BigDecimal> f = new HashMap<>();
        f.put(ChassisReinforcement.Stock, new BigDecimal("0"));
        f.put(ChassisReinforcement.Street, new BigDecimal("0"));
        f.put(ChassisReinforcement.Sport, new BigDecimal("-0.0275"));
        // The same pattern as the anti-roll bar map: Race -0.055 is twice Sport -0.0275.
        f.put(ChassisReinforcement.Race, new BigDecimal("-0.055"));
        SPRING_STIFFNESS_CHASSIS_REINFORCEMENT_OFFSET = Collections.unmodifiableMap(f);
    }
    public static final BigDecimal SPRING_STIFFNESS_MIN = new BigDecimal("0.103615");
    public static final BigDecimal SPRING_STIFFNESS_TIRE_WIDTH_OFFSET = new BigDecimal("0.0005");
    public static final BigDecimal SPRING_STIFFNESS_ARB_COMPENSATION_OFFSET = new BigDecimal("1");
    public static final BigDecimal SPRING_STIFFNESS_AERO_OFFSET_F = new BigDecimal("0.05");
    public static final BigDecimal SPRING_STIFFNESS_AERO_OFFSET_R = new BigDecimal("0.02");
    public static final BigDecimal SPRING_STIFFNESS_BALANCED_AERO_COMPENSATION_OFFSET = new BigDecimal("0.25");

    public static final BigDecimal BUMP_STIFFNESS_WEIGHT_OFFSET = new BigDecimal("0.0005");

    /**
     * Must stay above AERO_OFFSET_F and AERO_DISTRIBUTION_F; static fields start in declaration
     * order, so if it came later they would call multiply on null and class loading would fail.
     */
    public static final BigDecimal AERO_FR_RATIO = new BigDecimal("0.4");
    public static final BigDecimal AERO_OFFSET_R = new BigDecimal("5.6");
    /**
     * 5.6 × 0.4 = 2.24.
     */
    public static final BigDecimal AERO_OFFSET_F = AERO_OFFSET_R.multiply(AERO_FR_RATIO);
    public static final BigDecimal AERO_DISTRIBUTION_R = new BigDecimal("1.866666667");
    /**
     * 1.866666667 × 0.4 = 0.7466666668, at scale 10, because multiply adds the scales of its
     * operands.
     */
    public static final BigDecimal AERO_DISTRIBUTION_F = AERO_DISTRIBUTION_R.multiply(AERO_FR_RATIO);

    /**
     * Final drive bounds: 2.20 to 6.10.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_MIN = new BigDecimal("2.20");
    public static final BigDecimal GEARING_FINAL_DRIVE_MAX = new BigDecimal("6.10");
    public static final BigDecimal GEARING_GEAR_RATIO_MIN = new BigDecimal("0.48");

    /**
     * The reference power of 400 sits between the MIN and MAX values that follow, 50 and 800.
     */
    public static final BigDecimal GEARING_REFERENCE_POWER = new BigDecimal("400");
    public static final BigDecimal GEARING_REFERENCE_POWER_MIN_TRESHOLD = new BigDecimal("50");
    public static final BigDecimal GEARING_REFERENCE_POWER_MAX_TRESHOLD = new BigDecimal("800");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE = new BigDecimal("4.25");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_GEARS = new BigDecimal("6");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_OFFSET = new BigDecimal("0.25");
    public static final BigDecimal GEARING_POWER_RATIO = new BigDecimal("0.00166667");


    /**
     * Built from an int, so it holds exactly 2 at scale 0.
     */
    public static final BigDecimal BRAKES_BRAKE_PRESSURE_MAX = new BigDecimal(2);

}
