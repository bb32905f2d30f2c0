/*
 * Sets brake, suspension, anti-roll bar, chassis and weight-reduction options on cars already in a
 * name-keyed map, reading a classpath CSV. readPlatformAndHandlingUpgrades skips two heading rows
 * and looks up each car by the column 0 text. For each match it fills six lists from fixed column
 * runs. A "Y" marks an option as available, and for the race brake and both race anti-roll bar
 * columns an empty cell does too. Unknown names are skipped.
 */
package com.elbenia.forza.commons.cars.csvrepository;

import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.types.platform.AntirollBar;
import com.elbenia.forza.commons.types.platform.Brakes;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.platform.WeightReduction;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class CsvFileParserPlatformAndHandling {

    
    /**
     * The file name contains spaces and is used as is in the resource lookup beneath the caller's
     * path.
     */
    private final static String PLATFORM_AND_HANDLING = "Platform and Handling.csv";
    /**
     * Exact, case-sensitive match on the untrimmed cell.
     */
    private final static String YES = "Y";

    
    /**
     * Matched rows must have at least 21 cells, indexes 0 to 20, or CSVRecord.get throws and the
     * rest of the file is not read.
     */
    public static void readPlatformAndHandlingUpgrades (String path, Map<String, CarModel> carMap) throws IOException, ParseException {
        
        try (CSVParser records = CSVParser.parse(CsvFileParserPlatformAndHandling.class.getClassLoader().getResource(path + "/" + PLATFORM_AND_HANDLING), 
                Charset.defaultCharset(), CSVFormat.DEFAULT)) {
        for (CSVRecord record : records) {
            // Record numbers are 1-based, so this drops the first two physical rows.
            if (record.getRecordNumber() < 3) {
                continue;
            }
            
            System.out.println("Record #: " + record.getRecordNumber());
            
            // An exact text match on the name is required. Rows for cars not in the map change
            // nothing.
            CarModel car = carMap.get(record.get(0));
            if (car == null) {
                continue;
            }
            
            // Brakes
            List<Brakes> list = new LinkedList<>();
            car.setAvailableBrakes(list);
            if (record.get(1).equals(YES)) list.add(Brakes.Street);
            if (record.get(2).equals(YES)) list.add(Brakes.Sport);
            String raceBrakes = record.get(3);
            // A blank race-brake cell counts as available, while a blank Street or Sport cell does
            // not. For example, "Y", "", "" in columns 1 to 3 gives Street and Race.
            if (raceBrakes.equals(YES) || raceBrakes.isEmpty()) list.add(Brakes.Race);
            
            // Suspension
            List<Suspension> susList = new LinkedList<>();
            car.setAvailableSuspensions(susList);
            // Columns 4 to 8 are five suspension options, the only group here with Rally and
            // Drift.
            if (record.get(4).equals(YES)) susList.add(Suspension.Street);
            if (record.get(5).equals(YES)) susList.add(Suspension.Sport);
            if (record.get(6).equals(YES)) susList.add(Suspension.Race);
            if (record.get(7).equals(YES)) susList.add(Suspension.Rally);
            if (record.get(8).equals(YES)) susList.add(Suspension.Drift);
            
            // Anti-Roll Bars (F)
            List<AntirollBar> arbF = new LinkedList<>();
            car.setAvailableArbsF(arbF);
            if (record.get(9).equals(YES)) arbF.add(AntirollBar.Street);
            if (record.get(10).equals(YES)) arbF.add(AntirollBar.Sport);
            String raceArbF = record.get(11);
            // Same blank-means-available rule as the race brakes, for column 11.
            if (raceArbF.equals(YES) || raceArbF.isEmpty()) arbF.add(AntirollBar.Race);
                        
            // Anti-Roll Bars (R)
            List<AntirollBar> arbR = new LinkedList<>();
            car.setAvailableArbsR(arbR);
            if (record.get(12).equals(YES)) arbR.add(AntirollBar.Street);
            if (record.get(13).equals(YES)) arbR.add(AntirollBar.Sport);
            String raceArbR = record.get(14);
            // The rear bars use columns 12 to 14 with the same rule, so front and rear can differ
            // for one car.
            if (raceArbR.equals(YES) || raceArbR.isEmpty()) arbR.add(AntirollBar.Race);
           
            // Chassis Reinforcements
            List<ChassisReinforcement> reinfList = new LinkedList<>();
            car.setAvailableChassisReinforcements(reinfList);
            // Columns 15 to 17, where only "Y" counts.
            if (record.get(15).equals(YES)) reinfList.add(ChassisReinforcement.Street);
            if (record.get(16).equals(YES)) reinfList.add(ChassisReinforcement.Sport);
            if (record.get(17).equals(YES)) reinfList.add(ChassisReinforcement.Race);
            
            // Weight Reductions
            List<WeightReduction> weightRedList = new LinkedList<>();
            car.setAvailableWeightReductionUpgrades(weightRedList);
            // Columns 18 to 20 are the last cells read from each row.
            if (record.get(18).equals(YES)) weightRedList.add(WeightReduction.Street);
            if (record.get(19).equals(YES)) weightRedList.add(WeightReduction.Sport);
            if (record.get(20).equals(YES)) weightRedList.add(WeightReduction.Race);
        }
        }
    }
    
    
    public static void main(String[] args) throws IOException, ParseException {
    }


}
