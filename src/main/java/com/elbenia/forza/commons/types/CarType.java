/*
 * Vehicle categories, from utility truck up to race truck.
 */
package com.elbenia.forza.commons.types;

public enum CarType {
	UtilityTruck,
	Truck,
	UtilityCar,
	StreetCar,
	SportsCar,
	HighPerformanceCar,
	RaceCar,
	RaceTruck
}
