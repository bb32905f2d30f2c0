/*
 * Copies each car's stock parts from a CSV resource onto CarModel objects already in the caller's
 * map. readStockConfiguration skips two header rows and matches each remaining row to a car by its
 * first cell. It then sets 35 stock fields in fixed column order: engine parts, platform parts,
 * drivetrain, tire compound, and finally tire widths and rim values as integers. Text cells become
 * enum constants by exact name, with a few sheet labels mapped by hand. main runs the reader on
 * the fh5 directory and prints the map.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.drivetrain.Clutch;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Driveline;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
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
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Brakes;
import com.elbenia.forza.commons.types.platform.Chassis;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.platform.WeightReduction;
import com.elbenia.forza.commons.types.tires.TireCompound;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserStock 
{ 
   /**
    * Resource file name, resolved as directory/Stock.csv on the class path.
    */
   private static final String CARS = "Stock.csv";
   /**
    * Marker for a part that does not apply; only the engine columns 1 to 19 treat it as empty.
    */
   private static final String NA = "n/a";
  
   /**
    * The reader only fills cars already in the map and never adds entries, so what gets printed
    * depends on what the map held beforehand.
    */
   public static void main(String[] args) throws IOException, ParseException
   {
     Map<String, CarModel> GAME_MAP = new LinkedHashMap<String, CarModel>(); 
     readStockConfiguration("fh5", GAME_MAP);
     
     for (CarModel carModel : GAME_MAP.values())
     {      
       System.out.println(carModel);
     }
   }
   
   /**
    * Sets the stock parts of each car in carModelMap whose key is in column 0, overwriting earlier
    * values field by field. Text that names no enum constant makes valueOf throw
    * IllegalArgumentException, and a non-integer in columns 31 to 35 throws NumberFormatException.
    * Fields set before the failure stay set, since each setter runs as soon as its cell is read.
    */
   public static void readStockConfiguration(String directory, Map<String, CarModel> carModelMap) throws IOException, ParseException
   {
     
     // The parser is opened outside the try, so the finally block below closes it once iteration
     // ends or throws; the file is read with the platform default charset.
     CSVParser parser = CSVParser.parse(CsvFileParserStock.class.getClassLoader().getResource(directory + "/" + CARS), Charset.defaultCharset(), CSVFormat.DEFAULT);
     try
     {
     for (CSVRecord record : parser)
     {
       
       // Record numbers start at 1, so this skips the two heading rows, the same as a <= 2 test.
       if (record.getRecordNumber() < 3) continue;
       
       CarModel carModel = carModelMap.get(record.get(0));
       
       if (carModel != null)
       {
         // Unlike the springs reader, only rows that match a car are logged.
         System.out.println("Record #: " + record.getRecordNumber());
         String value = null;
         
         value = record.get(1);
         
         // Columns 1 to 19 hold engine parts. An empty or n/a cell leaves the part null, and any
         // other text must be an exact constant name, since valueOf is case sensitive.
         carModel.setStockIntake(!value.equals("") && !value.equals(NA) ? Intake.valueOf(value) : null);
         
         value = record.get(2);
         
         carModel.setStockIntakeManifold(!value.equals("") && !value.equals(NA) ? IntakeManifold.valueOf(value) : null);
         
         value = record.get(3);
         
         carModel.setStockFuelSystem(!value.equals("") && !value.equals(NA) ? FuelSystem.valueOf(value) : null);
         
         value = record.get(4);
         
         carModel.setStockCarburetor(!value.equals("") && !value.equals(NA) ? Carburetor.valueOf(value) : null);
         
         value = record.get(5);
         
         carModel.setStockIgnition(!value.equals("") && !value.equals(NA) ? Ignition.valueOf(value) : null);
         
         value = record.get(6);
         
         carModel.setStockExhaust(!value.equals("") && !value.equals(NA) ? Exhaust.valueOf(value) : null);
         
         value = record.get(7);
         
         carModel.setStockCamshaft(!value.equals("") && !value.equals(NA) ? Camshaft.valueOf(value) : null);
         
         value = record.get(8);
         
         carModel.setStockValves(!value.equals("") && !value.equals(NA) ? Valves.valueOf(value) : null);
         
         value = record.get(9);
         
         carModel.setStockDisplacement(!value.equals("") && !value.equals(NA) ? Displacement.valueOf(value) : null);
         
         value = record.get(10);
         
         carModel.setStockPistons(!value.equals("") && !value.equals(NA) ? Pistons.valueOf(value) : null);
         
         value = record.get(11);
         
         carModel.setStockRotorsCompression(!value.equals("") && !value.equals(NA) ? RotorsCompression.valueOf(value) : null);
         
         value = record.get(12);
         
         carModel.setStockTurbo(!value.equals("") && !value.equals(NA) ? Turbo.valueOf(value) : null);
         
         value = record.get(13);
         
         carModel.setStockTwinTurbo(!value.equals("") && !value.equals(NA) ? TwinTurbo.valueOf(value) : null);
         
         value = record.get(14);
         
         carModel.setStockPositiveDisplacementSupercharger(!value.equals("") && !value.equals(NA) ? PositiveDisplacementSupercharger.valueOf(value) : null);
         
         value = record.get(15);
         
         carModel.setStockCentrifugalSupercharger(!value.equals("") && !value.equals(NA) ? CentrifugalSupercharger.valueOf(value) : null);
         
         value = record.get(16);
         
         carModel.setStockIntercooler(!value.equals("") && !value.equals(NA) ? Intercooler.valueOf(value) : null);
         
         value = record.get(17);
         
         carModel.setStockOilAndCooling(!value.equals("") && !value.equals(NA) ? OilAndCooling.valueOf(value) : null);
         
         value = record.get(18);
         
         carModel.setStockFlywheel(!value.equals("") && !value.equals(NA) ? Flywheel.valueOf(value) : null);
         
         value = record.get(19);
         
         carModel.setStockRestrictorPlates(!value.equals("") && !value.equals(NA) ? RestrictorPlates.valueOf(value) : null);
         
         value = record.get(20);
         
         // From column 20 on, only an empty cell gives null; n/a and every other text go to
         // valueOf.
         carModel.setStockBrakes(!value.isEmpty() ? Brakes.valueOf(value) : null);
         
         value = record.get(21);
         
         // The sheet writes Off-road with a hyphen, which cannot be a constant name, so it is
         // mapped to Suspension.Offroad by hand; other labels must match a constant exactly.
         carModel.setStockSuspension(!value.isEmpty() ? (value.equals("Off-road") ? Suspension.Offroad : Suspension.valueOf(value)) : null);
         
         value = record.get(22);
         
         carModel.setStockArbF(!value.isEmpty() ? AntirollBar.valueOf(value) : null);
         
         value = record.get(23);
         
         carModel.setStockArbR(!value.isEmpty() ? AntirollBar.valueOf(value) : null);
         
         value = record.get(24);
         
         carModel.setStockChassis(!value.isEmpty() ? Chassis.valueOf(value) : null);
         
         value = record.get(25);
         
         carModel.setStockWeightReduction(!value.isEmpty() ? WeightReduction.valueOf(value) : null);
         
         value = record.get(26);
         
         carModel.setStockClutch(!value.isEmpty() ? Clutch.valueOf(value) : null);
         
         value = record.get(27);
         
         carModel.setStockTransmission(!value.isEmpty() ? Transmission.valueOf(value) : null);
         
         value = record.get(28);
         
         carModel.setStockDriveline(!value.isEmpty() ? Driveline.valueOf(value) : null);
         
         value = record.get(29);
         
         carModel.setStockDifferential(!value.isEmpty() ? Differential.valueOf(value) : null);
         
         value = record.get(30);
         
         // Three sheet labels differ from the constant names: Race (Rally) becomes OffroadRace,
         // Semi Race becomes SemiRace and Semi Race (Horizon) becomes SemiRaceHorizon. Anything
         // else, such as Sport, must already be a constant name.
         carModel.setStockTireCompound(!value.isEmpty() ? (value.equals("Race (Rally)") ? TireCompound.OffroadRace : (value.equals("Semi Race") ? TireCompound.SemiRace : (value.equals("Semi Race (Horizon)") ? TireCompound.SemiRaceHorizon : TireCompound.valueOf(value)))) : null);
         
         value = record.get(31);
         
         // Columns 31 to 35 are integers: front and rear tire width, rim weight class, and front
         // and rear rim size. An empty cell stores 0 rather than null, so 0 means not given, while
         // a cell of 235 becomes the Integer 235.
         carModel.setStockTireWidthF(!value.isEmpty() ? Integer.valueOf(value) : 0);
           
         value = record.get(32); 
         
         carModel.setStockTireWidthR(!value.isEmpty() ? Integer.valueOf(value) : 0);
         
         value = record.get(33);
       
         carModel.setStockRimWeightClass(!value.isEmpty() ? Integer.valueOf(value) : 0);
         
         value = record.get(34);
         
         carModel.setStockRimSizeF(!value.isEmpty() ? Integer.valueOf(value) : 0);
         
         value = record.get(35); 
         
         carModel.setStockRimSizeR(!value.isEmpty() ? Integer.valueOf(value) : 0);
       }
     }
     }
     finally
     {
       // Runs whether the loop ends normally or a cell throws, releasing the underlying reader.
       parser.close();
     }
    }
}
