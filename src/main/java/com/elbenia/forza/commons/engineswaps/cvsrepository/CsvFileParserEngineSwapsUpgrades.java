/*
 * Reads the Upgrades.csv resource under a given directory and fills in the upgrade options of
 * engine swaps that are already in the caller's map, matched by the name in column 0. Rows whose
 * name has no map entry are ignored, so the map must be filled before this runs. Each matching row
 * is read as 19 consecutive groups of three Y flags, one group per part type, and each group
 * becomes a new list set on the swap. A single column cursor walks the groups in a fixed order, so
 * the CSV column layout and the order of the blocks below must match exactly.
 */
package com.elbenia.forza.commons.engineswaps.cvsrepository;

import com.elbenia.forza.commons.engineswaps.EngineSwap;
import com.elbenia.forza.commons.types.engine.Camshaft;
import com.elbenia.forza.commons.types.engine.Carburetor;
import com.elbenia.forza.commons.types.engine.CentrifugalSupercharger;
import com.elbenia.forza.commons.types.engine.Displacement;
import com.elbenia.forza.commons.types.engine.Exhaust;
import com.elbenia.forza.commons.types.engine.Flywheel;
import com.elbenia.forza.commons.types.engine.FuelSystem;
import com.elbenia.forza.commons.types.engine.Ignition;
import com.elbenia.forza.commons.types.engine.Intake;
import com.elbenia.forza.commons.types.engine.IntakeManifold;
import com.elbenia.forza.commons.types.engine.Intercooler;
import com.elbenia.forza.commons.types.engine.OilAndCooling;
import com.elbenia.forza.commons.types.engine.Pistons;
import com.elbenia.forza.commons.types.engine.PositiveDisplacementSupercharger;
import com.elbenia.forza.commons.types.engine.RestrictorPlates;
import com.elbenia.forza.commons.types.engine.RotorsCompression;
import com.elbenia.forza.commons.types.engine.Turbo;
import com.elbenia.forza.commons.types.engine.TwinTurbo;
import com.elbenia.forza.commons.types.engine.Valves;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/** Parse CSV to Engine Swaps Upgrades. */
public class CsvFileParserEngineSwapsUpgrades {

	/**
	 * Joined to the directory argument to form the classpath path dir/Upgrades.csv.
	 */
	private static final String UPGRADES = "Upgrades.csv";
	
	/**
	 * A flag counts only if the cell is exactly this string, case-sensitive; a blank cell, a
	 * lower-case y or any other text leaves the option off.
	 */
	private static final String YES = "Y";
	
	/**
	 * Nothing is returned; results land in the EngineSwap objects of the given map. A matched row
	 * needs at least 58 fields (the name plus 57 flags), otherwise CSVRecord.get throws, and by
	 * then some of that swap's lists may already have been replaced. If the same name appears in
	 * two rows, the later row's lists replace the earlier ones.
	 */
	public static void readEngineSwapsUpgrades(String dir, Map<String, EngineSwap> enginesUpgrade) 
			throws IOException, ParseException {
		
		// The resource is looked up through CsvFileParserEngineSwaps' class loader and decoded
		// with the platform default charset, so it must exist at that path on the classpath.
		// try-with-resources closes the parser even when a row throws.
		try (CSVParser parser = CSVParser.parse(
				CsvFileParserEngineSwaps.class.getClassLoader().getResource(dir + "/" + UPGRADES),
				Charset.defaultCharset(), CSVFormat.DEFAULT)) {
		for (CSVRecord csvRecord : parser) {
			// Record numbers start at 1, so this drops the first two records. CSVFormat.DEFAULT
			// does no header handling, so without this those leading rows would be read as data.
			if (csvRecord.getRecordNumber() < 3) {
				continue;
			} else {
				// Progress trace to standard output, one line per data row, including rows then
				// skipped below for an unknown name.
				System.out.println("Record #: " + csvRecord.getRecordNumber());
			}			
			String name = csvRecord.get(0);
			// Only swaps already in the map are updated; no EngineSwap is ever created here.
			EngineSwap engineSwap = enginesUpgrade.get(name);
			if (engineSwap == null) {
				continue;
			}
			
			// Column cursor shared by all groups. Each ind++ reads the current column and then
			// advances, so the groups consume columns 1 to 57 in order. Inserting, removing or
			// reordering a block shifts every later group.
			int ind = 1;
			
			// Performance Parts
			
			List<Intake> intakeUpgrades = new LinkedList<>();
			// A new list is set even when none of its flags is Y, so every matched swap ends with
			// all nineteen lists replaced, some possibly empty.
			engineSwap.setIntakeUpgrades(intakeUpgrades);
			// Flags map to tiers in column order, so a list is always ordered Street, Sport, Race.
			// Example: columns 1 to 3 holding Y, blank, Y give [Street, Race].
			if (csvRecord.get(ind++).equals(YES)) intakeUpgrades.add(Intake.Street);
			if (csvRecord.get(ind++).equals(YES)) intakeUpgrades.add(Intake.Sport);
			if (csvRecord.get(ind++).equals(YES)) intakeUpgrades.add(Intake.Race);

			List<IntakeManifold> intakeManifoldUpgrades = new LinkedList<>();
			engineSwap.setIntakeManifoldUpgrades(intakeManifoldUpgrades);
			if (csvRecord.get(ind++).equals(YES)) intakeManifoldUpgrades.add(IntakeManifold.Street);
			if (csvRecord.get(ind++).equals(YES)) intakeManifoldUpgrades.add(IntakeManifold.Sport);
			if (csvRecord.get(ind++).equals(YES)) intakeManifoldUpgrades.add(IntakeManifold.Race);
			
			List<FuelSystem> fuelSystemUpgrades = new LinkedList<>();
			engineSwap.setFuelSystemUpgrades(fuelSystemUpgrades);
			if (csvRecord.get(ind++).equals(YES)) fuelSystemUpgrades.add(FuelSystem.Street);
			if (csvRecord.get(ind++).equals(YES)) fuelSystemUpgrades.add(FuelSystem.Sport);
			if (csvRecord.get(ind++).equals(YES)) fuelSystemUpgrades.add(FuelSystem.Race);

			List<Carburetor> carburetorUpgrades = new LinkedList<>();
			engineSwap.setCarburetorUpgrades(carburetorUpgrades);
			if (csvRecord.get(ind++).equals(YES)) carburetorUpgrades.add(Carburetor.Street);
			if (csvRecord.get(ind++).equals(YES)) carburetorUpgrades.add(Carburetor.Sport);
			if (csvRecord.get(ind++).equals(YES)) carburetorUpgrades.add(Carburetor.Race);

			List<Ignition> ignitionUpgrades = new LinkedList<>();
			engineSwap.setIgnitionUpgrades(ignitionUpgrades);
			if (csvRecord.get(ind++).equals(YES)) ignitionUpgrades.add(Ignition.Street);
			if (csvRecord.get(ind++).equals(YES)) ignitionUpgrades.add(Ignition.Sport);
			if (csvRecord.get(ind++).equals(YES)) ignitionUpgrades.add(Ignition.Race);

			List<Exhaust> exhaustUpgrades = new LinkedList<>();
			engineSwap.setExhaustUpgrades(exhaustUpgrades);
			if (csvRecord.get(ind++).equals(YES)) exhaustUpgrades.add(Exhaust.Street);
			if (csvRecord.get(ind++).equals(YES)) exhaustUpgrades.add(Exhaust.Sport);
			if (csvRecord.get(ind++).equals(YES)) exhaustUpgrades.add(Exhaust.Race);
			
			// Swap Parts
			// Head
			List<Camshaft> camshaftUpgrades = new LinkedList<>();
			// Camshaft starts at column 19, after the six three-column performance groups in
			// columns 1 to 18.
			engineSwap.setCamshaftUpgrades(camshaftUpgrades);
			if (csvRecord.get(ind++).equals(YES)) camshaftUpgrades.add(Camshaft.Street);
			if (csvRecord.get(ind++).equals(YES)) camshaftUpgrades.add(Camshaft.Sport);
			if (csvRecord.get(ind++).equals(YES)) camshaftUpgrades.add(Camshaft.Race);
			
			List<Valves> valvesUpgrades = new LinkedList<>();
			engineSwap.setValvesUpgrades(valvesUpgrades);
			if (csvRecord.get(ind++).equals(YES)) valvesUpgrades.add(Valves.Street);
			if (csvRecord.get(ind++).equals(YES)) valvesUpgrades.add(Valves.Sport);
			if (csvRecord.get(ind++).equals(YES)) valvesUpgrades.add(Valves.Race);
			
			// Block
			List<Displacement> displacementUpgrades = new LinkedList<>();
			// Displacement reads columns 25 to 27, after the eight groups before it.
			engineSwap.setDisplacementUpgrades(displacementUpgrades);
			if (csvRecord.get(ind++).equals(YES)) displacementUpgrades.add(Displacement.Street);
			if (csvRecord.get(ind++).equals(YES)) displacementUpgrades.add(Displacement.Sport);
			if (csvRecord.get(ind++).equals(YES)) displacementUpgrades.add(Displacement.Race);
			
			List<Pistons> pistonsUpgrades = new LinkedList<>();
			engineSwap.setPistonsUpgrades(pistonsUpgrades);
			if (csvRecord.get(ind++).equals(YES)) pistonsUpgrades.add(Pistons.Street);
			if (csvRecord.get(ind++).equals(YES)) pistonsUpgrades.add(Pistons.Sport);
			if (csvRecord.get(ind++).equals(YES)) pistonsUpgrades.add(Pistons.Race);

			List<RotorsCompression> rotorsCompressionUpgrades = new LinkedList<>();
			engineSwap.setRotorsCompressionUpgrades(rotorsCompressionUpgrades);
			if (csvRecord.get(ind++).equals(YES)) rotorsCompressionUpgrades.add(RotorsCompression.Street);
			if (csvRecord.get(ind++).equals(YES)) rotorsCompressionUpgrades.add(RotorsCompression.Sport);
			if (csvRecord.get(ind++).equals(YES)) rotorsCompressionUpgrades.add(RotorsCompression.Race);
			
			// Forced Induction
			List<Turbo> turboUpgrades = new LinkedList<>();
			// Turbo reads columns 34 to 36; the five forced-induction groups together span columns
			// 34 to 48.
			engineSwap.setTurboUpgrades(turboUpgrades);
			if (csvRecord.get(ind++).equals(YES)) turboUpgrades.add(Turbo.Street);
			if (csvRecord.get(ind++).equals(YES)) turboUpgrades.add(Turbo.Sport);
			if (csvRecord.get(ind++).equals(YES)) turboUpgrades.add(Turbo.Race);

			List<TwinTurbo> twinTurboUpgrades = new LinkedList<>();
			engineSwap.setTwinTurboUpgrades(twinTurboUpgrades);
			if (csvRecord.get(ind++).equals(YES)) twinTurboUpgrades.add(TwinTurbo.Street);
			if (csvRecord.get(ind++).equals(YES)) twinTurboUpgrades.add(TwinTurbo.Sport);
			if (csvRecord.get(ind++).equals(YES)) twinTurboUpgrades.add(TwinTurbo.Race);

			List<PositiveDisplacementSupercharger> positiveDisplacementSuperchargerUpgrades = new LinkedList<>();
			engineSwap.setPositiveDisplacementSuperchargerUpgrades(positiveDisplacementSuperchargerUpgrades);
			if (csvRecord.get(ind++).equals(YES)) positiveDisplacementSuperchargerUpgrades.add(PositiveDisplacementSupercharger.Street);
			if (csvRecord.get(ind++).equals(YES)) positiveDisplacementSuperchargerUpgrades.add(PositiveDisplacementSupercharger.Sport);
			if (csvRecord.get(ind++).equals(YES)) positiveDisplacementSuperchargerUpgrades.add(PositiveDisplacementSupercharger.Race);

			List<CentrifugalSupercharger> centrifugalSuperchargerUpgrades = new LinkedList<>();
			engineSwap.setCentrifugalSuperchargerUpgrades(centrifugalSuperchargerUpgrades);
			if (csvRecord.get(ind++).equals(YES)) centrifugalSuperchargerUpgrades.add(CentrifugalSupercharger.Street);
			if (csvRecord.get(ind++).equals(YES)) centrifugalSuperchargerUpgrades.add(CentrifugalSupercharger.Sport);
			if (csvRecord.get(ind++).equals(YES)) centrifugalSuperchargerUpgrades.add(CentrifugalSupercharger.Race);

			List<Intercooler> intercoolerUpgrades = new LinkedList<>();
			engineSwap.setIntercoolerUpgrades(intercoolerUpgrades);
			if (csvRecord.get(ind++).equals(YES)) intercoolerUpgrades.add(Intercooler.Street);
			if (csvRecord.get(ind++).equals(YES)) intercoolerUpgrades.add(Intercooler.Sport);
			if (csvRecord.get(ind++).equals(YES)) intercoolerUpgrades.add(Intercooler.Race);
			
			// Miscellaneous
			List<OilAndCooling> oilAndCoolingUpgrades = new LinkedList<>();
			// Oil and cooling reads columns 49 to 51, and flywheel reads 52 to 54.
			engineSwap.setOilAndCoolingUpgrades(oilAndCoolingUpgrades);
			if (csvRecord.get(ind++).equals(YES)) oilAndCoolingUpgrades.add(OilAndCooling.Street);
			if (csvRecord.get(ind++).equals(YES)) oilAndCoolingUpgrades.add(OilAndCooling.Sport);
			if (csvRecord.get(ind++).equals(YES)) oilAndCoolingUpgrades.add(OilAndCooling.Race);

			List<Flywheel> flywheelUpgrades = new LinkedList<>();
			engineSwap.setFlywheelUpgrades(flywheelUpgrades);
			if (csvRecord.get(ind++).equals(YES)) flywheelUpgrades.add(Flywheel.Street);
			if (csvRecord.get(ind++).equals(YES)) flywheelUpgrades.add(Flywheel.Sport);
			if (csvRecord.get(ind++).equals(YES)) flywheelUpgrades.add(Flywheel.Race);

			// Last group, in columns 55 to 57. Unlike the others, its three flags map to
			// Homologated, No and Removed, in that order. Columns after 57 are never read.
			List<RestrictorPlates> restrictorPlatesUpgrades = new LinkedList<>();
			engineSwap.setRestrictorPlatesUpgrades(restrictorPlatesUpgrades);
			if (csvRecord.get(ind++).equals(YES)) restrictorPlatesUpgrades.add(RestrictorPlates.Homologated);
			if (csvRecord.get(ind++).equals(YES)) restrictorPlatesUpgrades.add(RestrictorPlates.No);
			if (csvRecord.get(ind++).equals(YES)) restrictorPlatesUpgrades.add(RestrictorPlates.Removed);
		}
		}
	}

	public static void main(String[] args) throws IOException, ParseException {
		
	}
}
