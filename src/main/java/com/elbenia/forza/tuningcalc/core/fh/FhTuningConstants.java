/*
 * Collects the fixed numbers a tuning calculation reads: offsets per tire compound, front and rear
 * offsets keyed by engine position and drivetrain, minimum and maximum limits, power and weight
 * thresholds, offset tables per surface, track temperature, season and weather, and reference
 * gear-ratio sets for six- to ten-speed gearboxes. All members are public static final and are
 * built once when the class initializes. There are no methods, no state beyond these constants and
 * no required call order. Values are signed BigDecimal deltas: those built from strings keep their
 * written scale, and those built from doubles keep the double's exact binary value. Many
 * front/rear pairs are equal and opposite, so they shift balance between the axles without
 * changing the pair's sum.
 */
package com.elbenia.forza.tuningcalc.core.fh;

import com.elbenia.forza.tuningcalc.core.TuningConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Adds its constants to those of TuningConstants. Every field is static, so readers use the class
 * name and never need an instance. If the superclass declares a static field with the same name, a
 * reference through FhTuningConstants resolves to the field here, while one through
 * TuningConstants resolves to the other; Java hides static fields by name rather than overriding
 * them.
 */
public class FhTuningConstants extends TuningConstants {

    // Tires
    public static final BigDecimal TIRE_PRESSURE_OFFSET_STOCK = new BigDecimal(0.0);
    /**
     * Compound offsets fall into four steps: 0.0 for stock, street and both vintage entries, 0.5
     * for sport, snow and rally, 1.0 for rally race, both semirace entries, race and drift, and
     * 1.5 for drag. Each of these doubles is an exact binary fraction, so the BigDecimal matches
     * the written number. Scale still varies: new BigDecimal(0.5) has scale 1, while 0.0 and 1.0
     * come out as 0 and 1 with scale 0. Match them against values such as a string-built "1.0"
     * with compareTo, because equals also compares scale and would report 1 and 1.0 as different.
     */
    public static final BigDecimal TIRE_PRESSURE_OFFSET_STREET = new BigDecimal(0.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_SPORT = new BigDecimal(0.5);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_SNOW = new BigDecimal(0.5);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_RALLY = new BigDecimal(0.5);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_RALLY_RACE = new BigDecimal(1.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_SEMIRACE = new BigDecimal(1.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_SEMIRACE_HORIZON = new BigDecimal(1.0);
    /**
     * The race value 1.0 is the same as the rally race, semirace and drift values, but each line
     * builds its own object. Changing one compound's offset leaves the others untouched even where
     * the numbers are now equal.
     */
    public static final BigDecimal TIRE_PRESSURE_OFFSET_RACE = new BigDecimal(1.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_DRIFT = new BigDecimal(1.0);
    /**
     * Drag has the largest compound offset, 1.5, exactly three times the sport, snow and rally
     * value of 0.5.
     */
    public static final BigDecimal TIRE_PRESSURE_OFFSET_DRAG = new BigDecimal(1.5);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_VINTAGE_RACE = new BigDecimal(0.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_VINTAGE_RACE_WHITEWALL = new BigDecimal(0.0);
    // Engine Position
    public static final BigDecimal TIRE_PRESSURE_FRONT_OFFSET_MID_ENGINE = new BigDecimal(1.0);
    /**
     * Mid-engine shifts pressure by +1.0 front and −1.0 rear, and rear-engine doubles both to +2.0
     * and −2.0. Each front/rear pair therefore sums to zero. A caller that adds both members of a
     * pair moves pressure from one axle to the other without changing the total.
     */
    public static final BigDecimal TIRE_PRESSURE_REAR_OFFSET_MID_ENGINE = new BigDecimal(-1.0);
    public static final BigDecimal TIRE_PRESSURE_FRONT_OFFSET_REAR_ENGINE = new BigDecimal(2.0);
    public static final BigDecimal TIRE_PRESSURE_REAR_OFFSET_REAR_ENGINE = new BigDecimal(-2.0);
    // Drivetrain Type
    public static final BigDecimal TIRE_PRESSURE_FRONT_OFFSET_AWD = new BigDecimal(-1.0);
    public static final BigDecimal TIRE_PRESSURE_REAR_OFFSET_AWD = new BigDecimal(1.0);
    public static final BigDecimal TIRE_PRESSURE_FRONT_OFFSET_FWD = new BigDecimal(-2.0);
    public static final BigDecimal TIRE_PRESSURE_REAR_OFFSET_FWD = new BigDecimal(2.0);

    // Alignment
    public static final BigDecimal ALIGNMENT_CAMBER_MAX_VALUE = new BigDecimal(5.0);
    public static final BigDecimal ALIGNMENT_CAMBER_MIN_VALUE = new BigDecimal(-5.0);
    public static final BigDecimal ALIGNMENT_TOE_MAX_VALUE = new BigDecimal(5.0);
    public static final BigDecimal ALIGNMENT_TOE_MIN_VALUE = new BigDecimal(-5.0);
    /**
     * Caster runs from 1.0 to 7.0, so unlike camber and toe its range never reaches zero or a
     * negative value. A computed caster of 0.5 falls below ALIGNMENT_CASTER_MIN_VALUE even though
     * 0.5 would lie inside the camber and toe ranges.
     */
    public static final BigDecimal ALIGNMENT_CASTER_MAX_VALUE = new BigDecimal(7.0);
    public static final BigDecimal ALIGNMENT_CASTER_MIN_VALUE = new BigDecimal(1.0);
    // Engine Position
    public static final BigDecimal ALIGNMENT_CAMBER_FRONT_OFFSET_MID_ENGINE = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_REAR_OFFSET_MID_ENGINE = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_FRONT_OFFSET_REAR_ENGINE = new BigDecimal(0.0);
    public static final BigDecimal ALIGNMENT_CAMBER_REAR_OFFSET_REAR_ENGINE = new BigDecimal(-0.4);
    // Drivetrain Type
    public static final BigDecimal ALIGNMENT_CAMBER_FRONT_OFFSET_AWD = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_REAR_OFFSET_AWD = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_FRONT_OFFSET_FWD = new BigDecimal(-0.4);
    public static final BigDecimal ALIGNMENT_CAMBER_REAR_OFFSET_FWD = new BigDecimal(0.0);

    // Gearing
    public static final BigDecimal GEARING_FINAL_DRIVE_HIGH_RATIO_THRESHOLD = new BigDecimal("6.10");
    public static final BigDecimal GEARING_FINAL_DRIVE_HIGH_RATIO_OFFSET = new BigDecimal("-1.25");
    /**
     * The final-drive range spans 2.20 to 6.10, a width of 3.90. Both ends are string-built with
     * scale 2, so values clamped to them print with two decimal places.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_MIN = new BigDecimal("2.20");
    public static final BigDecimal GEARING_FINAL_DRIVE_MAX = new BigDecimal("6.10");
    /**
     * The lowest ratio stored in any of the gearbox arrays below is 0.70, in the ten-speed swap
     * set. Every stored gear therefore sits above this floor of 0.48.
     */
    public static final BigDecimal GEARING_GEAR_RATIO_MIN = new BigDecimal("0.48");
    /**
     * The reference power of 400 lies between the 50 and 800 thresholds below. The TRESHOLD
     * spelling in those names is part of the field names and must be used as written.
     */
    public static final BigDecimal GEARING_REFERENCE_POWER = new BigDecimal("400");
    public static final BigDecimal GEARING_REFERENCE_POWER_MIN_TRESHOLD = new BigDecimal("50");
    public static final BigDecimal GEARING_REFERENCE_POWER_MAX_TRESHOLD = new BigDecimal("800");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE = new BigDecimal("4.25");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_GEARS = new BigDecimal("6");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_OFFSET = new BigDecimal("0.25");
    /**
     * The string keeps all eight decimal places, so the scale is 8. BigDecimal multiplication adds
     * scales: 400 (scale 0) × 0.00166667 gives 0.66666800, and 800 × 0.00166667 gives 1.33333600,
     * both with scale 8 until rounded.
     */
    public static final BigDecimal GEARING_POWER_RATIO = new BigDecimal("0.00166667");
    /**
     * The high-ratio reference and its sport variant both hold 5.25 as separate objects.
     * GEARING_FINAL_DRIVE_HIGH_RATIO_GEAR_THRESHOLD, two lines below, is 5.00 with scale 2, which
     * sits 0.25 under both.
     */
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_HIGH_RATIO = new BigDecimal("5.25");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_HIGH_RATIO_SPORT = new BigDecimal("5.25");
    public static final BigDecimal GEARING_FINAL_DRIVE_HIGH_RATIO_GEAR_THRESHOLD = new BigDecimal("5.00");
    /**
     * The int constructor gives 400 with scale 0, the same value and scale as the string-built
     * GEARING_REFERENCE_POWER. These two are therefore equal under both equals and compareTo.
     */
    public static final BigDecimal GEARING_LOW_RATIO_STOCK_POWER_THRESHOLD = new BigDecimal(400);
    /**
     * The low-ratio threshold and GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO are both 3.25. A final
     * drive exactly at the threshold has the same value as the low-ratio reference.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_LOW_RATIO_THRESHOLD = new BigDecimal("3.25");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO = new BigDecimal("3.25");
    /**
     * In each sport-gearbox pair the low-ratio reference is exactly 1.00 lower: 4.75 to 3.75 for
     * four speeds and 4.25 to 3.25 for three speeds. The three-speed values repeat
     * GEARING_REFERENCE_FINAL_DRIVE (4.25) and GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO (3.25).
     */
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_4SPEED_SPORT_GEARBOX = new BigDecimal("4.75");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_3SPEED_SPORT_GEARBOX = new BigDecimal("4.25");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO_4SPEED_SPORT_GEARBOX = new BigDecimal("3.75");
    public static final BigDecimal GEARING_REFERENCE_FINAL_DRIVE_LOW_RATIO_3SPEED_SPORT_GEARBOX = new BigDecimal("3.25");
    // Aero
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_RACE_AERO = new BigDecimal(0.0);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_SPORT_AERO = new BigDecimal(-0.1);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_STREET_AERO = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_STOCK_AERO = new BigDecimal(-0.3);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_REMOVED_AERO = new BigDecimal(-0.4);
    /**
     * These indexes are Integer objects rather than BigDecimal, stepping by 2 from 8 down to 0.
     * Compare them with equals or after unboxing. The == operator compares references, and it
     * matches here only because autoboxing returns cached instances for values from −128 to 127.
     */
    public static final Integer GEARING_AERO_DOWNFORCE_INDEX_RACE = 8;
    public static final Integer GEARING_AERO_DOWNFORCE_INDEX_SPORT = 6;
    public static final Integer GEARING_AERO_DOWNFORCE_INDEX_STREET = 4;
    public static final Integer GEARING_AERO_DOWNFORCE_INDEX_STOCK = 2;
    public static final Integer GEARING_AERO_DOWNFORCE_INDEX_REMOVED = 0;
    /**
     * The indexes and offsets above line up with this factor. Index × 0.05 − 0.4 reproduces each
     * offset: sport gives 6 × 0.05 − 0.4 = −0.1, and removed gives 0 × 0.05 − 0.4 = −0.4. The
     * double 0.05 is stored slightly above 0.05, with scale 56, so such a product is off in the
     * far decimal places until rounded.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_AERO_FACTOR = new BigDecimal(0.05);

    /**
     * The off-road car offset, 1.0, is twice the rally car offset, 0.5. Both are exact doubles, so
     * they add to final drives without lengthening the scale beyond one place.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_RALLY_CAR = new BigDecimal(0.5);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_OFFROAD_CAR = new BigDecimal(1.0);
    /**
     * The rally car gear-ratio offset (−0.2) and the rally differential gear-ratio offset (+0.5,
     * below) have opposite signs. If both are added to one ratio, the net change is +0.3, apart
     * from the binary error carried by −0.2.
     */
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_RALLY_CAR = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_OFFROAD_DIFFERENTIAL = new BigDecimal(1.0);
    /**
     * The rally and off-road differential minimums sit 0.50 and 1.00 above GEARING_FINAL_DRIVE_MIN
     * (2.20). Those differences equal the rally car and off-road car final-drive offsets above.
     * Both values are string-built with scale 2.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_MIN_RALLY_DIFFERENTIAL = new BigDecimal("2.70");
    public static final BigDecimal GEARING_FINAL_DRIVE_MIN_OFFROAD_DIFFERENTIAL = new BigDecimal("3.20");
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_RALLY_DIFFERENTIAL = new BigDecimal(0.5);
    /**
     * The per-speed offsets are 1.00 for six and seven speeds, 0.50 for eight, and 1.50 for nine
     * and ten. They are string-built, so each keeps scale 2 and prints with two decimal places.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_6SPEED = new BigDecimal("1.00");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_7SPEED = new BigDecimal("1.00");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_8SPEED = new BigDecimal("0.50");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_9SPEED = new BigDecimal("1.50");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_10SPEED = new BigDecimal("1.50");
    // Drivetrain swap to RWD
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_RWD_DRIVETRAIN_SWAP = new BigDecimal("-0.50");
    // Drivetrain swap to AWD
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_AWD_DRIVETRAIN_SWAP = new BigDecimal("-1.50");
    // Drivetrain Swap Gearbox Swap
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_6SPEED_DRIVETRAIN_SWAP = new BigDecimal("0.00");
    /**
     * Swapped-gearbox offsets are 0.00 for six speeds, −1.50 for eight, and −0.50 for seven, nine
     * and ten. The six-speed entry, written "0.00", has scale 2, so equals(BigDecimal.ZERO) is
     * false even though compareTo and signum both report zero.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_7SPEED_DRIVETRAIN_SWAP = new BigDecimal("-0.50");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_8SPEED_DRIVETRAIN_SWAP = new BigDecimal("-1.50");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_9SPEED_DRIVETRAIN_SWAP = new BigDecimal("-0.50");
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_10SPEED_DRIVETRAIN_SWAP = new BigDecimal("-0.50");

    // ARBs
    public static final BigDecimal ARB_MIN_VALUE = new BigDecimal(1);
    /**
     * ARB settings span 1 to 65. The int constructor gives both bounds scale 0. A value clamped to
     * these bounds with max and min keeps its own scale unless it lands exactly on a bound.
     */
    public static final BigDecimal ARB_MAX_VALUE = new BigDecimal(65);
    /**
     * The weight thresholds run from 500 to 15000, exact integers with scale 0. A weight equal to
     * either value compares as 0 under compareTo, so whether the ends count as inside depends on
     * the comparison the caller uses.
     */
    public static final BigDecimal ARB_MIN_WEIGHT_THRESHOLD = new BigDecimal(500);
    public static final BigDecimal ARB_MAX_WEIGHT_THRESHOLD = new BigDecimal(15000);
    /**
     * 800 appears here and as the springs, aero, gearing, drag and top-speed high-power
     * thresholds. Each is its own object, so changing one of these thresholds does not move the
     * others.
     */
    public static final BigDecimal ARB_HIGH_POWER_THRESHOLD = new BigDecimal(800);

    /**
     * The AWD factor comes from the double 0.667, which is not exact in binary, so products carry
     * a long scale. The FWD factor is exactly −1: multiplying by it flips the sign and keeps the
     * magnitude, so 0.4 becomes −0.4.
     */
    public static final BigDecimal ARB_DISTRIBUTION_FACTOR_AWD = new BigDecimal(0.667);
    public static final BigDecimal ARB_DISTRIBUTION_FACTOR_FWD = new BigDecimal(-1);

    /**
     * Declared among the ARB values although its name refers to springs. It holds an exact 0.5
     * with scale 1.
     */
    public static final BigDecimal SPRING_STIFFNESS_RALLY_SUSPENSION_OFFSET = new BigDecimal(0.5);

    // Springs
    public static final BigDecimal SPRINGS_HIGH_POWER_THRESHOLD = new BigDecimal(800);
    // Damping
    public static final BigDecimal DAMPING_FRONT_OFFSET_MID_ENGINE = new BigDecimal(1.5);
    /**
     * Damping front offsets rise with engine placement (mid 1.5, rear 2.5) and with drivetrain
     * (AWD 1.5, FWD 2.5). Unlike the tire-pressure tables, engine and drivetrain entries share the
     * same sign, so a mid-engine AWD car summing both gets 3.0. All four doubles are exact.
     */
    public static final BigDecimal DAMPING_FRONT_OFFSET_REAR_ENGINE = new BigDecimal(2.5);
    public static final BigDecimal DAMPING_FRONT_OFFSET_AWD = new BigDecimal(1.5);
    public static final BigDecimal DAMPING_FRONT_OFFSET_FWD = new BigDecimal(2.5);

    // Aero
    public static final Integer AERO_STANDARD_AEROKIT_FRONT_MIN = 110;
    /**
     * These aero limits are Integer values, not BigDecimal. The front range runs 110 to 220 and
     * the rear range 220 to 441, so the front maximum equals the rear minimum. Compare them with
     * equals or after unboxing, since all four values are above 127 and autoboxed copies will not
     * share references.
     */
    public static final Integer AERO_STANDARD_AEROKIT_FRONT_MAX = 220;
    public static final Integer AERO_STANDARD_AEROKIT_REAR_MIN = 220;
    public static final Integer AERO_STANDARD_AEROKIT_REAR_MAX = 441;
    /**
     * The aero power ceiling of 800 has the same value as the gearing maximum threshold, but it is
     * a separate object with scale 0.
     */
    public static final BigDecimal AERO_REFERENCE_POWER_MAX_TRESHOLD = new BigDecimal(800);

    // Brakes
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_MID_ENGINE = new BigDecimal(0.02);
    /**
     * Brake distribution shifts by +0.02 for mid-engine and +0.04 for rear-engine. Pressure shifts
     * by +0.05 and +0.1 through the BRAKE_PRESSSURE fields, whose triple S must be kept when
     * referring to them. Each rear-engine value is twice its mid-engine counterpart.
     */
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_REAR_ENGINE = new BigDecimal(0.04);
    public static final BigDecimal BRAKE_PRESSSURE_OFFSET_MID_ENGINE = new BigDecimal(0.05);
    public static final BigDecimal BRAKE_PRESSSURE_OFFSET_REAR_ENGINE = new BigDecimal(0.1);
    // Drivetrain Type
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_AWD = new BigDecimal(-0.02);
    /**
     * AWD and FWD brake offsets are exact negatives of the mid- and rear-engine ones. For example,
     * a mid-engine AWD car summing distribution offsets gets 0.02 + (−0.02), which is zero up to
     * the binary error in the two doubles.
     */
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_FWD = new BigDecimal(-0.04);
    public static final BigDecimal BRAKE_PRESSSURE_OFFSET_AWD = new BigDecimal(-0.05);
    public static final BigDecimal BRAKE_PRESSSURE_OFFSET_FWD = new BigDecimal(-0.1);

    // Differential
    public static final BigDecimal DIFF_ACCEL_OFFSET_MID_ENGINE = new BigDecimal(-0.12);
    /**
     * Engine placement lowers acceleration lock and distribution (mid −0.12, rear −0.24) and
     * raises deceleration lock (mid 0.2, rear 0.4). In each group the rear-engine value is twice
     * the mid-engine value.
     */
    public static final BigDecimal DIFF_ACCEL_OFFSET_REAR_ENGINE = new BigDecimal(-0.24);
    public static final BigDecimal DIFF_DECEL_OFFSET_MID_ENGINE = new BigDecimal(0.2);
    public static final BigDecimal DIFF_DECEL_OFFSET_REAR_ENGINE = new BigDecimal(0.4);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_MID_ENGINE = new BigDecimal(-0.12);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_REAR_ENGINE = new BigDecimal(-0.24);

    /**
     * Per differential type, distribution offsets run 0.5 for race, 0.26 for rally and 0.14 for
     * off-road. Only 0.5 is exact in binary; the other two carry long scales when used in
     * arithmetic.
     */
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_RACE_DIFF = new BigDecimal(0.5);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_RALLY_DIFF = new BigDecimal(0.26);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_OFFROAD_DIFF = new BigDecimal(0.14);

    /**
     * FWD carries only an acceleration offset, −0.20. There is no FWD decel or distribution entry
     * alongside it.
     */
    public static final BigDecimal DIFF_ACCEL_OFFSET_FWD = new BigDecimal(-0.20);

    /**
     * The off-road values are twice the rally ones: accel 0.48 against 0.24, and decel −0.40
     * against −0.20. The accel and decel offsets have opposite signs within each type.
     */
    public static final BigDecimal DIFF_ACCEL_OFFSET_RALLY = new BigDecimal(0.24);
    public static final BigDecimal DIFF_ACCEL_OFFSET_OFFROAD = new BigDecimal(0.48);
    public static final BigDecimal DIFF_DECEL_OFFSET_RALLY = new BigDecimal(-0.20);
    public static final BigDecimal DIFF_DECEL_OFFSET_OFFROAD = new BigDecimal(-0.40);
    /**
     * The differential power threshold of 400 matches GEARING_REFERENCE_POWER and
     * DRAG_GEARING_LOW_POWER_THRESHOLD. Each is a separate object with scale 0.
     */
    public static final BigDecimal DIFF_TUNING_POWER_THRESHOLD = new BigDecimal(400);

    // Interaction
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_MEDIUM_DIFF = new BigDecimal(-0.5);
    /**
     * Each high entry in this interaction group is twice its medium partner for camber, caster,
     * ARB, springs, ride height and brake pressure: −0.5 and −1.0, 0.12 and 0.24, and so on. The
     * damping pairs below step from 1.5 to 2.5 instead.
     */
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_HIGH_DIFF = new BigDecimal(-1.0);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_MEDIUM_DIFF = new BigDecimal(0.5);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_HIGH_DIFF = new BigDecimal(1.0);
    public static final BigDecimal ARB_OFFSET_MEDIUM_DIFF = new BigDecimal(0.12);
    public static final BigDecimal ARB_OFFSET_HIGH_DIFF = new BigDecimal(0.24);
    public static final BigDecimal SPRINGS_OFFSET_MEDIUM_DIFF = new BigDecimal(0.12);
    public static final BigDecimal SPRINGS_OFFSET_HIGH_DIFF = new BigDecimal(0.24);
    public static final BigDecimal SPRINGS_RIDE_HEIGHT_OFFSET_MEDIUM_DIFF = new BigDecimal(-0.5);
    public static final BigDecimal SPRINGS_RIDE_HEIGHT_OFFSET_HIGH_DIFF = new BigDecimal(-1.0);
    /**
     * The rear rebound and bump damping pairs use the same 1.5 and 2.5 values. Both are exact
     * doubles, so sums made only from these stay exact.
     */
    public static final BigDecimal DAMPING_REBOUND_REAR_OFFSET_MEDIUM_DIFF = new BigDecimal(1.5);
    public static final BigDecimal DAMPING_REBOUND_REAR_OFFSET_HIGH_DIFF = new BigDecimal(2.5);
    public static final BigDecimal DAMPING_BUMP_REAR_OFFSET_MEDIUM_DIFF = new BigDecimal(1.5);
    public static final BigDecimal DAMPING_BUMP_REAR_OFFSET_HIGH_DIFF = new BigDecimal(2.5);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_MEDIUM_DIFF = new BigDecimal(0.1);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_HIGH_DIFF = new BigDecimal(0.2);

    //═════════════════════════════════╡ SURFACE TYPES BEGIN ▕═══════════════════════════════//

    // Dirt
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_FRONT = new BigDecimal(-1.0);
    /**
     * Dirt and the CC block further down mirror each other in several groups. Dirt front pressure
     * is −1.0 and CC front is +1.0; dirt final drive is −0.8 and −1.0, against CC +0.8 and +1.0.
     * Both rear tire offsets are 0.0.
     */
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_REAR = new BigDecimal(0.0);

    /**
     * The sport and race final-drive offsets for dirt differ by 0.2. Only the race value is exact,
     * so −0.8 brings a long binary scale into sums.
     */
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_SPORT = new BigDecimal(-0.8);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_RACE = new BigDecimal(-1.0);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_RACE = new BigDecimal(0.2);

    /**
     * Dirt high-power camber and caster offsets are equal and opposite at +1.0 and −1.0. The plain
     * offsets are both +0.1, so high power and normal power push caster in different directions.
     */
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER = new BigDecimal(1.0);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET = new BigDecimal(0.1);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_REAR = new BigDecimal(0.1);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_HIGH_POWER = new BigDecimal(-1.0);
    /**
     * Front and rear dirt toe offsets are equal and opposite at −0.1 and +0.1. A caller that
     * applies both moves toe between the axles without changing their sum.
     */
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET = new BigDecimal(0.1);

    /**
     * Dirt high-power ARB and spring-rate stiffness offsets are both −0.24, twice the CC values of
     * −0.12. The front ARB offset, 0.2, sits opposite the CC front ARB offset of −0.2.
     */
    public static final BigDecimal DIRT_ARB_STIFFNESS_OFFSET_HIGH_POWER = new BigDecimal(-0.24);
    public static final BigDecimal DIRT_ARB_OFFSET_FRONT = new BigDecimal(0.2);
    public static final BigDecimal DIRT_ARB_OFFSET_REAR = new BigDecimal(0.0);

    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER = new BigDecimal(-0.24);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_FRONT = new BigDecimal(0.0);
    /**
     * The dirt rear spring-rate offset, −1.0, is the negative of the CC rear value, +1.0. The
     * front spring-rate offsets are 0.0 on both surfaces.
     */
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_REAR = new BigDecimal(-1.0);
    /**
     * Dirt ride-height offsets are +1.0 for high power, +0.1 front and −0.1 rear. CC has half the
     * high-power value, 0.5, and the front/rear signs swapped.
     */
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER = new BigDecimal(1.0);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FRONT = new BigDecimal(0.1);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_REAR = new BigDecimal(-0.1);

    /**
     * Dirt high-power damping is 2.5 against CC's 1.5. The dirt rear damping offset of −0.2 is the
     * negative of the CC rear offset of +0.2.
     */
    public static final BigDecimal DIRT_DAMPING_OFFSET_HIGH_POWER = new BigDecimal(2.5);
    public static final BigDecimal DIRT_DAMPING_OFFSET_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_REAR = new BigDecimal(-0.2);

    /**
     * Dirt brake distribution shifts by −0.01 and brake pressure by +0.04, with −0.2 when at high
     * power. The CC block uses the negated distribution and pressure values and halves the
     * high-power pressure to −0.10.
     */
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET = new BigDecimal(-0.01);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_HIGH_POWER = new BigDecimal(-0.2);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET = new BigDecimal(0.04);

    /**
     * On dirt the rear aero offset, −0.3, is twice the front offset, −0.15. CC doubles both again,
     * to −0.30 and −0.6.
     */
    public static final BigDecimal DIRT_AERO_OFFSET_FRONT = new BigDecimal(-0.15);
    public static final BigDecimal DIRT_AERO_OFFSET_REAR = new BigDecimal(-0.3);

    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET = new BigDecimal(-0.02);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET = new BigDecimal(0.01);
    /**
     * The dirt deceleration floor is 0.4, twice the CC floor of 0.2. A decel result clamped with
     * max against it can never fall below this value.
     */
    public static final BigDecimal DIRT_DIFF_DECEL_MIN = new BigDecimal(0.4);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET = new BigDecimal(-0.02);

    // CC
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_FRONT = new BigDecimal(1.0);
    /**
     * CC tire offsets are +1.0 front and 0.0 rear, the negative of the dirt front offset with the
     * same zero rear.
     */
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_REAR = new BigDecimal(0.0);

    /**
     * CC final-drive offsets are +0.8 for sport and +1.0 for race. The race gear-ratio offset of
     * −0.2 negates the dirt race value of +0.2.
     */
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_SPORT = new BigDecimal(0.8);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_RACE = new BigDecimal(1.0);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_RACE = new BigDecimal(-0.2);

    /**
     * CC high-power camber and caster offsets are +0.5 and −0.5, half the dirt magnitudes. The
     * plain camber and caster offsets are both −0.1, each the negative of its dirt counterpart.
     */
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_HIGH_POWER = new BigDecimal(0.5);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET = new BigDecimal(-0.1);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_FRONT = new BigDecimal(0.1);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_REAR = new BigDecimal(-0.1);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_HIGH_POWER = new BigDecimal(-0.5);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET = new BigDecimal(-0.1);

    /**
     * The CC high-power ARB stiffness offset is −0.12 with −0.2 at the front and 0.0 at the rear.
     * The front value is the negative of the dirt front offset.
     */
    public static final BigDecimal CC_ARB_STIFFNESS_OFFSET_HIGH_POWER = new BigDecimal(-0.12);
    public static final BigDecimal CC_ARB_OFFSET_FRONT = new BigDecimal(-0.2);
    public static final BigDecimal CC_ARB_OFFSET_REAR = new BigDecimal(0.0);

    /**
     * The CC high-power spring-rate offset is −0.12, half the dirt value. The rear offset, +1.0,
     * is the negative of the dirt rear offset.
     */
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_STIFFNESS_OFFSET_HIGH_POWER = new BigDecimal(-0.12);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_REAR = new BigDecimal(1.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_HIGH_POWER = new BigDecimal(0.5);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_REAR = new BigDecimal(0.1);

    /**
     * CC damping uses 1.5 for high power, 0.0 front and +0.2 rear. The rear value is the negative
     * of the dirt rear value.
     */
    public static final BigDecimal CC_DAMPING_OFFSET_HIGH_POWER = new BigDecimal(1.5);
    public static final BigDecimal CC_DAMPING_OFFSET_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_REAR = new BigDecimal(0.2);

    /**
     * CC brake distribution, +0.01, is the negative of dirt's. CC pressure is −0.04, with −0.10 at
     * high power, half the dirt high-power magnitude.
     */
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET = new BigDecimal(0.01);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_HIGH_POWER = new BigDecimal(-0.10);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET = new BigDecimal(-0.04);

    /**
     * The CC rear aero offset, −0.6, is twice its front offset, −0.30. Both are twice the
     * corresponding dirt values.
     */
    public static final BigDecimal CC_AERO_OFFSET_FRONT = new BigDecimal(-0.30);
    public static final BigDecimal CC_AERO_OFFSET_REAR = new BigDecimal(-0.6);

    /**
     * CC diff offsets are the dirt ones with signs flipped: accel +0.02, decel −0.01 and
     * distribution +0.02.
     */
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET = new BigDecimal(0.02);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET = new BigDecimal(-0.01);
    /**
     * The CC decel floor is 0.2, half of DIRT_DIFF_DECEL_MIN. A decel value held at or above this
     * floor on CC can still sit below the dirt floor.
     */
    public static final BigDecimal CC_DIFF_DECEL_MIN = new BigDecimal(0.2);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET = new BigDecimal(0.02);

    // Drift
    public static final BigDecimal DRIFT_GEARING_FINAL_DRIVE_OFFSET_SPORT = new BigDecimal(-0.25);
    /**
     * Drift final-drive offsets are −0.25 for sport and −0.5 for race, and the gear-ratio offset
     * is +0.25. All three are exact binary fractions, so sums built only from them keep a short
     * scale.
     */
    public static final BigDecimal DRIFT_GEARING_FINAL_DRIVE_OFFSET_RACE = new BigDecimal(-0.5);
    public static final BigDecimal DRIFT_GEARING_GEAR_RATIO_OFFSET = new BigDecimal(0.25);
    /**
     * Drift front damping offsets are the exact negatives of DAMPING_FRONT_OFFSET_MID_ENGINE (1.5)
     * and DAMPING_FRONT_OFFSET_REAR_ENGINE (2.5). Adding the matching pair gives exactly zero.
     */
    public static final BigDecimal DRIFT_DAMPING_FRONT_OFFSET_MID_ENGINE = new BigDecimal(-1.5);
    public static final BigDecimal DRIFT_DAMPING_FRONT_OFFSET_REAR_ENGINE = new BigDecimal(-2.5);

    // Drag
    public static final BigDecimal DRAG_GEARING_HIGH_POWER_THRESHOLD = new BigDecimal(800);
    /**
     * The drag power thresholds, 400 and 800, bound a middle band. The standard-gearing offsets
     * below are +1.0 at low power and −1.0 at high power, equal and opposite.
     */
    public static final BigDecimal DRAG_GEARING_LOW_POWER_THRESHOLD = new BigDecimal(400);
    public static final BigDecimal DRAG_GEARING_FINAL_DRIVE_OFFSET_HIGH_POWER_STANDARD_GEARING = new BigDecimal(-1.0);
    public static final BigDecimal DRAG_GEARING_FINAL_DRIVE_OFFSET_LOW_POWER_STANDARD_GEARING = new BigDecimal(1.0);
    /**
     * Drag sport final-drive offset is 0.0 with scale 0, and race is 0.25, an exact binary
     * fraction.
     */
    public static final BigDecimal DRAG_GEARING_FINAL_DRIVE_OFFSET_SPORT = new BigDecimal(0.0);
    public static final BigDecimal DRAG_GEARING_FINAL_DRIVE_OFFSET_RACE = new BigDecimal(0.25);
    /**
     * Drag gives one offset for each of the ten gear slots: −0.15 for first, −0.20 for second and
     * −0.30 for third through tenth. Offsets line up with gearbox array indexes 0 to 9 by
     * position. The ninth-gear name is spelled NINETH and must be referenced that way.
     */
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_FIRST_GEAR = new BigDecimal(-0.15);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_SECOND_GEAR = new BigDecimal(-0.20);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_THIRD_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_FOURTH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_FIFTH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_SIXTH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_SEVENTH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_EIGHTH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_NINETH_GEAR = new BigDecimal(-0.30);
    public static final BigDecimal DRAG_GEARING_GEAR_RATIO_OFFSET_TENTH_GEAR = new BigDecimal(-0.30);
    /**
     * The drag distribution offset, −0.25, equals TOP_SPEED_DIFF_DISTRIBUTION_OFFSET. Both are
     * exact doubles.
     */
    public static final BigDecimal DRAG_DIFF_DISTRIBUTION_OFFSET = new BigDecimal(-0.25);

    // Top speed
    public static final BigDecimal TOP_SPEED_GEARING_HIGH_POWER_THRESHOLD = new BigDecimal(800);
    /**
     * Top-speed sport final-drive offsets are −0.1, or −1.25 above the 800 threshold. The
     * high-power value matches GEARING_FINAL_DRIVE_HIGH_RATIO_OFFSET, and race is 0.0.
     */
    public static final BigDecimal TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_SPORT = new BigDecimal(-0.1);
    public static final BigDecimal TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_SPORT_HIGH_POWER = new BigDecimal(-1.25);
    public static final BigDecimal TOP_SPEED_GEARING_FINAL_DRIVE_OFFSET_RACE = new BigDecimal(0.0);
    /**
     * Top-speed gear offsets also cover ten slots: −0.10 for first, −0.15 for second and −0.25
     * from third on. The third-through-tenth value is exact in binary, while the first two are
     * not.
     */
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FIRST_GEAR = new BigDecimal(-0.10);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SECOND_GEAR = new BigDecimal(-0.15);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_THIRD_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FOURTH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_FIFTH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SIXTH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_SEVENTH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_EIGHTH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_NINETH_GEAR = new BigDecimal(-0.25);
    public static final BigDecimal TOP_SPEED_GEARING_GEAR_RATIO_OFFSET_TENTH_GEAR = new BigDecimal(-0.25);
    /**
     * The top-speed front ride-height threshold is 5.0. The three rear thresholds descend 4.0,
     * 3.5, 3.0.
     */
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_HIGH_FRONT_RIDE_HEIGHT_THRESHOLD = new BigDecimal(5.0);
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_HIGH_REAR_RIDE_HEIGHT_THRESHOLD = new BigDecimal(4.0);
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_MEDIUM_REAR_RIDE_HEIGHT_THRESHOLD = new BigDecimal(3.5);
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_LOW_REAR_RIDE_HEIGHT_THRESHOLD = new BigDecimal(3.0);
    /**
     * The rear offsets pair with the thresholds by suffix: high −1.0 with 4.0, medium −1.5 with
     * 3.5, and low −2.0 with 3.0. The smaller the threshold, the larger the cut. All six numbers
     * are exact doubles.
     */
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_HIGH = new BigDecimal(-1.0);
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_MEDIUM = new BigDecimal(-1.5);
    public static final BigDecimal TOP_SPEED_SPRINGS_RIDE_HEIGHT_REAR_OFFSET_LOW = new BigDecimal(-2.0);
    public static final BigDecimal TOP_SPEED_DIFF_DISTRIBUTION_OFFSET = new BigDecimal(-0.25);

    // Track Temperature
    public static final BigDecimal TRACK_TIRE_PRESSURE_OFFSET_HIGH = new BigDecimal(0.5);
    /**
     * Track-temperature pairs are exact negatives of each other: tire pressure ±0.5, final drive
     * ±0.5, ARB ±0.1, spring rate ±0.5, ride height ±0.1, damping ±0.1, brake distribution ±0.02
     * and brake pressure ±0.05.
     */
    public static final BigDecimal TRACK_TIRE_PRESSURE_OFFSET_LOW = new BigDecimal(-0.5);
    public static final BigDecimal TRACK_GEARING_FINAL_DRIVE_OFFSET_HIGH = new BigDecimal(0.5);
    public static final BigDecimal TRACK_GEARING_FINAL_DRIVE_OFFSET_LOW = new BigDecimal(-0.5);
    public static final BigDecimal TRACK_ARB_OFFSET_STIFF = new BigDecimal(0.1);
    public static final BigDecimal TRACK_ARB_OFFSET_SOFT = new BigDecimal(-0.1);
    public static final BigDecimal TRACK_SPRINGS_SPRINGRATE_OFFSET_STIFF = new BigDecimal(0.5);
    public static final BigDecimal TRACK_SPRINGS_SPRINGRATE_OFFSET_SOFT = new BigDecimal(-0.5);
    public static final BigDecimal TRACK_SPRINGS_RIDEHEIGHT_OFFSET_HIGH = new BigDecimal(0.1);
    public static final BigDecimal TRACK_SPRINGS_RIDEHEIGHT_OFFSET_LOW = new BigDecimal(-0.1);
    public static final BigDecimal TRACK_DAMPING_OFFSET_STIFF = new BigDecimal(0.1);
    public static final BigDecimal TRACK_DAMPING_OFFSET_SOFT = new BigDecimal(-0.1);
    public static final BigDecimal TRACK_BRAKE_DISTRIBUTION_OFFSET_FRONT = new BigDecimal(-0.02);
    public static final BigDecimal TRACK_BRAKE_DISTRIBUTION_OFFSET_REAR = new BigDecimal(0.02);
    public static final BigDecimal TRACK_BRAKE_PRESSURE_OFFSET_FRONT = new BigDecimal(-0.05);
    public static final BigDecimal TRACK_BRAKE_PRESSURE_OFFSET_REAR = new BigDecimal(0.05);
    /**
     * The track differential offsets come in high and medium steps, high being twice medium: accel
     * 0.24 and 0.12, distribution 0.24 and 0.12. Decel has only a medium entry, −0.2.
     */
    public static final BigDecimal TRACK_DIFF_ACCEL_OFFSET_HIGH = new BigDecimal(0.24);
    public static final BigDecimal TRACK_DIFF_ACCEL_OFFSET_MEDIUM = new BigDecimal(0.12);
    public static final BigDecimal TRACK_DIFF_DECEL_OFFSET_MEDIUM = new BigDecimal(-0.2);
    public static final BigDecimal TRACK_DIFF_DISTRIBUTION_OFFSET_HIGH = new BigDecimal(0.24);
    public static final BigDecimal TRACK_DIFF_DISTRIBUTION_OFFSET_MEDIUM = new BigDecimal(0.12);

    // Track Season
    public static final BigDecimal SEASON_TIRE_PRESSURE_OFFSET_SPRING = new BigDecimal(-0.5);
    /**
     * Season tire-pressure and final-drive offsets pair spring with winter and summer with autumn:
     * tires −0.5 and +0.5, final drive and gear ratio −0.1 and +0.1.
     */
    public static final BigDecimal SEASON_TIRE_PRESSURE_OFFSET_SUMMER = new BigDecimal(0.5);
    public static final BigDecimal SEASON_TIRE_PRESSURE_OFFSET_AUTUMN = new BigDecimal(0.5);
    public static final BigDecimal SEASON_TIRE_PRESSURE_OFFSET_WINTER = new BigDecimal(-0.5);
    public static final BigDecimal SEASON_GEARING_FINAL_DRIVE_OFFSET_SPRING = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_GEARING_FINAL_DRIVE_OFFSET_SUMMER = new BigDecimal(0.1);
    public static final BigDecimal SEASON_GEARING_FINAL_DRIVE_OFFSET_AUTUMN = new BigDecimal(0.1);
    public static final BigDecimal SEASON_GEARING_FINAL_DRIVE_OFFSET_WINTER = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_GEARING_GEAR_RATIO_OFFSET_SPRING = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_GEARING_GEAR_RATIO_OFFSET_SUMMER = new BigDecimal(0.1);
    public static final BigDecimal SEASON_GEARING_GEAR_RATIO_OFFSET_AUTUMN = new BigDecimal(0.1);
    public static final BigDecimal SEASON_GEARING_GEAR_RATIO_OFFSET_WINTER = new BigDecimal(-0.1);
    /**
     * ARB, spring rate and ride height pair the seasons differently from tires. Spring and summer
     * share one sign (ARB −0.1, springs +0.5, ride height −0.1), and autumn and winter share the
     * opposite.
     */
    public static final BigDecimal SEASON_ARB_OFFSET_SPRING = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_ARB_OFFSET_SUMMER = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_ARB_OFFSET_AUTUMN = new BigDecimal(0.1);
    public static final BigDecimal SEASON_ARB_OFFSET_WINTER = new BigDecimal(0.1);
    public static final BigDecimal SEASON_SPRINGS_SPRINGRATE_OFFSET_SPRING = new BigDecimal(0.5);
    public static final BigDecimal SEASON_SPRINGS_SPRINGRATE_OFFSET_SUMMER = new BigDecimal(0.5);
    public static final BigDecimal SEASON_SPRINGS_SPRINGRATE_OFFSET_AUTUMN = new BigDecimal(-0.5);
    public static final BigDecimal SEASON_SPRINGS_SPRINGRATE_OFFSET_WINTER = new BigDecimal(-0.5);
    public static final BigDecimal SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SPRING = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_SPRINGS_RIDEHEIGHT_OFFSET_SUMMER = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_SPRINGS_RIDEHEIGHT_OFFSET_AUTUMN = new BigDecimal(0.1);
    public static final BigDecimal SEASON_SPRINGS_RIDEHEIGHT_OFFSET_WINTER = new BigDecimal(0.1);
    /**
     * Damping returns to the tire pairing: spring and winter are −0.1, summer and autumn are +0.1.
     */
    public static final BigDecimal SEASON_DAMPING_OFFSET_SPRING = new BigDecimal(-0.1);
    public static final BigDecimal SEASON_DAMPING_OFFSET_SUMMER = new BigDecimal(0.1);
    public static final BigDecimal SEASON_DAMPING_OFFSET_AUTUMN = new BigDecimal(0.1);
    public static final BigDecimal SEASON_DAMPING_OFFSET_WINTER = new BigDecimal(-0.1);

    // Track Condition
    public static final BigDecimal TIRE_PRESSURE_OFFSET_FOG_FRONT = new BigDecimal(-0.5);
    /**
     * The weather tables cover seven conditions: fog, night, rain, snow, and night combined with
     * fog, rain or snow. In this base table rain equals snow and night-rain equals night-snow in
     * every group. Each combined entry is stored as its own constant, not computed, so changing
     * NIGHT does not change NIGHT_RAIN.
     */
    public static final BigDecimal TIRE_PRESSURE_OFFSET_FOG_REAR = new BigDecimal(0.5);

    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_FRONT = new BigDecimal(-1.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_REAR = new BigDecimal(0.0);

    /**
     * Combined front pressure here equals the sum of its parts: night −1.0 plus rain −2.0 gives
     * −3.0, and night −1.0 plus fog −0.5 gives −1.5. The rear fog offset of +0.5 carries over to
     * night-fog unchanged.
     */
    public static final BigDecimal TIRE_PRESSURE_OFFSET_RAIN_FRONT = new BigDecimal(-2.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal TIRE_PRESSURE_OFFSET_SNOW_FRONT = new BigDecimal(-2.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_SNOW_REAR = new BigDecimal(0.0);

    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-1.5);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(0.5);

    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_FOG = new BigDecimal(0.0);
    /**
     * Night-rain and night-snow final-drive offsets, −0.3, equal night −0.1 plus rain −0.2.
     * Night-fog is also −0.3 even though the fog offset is 0.0. The gear-ratio block below repeats
     * these same seven values.
     */
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_NIGHT = new BigDecimal(-0.1);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_RAIN = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_SNOW = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_NIGHT_FOG = new BigDecimal(-0.3);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.3);
    public static final BigDecimal GEARING_FINAL_DRIVE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.3);

    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_FOG = new BigDecimal(0.0);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_NIGHT = new BigDecimal(-0.1);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_RAIN = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_SNOW = new BigDecimal(-0.2);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG = new BigDecimal(-0.3);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN = new BigDecimal(-0.3);
    public static final BigDecimal GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW = new BigDecimal(-0.3);

    /**
     * Camber combined entries follow the sum: night 0.1 plus fog 0.1 gives 0.2, and night 0.1 plus
     * rain 0.2 gives 0.3. Caster, a little further down, uses the same seven numbers.
     */
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_FOG = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_NIGHT = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_RAIN = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_SNOW = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN = new BigDecimal(0.3);
    public static final BigDecimal ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW = new BigDecimal(0.3);

    /**
     * Toe front and rear offsets are equal and opposite in every condition, from ±0.1 for fog and
     * night up to ±0.3 for night-rain and night-snow.
     */
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_FOG_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_FOG_REAR = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_REAR = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_RAIN_FRONT = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_RAIN_REAR = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_SNOW_FRONT = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_SNOW_REAR = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-0.3);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.3);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-0.3);
    public static final BigDecimal ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.3);

    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_FOG = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_NIGHT = new BigDecimal(0.1);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_RAIN = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_SNOW = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_NIGHT_FOG = new BigDecimal(0.2);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN = new BigDecimal(0.3);
    public static final BigDecimal ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW = new BigDecimal(0.3);

    /**
     * ARB front offsets rise from 0.1 in fog to 0.6 in night-rain. Rear offsets are 0.0 except in
     * fog and night-fog, where they are −0.1, so the front combined value 0.3 equals night 0.2
     * plus fog 0.1.
     */
    public static final BigDecimal ARB_OFFSET_FOG_FRONT = new BigDecimal(0.1);
    public static final BigDecimal ARB_OFFSET_FOG_REAR = new BigDecimal(-0.1);
    public static final BigDecimal ARB_OFFSET_NIGHT_FRONT = new BigDecimal(0.2);
    public static final BigDecimal ARB_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal ARB_OFFSET_RAIN_FRONT = new BigDecimal(0.4);
    public static final BigDecimal ARB_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal ARB_OFFSET_SNOW_FRONT = new BigDecimal(0.4);
    public static final BigDecimal ARB_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal ARB_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.3);
    public static final BigDecimal ARB_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.1);
    public static final BigDecimal ARB_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.6);
    public static final BigDecimal ARB_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal ARB_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.6);
    public static final BigDecimal ARB_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * Rear spring-rate offsets add up across conditions: night −1.0 plus rain −2.0 gives −3.0, and
     * night −1.0 plus fog −0.5 gives −1.5. Front spring rate changes only in fog and night-fog, by
     * +0.5.
     */
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT = new BigDecimal(0.5);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_FOG_REAR = new BigDecimal(-0.5);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR = new BigDecimal(-1.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR = new BigDecimal(-2.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR = new BigDecimal(-2.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.5);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-1.5);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-3.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-3.0);

    /**
     * Ride-height front offsets follow the ARB front values one for one (0.1, 0.2, 0.4, 0.4, 0.3,
     * 0.6, 0.6), and the rear offsets match the ARB rear values too.
     */
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT = new BigDecimal(0.1);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR = new BigDecimal(-0.1);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT = new BigDecimal(0.2);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT = new BigDecimal(0.4);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT = new BigDecimal(0.4);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.3);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.1);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.6);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.6);
    public static final BigDecimal SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * Rear damping adds up: night −0.2 plus rain −0.4 gives −0.6, and night −0.2 plus fog −0.1
     * gives −0.3. Only fog and night-fog touch the front, at +0.1.
     */
    public static final BigDecimal DAMPING_OFFSET_FOG_FRONT = new BigDecimal(0.1);
    public static final BigDecimal DAMPING_OFFSET_FOG_REAR = new BigDecimal(-0.1);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_REAR = new BigDecimal(-0.2);
    public static final BigDecimal DAMPING_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DAMPING_OFFSET_RAIN_REAR = new BigDecimal(-0.4);
    public static final BigDecimal DAMPING_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DAMPING_OFFSET_SNOW_REAR = new BigDecimal(-0.4);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.1);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.3);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-0.6);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DAMPING_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-0.6);

    /**
     * Brake distribution and pressure share the same seven values, −0.01 through −0.03. Each
     * combined entry is the sum of night and the single condition, for example −0.01 + −0.02 =
     * −0.03.
     */
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.01);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.01);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.03);
    public static final BigDecimal BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.03);

    public static final BigDecimal BRAKE_PRESSURE_OFFSET_FOG = new BigDecimal(-0.01);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_NIGHT = new BigDecimal(-0.01);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_RAIN = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_SNOW = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_NIGHT_FOG = new BigDecimal(-0.02);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.03);
    public static final BigDecimal BRAKE_PRESSURE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.03);

    /**
     * Diff accel and distribution offsets fall from −0.02 to −0.06 while decel rises from +0.01 to
     * +0.03. In each condition decel is exactly half the accel magnitude with the opposite sign.
     */
    public static final BigDecimal DIFF_ACCEL_OFFSET_FOG = new BigDecimal(-0.02);
    public static final BigDecimal DIFF_ACCEL_OFFSET_NIGHT = new BigDecimal(-0.02);
    public static final BigDecimal DIFF_ACCEL_OFFSET_RAIN = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_ACCEL_OFFSET_SNOW = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_ACCEL_OFFSET_NIGHT_FOG = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_ACCEL_OFFSET_NIGHT_RAIN = new BigDecimal(-0.06);
    public static final BigDecimal DIFF_ACCEL_OFFSET_NIGHT_SNOW = new BigDecimal(-0.06);

    public static final BigDecimal DIFF_DECEL_OFFSET_FOG = new BigDecimal(0.01);
    public static final BigDecimal DIFF_DECEL_OFFSET_NIGHT = new BigDecimal(0.01);
    public static final BigDecimal DIFF_DECEL_OFFSET_RAIN = new BigDecimal(0.02);
    public static final BigDecimal DIFF_DECEL_OFFSET_SNOW = new BigDecimal(0.02);
    public static final BigDecimal DIFF_DECEL_OFFSET_NIGHT_FOG = new BigDecimal(0.02);
    public static final BigDecimal DIFF_DECEL_OFFSET_NIGHT_RAIN = new BigDecimal(0.03);
    public static final BigDecimal DIFF_DECEL_OFFSET_NIGHT_SNOW = new BigDecimal(0.03);

    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.02);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.02);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.04);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.06);
    public static final BigDecimal DIFF_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.06);

    // CC
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_FOG_FRONT = new BigDecimal(-1.0);
    /**
     * In the CC weather table every combined entry equals night plus the single condition. For
     * example, front pressure gives −2.0 + −3.0 = −5.0 for night-rain and −2.0 + −1.0 = −3.0 for
     * night-fog. Rain and snow match throughout. Rear pressure is nonzero only in fog and
     * night-fog, at +1.0.
     */
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_FOG_REAR = new BigDecimal(1.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_FRONT = new BigDecimal(-2.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_REAR = new BigDecimal(0.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_RAIN_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_SNOW_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_SNOW_REAR = new BigDecimal(0.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(1.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-5.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-5.0);
    public static final BigDecimal CC_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * CC final-drive and gear-ratio offsets share the same seven values: fog −0.1, night −0.2,
     * rain and snow −0.3, night-fog −0.3, and night-rain and night-snow −0.5 (= −0.2 + −0.3).
     */
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_FOG = new BigDecimal(-0.1);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_NIGHT = new BigDecimal(-0.2);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_RAIN = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_SNOW = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_NIGHT_FOG = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.5);
    public static final BigDecimal CC_GEARING_FINAL_DRIVE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.5);

    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_FOG = new BigDecimal(-0.1);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_NIGHT = new BigDecimal(-0.2);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_RAIN = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_SNOW = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG = new BigDecimal(-0.3);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN = new BigDecimal(-0.5);
    public static final BigDecimal CC_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW = new BigDecimal(-0.5);

    /**
     * CC camber offsets sum the same way: night 0.2 plus fog 0.2 gives 0.4, and night 0.2 plus
     * rain 0.3 gives 0.5. Caster uses a different set, 0.2 to 0.7, in which night-rain 0.7 equals
     * night 0.3 plus rain 0.4.
     */
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_FOG = new BigDecimal(0.2);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_NIGHT = new BigDecimal(0.2);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_RAIN = new BigDecimal(0.3);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_SNOW = new BigDecimal(0.3);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG = new BigDecimal(0.4);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN = new BigDecimal(0.5);
    public static final BigDecimal CC_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW = new BigDecimal(0.5);

    /**
     * CC toe front and rear are equal and opposite in every condition. Night-fog ±0.5 equals night
     * ±0.3 plus fog ±0.2, and night-rain ±0.7 equals night ±0.3 plus rain ±0.4.
     */
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_FOG_FRONT = new BigDecimal(-0.2);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_FOG_REAR = new BigDecimal(0.2);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_FRONT = new BigDecimal(-0.3);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_REAR = new BigDecimal(0.3);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_RAIN_FRONT = new BigDecimal(-0.4);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_RAIN_REAR = new BigDecimal(0.4);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_SNOW_FRONT = new BigDecimal(-0.4);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_SNOW_REAR = new BigDecimal(0.4);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-0.5);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(0.5);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-0.7);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.7);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-0.7);
    public static final BigDecimal CC_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.7);

    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_FOG = new BigDecimal(0.2);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_NIGHT = new BigDecimal(0.3);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_RAIN = new BigDecimal(0.4);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_SNOW = new BigDecimal(0.4);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_NIGHT_FOG = new BigDecimal(0.5);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN = new BigDecimal(0.7);
    public static final BigDecimal CC_ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW = new BigDecimal(0.7);

    /**
     * CC ARB front values double their base-table counterparts in several conditions: fog 0.2
     * against 0.1, night 0.4 against 0.2. The rear is −0.2 only in fog and night-fog and 0.0
     * elsewhere.
     */
    public static final BigDecimal CC_ARB_OFFSET_FOG_FRONT = new BigDecimal(0.2);
    public static final BigDecimal CC_ARB_OFFSET_FOG_REAR = new BigDecimal(-0.2);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_FRONT = new BigDecimal(0.4);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_ARB_OFFSET_RAIN_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_ARB_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_ARB_OFFSET_SNOW_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_ARB_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.2);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_ARB_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * CC rear spring rate falls from −1.0 in fog to −5.0 in night-rain, which equals night −2.0
     * plus rain −3.0. Front spring rate moves only in fog and night-fog, by +1.0.
     */
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_FOG_REAR = new BigDecimal(-1.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR = new BigDecimal(-2.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR = new BigDecimal(-3.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR = new BigDecimal(-3.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-3.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-5.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-5.0);

    /**
     * CC ride-height offsets copy the CC ARB offsets value for value on both axles, from fog 0.2
     * and −0.2 up to night-rain 1.0 and 0.0.
     */
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT = new BigDecimal(0.2);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR = new BigDecimal(-0.2);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT = new BigDecimal(0.4);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.6);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.2);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(1.0);
    public static final BigDecimal CC_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * CC rear damping adds up: night −0.4 plus rain −0.6 gives −1.0, and night −0.4 plus fog −0.2
     * gives −0.6. The front is +0.2 only in fog and night-fog.
     */
    public static final BigDecimal CC_DAMPING_OFFSET_FOG_FRONT = new BigDecimal(0.2);
    public static final BigDecimal CC_DAMPING_OFFSET_FOG_REAR = new BigDecimal(-0.2);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_REAR = new BigDecimal(-0.4);
    public static final BigDecimal CC_DAMPING_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_RAIN_REAR = new BigDecimal(-0.6);
    public static final BigDecimal CC_DAMPING_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_SNOW_REAR = new BigDecimal(-0.6);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.2);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.6);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-1.0);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal CC_DAMPING_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-1.0);

    /**
     * CC brake distribution and pressure hold the same seven values, −0.02 through −0.05. For
     * instance, night-rain −0.05 equals night −0.02 plus rain −0.03.
     */
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.02);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.02);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.03);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.03);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.04);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.05);
    public static final BigDecimal CC_BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.05);

    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_FOG = new BigDecimal(-0.02);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_NIGHT = new BigDecimal(-0.02);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_RAIN = new BigDecimal(-0.03);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_SNOW = new BigDecimal(-0.03);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_NIGHT_FOG = new BigDecimal(-0.04);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.05);
    public static final BigDecimal CC_BRAKE_PRESSURE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.05);

    /**
     * CC accel and distribution offsets match each other in every condition, from −0.04 to −0.10.
     * Decel runs from +0.02 to +0.05, half the accel magnitude with the opposite sign.
     */
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_FOG = new BigDecimal(-0.04);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_NIGHT = new BigDecimal(-0.04);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_RAIN = new BigDecimal(-0.06);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_SNOW = new BigDecimal(-0.06);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_NIGHT_FOG = new BigDecimal(-0.08);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_NIGHT_RAIN = new BigDecimal(-0.10);
    public static final BigDecimal CC_DIFF_ACCEL_OFFSET_NIGHT_SNOW = new BigDecimal(-0.10);

    public static final BigDecimal CC_DIFF_DECEL_OFFSET_FOG = new BigDecimal(0.02);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_NIGHT = new BigDecimal(0.02);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_RAIN = new BigDecimal(0.03);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_SNOW = new BigDecimal(0.03);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_NIGHT_FOG = new BigDecimal(0.04);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_NIGHT_RAIN = new BigDecimal(0.05);
    public static final BigDecimal CC_DIFF_DECEL_OFFSET_NIGHT_SNOW = new BigDecimal(0.05);

    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.04);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.04);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.06);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.06);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.08);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.10);
    public static final BigDecimal CC_DIFF_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.10);

    // Dirt
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_FOG_FRONT = new BigDecimal(-2.0);
    /**
     * Dirt weather front pressure adds up: night −3.0 plus rain −4.0 gives −7.0, and night −3.0
     * plus fog −2.0 gives −5.0. The rear is +2.0 only in fog and night-fog.
     */
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_FOG_REAR = new BigDecimal(2.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FRONT = new BigDecimal(-3.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_REAR = new BigDecimal(0.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_RAIN_FRONT = new BigDecimal(-4.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_SNOW_FRONT = new BigDecimal(-4.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_SNOW_REAR = new BigDecimal(0.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-5.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(2.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-7.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);

    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-7.0);
    public static final BigDecimal DIRT_TIRE_PRESSURE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * Dirt final-drive and gear-ratio tables hold identical values. Night-rain −0.7 equals night
     * −0.3 plus rain −0.4, and night-fog −0.5 equals night −0.3 plus fog −0.2.
     */
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_FOG = new BigDecimal(-0.2);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_NIGHT = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_RAIN = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_SNOW = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_NIGHT_FOG = new BigDecimal(-0.5);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.7);
    public static final BigDecimal DIRT_GEARING_FINAL_DRIVE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.7);

    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_FOG = new BigDecimal(-0.2);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_RAIN = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_SNOW = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_FOG = new BigDecimal(-0.5);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_RAIN = new BigDecimal(-0.7);
    public static final BigDecimal DIRT_GEARING_GEAR_RATIO_OFFSET_NIGHT_SNOW = new BigDecimal(-0.7);

    /**
     * These combined dirt camber entries are set individually: night-fog is 0.4 and night-rain
     * 0.5, with night at 0.3 and rain at 0.4. Adjusting a single-condition entry here needs a
     * matching hand edit of the combined entries.
     */
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_FOG = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_RAIN = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_SNOW = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_FOG = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_RAIN = new BigDecimal(0.5);
    public static final BigDecimal DIRT_ALIGNMENT_CAMBER_OFFSET_NIGHT_SNOW = new BigDecimal(0.5);

    /**
     * Dirt toe front and rear are equal and opposite in each condition. Night-rain ±0.7 equals
     * night ±0.3 plus rain ±0.4, and caster below uses the same magnitudes as toe.
     */
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_FOG_FRONT = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_FOG_REAR = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FRONT = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_REAR = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_RAIN_FRONT = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_RAIN_REAR = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_SNOW_FRONT = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_SNOW_REAR = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(-0.6);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(0.6);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(-0.7);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.7);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(-0.7);
    public static final BigDecimal DIRT_ALIGNMENT_TOE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.7);

    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_FOG = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT = new BigDecimal(0.3);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_RAIN = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_SNOW = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_FOG = new BigDecimal(0.6);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_RAIN = new BigDecimal(0.7);
    public static final BigDecimal DIRT_ALIGNMENT_CASTER_OFFSET_NIGHT_SNOW = new BigDecimal(0.7);

    /**
     * Dirt ARB front offsets reach 1.4 in night-rain and night-snow (0.6 + 0.8). The rear is −0.4
     * in fog and night-fog and 0.0 otherwise. Ride height further down mirrors these values except
     * in fog, where it is ±0.3.
     */
    public static final BigDecimal DIRT_ARB_OFFSET_FOG_FRONT = new BigDecimal(0.4);
    public static final BigDecimal DIRT_ARB_OFFSET_FOG_REAR = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_FRONT = new BigDecimal(0.6);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_ARB_OFFSET_RAIN_FRONT = new BigDecimal(0.8);
    public static final BigDecimal DIRT_ARB_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_ARB_OFFSET_SNOW_FRONT = new BigDecimal(0.8);
    public static final BigDecimal DIRT_ARB_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(1.0);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.4);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(1.4);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(1.4);
    public static final BigDecimal DIRT_ARB_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * Dirt rear spring rate runs from −2.0 in fog to −7.0 in night-rain (night −3.0 plus rain
     * −4.0). The front is +2.0 only in fog and night-fog.
     */
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_FOG_FRONT = new BigDecimal(2.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_FOG_REAR = new BigDecimal(-2.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_REAR = new BigDecimal(-3.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_RAIN_REAR = new BigDecimal(-4.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_SNOW_REAR = new BigDecimal(-4.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(2.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-5.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-7.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_SPRINGRATE_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-7.0);

    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FOG_FRONT = new BigDecimal(0.3);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_FOG_REAR = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FRONT = new BigDecimal(0.6);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_FRONT = new BigDecimal(0.8);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_FRONT = new BigDecimal(0.8);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_SNOW_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.9);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(1.4);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(0.0);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(1.4);
    public static final BigDecimal DIRT_SPRINGS_RIDEHEIGHT_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(0.0);

    /**
     * Dirt rear damping reaches −1.4 in night-rain, equal to night −0.6 plus rain −0.8. Front
     * damping is +0.3 only in fog and night-fog.
     */
    public static final BigDecimal DIRT_DAMPING_OFFSET_FOG_FRONT = new BigDecimal(0.3);
    public static final BigDecimal DIRT_DAMPING_OFFSET_FOG_REAR = new BigDecimal(-0.3);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_REAR = new BigDecimal(-0.6);
    public static final BigDecimal DIRT_DAMPING_OFFSET_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_RAIN_REAR = new BigDecimal(-0.8);
    public static final BigDecimal DIRT_DAMPING_OFFSET_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_SNOW_REAR = new BigDecimal(-0.8);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_FOG_FRONT = new BigDecimal(0.3);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_FOG_REAR = new BigDecimal(-0.9);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_RAIN_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_RAIN_REAR = new BigDecimal(-1.4);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_SNOW_FRONT = new BigDecimal(0.0);
    public static final BigDecimal DIRT_DAMPING_OFFSET_NIGHT_SNOW_REAR = new BigDecimal(-1.4);

    /**
     * Dirt brake distribution for night-rain and night-snow is −0.06, the same as night-fog.
     * Pressure for night-rain is −0.07, equal to night −0.03 plus rain −0.04.
     */
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.03);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.03);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.04);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.04);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_BRAKE_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.06);

    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_FOG = new BigDecimal(-0.03);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_NIGHT = new BigDecimal(-0.03);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_RAIN = new BigDecimal(-0.04);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_SNOW = new BigDecimal(-0.04);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_FOG = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_RAIN = new BigDecimal(-0.07);
    public static final BigDecimal DIRT_BRAKE_PRESSURE_OFFSET_NIGHT_SNOW = new BigDecimal(-0.07);

    /**
     * Dirt accel and distribution offsets are equal in every condition, from −0.06 to −0.14. Decel
     * runs from +0.03 to +0.07, half the accel magnitude with the opposite sign.
     */
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_FOG = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_NIGHT = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_RAIN = new BigDecimal(-0.08);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_SNOW = new BigDecimal(-0.08);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_NIGHT_FOG = new BigDecimal(-0.12);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_NIGHT_RAIN = new BigDecimal(-0.14);
    public static final BigDecimal DIRT_DIFF_ACCEL_OFFSET_NIGHT_SNOW = new BigDecimal(-0.14);

    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_FOG = new BigDecimal(0.03);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_NIGHT = new BigDecimal(0.03);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_RAIN = new BigDecimal(0.04);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_SNOW = new BigDecimal(0.04);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_NIGHT_FOG = new BigDecimal(0.06);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_NIGHT_RAIN = new BigDecimal(0.07);
    public static final BigDecimal DIRT_DIFF_DECEL_OFFSET_NIGHT_SNOW = new BigDecimal(0.07);

    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_FOG = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_NIGHT = new BigDecimal(-0.06);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_RAIN = new BigDecimal(-0.08);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_SNOW = new BigDecimal(-0.08);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_NIGHT_FOG = new BigDecimal(-0.12);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_NIGHT_RAIN = new BigDecimal(-0.14);
    public static final BigDecimal DIRT_DIFF_DISTRIBUTION_OFFSET_NIGHT_SNOW = new BigDecimal(-0.14);


    //═════════════════════════════════╞ SURFACE TYPES END ▕═══════════════════════════════//

    //═════════════════════════════════╡ STIFFNESS BEGIN ▕═══════════════════════════════//

    public static final BigDecimal STIFFNESS_ARB_OFFSET = new BigDecimal(-0.1);
    /**
     * The stiffness offsets are a single set of four values: ARB −0.1, spring rate +0.5, ride
     * height −0.1 and damping +0.1. Only the spring-rate value is exact in binary.
     */
    public static final BigDecimal STIFFNESS_SPRINGS_SPRINGRATE_OFFSET = new BigDecimal(0.5);
    public static final BigDecimal STIFFNESS_SPRINGS_RIDEHEIGHT_OFFSET = new BigDecimal(-0.1);
    public static final BigDecimal STIFFNESS_DAMPING_OFFSET = new BigDecimal(0.1);

    //═════════════════════════════════╞ STIFFNESS END ▕═════════════════════════════════//

    //═════════════════════════════════╡ BALANCE BEGIN ▕═════════════════════════════════//

    public static final BigDecimal BALANCE_TIRE_PRESSURE_OFFSET_FRONT = new BigDecimal(0.5);
    /**
     * The rear tire-pressure field is named with an extra TIRES_ that its front partner lacks, so
     * it must be referenced as spelled. Its value, −0.5, negates the front +0.5.
     */
    public static final BigDecimal BALANCE_TIRES_TIRE_PRESSURE_OFFSET_REAR = new BigDecimal(-0.5);
    /**
     * Camber and caster balance offsets are both −0.1, and toe is +0.1 front and −0.1 rear. As in
     * the other balance pairs, front and rear are equal and opposite.
     */
    public static final BigDecimal BALANCE_ALIGNMENT_CAMBER_OFFSET = new BigDecimal(-0.1);
    public static final BigDecimal BALANCE_ALIGNMENT_TOE_OFFSET_FRONT = new BigDecimal(0.1);
    public static final BigDecimal BALANCE_ALIGNMENT_TOE_OFFSET_REAR = new BigDecimal(-0.1);
    public static final BigDecimal BALANCE_ALIGNMENT_CASTER_OFFSET = new BigDecimal(-0.1);
    /**
     * ARB, spring-rate, ride-height and damping balance offsets each soften the front and stiffen
     * the rear by the same amount: ±0.1, ±0.5, ±0.1 and ±0.1.
     */
    public static final BigDecimal BALANCE_ARB_OFFSET_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal BALANCE_ARB_OFFSET_REAR = new BigDecimal(0.1);
    public static final BigDecimal BALANCE_SPRINGS_SPRINGRATE_OFFSET_FRONT = new BigDecimal(-0.5);
    public static final BigDecimal BALANCE_SPRINGS_SPRINGRATE_OFFSET_REAR = new BigDecimal(0.5);
    public static final BigDecimal BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal BALANCE_SPRINGS_RIDEHEIGHT_OFFSET_REAR = new BigDecimal(0.1);
    public static final BigDecimal BALANCE_DAMPING_OFFSET_FRONT = new BigDecimal(-0.1);
    public static final BigDecimal BALANCE_DAMPING_OFFSET_REAR = new BigDecimal(0.1);
    /**
     * Brake distribution and pressure balance offsets are both +0.01. The diff offsets are accel
     * +0.02, decel −0.01 and distribution +0.02, the same values as the CC diff offsets.
     */
    public static final BigDecimal BALANCE_BRAKE_DISTRIBUTION_OFFSET = new BigDecimal(0.01);
    public static final BigDecimal BALANCE_BRAKE_PRESSURE_OFFSET = new BigDecimal(0.01);
    public static final BigDecimal BALANCE_DIFF_ACCEL_OFFSET = new BigDecimal(0.02);
    public static final BigDecimal BALANCE_DIFF_DECEL_OFFSET = new BigDecimal(-0.01);
    public static final BigDecimal BALANCE_DIFF_DISTRIBUTION_OFFSET = new BigDecimal(0.02);

    //═════════════════════════════════╞ BALANCE END ▕═══════════════════════════════════//

    //═════════════════════════════════╡ GEARBOXES BEGIN ▕═══════════════════════════════//

    // Every gearbox has ten slots; gears the box does not have stay null.
    public static final BigDecimal[] GEARING_STANDARD_GEARS_6SPEED = {
            new BigDecimal(4.14).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.67).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.82).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.33).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.00).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.80).setScale(2, RoundingMode.HALF_UP),
            null, null, null, null
    };

    /**
     * Each entry comes from a double and is rounded to two decimal places with HALF_UP. That turns
     * the binary value of 4.17 back into 4.17 and gives 1.7 the printed form 1.70. Values within
     * each array fall strictly from first gear to last, here 4.17 down to 0.90.
     */
    public static final BigDecimal[] GEARING_STANDARD_GEARS_6SPEED_RWD_SWAP = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.55).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.7).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.24).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.1).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.9).setScale(2, RoundingMode.HALF_UP),
            null, null, null, null
    };

    /**
     * The AWD swap six-speed set is taller than the standard one in every gear, ending at 1.24
     * where the standard set ends at 0.80. Both start within 0.01 of each other (4.15 against
     * 4.14).
     */
    public static final BigDecimal[] GEARING_STANDARD_GEARS_6SPEED_AWD_SWAP = {
            new BigDecimal(4.15).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(3.01).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.31).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.82).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.47).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.24).setScale(2, RoundingMode.HALF_UP),
            null, null, null, null
    };

    /**
     * The standard seven-speed set runs 4.15 down to 0.80. Arrays are final only as references: a
     * caller that writes into a slot changes the shared array that every other reader sees.
     */
    public static final BigDecimal[] GEARING_GEARS_7SPEED = {
            new BigDecimal(4.15).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.69).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.90).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.42).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.12).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.95).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.8).setScale(2, RoundingMode.HALF_UP),
            null, null, null
    };

    /**
     * The swap seven-speed set starts at 4.17 and ends at 0.85, above the standard set's 0.80.
     */
    public static final BigDecimal[] GEARING_GEARS_7SPEED_DRIVETRAIN_SWAP = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.89).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.66).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.32).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.07).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.85).setScale(2, RoundingMode.HALF_UP),
            null, null, null
    };

    /**
     * The standard eight-speed set fills slots 0 to 7, from 4.17 to 0.90. The blank line before
     * the closing brace does not add a slot.
     */
    public static final BigDecimal[] GEARING_GEARS_8SPEED = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.95).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.20).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.71).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.38).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.02).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.90).setScale(2, RoundingMode.HALF_UP),
            null, null

    };

    /**
     * The eight-speed swap set shares its first two ratios with the standard set (4.17, 2.95) and
     * then stays higher until the last gear, which drops to 0.80.
     */
    public static final BigDecimal[] GEARING_GEARS_8SPEED_DRIVETRAIN_SWAP = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.95).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.35).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.90).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.58).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.29).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.01).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.8).setScale(2, RoundingMode.HALF_UP),
            null, null
    };

    /**
     * The standard nine-speed set ends at 0.77, with its last slot left empty.
     */
    public static final BigDecimal[] GEARING_GEARS_9SPEED = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.90).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.15).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.66).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.34).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.13).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.98).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.86).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.77).setScale(2, RoundingMode.HALF_UP),
            null
    };

    /**
     * The swap nine-speed set ends at 0.75, below the standard nine-speed's 0.77.
     */
    public static final BigDecimal[] GEARING_GEARS_9SPEED_DRIVETRAIN_SWAP = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.95).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.31).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.88).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.58).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.33).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.13).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.90).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.75).setScale(2, RoundingMode.HALF_UP),
            null
    };

    /**
     * The ten-speed set fills all ten slots, from 4.17 to 0.72. The trailing comma after the last
     * value is allowed in a Java array initializer and does not add an eleventh element.
     */
    public static final BigDecimal[] GEARING_GEARS_10SPEED = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.73).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.94).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.49).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.21).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.04).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.92).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.84).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.78).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.72).setScale(2, RoundingMode.HALF_UP),
    };

    /**
     * The swap ten-speed set ends at 0.70, the lowest ratio in any of these arrays and still above
     * GEARING_GEAR_RATIO_MIN. Its first gear, 4.17, is shared with every other eight- to ten-speed
     * set.
     */
    public static final BigDecimal[] GEARING_GEARS_10SPEED_DRIVETRAIN_SWAP = {
            new BigDecimal(4.17).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.93).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(2.29).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.86).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.56).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.31).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(1.13).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.95).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.82).setScale(2, RoundingMode.HALF_UP),
            new BigDecimal(0.7).setScale(2, RoundingMode.HALF_UP)
    };

    //═════════════════════════════════╞ GEARBOXES END ▕═════════════════════════════════//

}
