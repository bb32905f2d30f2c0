/*
 * Exposes one shared calculator facade, built by newFh5Instance, for app-wide use.
 */
package com.elbenia.quicktuneh5.tuningcalculator;

import com.elbenia.forza.tuningcalc.TuningCalculatorFacade;

public class TuningCalculator {

    public static final TuningCalculatorFacade INSTANCE = TuningCalculatorFacade.newFh5Instance();

}
