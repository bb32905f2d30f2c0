/*
 * Marks which tire compounds and tire widths each car, or each of its body kits, may use, taken
 * from a CSV resource. readTireUpgrades first reads the width headings of the first row into a
 * front list and a rear list. For each later row it picks the Tires of the stock car or of the
 * named body kit and adds every compound and width whose cell is Y. Data row width columns line up
 * with those headings, so both lists must be built before any data row is read.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Tires;
import com.elbenia.forza.commons.types.tires.TireCompound;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserTires
{
  /**
   * Only this exact text marks an option as available; any other cell, including y or empty, adds
   * nothing.
   */
  private static final String AVAILABLE = "Y";
  private static final String TIRES = "Tires.csv";
    
  /**
   * Adds to the compound and width collections of Tires objects owned by cars in carModelMap,
   * without clearing them first.
   */
  public static void readTireUpgrades(String directory, Map<String, CarModel> carModelMap) throws IOException, ParseException
  {      
    // Widths in heading order; each entry's index matches the position of its column within the
    // front or rear block of every data row.
    List<Integer> frontTireWidths = new LinkedList<Integer>();
    List<Integer> rearTireWidths = new LinkedList<Integer>();
      
    
    try (CSVParser parser = CSVParser.parse(CsvFileParserTires.class.getClassLoader().getResource(directory + "/" + TIRES), Charset.defaultCharset(), CSVFormat.DEFAULT))
    {
    for (CSVRecord record : parser)
    {
      System.out.println("Record #: " + record.getRecordNumber());
       
      
      // Row 1 lists widths from column 14: front widths until the first empty cell, then rear
      // widths in the remaining cells. Headings 205, 215, empty, 225, 235 give front [205, 215]
      // and rear [225, 235].
      if (record.getRecordNumber() == 1)
      {
        int j = 14;
        
        while(true)
        {
          String value = record.get(j++);

          if (!value.isEmpty()) frontTireWidths.add(Integer.valueOf(value));

          if (value.isEmpty())
          {
            while(true)
            {
              String value2 = record.get(j++);

              if (!value2.isEmpty()) rearTireWidths.add(Integer.valueOf(value2));
            
              // Stops once the last column has been read; empty cells among the rear headings are
              // skipped.
              if (j >= record.size()) break;
            }
          
            break;
          }
        }
        
        continue;
      }
       
       
      // Every row after the first is handled as car data; a row whose column 0 names no car in the
      // map is ignored.
      CarModel carModel = carModelMap.get(record.get(0));
       
      if (carModel != null)
      {
        int i = 1;
        
        String bodyKitName = record.get(i++);
        
        Tires tires = null;
        
        // Stock selects the car's own tires; any other name is looked up with getWidebodyKit.
        if (bodyKitName.equals("Stock"))
        {
          tires = carModel.getTires();
        }
        else
        {
          tires = carModel.getWidebodyKit(bodyKitName).getTires();
        }
        
        // Columns 2 to 13 are the twelve compound flags in the fixed order of the cases below,
        // Street first and VintageRaceWhiteWall last.
        for (int j = 0; j <= 11; j++)
        {
           if (record.get(i++).equals(AVAILABLE))
           {
             switch(j)
             {
               case 0: tires.getAvailableTireCompounds().add(TireCompound.Street); break;
               case 1: tires.getAvailableTireCompounds().add(TireCompound.Sport); break;
               case 2: tires.getAvailableTireCompounds().add(TireCompound.SemiRace); break;
               case 3: tires.getAvailableTireCompounds().add(TireCompound.SemiRaceHorizon); break;
               case 4: tires.getAvailableTireCompounds().add(TireCompound.Race); break;
               case 5: tires.getAvailableTireCompounds().add(TireCompound.Drift); break;
               case 6: tires.getAvailableTireCompounds().add(TireCompound.Rally); break;
               case 7: tires.getAvailableTireCompounds().add(TireCompound.OffroadRace); break;
               case 8: tires.getAvailableTireCompounds().add(TireCompound.Snow); break;
               case 9: tires.getAvailableTireCompounds().add(TireCompound.Drag); break;
               case 10: tires.getAvailableTireCompounds().add(TireCompound.VintageRace); break;
               case 11: tires.getAvailableTireCompounds().add(TireCompound.VintageRaceWhiteWall); break;
             }
           }
        }
        
        // After the flags, i is 14, the first width column, so each front flag sits under its
        // heading width.
        for (int tw = 0; tw < frontTireWidths.size(); tw++)
        {
          String value = record.get(i++);
        
          if (value.equals(AVAILABLE))
          {
            tires.getAvailableFrontTireWidths().add(frontTireWidths.get(tw));
          }
        }
        
        // skip the empty column separating front and rear widths
        i++;
        
        // The rear block starts one column after the front block; in the example above, rear flags
        // are read from columns 17 and 18.
        for (int tw = 0; tw < rearTireWidths.size(); tw++)
        {
          String value = record.get(i++);
          
          if (value.equals(AVAILABLE))
          {
            tires.getAvailableRearTireWidths().add(rearTireWidths.get(tw));
          }
        }
      }
    }
    }
    
  }

  public static void main(String[] args) throws IOException, ParseException
  {
  }

}
