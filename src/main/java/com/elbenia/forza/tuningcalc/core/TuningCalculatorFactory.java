/*
 * Maps a game version string and a tune type to a newly created calculator, and rejects any
 * combination it does not support with IllegalArgumentException.
 */
package com.elbenia.forza.tuningcalc.core;

import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorCrossCountry;
import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorDirt;
import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorDrag;
import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorDrift;
import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorStandard;
import com.elbenia.forza.tuningcalc.core.fh.FhTuningCalculatorTopSpeed;
import com.elbenia.forza.tuningcalc.types.TuneType;

public class TuningCalculatorFactory {

    private static final String FH5 = "fh5";

    /**
     * Shortcut that uses the Standard tune type.
     */
    public static TuningCalculator newInstance(String version) {
        return newInstance(version, TuneType.Standard);
    }

    public static TuningCalculator newInstance(String version, TuneType tuneType) {
        // Exact, case-sensitive match, so "FH5" is rejected; a null version throws
        // NullPointerException from equals.
        if (!version.equals(FH5)) {
            throw new IllegalArgumentException("Unsupported version: " + version);
        }

        // A null tuneType throws NullPointerException from the enum switch; the default branch
        // catches any TuneType constant not listed here.
        switch (tuneType) {
            case Standard:
                return new FhTuningCalculatorStandard();
            case Dirt:
                return new FhTuningCalculatorDirt();
            case CrossCountry:
                return new FhTuningCalculatorCrossCountry();
            case Drag:
                return new FhTuningCalculatorDrag();
            case Drift:
            // Drift and DirtDrift share one calculator class, so both produce an
            // FhTuningCalculatorDrift.
            case DirtDrift:
                return new FhTuningCalculatorDrift();
            case TopSpeed:
                return new FhTuningCalculatorTopSpeed();
            default:
                throw new IllegalArgumentException("Unsupported tune type: " + tuneType);
        }
    }
}
