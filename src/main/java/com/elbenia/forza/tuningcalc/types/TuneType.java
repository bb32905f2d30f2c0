/*
 * Enumerates tune kinds; supportsSuspension accepts any suspension for Standard, Dirt and
 * CrossCountry, and otherwise requires an adjustable one.
 */
package com.elbenia.forza.tuningcalc.types;

import com.elbenia.forza.commons.types.platform.Suspension;

public enum TuneType {
    Standard,
    Dirt,
    CrossCountry,
    Drift,
    DirtDrift,
    Drag,
    TopSpeed;

    public boolean supportsSuspension(Suspension suspension) {
        if (this.ordinal() < 3)
            return true;

        return suspension.isAdjustable();
    }
}
