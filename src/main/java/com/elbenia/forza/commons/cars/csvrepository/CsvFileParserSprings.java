/*
 * Reads spring stiffness and ride height ranges for race, rally, off-road and drift setups from a
 * CSV resource and attaches them to cars already in the caller's map. readSprings walks the rows
 * after two header rows and matches each row to a CarModel by its first cell. For each match it
 * fills a fresh Springs with 32 values: front and rear minimum and maximum of both stiffness and
 * ride height for each setup. Stiffness cells are percentages and ride heights are plain decimals,
 * and empty or n/a cells become null. Rows naming no known car are ignored, and the map itself is
 * never added to.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Springs;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserSprings
{
  /**
   * Cell text that marks a value as not applicable; it is stored as null, the same as an empty
   * cell.
   */
  private static final String NA = "n/a";


  /**
   * Resource file name, looked up as directory/Springs.csv on the class path.
   */
  private static final String SPRINGS = "Springs.csv";



/**
 * Fills the Springs of each car in carModelMap whose key appears in column 0 of the CSV. Throws
 * ParseException when a stiffness cell cannot be parsed by the US percent format, and
 * NumberFormatException from BigDecimal when a ride height cell is not a plain number; cars
 * handled before the failing row keep their new Springs.
 */
public static void readSprings(String directory, Map<String, CarModel> carModelMap) throws IOException, ParseException
   
  {  
    // The file is read from the class path with the platform default charset and the standard
    // comma-separated format; try-with-resources closes the parser even when a cell fails to
    // parse.
    try (CSVParser parser = CSVParser.parse(CsvFileParserSprings.class.getClassLoader().getResource(directory + "/" + SPRINGS), Charset.defaultCharset(), CSVFormat.DEFAULT))
    {
    for (CSVRecord record : parser)
    {
      // Printed before the header check, so the two skipped rows are numbered too.
      System.out.println("Record #: " + record.getRecordNumber());
      
      // Record numbers start at 1, so this drops the first two rows, which hold headings rather
      // than car data.
      if (record.getRecordNumber() <= 2) continue;
      
            
      // Column 0 is the key into carModelMap; a row whose key matches no entry is skipped without
      // error.
      CarModel carModel = carModelMap.get(record.get(0));
   
      if (carModel != null)
      {
       // A new Springs is built per matched row and set at the end, so a later row for the same
       // car replaces the earlier one rather than merging with it.
       Springs springs = new Springs();
      
       String value = null;
      
       value = record.get(1);
       // Stiffness is a percentage: the US percent format divides by 100, so 85% parses to 0.85,
       // and the string form of that Number becomes the BigDecimal. Columns 1 to 4 are race front
       // min, front max, rear min, rear max.
       springs.setMinSpringStiffnessRaceF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(2);
       springs.setMaxSpringStiffnessRaceF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(3);
       springs.setMinSpringStiffnessRaceR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(4);
       springs.setMaxSpringStiffnessRaceR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(5);
       // Ride heights go straight to BigDecimal with no percent handling; columns 5 to 8 follow
       // the same front min, front max, rear min, rear max order.
       springs.setMinRideHeightRaceF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
      
       value = record.get(6);
       springs.setMaxRideHeightRaceF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
      
       value = record.get(7);
       springs.setMinRideHeightRaceR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
      
       value = record.get(8);
       springs.setMaxRideHeightRaceR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
      
       value = record.get(9); 
       // Rally values repeat the race layout eight columns later: stiffness in 9 to 12, ride
       // height in 13 to 16.
       springs.setMinSpringStiffnessRallyF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(10);
       springs.setMaxSpringStiffnessRallyF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(11);
       springs.setMinSpringStiffnessRallyR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(12);
       springs.setMaxSpringStiffnessRallyR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(13);
       springs.setMinRideHeightRallyF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(14);
       springs.setMaxRideHeightRallyF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(15);
       springs.setMinRideHeightRallyR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(16);
       springs.setMaxRideHeightRallyR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(17);  
       // Off-road uses columns 17 to 24 in the same order.
       springs.setMinSpringStiffnessOffroadF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(18);
       springs.setMaxSpringStiffnessOffroadF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(19);
       springs.setMinSpringStiffnessOffroadR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(20);
       springs.setMaxSpringStiffnessOffroadR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(21);
       springs.setMinRideHeightOffroadF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(22);
       springs.setMaxRideHeightOffroadF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(23);
       springs.setMinRideHeightOffroadR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(24);
       springs.setMaxRideHeightOffroadR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
 
       value = record.get(25);
       // Drift uses columns 25 to 32, the last ones read; any further columns are ignored.
       springs.setMinSpringStiffnessDriftF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(26);
       springs.setMaxSpringStiffnessDriftF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);
      
       value = record.get(27);
       springs.setMinSpringStiffnessDriftR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(28);
       springs.setMaxSpringStiffnessDriftR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(NumberFormat.getPercentInstance(Locale.US).parse(value).toString()) : null);

       value = record.get(29);
       springs.setMinRideHeightDriftF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(30);
       springs.setMaxRideHeightDriftF(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(31);
       springs.setMinRideHeightDriftR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);

       value = record.get(32);
       springs.setMaxRideHeightDriftR(!value.isEmpty() && !value.equals(NA) ? new BigDecimal(value) : null);
       
       // Only now is the car changed, so a row that throws part way leaves that car's previous
       // Springs in place.
       carModel.setSprings(springs);
      }
    }
    }
  }



public static void main(String[] args) throws IOException, ParseException
  {
  }

}
