/*
 * Copies drivetrain upgrade availability from a classpath CSV onto cars that are already in a
 * name-keyed map. readDrivetrainUpgrades opens the resource, skips the first two rows, and looks
 * up each later row's car by the text in column 0. For a matching car it builds four lists from
 * fixed column positions: clutch, transmission, driveline and differential. Each list is handed to
 * the car or its drivetrain before it is filled. Rows whose name is not in the map are passed
 * over, and the map gains no entries.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.drivetrain.Clutch;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Driveline;
import com.elbenia.forza.commons.types.drivetrain.Transmission;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserDrivetrain {

    
    /**
     * Appended to the caller's path after a "/" and resolved through the class loader, so the path
     * is relative to the classpath root.
     */
    private final static String DRIVETRAIN = "Drivetrain.csv";
    /**
     * Matched with case-sensitive equals, and CSVFormat.DEFAULT does not trim cells, so "y" or "
     * Y" reads as not available.
     */
    private final static String YES = "Y";

    
    /**
     * Every matched row must have at least 21 cells (indexes 0 to 20), because CSVRecord.get
     * throws ArrayIndexOutOfBoundsException past the last cell.
     */
    public static void readDrivetrainUpgrades (String path, Map<String, CarModel> carMap) throws IOException, ParseException {
        
        // The try-with-resources closes the parser even when a row throws. ClassLoader.getResource
        // returns null when no such resource exists.
        try (CSVParser records = CSVParser.parse(CsvFileParserDrivetrain.class.getClassLoader().getResource(path + "/" + DRIVETRAIN), 
                Charset.defaultCharset(), CSVFormat.DEFAULT)) {
        for (CSVRecord record : records) {
            // Commons CSV numbers records from 1, so this drops the first two rows of the file.
            if (record.getRecordNumber() < 3) {
                continue;
            }
            
            System.out.println("Record #: " + record.getRecordNumber());
            
            CarModel car = carMap.get(record.get(0));
            if (car == null) {
                continue;
            }
            
            // Clutches
            List<Clutch> clutchList = new LinkedList<>();
            // A new list is built for every matched row, so lists are never shared between cars.
            car.getDrivetrain().setClutchUpgrades(clutchList);
            if (record.get(1).equals(YES)) clutchList.add(Clutch.Street);
            if (record.get(2).equals(YES)) clutchList.add(Clutch.Sport);
            if (record.get(3).equals(YES)) clutchList.add(Clutch.Race);
            
            // Transmissions
            List<Transmission> transList = new LinkedList<>();
            car.setAvailableTransmissions(transList);
            // Columns 4 to 11 are the eight transmission options, in the order Street, Sport,
            // Race, then the 6- to 10-speed race gearboxes.
            if (record.get(4).equals(YES)) transList.add(Transmission.Street);
            if (record.get(5).equals(YES)) transList.add(Transmission.Sport);
            if (record.get(6).equals(YES)) transList.add(Transmission.Race);
            if (record.get(7).equals(YES)) transList.add(Transmission.Race6Speed);
            if (record.get(8).equals(YES)) transList.add(Transmission.Race7Speed);
            if (record.get(9).equals(YES)) transList.add(Transmission.Race8Speed);
            if (record.get(10).equals(YES)) transList.add(Transmission.Race9Speed);
            if (record.get(11).equals(YES)) transList.add(Transmission.Race10Speed);
            
                        
            // Driveline
            List<Driveline> drivelineList = new LinkedList<>();
            car.getDrivetrain().setDrivelineUpgrades(drivelineList);
            if (record.get(12).equals(YES)) drivelineList.add(Driveline.Street);
            if (record.get(13).equals(YES)) drivelineList.add(Driveline.Sport);
            if (record.get(14).equals(YES)) drivelineList.add(Driveline.Race);
           
            // Differentials
            List<Differential> diffList = new LinkedList<>();
            car.setAvailableDiffs(diffList);
            if (record.get(15).equals(YES)) diffList.add(Differential.Street);
            if (record.get(16).equals(YES)) diffList.add(Differential.Sport);
            String diffData = record.get(17);
            // For Race, Rally, Drift and Offroad an empty cell counts as available, unlike the
            // Street and Sport columns. For example, cells "Y", "", "", "N", "" at indexes 16 to
            // 20 give Sport, Race, Rally and Offroad.
            if (diffData.equals(YES) || diffData.isEmpty()) diffList.add(Differential.Race);
            diffData = record.get(18);
            if (diffData.equals(YES) || diffData.isEmpty()) diffList.add(Differential.Rally);
            diffData = record.get(19);
            if (diffData.equals(YES) || diffData.isEmpty()) diffList.add(Differential.Drift);
            diffData = record.get(20);
            if (diffData.equals(YES) || diffData.isEmpty()) diffList.add(Differential.Offroad);
        }
        }
    }
    
    
    public static void main(String[] args) throws IOException, ParseException {
    }


}
