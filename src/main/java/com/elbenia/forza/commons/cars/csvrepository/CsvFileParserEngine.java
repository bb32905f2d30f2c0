/*
 * Fills each known car's engine with the upgrade options marked "Y" in a classpath CSV of engine
 * parts. readEngineUpgrades skips the first two rows and finds the car by the name in column 0. It
 * then walks 19 groups of three columns, building one list per part type on the car's engine. Each
 * group reads left to right as Street, Sport, Race, except the last, which is Homologated, No,
 * Removed. A row for a name missing from the map is skipped, so this only adds data to cars
 * created earlier.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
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

public class CsvFileParserEngine {

    
    /**
     * Joined to the caller's directory with "/" and looked up from the classpath root through the
     * class loader.
     */
    private final static String ENGINE = "Engine.csv";
    /**
     * Compared by exact, case-sensitive equality against untrimmed cells. Blank, "N", "y" or any
     * other text leaves that option out.
     */
    private final static String YES = "Y";

    
    /**
     * Matched rows need at least 58 cells, indexes 0 to 57. A shorter row makes CSVRecord.get
     * throw, which ends the whole read partway through the file.
     */
    public static void readEngineUpgrades (String path, Map<String, CarModel> carMap) throws IOException, ParseException {
        
        // The parser is closed by try-with-resources. The file is decoded with the platform
        // default charset, so non-ASCII car names depend on the JVM's settings.
        try (CSVParser records = CSVParser.parse(CsvFileParserEngine.class.getClassLoader().getResource(path + "/" + ENGINE), 
                Charset.defaultCharset(), CSVFormat.DEFAULT)) {
        for (CSVRecord record : records) {
            // Record numbers start at 1 in Commons CSV, so rows one and two are skipped as
            // headings.
            if (record.getRecordNumber() < 3) {
                continue;
            }
            
            // Prints once per data row, after the heading rows have been skipped.
            System.out.println("Record #: " + record.getRecordNumber());
            
            // The lookup key is the raw cell text, so it must match the map key exactly, including
            // case and spaces.
            CarModel car = carMap.get(record.get(0));
            if (car == null) {
                continue;
            }
            
            // Intake
            List<Intake> intakeList = new LinkedList<>();
            // Columns 1 to 3. Like every group below, each matched row gets its own new list.
            car.getEngine().setIntakeUpgrades(intakeList);
            if (record.get(1).equals(YES)) intakeList.add(Intake.Street);
            if (record.get(2).equals(YES)) intakeList.add(Intake.Sport);
            if (record.get(3).equals(YES)) intakeList.add(Intake.Race);
            
            // Intake Manifolds
            List<IntakeManifold> intakeManList = new LinkedList<>();
            // Columns 4 to 6.
            car.getEngine().setIntakeManifoldUpgrades(intakeManList);
            if (record.get(4).equals(YES)) intakeManList.add(IntakeManifold.Street);
            if (record.get(5).equals(YES)) intakeManList.add(IntakeManifold.Sport);
            if (record.get(6).equals(YES)) intakeManList.add(IntakeManifold.Race);
            
            // Fuel Systems
            List<FuelSystem> fuelSysList = new LinkedList<>();
            // Columns 7 to 9.
            car.getEngine().setFuelSystemUpgrades(fuelSysList);
            if (record.get(7).equals(YES)) fuelSysList.add(FuelSystem.Street);
            if (record.get(8).equals(YES)) fuelSysList.add(FuelSystem.Sport);
            if (record.get(9).equals(YES)) fuelSysList.add(FuelSystem.Race);
            
            // Carburetors
            List<Carburetor> carbList = new LinkedList<>();
            // Columns 10 to 12.
            car.getEngine().setCarburetorUpgrades(carbList);
            if (record.get(10).equals(YES)) carbList.add(Carburetor.Street);
            if (record.get(11).equals(YES)) carbList.add(Carburetor.Sport);
            if (record.get(12).equals(YES)) carbList.add(Carburetor.Race);
            
            // Ignitions
            List<Ignition> ignitionList = new LinkedList<>();
            // Columns 13 to 15.
            car.getEngine().setIgnitionUpgrades(ignitionList);
            if (record.get(13).equals(YES)) ignitionList.add(Ignition.Street);
            if (record.get(14).equals(YES)) ignitionList.add(Ignition.Sport);
            if (record.get(15).equals(YES)) ignitionList.add(Ignition.Race);
            
            // Exhausts
            List<Exhaust> exhaustList = new LinkedList<>();
            // Columns 16 to 18.
            car.getEngine().setExhaustUpgrades(exhaustList);
            if (record.get(16).equals(YES)) exhaustList.add(Exhaust.Street);
            if (record.get(17).equals(YES)) exhaustList.add(Exhaust.Sport);
            if (record.get(18).equals(YES)) exhaustList.add(Exhaust.Race);
                        
            // Camshafts
            List<Camshaft> camshaftList = new LinkedList<>();
            // Columns 19 to 21.
            car.getEngine().setCamshaftUpgrades(camshaftList);
            if (record.get(19).equals(YES)) camshaftList.add(Camshaft.Street);
            if (record.get(20).equals(YES)) camshaftList.add(Camshaft.Sport);
            if (record.get(21).equals(YES)) camshaftList.add(Camshaft.Race);
           
            // Valves
            List<Valves> valvesList = new LinkedList<>();
            // Columns 22 to 24.
            car.getEngine().setValvesUpgrades(valvesList);
            if (record.get(22).equals(YES)) valvesList.add(Valves.Street);
            if (record.get(23).equals(YES)) valvesList.add(Valves.Sport);
            if (record.get(24).equals(YES)) valvesList.add(Valves.Race);
            
            // Displacements
            List<Displacement> dispList = new LinkedList<>();
            // Columns 25 to 27.
            car.getEngine().setDisplacementUpgrades(dispList);
            if (record.get(25).equals(YES)) dispList.add(Displacement.Street);
            if (record.get(26).equals(YES)) dispList.add(Displacement.Sport);
            if (record.get(27).equals(YES)) dispList.add(Displacement.Race);
            
            // Pistons
            List<Pistons> pistonsList = new LinkedList<>();
            // Columns 28 to 30.
            car.getEngine().setPistonsUpgrades(pistonsList);
            if (record.get(28).equals(YES)) pistonsList.add(Pistons.Street);
            if (record.get(29).equals(YES)) pistonsList.add(Pistons.Sport);
            if (record.get(30).equals(YES)) pistonsList.add(Pistons.Race);
                        
            // Rotors Compressions
            List<RotorsCompression> rotorsCompList = new LinkedList<>();
            // Columns 31 to 33.
            car.getEngine().setRotorsCompressionUpgrades(rotorsCompList);
            if (record.get(31).equals(YES)) rotorsCompList.add(RotorsCompression.Street);
            if (record.get(32).equals(YES)) rotorsCompList.add(RotorsCompression.Sport);
            if (record.get(33).equals(YES)) rotorsCompList.add(RotorsCompression.Race);
            
            // Turbo
            List<Turbo> turboList = new LinkedList<>();
            // Columns 34 to 36. For example, "", "Y", "Y" here gives a list of Sport and Race.
            car.getEngine().setTurboUpgrades(turboList);
            if (record.get(34).equals(YES)) turboList.add(Turbo.Street);
            if (record.get(35).equals(YES)) turboList.add(Turbo.Sport);
            if (record.get(36).equals(YES)) turboList.add(Turbo.Race);
            
            // TwinTurbo
            List<TwinTurbo> doubleTurboList = new LinkedList<>();
            // Columns 37 to 39.
            car.getEngine().setTwinTurboUpgrades(doubleTurboList);
            if (record.get(37).equals(YES)) doubleTurboList.add(TwinTurbo.Street);
            if (record.get(38).equals(YES)) doubleTurboList.add(TwinTurbo.Sport);
            if (record.get(39).equals(YES)) doubleTurboList.add(TwinTurbo.Race);
            
            // PositiveDisplacementSupercharger
            List<PositiveDisplacementSupercharger> superDispList = new LinkedList<>();
            // Columns 40 to 42.
            car.getEngine().setPositiveDisplacementSuperchargerUpgrades(superDispList);
            if (record.get(40).equals(YES)) superDispList.add(PositiveDisplacementSupercharger.Street);
            if (record.get(41).equals(YES)) superDispList.add(PositiveDisplacementSupercharger.Sport);
            if (record.get(42).equals(YES)) superDispList.add(PositiveDisplacementSupercharger.Race);
            
            // CentrifugalSupercharger
            List<CentrifugalSupercharger> superCentList = new LinkedList<>();
            // Columns 43 to 45.
            car.getEngine().setCentrifugalSuperchargerUpgrades(superCentList);
            if (record.get(43).equals(YES)) superCentList.add(CentrifugalSupercharger.Street);
            if (record.get(44).equals(YES)) superCentList.add(CentrifugalSupercharger.Sport);
            if (record.get(45).equals(YES)) superCentList.add(CentrifugalSupercharger.Race);

            // Intercooler
            List<Intercooler> intercoolerList = new LinkedList<>();
            // Columns 46 to 48.
            car.getEngine().setIntercoolerUpgrades(intercoolerList);
            if (record.get(46).equals(YES)) intercoolerList.add(Intercooler.Street);
            if (record.get(47).equals(YES)) intercoolerList.add(Intercooler.Sport);
            if (record.get(48).equals(YES)) intercoolerList.add(Intercooler.Race);
            
            // OilAndCooling
            List<OilAndCooling> oilCoolingList = new LinkedList<>();
            // Columns 49 to 51.
            car.getEngine().setOilAndCoolingUpgrades(oilCoolingList);
            if (record.get(49).equals(YES)) oilCoolingList.add(OilAndCooling.Street);
            if (record.get(50).equals(YES)) oilCoolingList.add(OilAndCooling.Sport);
            if (record.get(51).equals(YES)) oilCoolingList.add(OilAndCooling.Race);
            
            // Flywheel
            List<Flywheel> flywheelList = new LinkedList<>();
            // Columns 52 to 54.
            car.getEngine().setFlywheelUpgrades(flywheelList);
            if (record.get(52).equals(YES)) flywheelList.add(Flywheel.Street);
            if (record.get(53).equals(YES)) flywheelList.add(Flywheel.Sport);
            if (record.get(54).equals(YES)) flywheelList.add(Flywheel.Race);
            
            // RestrictorPlates
            List<RestrictorPlates> restrictorPlateList = new LinkedList<>();
            // Columns 55 to 57, the last cells read. The order differs from the other groups:
            // Homologated, No, Removed.
            car.getEngine().setRestrictorPlatesUpgrades(restrictorPlateList);
            if (record.get(55).equals(YES)) restrictorPlateList.add(RestrictorPlates.Homologated);
            if (record.get(56).equals(YES)) restrictorPlateList.add(RestrictorPlates.No);
            if (record.get(57).equals(YES)) restrictorPlateList.add(RestrictorPlates.Removed);
        }
        }
    }
    
    
    public static void main(String[] args) throws IOException, ParseException {
    }


}
