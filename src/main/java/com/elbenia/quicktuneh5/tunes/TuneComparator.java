/*
 * Tests two tunes for a match of their settings rather than ordering them: it returns 0 only when
 * both arguments are exactly of class Tune and every compared setting is equal, and -1 in every
 * other case. Because a difference gives -1 whichever way round the arguments are passed, the
 * result says only "same" or "not same". Each optional setting is compared null-aware, the car
 * goes through Car.equals, and the gear ratios are compared element by element.
 */
package com.elbenia.quicktuneh5.tunes;

import java.util.Arrays;
import java.util.Comparator;

public class TuneComparator implements Comparator {

	/*
	 * Compares two Tune objects.
	 */
	public int compare(Object obj1, Object obj2) {
		// getClass equality excludes subclasses of Tune, and a null argument falls through to -1.
		if (obj1 != null && Tune.class == obj1.getClass()) {
			if (obj2 != null && Tune.class == obj2.getClass()) {
				Tune tune1 = (Tune) obj1;
				Tune tune2 = (Tune) obj2;

				// The tune type is dereferenced on tune2 directly, so it must be non-null there.
				if (!tune2.getTuneType().equals(tune1.getTuneType()))
					return -1;

				// Null-aware check: when tune2 has no track, tune1 must have none either; when it
				// has one, the tracks must be equal. So null against "X" gives -1, and null
				// against null passes.
				if (tune2.getTrack() != null ? !tune2.getTrack().equals(
						tune1.getTrack()) : tune1.getTrack() != null)
					return -1;

				// Transmission and aero modes are compared with != (identity) instead of equals.
				if (tune2.getTransmissionMode() != null ? tune2
						.getTransmissionMode() != tune1.getTransmissionMode()
						: tune1.getTransmissionMode() != null)
					return -1;

				if (tune2.getAeroMode() != null ? tune2.getAeroMode() != tune1
						.getAeroMode() : tune1.getAeroMode() != null)
					return -1;

				// Delegates to Car.equals, so every field of both cars, including units, must
				// match.
				if (!tune2.getCar().equals(tune1.getCar()))
					return -1;

				if (tune2.getTirePressureF() != null ? !tune2
						.getTirePressureF().equals(tune1.getTirePressureF())
						: tune1.getTirePressureF() != null)
					return -1;

				if (tune2.getTirePressureR() != null ? !tune2
						.getTirePressureR().equals(tune1.getTirePressureR())
						: tune1.getTirePressureR() != null)
					return -1;

				if (tune2.getCamberF() != null ? !tune2.getCamberF().equals(
						tune1.getCamberF()) : tune1.getCamberF() != null)
					return -1;

				if (tune2.getCamberR() != null ? !tune2.getCamberR().equals(
						tune1.getCamberR()) : tune1.getCamberR() != null)
					return -1;

				if (tune2.getToeF() != null ? !tune2.getToeF().equals(
						tune1.getToeF()) : tune1.getToeF() != null)
					return -1;

				if (tune2.getToeR() != null ? !tune2.getToeR().equals(
						tune1.getToeR()) : tune1.getToeR() != null)
					return -1;

				if (tune2.getCaster() != null ? !tune2.getCaster().equals(
						tune1.getCaster()) : tune1.getCaster() != null)
					return -1;

				if (tune2.getArbF() != null ? !tune2.getArbF().equals(
						tune1.getArbF()) : tune1.getArbF() != null)
					return -1;

				if (tune2.getArbR() != null ? !tune2.getArbR().equals(
						tune1.getArbR()) : tune1.getArbR() != null)
					return -1;

				if (tune2.getSpringRateF() != null ? !tune2.getSpringRateF()
						.equals(tune1.getSpringRateF()) : tune1
						.getSpringRateF() != null)
					return -1;

				if (tune2.getSpringRateR() != null ? !tune2.getSpringRateR()
						.equals(tune1.getSpringRateR()) : tune1
						.getSpringRateR() != null)
					return -1;

				if (tune2.getRideHeightF() != null ? !tune2.getRideHeightF()
						.equals(tune1.getRideHeightF()) : tune1
						.getRideHeightF() != null)
					return -1;

				if (tune2.getRideHeightR() != null ? !tune2.getRideHeightR()
						.equals(tune1.getRideHeightR()) : tune1
						.getRideHeightR() != null)
					return -1;

				if (tune2.getReboundF() != null ? !tune2.getReboundF()
						.equals(tune1.getReboundF()) : tune1.getReboundF() != null)
					return -1;

				if (tune2.getReboundF() != null ? !tune2.getReboundF().equals(
						tune1.getReboundF()) : tune1.getReboundF() != null)
					return -1;

				if (tune2.getReboundR() != null ? !tune2.getReboundR().equals(
						tune1.getReboundR()) : tune1.getReboundR() != null)
					return -1;

				if (tune2.getBumpF() != null ? !tune2.getBumpF().equals(
						tune1.getBumpF()) : tune1.getBumpF() != null)
					return -1;

				if (tune2.getBumpR() != null ? !tune2.getBumpR().equals(
						tune1.getBumpR()) : tune1.getBumpR() != null)
					return -1;

				if (tune2.getAeroF() != null ? !tune2.getAeroF().equals(
						tune1.getAeroF()) : tune1.getAeroF() != null)
					return -1;

				if (tune2.getAeroR() != null ? !tune2.getAeroR().equals(
						tune1.getAeroR()) : tune1.getAeroR() != null)
					return -1;

				if (tune2.getBrakeDistribution() != null ? !tune2
						.getBrakeDistribution().equals(
								tune1.getBrakeDistribution()) : tune1
						.getBrakeDistribution() != null)
					return -1;

				if (tune2.getBrakePressure() != null ? !tune2
						.getBrakePressure().equals(tune1.getBrakePressure())
						: tune1.getBrakePressure() != null)
					return -1;

				if (tune2.getDiffAccelF() != null ? !tune2.getDiffAccelF()
						.equals(tune1.getDiffAccelF()) : tune1
						.getDiffAccelF() != null)
					return -1;

				if (tune2.getDiffDecelF() != null ? !tune2.getDiffDecelF()
						.equals(tune1.getDiffDecelF()) : tune1
						.getDiffDecelF() != null)
					return -1;

				if (tune2.getDiffAccelR() != null ? !tune2.getDiffAccelR()
						.equals(tune1.getDiffAccelR()) : tune1
						.getDiffAccelR() != null)
					return -1;

				if (tune2.getDiffDecelR() != null ? !tune2.getDiffDecelR()
						.equals(tune1.getDiffDecelR()) : tune1
						.getDiffDecelR() != null)
					return -1;

				if (tune2.getDiffDistribution() != null ? !tune2
						.getDiffDistribution().equals(
								tune1.getDiffDistribution()) : tune1
						.getDiffDistribution() != null)
					return -1;

				if (tune2.getFinalDrive() != null ? !tune2.getFinalDrive()
						.equals(tune1.getFinalDrive()) : tune1.getFinalDrive() != null)
					return -1;

				// Arrays.equals treats two null arrays as equal and otherwise requires the same
				// length and equal elements in order.
				if (!Arrays.equals(tune2.getGears(), tune1.getGears()))
					return -1;

				return 0;
			}
		}
		// Reached when either argument is null or not exactly a Tune.
		return -1;
	}
}
