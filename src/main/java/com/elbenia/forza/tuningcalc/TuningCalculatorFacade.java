/*
 * Turns a caller's car build and tuning options, given as transfer objects, into a computed tune,
 * and answers car-model and track lookups. Every lookup goes through three repositories that the
 * constructor builds once from a single version key and that all methods then share. calculateTune
 * first resolves each unset car field to the model's stock data or a fixed default, normalising
 * power to hp and weights to pounds. It then fetches a tuning profile for the model, suspension
 * and tune type, and runs a calculator that TuningCalculatorFactory makes for the same version and
 * tune type. The result goes back out in the caller's units, and the track queries copy Track
 * records into TrackInfoTO objects, merging and sorting several track types for a tune type.
 */
package com.elbenia.forza.tuningcalc;

import com.elbenia.forza.commons.cars.AeroKit;
import com.elbenia.forza.commons.cars.CarModel;
import com.elbenia.forza.commons.cars.CarModelRepository;
import com.elbenia.forza.commons.tracks.Track;
import com.elbenia.forza.commons.tracks.TrackRepository;
import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.Season;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.track.TrackType;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.commons.util.ImperialMetricUnitConverter;
import com.elbenia.forza.tuningcalc.core.CarConfiguration;
import com.elbenia.forza.tuningcalc.core.TuneSettings;
import com.elbenia.forza.tuningcalc.core.TuningCalculatorFactory;
import com.elbenia.forza.tuningcalc.core.TuningConfiguration;
import com.elbenia.forza.tuningcalc.core.TuningOptions;
import com.elbenia.forza.tuningcalc.profiles.TuningProfile;
import com.elbenia.forza.tuningcalc.profiles.TuningProfileRepository;
import com.elbenia.forza.tuningcalc.types.TuneType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Instances come only from newFh5Instance, since the constructor is private, so every facade is
 * bound to one version key for its whole life.
 */
public class TuningCalculatorFacade {

    /**
     * Version key passed to all three repositories and to TuningCalculatorFactory.
     */
    private static final String FH5 = "fh5";

    /**
     * Kept after construction because each calculateTune call passes it to TuningCalculatorFactory
     * again.
     */
    private final String version;
    private final CarModelRepository carModelRepository;
    private final TuningProfileRepository tuningProfileRepository;
    private final TrackRepository trackRepository;

    /**
     * Demo run that sets only the model, weight, differential and metric flag; every other car
     * field is resolved by createCarConfiguration from the model's stock data or a default. The
     * tune options set only a temperature mode, taken from the spring season.
     */
    public static void main(String[] args) throws Exception {
        TuningCalculatorFacade facade = newFh5Instance();

        CarConfigurationTO carConfig = new CarConfigurationTO();
        carConfig.setMetricUnits(false);

        carConfig.setCarModel("Mercedes-Benz Unimog U5023 (2014)");
        carConfig.setWeight(15282);
        carConfig.setDifferential(Differential.Race);

        TuningOptionsTO tuningOptions = new TuningOptionsTO();
        tuningOptions.setTemperatureMode(Season.Spring.getTemperatureMode());

        TuningConfigurationTO tuningConfig = facade.calculateTune(carConfig, tuningOptions);
        System.out.println(tuningConfig);
    }

    public static TuningCalculatorFacade newFh5Instance() {
        return new TuningCalculatorFacade(FH5);
    }

    /**
     * All three repositories are built from the same version string, so car models, profiles and
     * tracks come from one data set.
     */
    private TuningCalculatorFacade(String version) {
        this.version = version;

        this.carModelRepository = CarModelRepository.newInstance(version);
        this.tuningProfileRepository = TuningProfileRepository.newInstance(version);
        this.trackRepository = TrackRepository.newInstance(version);
    }

    /**
     * Same as the overload below with metricUnits false.
     */
    public List<String> getAvailableCarModels() {
        return carModelRepository.getCarModelNames(false);
    }

    public List<String> getAvailableCarModels(boolean metricUnits) {
        return carModelRepository.getCarModelNames(metricUnits);
    }

    /**
     * Maps the flag to a unit pair: true gives KW and KG, false gives HP and LB.
     */
    public CarModelInfoTO getCarModelInfo(String modelName, boolean metricUnits) {
        return new CarModelInfoTO(
                carModelRepository.getCarModel(modelName),
                metricUnits ? UnitPower.KW : UnitPower.HP,
                metricUnits ? UnitWeight.KG : UnitWeight.LB
        );
    }

    public CarModelInfoTO getCarModelInfo(String modelName, UnitPower power, UnitWeight weight) {
        return new CarModelInfoTO(
                carModelRepository.getCarModel(modelName),
                power,
                weight
        );
    }

    /**
     * Builds the full merged, sorted list for the tune type on each call and returns the first
     * track whose name equals trackName exactly. The match is case-sensitive, and the method
     * returns null when nothing matches.
     */
    public TrackInfoTO getTrack(TuneType type, String trackName) {
        List<TrackInfoTO> tracks = getTracks(type);
        for (TrackInfoTO tr : tracks) {
            if (tr.getName().equals(trackName))
                return tr;
        }
        return null;
    }

    /**
     * Gathers tracks of several track types for one tune type. A Standard tune gets Standard, Race
     * and Road tracks. Dirt and CrossCountry get Standard tracks plus their own type, Drift,
     * DirtDrift and Drag get only their own type, and TopSpeed gets only Standard tracks.
     */
    public List<TrackInfoTO> getTracks(TuneType type) {
        List<TrackInfoTO> all = new ArrayList<>();

        // A switch statement over an enum need not cover every constant, so a TuneType not listed
        // here leaves the list empty; a null type throws NullPointerException.
        switch (type) {
            case Standard -> {
                all.addAll(getTracks(TrackType.Standard));
                all.addAll(getTracks(TrackType.Race));
                all.addAll(getTracks(TrackType.Road));
            }
            case Dirt -> {
                all.addAll(getTracks(TrackType.Standard));
                all.addAll(getTracks(TrackType.Dirt));
            }
            case CrossCountry -> {
                all.addAll(getTracks(TrackType.Standard));
                all.addAll(getTracks(TrackType.CrossCountry));
            }
            case Drift -> all.addAll(getTracks(TrackType.Drift));
            case DirtDrift -> all.addAll(getTracks(TrackType.DirtDrift));
            case Drag -> all.addAll(getTracks(TrackType.Drag));
            case TopSpeed -> all.addAll(getTracks(TrackType.Standard));
        }

        // Orders by each track's sorting value, which must be non-null for compareTo.
        // Collections.sort is stable, so tracks with equal sorting keep the order in which they
        // were added, such as Standard before Race before Road.
        Collections.sort(all, new Comparator<TrackInfoTO>() {
            @Override
            public int compare(TrackInfoTO track1, TrackInfoTO track2) {
                return track1.getSorting().compareTo(track2.getSorting());
            }
        });

        return all;
    }

    /**
     * Copies each Track into a new TrackInfoTO: name, type, size, scenarios, the twelve modes of
     * its track profile, display and short names, and sorting. The scenarios are wrapped in an
     * unmodifiable view, so callers cannot change them through the result, but the view still
     * reflects later changes to the track's own list.
     */
    public List<TrackInfoTO> getTracks(TrackType type) {
        List<Track> tracks = trackRepository.getTracks(type);
        List<TrackInfoTO> result = new ArrayList<>();

        for (Track track : tracks) {
            TrackInfoTO info = new TrackInfoTO();
            info.setName(track.getName());
            info.setType(track.getType());
            info.setSize(track.getSize());
            info.setScenarios(Collections.unmodifiableList(track.getScenarios()));
            info.setTemperatureMode(track.getTrackProfile().getTemperatureMode());
            info.setBalanceMode(track.getTrackProfile().getBalanceMode());
            info.setTirePressureMode(track.getTrackProfile().getTirePressureMode());
            info.setAlignmentMode(track.getTrackProfile().getAlignmentMode());
            info.setAntiRollbarMode(track.getTrackProfile().getAntiRollbarMode());
            info.setSuspensionMode(track.getTrackProfile().getSuspensionMode());
            info.setRideHeightMode(track.getTrackProfile().getRideHeightMode());
            info.setTransmissionMode(track.getTrackProfile().getTransmissionMode());
            info.setAeroMode(track.getTrackProfile().getAeroMode());
            info.setBrakeBalanceMode(track.getTrackProfile().getBrakeBalanceMode());
            info.setBrakePressureMode(track.getTrackProfile().getBrakePressureMode());
            info.setDifferentialMode(track.getTrackProfile().getDifferentialMode());
            info.setDisplayNames(track.getDisplayNames());
            info.setShortNames(track.getShortNames());
            info.setSortings(track.getSorting());
            result.add(info);
        }

        return result;
    }

    /**
     * Applies the same field mapping to one track fetched directly by type and name. This mapping
     * and the loop in getTracks(TrackType) must stay in step, or the two lookups return
     * differently filled objects. If the repository returns null, the first getter call throws
     * NullPointerException.
     */
    public TrackInfoTO getTrack(TrackType type, String trackName) {
        Track track = trackRepository.getTrack(type, trackName);

        TrackInfoTO info = new TrackInfoTO();
        info.setName(track.getName());
        info.setType(track.getType());
        info.setSize(track.getSize());
        info.setScenarios(Collections.unmodifiableList(track.getScenarios()));
        info.setTemperatureMode(track.getTrackProfile().getTemperatureMode());
        info.setBalanceMode(track.getTrackProfile().getBalanceMode());
        info.setTirePressureMode(track.getTrackProfile().getTirePressureMode());
        info.setAlignmentMode(track.getTrackProfile().getAlignmentMode());
        info.setAntiRollbarMode(track.getTrackProfile().getAntiRollbarMode());
        info.setSuspensionMode(track.getTrackProfile().getSuspensionMode());
        info.setRideHeightMode(track.getTrackProfile().getRideHeightMode());
        info.setTransmissionMode(track.getTrackProfile().getTransmissionMode());
        info.setAeroMode(track.getTrackProfile().getAeroMode());
        info.setBrakeBalanceMode(track.getTrackProfile().getBrakeBalanceMode());
        info.setBrakePressureMode(track.getTrackProfile().getBrakePressureMode());
        info.setDifferentialMode(track.getTrackProfile().getDifferentialMode());
        info.setDisplayNames(track.getDisplayNames());
        info.setShortNames(track.getShortNames());
        info.setSortings(track.getSorting());

        return info;
    }

    /**
     * The car configuration is resolved first because the profile lookup needs the resolved model
     * and suspension. The sixteen option fields are then copied into TuningOptions in the
     * constructor's positional order. A fresh calculator is made for the tune type on every call,
     * and its result is converted back to the caller's units. A missing profile ends the call with
     * IllegalArgumentException.
     */
    public TuningConfigurationTO calculateTune(CarConfigurationTO carConfig, TuningOptionsTO tuningOptions) {
        CarConfiguration carConfiguration = createCarConfiguration(carConfig);
        // Uses the resolved suspension, so a caller who leaves suspension unset gets the profile
        // for the model's stock suspension.
        TuningProfile tuningProfile = getTuningProfile(carConfiguration, tuningOptions.getTuneType());

        TuningOptions options = new TuningOptions(
                tuningOptions.getTuneType(),
                tuningOptions.getTrackType(),
                tuningOptions.getTrackSize(),
                tuningOptions.getConditions(),
                tuningOptions.getTemperatureMode(),
                tuningOptions.getBalanceMode(),
                tuningOptions.getTirePressureMode(),
                tuningOptions.getAlignmentMode(),
                tuningOptions.getAntiRollbarMode(),
                tuningOptions.getSuspensionMode(),
                tuningOptions.getRideHeightMode(),
                tuningOptions.getTransmissionMode(),
                tuningOptions.getAeroMode(),
                tuningOptions.getBrakeBalanceMode(),
                tuningOptions.getBrakePressureMode(),
                tuningOptions.getDifferentialMode()
        );

        // The facade keeps no calculator between calls; each tune gets its own instance.
        TuningConfiguration tuningConfiguration = TuningCalculatorFactory.newInstance(version, tuningOptions.getTuneType())
                .calculateTune(carConfiguration, tuningProfile, options);

        return createTuningConfigurationTO(carConfig, tuningConfiguration);
    }

    /**
     * Same flow as the overload above, but also passes caller-supplied tune settings to the
     * calculator. settingsTO must be non-null, since its getters are called directly.
     */
    public TuningConfigurationTO calculateTune(CarConfigurationTO carConfig, TuningOptionsTO tuningOptions, TuneSettingsTO settingsTO) {
        CarConfiguration carConfiguration = createCarConfiguration(carConfig);
        TuningProfile tuningProfile = getTuningProfile(carConfiguration, tuningOptions.getTuneType());

        TuningOptions options = new TuningOptions(
                tuningOptions.getTuneType(),
                tuningOptions.getTrackType(),
                tuningOptions.getTrackSize(),
                tuningOptions.getConditions(),
                tuningOptions.getTemperatureMode(),
                tuningOptions.getBalanceMode(),
                tuningOptions.getTirePressureMode(),
                tuningOptions.getAlignmentMode(),
                tuningOptions.getAntiRollbarMode(),
                tuningOptions.getSuspensionMode(),
                tuningOptions.getRideHeightMode(),
                tuningOptions.getTransmissionMode(),
                tuningOptions.getAeroMode(),
                tuningOptions.getBrakeBalanceMode(),
                tuningOptions.getBrakePressureMode(),
                tuningOptions.getDifferentialMode()
        );

        // Positional order: overall, front and rear balance, then overall, front and rear
        // stiffness, then the advanced settings.
        TuneSettings settings = new TuneSettings(
                settingsTO.getOverallBalance(),
                settingsTO.getFrontBalance(),
                settingsTO.getRearBalance(),
                settingsTO.getOverallStiffness(),
                settingsTO.getFrontStiffness(),
                settingsTO.getRearStiffness(),
                settingsTO.getAdvancedSettings()
        );

        TuningConfiguration tuningConfiguration = TuningCalculatorFactory.newInstance(version, tuningOptions.getTuneType())
                .calculateTune(carConfiguration, tuningProfile, options, settings);

        return createTuningConfigurationTO(carConfig, tuningConfiguration);
    }

    /**
     * Builds the calculator's car input, filling each null field of the transfer object from the
     * named model's stock values or from a fixed default.
     */
    private CarConfiguration createCarConfiguration(CarConfigurationTO carConfig) {
        CarModel carModel = carModelRepository.getCarModel(carConfig.getCarModel());
        // A null power falls back to the stock power, which is in hp. A given power is normalised
        // to hp using the caller's power unit.
        Integer hp = carConfig.getPower() == null ? carModel.getStockPower() :
                ImperialMetricUnitConverter.convertToHp(carConfig.getPower(), carConfig.getPowerUnit());
        // The weight handed to CarConfiguration is in pounds, as the stock weight is. A weight
        // supplied in a metric unit is converted from kg, and an imperial one passes through
        // unchanged.
        Integer weight = carConfig.getWeight() == null ? carModel.getStockWeight() :
                carConfig.getWeightUnit().isMetricUnit() ?
                        ImperialMetricUnitConverter.convertKgToLbs(carConfig.getWeight()) :
                        carConfig.getWeight();
        // Front weight distribution falls back to the model's stock share.
        BigDecimal weightDistributionF = carConfig.getWeightDistributionF() == null ?
                carModel.getStockWeightDistributionF() : carConfig.getWeightDistributionF();
        DriveType driveType = carConfig.getDriveType() == null ? carModel.getStockDriveType() : carConfig.getDriveType();
        Suspension suspension = carConfig.getSuspension() == null ? carModel.getStockSuspension() : carConfig.getSuspension();
        // Chassis reinforcement defaults to Stock, not to any value from the model.
        ChassisReinforcement chassisReinforcement = carConfig.getChassisReinforcement() == null ?
                ChassisReinforcement.Stock : carConfig.getChassisReinforcement();
        // An unset transmission takes the stock one only when the drive type is also unset.
        // Setting a drive type implies a swap, so the transmission becomes Race; for example,
        // drive type AWD with no transmission gives Race.
        Transmission transmission = carConfig.getTransmission() == null ?
                (carConfig.getDriveType() == null ? carModel.getStockTransmission() : Transmission.Race) :
                carConfig.getTransmission();
        // An unset differential is resolved in two ways. If the drive type is unset, the model's
        // stock differential is used, or Race when the model has none. If a drive type was given,
        // RWD gets Sport and any other drive type gets Rally; for example, an FWD swap with no
        // differential gives Rally.
        Differential differential = carConfig.getDifferential() == null ?
                (carConfig.getDriveType() == null ?
                        (carModel.getStockDifferential() == null ? Differential.Race : carModel.getStockDifferential()) :
                        (driveType == DriveType.RWD ? Differential.Sport : Differential.Rally)) :
                carConfig.getDifferential();
        TireCompound tireCompound = carConfig.getTireCompound() == null ? carModel.getStockTireCompound() : carConfig.getTireCompound();
        Integer tireWidthF = carConfig.getTireWidthF() == null ? carModel.getStockTireWidthF() : carConfig.getTireWidthF();
        Integer tireWidthR = carConfig.getTireWidthR() == null ? carModel.getStockTireWidthR() : carConfig.getTireWidthR();
        // An unset front kit takes the model's stock aero kit. Otherwise the full-qualified flag
        // chooses getFrontBumperExact over getFrontBumper for the given name.
        AeroKit aeroKitF = carConfig.getAeroKitF() == null ? carModel.getStockAeroKit() : (carConfig.isFrontAeroKitFullQualified() ?
                carModel.getFrontBumperExact(carConfig.getAeroKitF()) : carModel.getFrontBumper(carConfig.getAeroKitF()));
        // Rear wing resolved the same way, with getRearWingExact when the rear flag is set.
        AeroKit aeroKitR = carConfig.getAeroKitR() == null ? carModel.getStockAeroKit() : (carConfig.isRearAeroKitFullQualified() ?
                carModel.getRearWingExact(carConfig.getAeroKitR()) : carModel.getRearWing(carConfig.getAeroKitR()));
        // Rear bumper resolved from the aero-kit-bumper name, with getRearBumperExact when its
        // flag is set.
        AeroKit aeroKitBumperR = carConfig.getAeroKitBumper() == null ? carModel.getStockAeroKit() : (carConfig.isRearBumperFullQualified() ?
                carModel.getRearBumperExact(carConfig.getAeroKitBumper()) : carModel.getRearBumper(carConfig.getAeroKitBumper()));
        // An unset front aero takes the front kit's maximum. A given value follows the weight
        // unit: it is converted from kg to lbs when that unit is metric, and kept as is otherwise.
        Integer aeroF = carConfig.getAeroF() == null ? aeroKitF.getMaxAeroF() :
        carConfig.getWeightUnit().isMetricUnit() ? ImperialMetricUnitConverter.convertKgToLbs(carConfig.getAeroF()) : carConfig.getAeroF();
        // Rear aero works the same way, using the rear wing kit's maximum rear aero as the
        // fallback.
        Integer aeroR = carConfig.getAeroR() == null ? aeroKitR.getMaxAeroR() :
                carConfig.getWeightUnit().isMetricUnit() ? ImperialMetricUnitConverter.convertKgToLbs(carConfig.getAeroR()) : carConfig.getAeroR();
        // Rear bumper aero always comes from the resolved bumper kit; the caller cannot override
        // it.
        Integer aeroBumperR = aeroKitBumperR.getAeroBumperR();

        // Positional order must match the CarConfiguration constructor.
        return new CarConfiguration(carModel, hp, weight, weightDistributionF, driveType, suspension, chassisReinforcement, transmission,
                differential, tireCompound, tireWidthF, tireWidthR, aeroKitF, aeroKitR, aeroKitBumperR, aeroF, aeroR, aeroBumperR);
    }

    /**
     * Converts the calculator's imperial result into the caller's units, and each group takes its
     * unit from a different place. Tire pressure follows isMetricUnits, springs follow
     * getUnitSprings, and ride height and aero follow whether the weight unit is metric. Every
     * other value is copied unchanged.
     */
    private TuningConfigurationTO createTuningConfigurationTO(CarConfigurationTO carConfig, TuningConfiguration tuningConfiguration) {
        TuningConfigurationTO tuningTO = new TuningConfigurationTO();

        // Tire Pressure
        tuningTO.setTirePressureF(carConfig.isMetricUnits() ?
                ImperialMetricUnitConverter.convertPsiToBar(tuningConfiguration.getTirePressureF()).setScale(2, RoundingMode.HALF_UP) :
                tuningConfiguration.getTirePressureF());
        tuningTO.setTirePressureR(carConfig.isMetricUnits() ?
                ImperialMetricUnitConverter.convertPsiToBar(tuningConfiguration.getTirePressureR()).setScale(2, RoundingMode.HALF_UP) :
                tuningConfiguration.getTirePressureR());
        // Both metric fields are rounded from the same converted value, not one from the other.
        // For example, 1.846 bar gives 1.85 and 1.8; rounding 1.85 again would give 1.9. In
        // imperial units this field gets the same unrounded psi as the exact field.
        tuningTO.setTirePressureRoundedF(carConfig.isMetricUnits() ?
                ImperialMetricUnitConverter.convertPsiToBar(tuningConfiguration.getTirePressureF()).setScale(1, RoundingMode.HALF_UP) :
                tuningConfiguration.getTirePressureF());
        tuningTO.setTirePressureRoundedR(carConfig.isMetricUnits() ?
                ImperialMetricUnitConverter.convertPsiToBar(tuningConfiguration.getTirePressureR()).setScale(1, RoundingMode.HALF_UP) :
                tuningConfiguration.getTirePressureR());

        // Alignment
        tuningTO.setCamberF(tuningConfiguration.getCamberF());
        tuningTO.setCamberR(tuningConfiguration.getCamberR());
        tuningTO.setToeF(tuningConfiguration.getToeF());
        tuningTO.setToeR(tuningConfiguration.getToeR());
        tuningTO.setCaster(tuningConfiguration.getCaster());

        // Anti-Rollbars
        tuningTO.setArbF(tuningConfiguration.getArbF());
        tuningTO.setArbR(tuningConfiguration.getArbR());
        tuningTO.setArbRoundedF(tuningConfiguration.getArbRoundedF());
        tuningTO.setArbRoundedR(tuningConfiguration.getArbRoundedR());

        // Suspension
        tuningTO.setSpringRateF(tuningConfiguration.getSpringRateF() == null ? null :
                ImperialMetricUnitConverter.convertLbsPerInch(tuningConfiguration.getSpringRateF(),
                        carConfig.getUnitSprings()).setScale(3, RoundingMode.HALF_UP));
        tuningTO.setSpringRateR(tuningConfiguration.getSpringRateR() == null ? null :
                ImperialMetricUnitConverter.convertLbsPerInch(tuningConfiguration.getSpringRateR(),
                        carConfig.getUnitSprings()).setScale(3, RoundingMode.HALF_UP));
        tuningTO.setSpringRateRoundedF(tuningConfiguration.getSpringRateRoundedF() == null ? null :
                ImperialMetricUnitConverter.convertLbsPerInch(tuningConfiguration.getSpringRateRoundedF(),
                        carConfig.getUnitSprings()).setScale(1, RoundingMode.HALF_UP));
        tuningTO.setSpringRateRoundedR(tuningConfiguration.getSpringRateRoundedR() == null ? null :
                ImperialMetricUnitConverter.convertLbsPerInch(tuningConfiguration.getSpringRateRoundedR(),
                        carConfig.getUnitSprings()).setScale(1, RoundingMode.HALF_UP));

        // In imperial units the inch value, null included, passes through untouched. In metric
        // units a non-null value is converted to centimetres at one decimal.
        tuningTO.setRideHeightF(!carConfig.getWeightUnit().isMetricUnit() ? tuningConfiguration.getRideHeightF() :
                (tuningConfiguration.getRideHeightF() == null ? null :
                        ImperialMetricUnitConverter.convertInchToCm(tuningConfiguration.getRideHeightF()).setScale(1, RoundingMode.HALF_UP)));
        tuningTO.setRideHeightR(!carConfig.getWeightUnit().isMetricUnit() ? tuningConfiguration.getRideHeightR() :
                (tuningConfiguration.getRideHeightR() == null ? null :
                        ImperialMetricUnitConverter.convertInchToCm(tuningConfiguration.getRideHeightR()).setScale(1, RoundingMode.HALF_UP)));

        // Damping values carry no unit and are copied unchanged.
        tuningTO.setReboundF(tuningConfiguration.getReboundF());
        tuningTO.setReboundR(tuningConfiguration.getReboundR());
        tuningTO.setBumpF(tuningConfiguration.getBumpF());
        tuningTO.setBumpR(tuningConfiguration.getBumpR());

        // Aero
        tuningTO.setAeroF(tuningConfiguration.getAeroF() == null ? null :
                (carConfig.getWeightUnit().isMetricUnit() ?
                        (tuningConfiguration.getAeroCalculatedF() != null ? ImperialMetricUnitConverter.convertLbsToKgDecimal(tuningConfiguration.getAeroCalculatedF()).setScale(0, RoundingMode.HALF_UP).intValue() :
                                ImperialMetricUnitConverter.convertLbsToKg(tuningConfiguration.getAeroF())) :
                        tuningConfiguration.getAeroF()));
        // Rear aero follows the same rules as front aero.
        tuningTO.setAeroR(tuningConfiguration.getAeroR() == null ? null :
                (carConfig.getWeightUnit().isMetricUnit() ?
                        (tuningConfiguration.getAeroCalculatedR() != null ? ImperialMetricUnitConverter.convertLbsToKgDecimal(tuningConfiguration.getAeroCalculatedR()).setScale(0, RoundingMode.HALF_UP).intValue() :
                                ImperialMetricUnitConverter.convertLbsToKg(tuningConfiguration.getAeroR())) :
                        tuningConfiguration.getAeroR()));
        // The null test is on getAeroF, not on the calculated value. In metric units the result is
        // set to three decimals with HALF_UP. In imperial units it is the whole-number aero as a
        // BigDecimal, so the calculated decimal is not used there.
        tuningTO.setAeroCalculatedF(tuningConfiguration.getAeroF() == null ? null : (
                carConfig.getWeightUnit().isMetricUnit() ?
                        (tuningConfiguration.getAeroCalculatedF() != null ? ImperialMetricUnitConverter.convertLbsToKgDecimal(tuningConfiguration.getAeroCalculatedF()) :
                                new BigDecimal(tuningConfiguration.getAeroF())).setScale(3, RoundingMode.HALF_UP) :
                        new BigDecimal(tuningConfiguration.getAeroF())));
        tuningTO.setAeroCalculatedR(tuningConfiguration.getAeroR() == null ? null : (
                carConfig.getWeightUnit().isMetricUnit() ?
                        (tuningConfiguration.getAeroCalculatedR() != null ? ImperialMetricUnitConverter.convertLbsToKgDecimal(tuningConfiguration.getAeroCalculatedR()) :
                                new BigDecimal(tuningConfiguration.getAeroR())).setScale(3, RoundingMode.HALF_UP) :
                        new BigDecimal(tuningConfiguration.getAeroR())));

        // Brakes
        tuningTO.setBrakeDistribution(tuningConfiguration.getBrakeDistribution());
        tuningTO.setBrakePressure(tuningConfiguration.getBrakePressure());

        // Differential
        tuningTO.setDiffAccelF(tuningConfiguration.getDiffAccelF());
        tuningTO.setDiffAccelR(tuningConfiguration.getDiffAccelR());
        tuningTO.setDiffDecelF(tuningConfiguration.getDiffDecelF());
        tuningTO.setDiffDecelR(tuningConfiguration.getDiffDecelR());
        tuningTO.setDiffDistribution(tuningConfiguration.getDiffDistribution());

        // Drivetrain
        tuningTO.setFinalDrive(tuningConfiguration.getFinalDrive());
        tuningTO.setGears(tuningConfiguration.getGears());

        // Tune Settings
        TuneSettings tuneSettings = tuningConfiguration.getTuneSettings();
        TuneSettingsTO tuneSettingsTO = new TuneSettingsTO();
        tuneSettingsTO.setOverallBalance(tuneSettings.getOverallBalance());
        tuneSettingsTO.setFrontBalance(tuneSettings.getFrontBalance());
        tuneSettingsTO.setRearBalance(tuneSettings.getRearBalance());
        tuneSettingsTO.setOverallStiffness(tuneSettings.getOverallStiffness());
        tuneSettingsTO.setFrontStiffness(tuneSettings.getFrontStiffness());
        tuneSettingsTO.setRearStiffness(tuneSettings.getRearStiffness());
        tuneSettingsTO.setAdvancedSettings(tuneSettings.getAdvancedSettings());
        tuningTO.setTuneSettings(tuneSettingsTO);

        return tuningTO;
    }

    /**
     * Profiles are keyed by model, resolved suspension and tune type. A missing profile raises
     * IllegalArgumentException naming the model, which stops calculateTune before any calculator
     * is made.
     */
    private TuningProfile getTuningProfile(CarConfiguration carConfiguration, TuneType tuneType) {
        TuningProfile tuningProfile = tuningProfileRepository.getTuningProfile(carConfiguration.getCarModel(), carConfiguration.getSuspension(), tuneType);
        if (tuningProfile == null) {
            throw new IllegalArgumentException(carConfiguration.getCarModel() + ": No tuning profile");
        }

        return tuningProfile;
    }

}
