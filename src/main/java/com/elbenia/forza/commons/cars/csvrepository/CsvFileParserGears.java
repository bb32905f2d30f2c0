/*
 * Reads stock gearing from a classpath CSV and attaches a new Gears object to each car already
 * present in the map. After the first two rows, each row's column 0 picks the car. The next three
 * cells give the sport final drive, the sport gear count and the final drive. After one skipped
 * cell, ten cells give the individual gear ratios. Empty or "n/a" cells become null, or are left
 * out of the gear count.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.Gears;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserGears {

    
    private final static String GEARS = "Gears.csv";
    /**
     * A cell with exactly this text is treated like an empty cell: no value.
     */
    private final static String NA = "n/a";

    
    /**
     * Matched rows need at least 15 cells, indexes 0 to 14. A non-numeric cell that is not empty
     * and not "n/a" makes BigDecimal or Integer.valueOf throw NumberFormatException.
     */
    public static void readGears (String path, Map<String, CarModel> carMap) throws IOException, ParseException {
        try (CSVParser records = CSVParser.parse(CsvFileParserGears.class.getClassLoader().getResource(path + "/" + GEARS), 
                Charset.defaultCharset(), CSVFormat.DEFAULT)) {
        for (CSVRecord record : records) {
            System.out.println("Record #: " + record.getRecordNumber());
            // Prints before the skip check, so the two skipped rows are printed as well.
            if (record.getRecordNumber() < 3) {
                continue;
            }
            
            // The column cursor goes up by one after every get, so each read takes the next cell
            // in turn.
            int col = 0;
            
            CarModel car = carMap.get(record.get(col++));
            if (car == null) {
                continue;
            }
            
            Gears gears = new Gears();
            
            String str = record.get(col++);
            // For example, "3.42" gives BigDecimal 3.42, while "" or "n/a" gives null.
            gears.setFinalDriveSport((str.isEmpty() || str.equals(NA)) ? null : new BigDecimal(str));

            str = record.get(col++);
            gears.setNumberOfGearsSport((str.isEmpty() || str.equals(NA)) ? null : Integer.valueOf(str));
            
            str = record.get(col++);
            gears.setFinalDrive((str.isEmpty() || str.equals(NA)) ? null : new BigDecimal(str));
            
            // column 4 is read but not used
            record.get(col++);
            
            // The gear count is the number of filled cells, not the highest filled index. Cells
            // "3.5", "2.1", "", "1.2", then blanks give a count of 3 and an array of [3.5, 2.1,
            // null, 1.2, null, …].
            int numberOfGears = 0;
            BigDecimal[] gearArray = new BigDecimal[10];
            for (int index = 0; index < 10; ++index) {
                str = record.get(col++);
                
                if (!str.isEmpty() && !str.equals(NA)) {
                    ++numberOfGears;
                    gearArray[index] = new BigDecimal(str);
                }
            }
            // A row with no ratios still gets a ten-slot array of nulls and a count of 0.
            gears.setNumberOfGears(numberOfGears);
            gears.setGears(gearArray);
            
            car.setStockGears(gears);
        }
        }
        
    }

    
    public static void main(String[] args) throws IOException, ParseException {
    }


}
