/*
 * Binds the car-data input screen's views to its view model in both directions. One instance
 * registers itself as the touch, selection, focus, checked-change and click listener on the
 * inputs, writes each user edit into the model and then calls updateView. updateView rebuilds
 * every spinner list from the model, reselects the model's values and refreshes the numeric
 * fields, unit labels and colors. Spinner rows are plain display strings: getDisplayName turns
 * values into row text and getItem turns a chosen row back into a value. A touch flag tells user
 * picks apart from the selection events that updateView's own adapter swaps and setSelection calls
 * raise.
 */
package com.elbenia.quicktuneh5.activities.inputcardata;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.elbenia.forza.commons.types.DriveType;
import com.elbenia.forza.commons.types.drivetrain.Differential;
import com.elbenia.forza.commons.types.drivetrain.Transmission;
import com.elbenia.forza.commons.types.platform.ChassisReinforcement;
import com.elbenia.forza.commons.types.platform.Suspension;
import com.elbenia.forza.commons.types.tires.TireCompound;
import com.elbenia.forza.commons.types.units.UnitPower;
import com.elbenia.forza.commons.types.units.UnitWeight;
import com.elbenia.forza.tuningcalc.AeroKitInfoTO;
import com.elbenia.forza.tuningcalc.CarModelInfoTO;
import com.elbenia.quicktuneh5.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Holds no list state of its own; every spinner adapter is rebuilt from the model on each
 * updateView, so the model is the only source of truth for what is shown.
 */
public class InputCarDataModelBinding
implements View.OnTouchListener, AdapterView.OnItemSelectedListener,
		View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
	/**
	 * Text put into a numeric field, which is also disabled, when its model value is null.
	 */
	public static final String NA = "n/a";
	
	/**
	 * Activity whose views are looked up by id on each use and whose resources and theme supply
	 * strings and colors.
	 */
	private final InputCarDataActivity controller;
	private final InputCarDataViewModel model;
	/**
	 * Set by a touch on a spinner or switch and cleared in onItemSelected; it is how a user's pick
	 * is told apart from selection events fired while updateView installs new adapters and calls
	 * setSelection.
	 */
	private boolean userInteraction;
	
	
	/**
	 * The layout must already be inflated, since each findViewById result is cast and used at
	 * once. Spinners and switches also get a touch listener so that onTouch can mark the next
	 * event as user-made, while the three numeric fields commit their text only when they lose
	 * focus.
	 */
	public InputCarDataModelBinding(InputCarDataActivity controller, InputCarDataViewModel model)
	{
		this.controller = controller;
		this.model = model;
		
		((Spinner)controller.findViewById(R.id.Car_Manufacturer)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_Manufacturer)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_CarModel)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_CarModel)).setOnItemSelectedListener(this);
		((EditText)controller.findViewById(R.id.Car_Power)).setOnFocusChangeListener(this);
		((EditText)controller.findViewById(R.id.Car_Weight)).setOnFocusChangeListener(this);
		((EditText)controller.findViewById(R.id.Car__WeightDistribution)).setOnFocusChangeListener(this);
		((Spinner)controller.findViewById(R.id.Car_Drivetrain)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_Drivetrain)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_Suspension)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_Suspension)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_ChassisReinforcement)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_ChassisReinforcement)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_Transmission)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_Transmission)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_Differential)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_Differential)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireCompound)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireCompound)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireWidthF)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireWidthF)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireWidthR)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_TireWidthR)).setOnItemSelectedListener(this);

		((Spinner)controller.findViewById(R.id.Car_AeroKitF)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_AeroKitF)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_AeroKitRW)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_AeroKitRW)).setOnItemSelectedListener(this);
		((Spinner)controller.findViewById(R.id.Car_AeroKitRB)).setOnTouchListener(this);
		((Spinner)controller.findViewById(R.id.Car_AeroKitRB)).setOnItemSelectedListener(this);
		
		((EditText)controller.findViewById(R.id.TuneOptions_DownforceF)).setOnFocusChangeListener(this);
		((EditText)controller.findViewById(R.id.TuneOptions_DownforceR)).setOnFocusChangeListener(this);
		
		((Switch)controller.findViewById(R.id.Car_BalancedAero)).setOnTouchListener(this);
		((Switch)controller.findViewById(R.id.Car_BalancedAero)).setOnCheckedChangeListener(this);
		((Switch)controller.findViewById(R.id.Car_AutoAero)).setOnTouchListener(this);
		((Switch)controller.findViewById(R.id.Car_AutoAero)).setOnCheckedChangeListener(this);
		((TextView)controller.findViewById(R.id.Car_ImperialUnitsPower)).setOnClickListener(this);
		((TextView)controller.findViewById(R.id.Car_MetricUnitsPower)).setOnClickListener(this);
		((TextView)controller.findViewById(R.id.Car_ImperialUnits)).setOnClickListener(this);
		((TextView)controller.findViewById(R.id.Car_MetricUnits)).setOnClickListener(this);
		((ImageView)controller.findViewById(R.id.Car_WinterMode)).setOnClickListener(this);
	}
	
	/**
	 * Returning false leaves the event unconsumed, so the spinner still opens its dropdown and the
	 * switch still toggles; this listener only records that a touch happened.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		this.userInteraction = true;
		return false;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Only selections made by the user are applied, not those set by updateView()
		if (this.userInteraction)
		{
			// Cleared before anything else, because the updateView calls below raise further
			// selection events that must not be taken as user picks.
			this.userInteraction = false;
			
			// Clearing focus makes a field under edit fire onFocusChange now, so its text reaches
			// the model before this selection is applied; that commit also runs updateView and
			// rebuilds this spinner's adapter.
			clearFocus();
			
			// The row text at the event's position; getItem maps this name back to a value, so a
			// localized label such as the Stock row becomes null for tuning options.
			String displayName = parent.getItemAtPosition(position).toString();
			
			// Each case stores the value found for the chosen row; a spinner without a case here
			// changes nothing in the model and only triggers the re-render below.
			switch (parent.getId())
			{
			case R.id.Car_AeroKitF:
				this.model.setAeroKitFront((AeroKitInfoTO)getItem(R.id.Car_AeroKitF, displayName));
				break;
			case R.id.Car_AeroKitRB:
				this.model.setAeroKitBumper((AeroKitInfoTO)getItem(R.id.Car_AeroKitRB, displayName));
				break;
			case R.id.Car_AeroKitRW:
				this.model.setAeroKitRear((AeroKitInfoTO)getItem(R.id.Car_AeroKitRW, displayName));
				break;
			case R.id.Car_CarModel:
				this.model.setCarModel((CarModelInfoTO)getItem(R.id.Car_CarModel, displayName));
				break;
			case R.id.Car_ChassisReinforcement:
				this.model.setChassisReinforcement((ChassisReinforcement)getItem(R.id.Car_ChassisReinforcement, displayName));
				break;
			case R.id.Car_Differential:
				this.model.setDifferential((Differential)getItem(R.id.Car_Differential, displayName));
				break;
			case R.id.Car_Drivetrain:
				this.model.setDrivetrain((DriveType)getItem(R.id.Car_Drivetrain, displayName));
				break;
			case R.id.Car_Manufacturer:
				this.model.setManufacturer((String)getItem(R.id.Car_Manufacturer, displayName));
				break;
			case R.id.Car_Suspension:
				this.model.setSuspension((Suspension)getItem(R.id.Car_Suspension, displayName));
				break;
			case R.id.Car_TireCompound:
				this.model.setTireCompound((TireCompound)getItem(R.id.Car_TireCompound, displayName));
				break;
			case R.id.Car_TireWidthF:
				this.model.setTireWidthFront((Integer)getItem(R.id.Car_TireWidthF, displayName));
				break;
			case R.id.Car_TireWidthR:
				this.model.setTireWidthRear((Integer)getItem(R.id.Car_TireWidthR, displayName));
				break;
			case R.id.Car_Transmission:
				this.model.setTransmission((Transmission)getItem(R.id.Car_Transmission, displayName));
				break;
			}
			
			// Re-renders so that lists the model derives from this value, such as the car models
			// for a manufacturer, are rebuilt and reselected.
			updateView();
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{}
	
	/**
	 * Each setAvailableItems call must come before its setItem call, since setItem searches the
	 * adapter that setAvailableItems has just installed. Selection events raised here reach
	 * onItemSelected but are ignored while the touch flag is clear.
	 */
	public void updateView()
	{
		// Only an explicit night or day default picks the dark or light row layouts; any other
		// default mode, such as following the system, uses the third layout set.
		boolean darkMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
		boolean lightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO;
		
		// Manufacturers, car models and aero kits pass false and get no leading Stock row; for
		// aero kits a kit of type Stock supplies that label itself through getDisplayName.
		setAvailableItems(R.id.Car_Manufacturer, this.model.getManufacturers(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, false);
		setItem(R.id.Car_Manufacturer, this.model.getManufacturer());
		
		// No Stock row here keeps each row position equal to the car model's index in the model's
		// collection, which getItem relies on.
		setAvailableItems(R.id.Car_CarModel, this.model.getCarModels(), 
				darkMode ? R.layout.spinner_item_cars_dark : lightMode ?
						R.layout.spinner_item_cars_light : R.layout.spinner_item_cars_new, false);
		setItem(R.id.Car_CarModel, this.model.getCarModel());
		
		// A null model value shows as the n/a text and disables the field, as setValue does.
		setValue(R.id.Car_Power, this.model.getPower());
		
		setValue(R.id.Car_Weight, this.model.getWeight());
		
		setValue(R.id.Car__WeightDistribution, this.model.getWeightDistribution());
		
		// Tuning options pass true, so row 0 is the localized Stock label and a null model value
		// selects it.
		setAvailableItems(R.id.Car_Drivetrain, this.model.getDriveTypes(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_Drivetrain, this.model.getDriveType());
		
		setAvailableItems(R.id.Car_Suspension, this.model.getSuspensions(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_Suspension, this.model.getSuspension());
		
		setAvailableItems(R.id.Car_ChassisReinforcement, this.model.getChassisReinforcements(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_ChassisReinforcement, this.model.getChassisReinforcement());
		
		setAvailableItems(R.id.Car_Transmission, this.model.getTransmissions(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_Transmission, this.model.getTransmission());
		
		setAvailableItems(R.id.Car_Differential, this.model.getDifferentials(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_Differential, this.model.getDifferential());
		
		setAvailableItems(R.id.Car_TireCompound, this.model.getTireCompounds(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_TireCompound, this.model.getTireCompound());
		
		setAvailableItems(R.id.Car_TireWidthF, this.model.getFrontTireWidths(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_TireWidthF, this.model.getTireWidthFront());
		
		setAvailableItems(R.id.Car_TireWidthR, this.model.getRearTireWidths(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, true);
		setItem(R.id.Car_TireWidthR, this.model.getTireWidthRear());
		
		setAvailableItems(R.id.Car_AeroKitF, this.model.getFrontAeroKits(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, false);
		setItem(R.id.Car_AeroKitF, this.model.getAeroKitFront());
		
		setAvailableItems(R.id.Car_AeroKitRW, this.model.getRearAeroKits(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, false);
		setItem(R.id.Car_AeroKitRW, this.model.getAeroKitRear());

		setAvailableItems(R.id.Car_AeroKitRB, this.model.getBumperAeroKits(), 
				darkMode ? R.layout.spinner_item_dark : lightMode?
						R.layout.spinner_item_light : R.layout.spinner_item_new, false);
		setItem(R.id.Car_AeroKitRB, this.model.getAeroKitBumper());

		((TextView)this.controller.findViewById(R.id.Car_MetricUnitsPower)).setTextColor(
			this.model.getPowerUnit().isMetricUnit() ? getThemeColor(R.attr.colorAccent) : Color.GRAY);
		((TextView)this.controller.findViewById(R.id.Car_ImperialUnitsPower)).setTextColor(
			this.model.getPowerUnit().isMetricUnit() ? Color.GRAY : getThemeColor(R.attr.colorAccent));
		
		((TextView)this.controller.findViewById(R.id.Car_MetricUnits)).setTextColor(
			this.model.getWeightUnit().isMetricUnit() ? getThemeColor(R.attr.colorAccent) : Color.GRAY);
		((TextView)this.controller.findViewById(R.id.Car_ImperialUnits)).setTextColor(
			this.model.getWeightUnit().isMetricUnit() ? Color.GRAY : getThemeColor(R.attr.colorAccent));
		
		((TextView)this.controller.findViewById(R.id.labelPower)).setText(getLocalizedString(R.string.labelPower)+" ("+
				getLocalizedString(this.model.getPowerUnit().isMetricUnit() ? R.string.labelKw : 
				(this.model.getPowerUnit() == UnitPower.HP ? R.string.labelHp : R.string.labelPS))+")");
		((TextView)this.controller.findViewById(R.id.labelWeight)).setText(getLocalizedString(R.string.labelWeight)+" ("+
				getLocalizedString(this.model.getWeightUnit().isMetricUnit() ? R.string.labelKg : R.string.labelLb)+")");
		
		((View)this.controller.findViewById(R.id.Car_Upgrade)).setVisibility(
				this.model.isPurchased() ? View.INVISIBLE : View.VISIBLE);
		
		// Asks the root view to redraw after all the text, color and adapter changes above.
		this.controller.findViewById(R.id.activity_input_cardata).invalidate();
	}
	
	/**
	 * Builds row texts in the collection's iteration order, keeps only the first of any equal
	 * names, and installs a fresh adapter, which drops the previous selection. Example: a tuning
	 * option with Street, Sport and a second Street-named value gives Stock, Street, Sport. No
	 * separate dropdown resource is set, so the given row layout serves both the closed spinner
	 * and its dropdown.
	 */
	private void setAvailableItems(int id, Collection items, int simpleSpinnerDropdownItem, boolean isTuningOption)
	{
		Spinner spinner = (Spinner)this.controller.findViewById(id);
		List<String> displayNames = new LinkedList<>();
		
		if (isTuningOption)
			displayNames.add(getLocalizedString(R.string.valueStock));
		
		for (Object item : items)
		{
			// Merging equal names keeps the by-name lookups in setItem and getItem unambiguous.
			if (!displayNames.contains(getDisplayName(item)))
				displayNames.add(getDisplayName(item));
		}
		
		spinner.setAdapter(new ArrayAdapter(this.controller.getApplicationContext(), 
				simpleSpinnerDropdownItem, displayNames));
	}
	
	/**
	 * Selects the first row whose text equals the item's display name; null looks for the Stock
	 * row. When no row matches, setSelection is not called and the spinner keeps the selection its
	 * new adapter gave it.
	 */
	private void setItem(int id, Object item)
	{
		Spinner spinner = (Spinner)this.controller.findViewById(id);
		
		String displayName = item == null ? getLocalizedString(R.string.valueStock) : getDisplayName(item);
		
		for (int i=0; i<spinner.getAdapter().getCount(); i++)
		{
			if (spinner.getItemAtPosition(i).equals(displayName))
			{
				spinner.setSelection(i);
				break;
			}
		}
	}
	
	/**
	 * Each branch compares against the text getDisplayName produces, so the two must be changed
	 * together. For tuning options the Stock row yields null.
	 */
	private Object getItem(int id, String displayName)
	{
		Spinner spinner = (Spinner)this.controller.findViewById(id);
		// The chosen name's place in the list, not the selection, which a commit on focus loss
		// has already reset to the current model.
		int position = ((ArrayAdapter)spinner.getAdapter()).getPosition(displayName);
		
		switch (id)
		{
		// Manufacturer rows are the manufacturer strings themselves, so the row text is the value.
		case R.id.Car_Manufacturer:
			return displayName;
		case R.id.Car_CarModel:
			// That position indexes the model's collection in iteration order. This holds
			// only because the car model spinner gets no leading "Stock" entry and each model has
			// its own display name; a merged duplicate would shift every later position.
			return this.model.getCarModels().toArray()[position];
		case R.id.Car_Drivetrain:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(DriveType.AWD)))
				return DriveType.AWD;
			if (displayName.equals(getDisplayName(DriveType.RWD)))
				return DriveType.RWD;
			if (displayName.equals(getDisplayName(DriveType.FWD)))
				return DriveType.FWD;
		case R.id.Car_Suspension:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(Suspension.Street)))
				return Suspension.Street;
			if (displayName.equals(getDisplayName(Suspension.Sport)))
				return Suspension.Sport;
			if (displayName.equals(getDisplayName(Suspension.Race)))
				return Suspension.Race;
			if (displayName.equals(getDisplayName(Suspension.Rally)))
				return Suspension.Rally;
			if (displayName.equals(getDisplayName(Suspension.Drift)))
				return Suspension.Drift;
		case R.id.Car_ChassisReinforcement:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(ChassisReinforcement.Street)))
				return ChassisReinforcement.Street;
			if (displayName.equals(getDisplayName(ChassisReinforcement.Sport)))
				return ChassisReinforcement.Sport;
			if (displayName.equals(getDisplayName(ChassisReinforcement.Race)))
				return ChassisReinforcement.Race;
		case R.id.Car_Transmission:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(Transmission.Street)))
				return Transmission.Street;
			if (displayName.equals(getDisplayName(Transmission.Sport)))
				return Transmission.Sport;
			if (displayName.equals(getDisplayName(Transmission.Race)))
				return Transmission.Race;
			if (displayName.equals(getDisplayName(Transmission.Race6Speed)))
				return Transmission.Race6Speed;
			if (displayName.equals(getDisplayName(Transmission.Race7Speed)))
				return Transmission.Race7Speed;
			if (displayName.equals(getDisplayName(Transmission.Race8Speed)))
				return Transmission.Race8Speed;
			if (displayName.equals(getDisplayName(Transmission.Race9Speed)))
				return Transmission.Race9Speed;
			if (displayName.equals(getDisplayName(Transmission.Race10Speed)))
				return Transmission.Race10Speed;
		case R.id.Car_Differential:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(Differential.Street)))
				return Differential.Street;
			if (displayName.equals(getDisplayName(Differential.Sport)))
				return Differential.Sport;
			if (displayName.equals(getDisplayName(Differential.Race)))
				return Differential.Race;
			if (displayName.equals(getDisplayName(Differential.Rally)))
				return Differential.Rally;
			if (displayName.equals(getDisplayName(Differential.Drift)))
				return Differential.Drift;
			if (displayName.equals(getDisplayName(Differential.Offroad)))
				return Differential.Offroad;
		case R.id.Car_TireCompound:
			if (displayName.equals(valueStock()))
				return null;
			if (displayName.equals(getDisplayName(TireCompound.Street)))
				return TireCompound.Street;
			if (displayName.equals(getDisplayName(TireCompound.Sport)))
				return TireCompound.Sport;
			if (displayName.equals(getDisplayName(TireCompound.SemiRace)))
				return TireCompound.SemiRace;
			if (displayName.equals(getDisplayName(TireCompound.SemiRaceHorizon)))
				return TireCompound.SemiRaceHorizon;
			if (displayName.equals(getDisplayName(TireCompound.Race)))
				return TireCompound.Race;
			if (displayName.equals(getDisplayName(TireCompound.Drift)))
				return TireCompound.Drift;
			if (displayName.equals(getDisplayName(TireCompound.Rally)))
				return TireCompound.Rally;
			if (displayName.equals(getDisplayName(TireCompound.OffroadRace)))
				return TireCompound.OffroadRace;
			if (displayName.equals(getDisplayName(TireCompound.Snow)))
				return TireCompound.Snow;
			if (displayName.equals(getDisplayName(TireCompound.Drag)))
				return TireCompound.Drag;
			if (displayName.equals(getDisplayName(TireCompound.VintageRace)))
				return TireCompound.VintageRace;
			if (displayName.equals(getDisplayName(TireCompound.VintageRaceWhiteWall)))
				return TireCompound.VintageRaceWhiteWall;
		// Width rows are the toString of Integer values, so Integer.valueOf reverses them; "245"
		// gives 245.
		case R.id.Car_TireWidthF:
			if (displayName.equals(valueStock()))
				return null;
			return Integer.valueOf(displayName);
		case R.id.Car_TireWidthR:
			if (displayName.equals(valueStock()))
				return null;
			return Integer.valueOf(displayName);
		// Each aero kit spinner is resolved against its own set from the model by rebuilding every
		// kit's display name.
		case R.id.Car_AeroKitF:
			return getAeroKit(this.model.getFrontAeroKits(), displayName);
		case R.id.Car_AeroKitRW:
			return getAeroKit(this.model.getRearAeroKits(), displayName);
		case R.id.Car_AeroKitRB:
			return getAeroKit(this.model.getBumperAeroKits(), displayName);
		case R.id.Car__WeightDistribution:
			try
			{
				return new BigDecimal(NumberFormat.getPercentInstance().parse(displayName).toString());
			}
			catch (ParseException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		return null;
	}
	
	/**
	 * Reads the string from the activity's current resources, so it follows the active locale
	 * configuration at call time.
	 */
	private String getString(int resId)
	{
		return this.controller.getResources().getString(resId);
	}
	
	/**
	 * Returns the first kit, in the set's iteration order, whose display name equals the row text,
	 * or null when none does; kits whose names were merged into one row resolve to whichever the
	 * set yields first.
	 */
	private AeroKitInfoTO getAeroKit(Set<AeroKitInfoTO> aeroKits, String displayName)
	{
		for (AeroKitInfoTO aeroKitTO : aeroKits)
		{
			if (getDisplayName(aeroKitTO).equals(displayName))
				return aeroKitTO;
		}
		return null;
	}
	
	/**
	 * Enums map to localized labels and aero kits to a label plus a parenthesised manufacturer;
	 * any other object, such as an Integer width, a String manufacturer or a DriveType, falls back
	 * to toString.
	 */
	private String getDisplayName(Object object)
	{
		if (object instanceof CarModelInfoTO)
		{
			CarModelInfoTO carModelTO = (CarModelInfoTO)object;
			String displayName = carModelTO.getDisplayName();
			// Removes the manufacturer name followed by a space wherever it occurs; a display name
			// "Make Roadster" with manufacturer "Make" gives "Roadster".
			displayName = displayName.replace(carModelTO.getManufacturer()+" ", "");
			return displayName;
		}
		else if (object instanceof BigDecimal)
		{
			// Formats with the default locale's percent style, where 0.45 becomes "45%".
			return NumberFormat.getPercentInstance().format(object).toString();
		}
		else if (object instanceof Suspension)
		{
			switch ((Suspension)object)
			{
			case Street:
				return getLocalizedString(R.string.valueStreet);
			case Sport:
				return getLocalizedString(R.string.valueSport);
			case Race:
				return getLocalizedString(R.string.valueRace);
			case Rally:
				return getLocalizedString(R.string.valueRally);
			case Drift:
				return getLocalizedString(R.string.valueDrift);
			}
		}
		else if (object instanceof ChassisReinforcement)
		{
			switch ((ChassisReinforcement)object)
			{
			case Street:
				return getLocalizedString(R.string.valueStreet);
			case Sport:
				return getLocalizedString(R.string.valueSport);
			case Race:
			return getLocalizedString(R.string.valueRace);
		}
		}
		else if (object instanceof Transmission)
		{
			switch ((Transmission)object)
			{
			case Street:
				return getLocalizedString(R.string.valueStreet);
			case Sport:
				return getLocalizedString(R.string.valueSport);
			case Race:
			return getLocalizedString(R.string.valueRace);
			case Race6Speed:
			return getLocalizedString(R.string.valueRace6Speed);
			case Race7Speed:
			return getLocalizedString(R.string.valueRace7Speed);
			case Race8Speed:
			return getLocalizedString(R.string.valueRace8Speed);
			case Race9Speed:
			return getLocalizedString(R.string.valueRace9Speed);
			case Race10Speed:
			return getLocalizedString(R.string.valueRace10Speed);
		}
		}
		else if (object instanceof Differential)
		{
			switch ((Differential)object)
			{
			case Street:
				return getLocalizedString(R.string.valueStreet);
			case Sport:
				return getLocalizedString(R.string.valueSport);
			case Race:
			return getLocalizedString(R.string.valueRace);
			case Rally:
			// Rally differentials use their own label resource rather than the shared Rally label
			// used for suspension.
			return getLocalizedString(R.string.valueRallyDiff);
			case Drift:
			return getLocalizedString(R.string.valueDrift);
			case Offroad:
			return getLocalizedString(R.string.valueOffroad);
		}
		}
		else if (object instanceof TireCompound)
		{
			// Tire compounds use their own set of labels, distinct from the shared Street, Sport
			// and Race labels of the other parts.
			switch ((TireCompound)object)
			{
			case Street:
				return getLocalizedString(R.string.valueStreetTires);
			case Sport:
				return getLocalizedString(R.string.valueSportTires);
			case SemiRace:
				return getLocalizedString(R.string.valueSemiRaceTires);
			case SemiRaceHorizon:
				return getLocalizedString(R.string.valueSemiRaceHorizonTires);
			case Race:
			return getLocalizedString(R.string.valueRaceTires);
			case Drift:
			return getLocalizedString(R.string.valueDriftTires);
			case Rally:
			return getLocalizedString(R.string.valueRallyTires);
			case OffroadRace:
			return getLocalizedString(R.string.valueOffroadRaceTires);
			case Snow:
			return getLocalizedString(R.string.valueSnowTires);
			case Drag:
			return getLocalizedString(R.string.valueDragTires);
			case VintageRace:
			return getLocalizedString(R.string.valueVintageRaceTires);
			case VintageRaceWhiteWall:
			return getLocalizedString(R.string.valueVintageRaceWhiteWallTires);
			}
		}
		else if (object instanceof AeroKitInfoTO)
		{
			AeroKitInfoTO aeroKitTO = (AeroKitInfoTO)object;
			
			// A kit of type Race with manufacturer "Make" and variant "V2" becomes the localized
			// Race label plus " (Make V2)"; a null variant leaves just " (Make)". A Stock kit
			// yields the plain Stock label, the same text as the Stock row of tuning spinners.
			switch (aeroKitTO.getType())
			{
			case Stock:
				return getString(R.string.valueStock);
			case Street:
				return getString(R.string.valueStreet)+" ("+aeroKitTO.getManufacturer()+
						(aeroKitTO.getVariant() != null ? " "+aeroKitTO.getVariant() : "")+")";
			case Sport:
				return getString(R.string.valueSport)+" ("+aeroKitTO.getManufacturer()+
						(aeroKitTO.getVariant() != null ? " "+aeroKitTO.getVariant() : "")+")";
			case Race:
				return getString(R.string.valueRace)+" ("+aeroKitTO.getManufacturer()+
						(aeroKitTO.getVariant() != null ? " "+aeroKitTO.getVariant() : "")+")";
			case Removed:
				return getString(R.string.valueRemoved)+" ("+aeroKitTO.getManufacturer()+
						(aeroKitTO.getVariant() != null ? " "+aeroKitTO.getVariant() : "")+")";
			}
		}
		
		return object.toString();
	}
	
	/**
	 * The view is cast to EditText, so only text input ids may be passed here.
	 */
	private void setValue(int id, Object value)
	{
		TextView textView = (EditText)this.controller.findViewById(id);
		
		if (value == null)
		{
			textView.setText(NA);
			textView.setEnabled(false);
		}
		else
		{
			// toString of the model value is written as is; onFocusChange later reads it back as a
			// whole number.
			textView.setText(value.toString());
			textView.setEnabled(true);
		}
	}
	
	/**
	 * Localized Stock label that getItem compares row texts against.
	 */
	private String valueStock()
	{
		return getLocalizedString(R.string.valueStock);
	}
	
	/**
	 * Resolves the string resource through the activity at call time, like getString.
	 */
	private String getLocalizedString(int id)
	{
		return this.controller.getResources().getString(id);
	}
	
	/**
	 * Acts only when a field loses focus. Text that is not a whole number, such as the n/a text,
	 * an empty field or "12.5", leaves the number null, and that null is handed to the model;
	 * "350" gives 350.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			return;
		
		String inputText = ((EditText)v).getText().toString();
		Integer number = null;
		
		try
		{
			number = Integer.valueOf(inputText);
		} 
		catch (NumberFormatException e)
		{}
		
		switch (v.getId())
		{
		case R.id.Car_Power:
			this.model.setPower(number);
			break;
		case R.id.Car_Weight:
			this.model.setWeight(number);
			break;
		case R.id.Car__WeightDistribution:
			this.model.setWeightDistribution(number);
			break;
		}
		
		// Re-renders so the field shows whatever value the model stored for this input.
		updateView();
	}
	
	/**
	 * Called before a spinner pick is applied; whichever of these fields holds focus fires
	 * onFocusChange and commits its text first.
	 */
	public void clearFocus()
	{
		this.controller.findViewById(R.id.Car_Power).clearFocus();
		this.controller.findViewById(R.id.Car_Weight).clearFocus();
		this.controller.findViewById(R.id.Car__WeightDistribution).clearFocus();
	}
	
	/**
	 * Either label of a pair toggles the unit, whichever one was tapped: HP becomes KW and any
	 * other power unit becomes HP; LB becomes KG and any other weight unit becomes LB. Views with
	 * no case here only re-render.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.Car_ImperialUnitsPower:
			case R.id.Car_MetricUnitsPower:
				this.model.setPowerUnit(
					this.model.getPowerUnit() == UnitPower.HP ? UnitPower.KW : UnitPower.HP);
				break;
			
			case R.id.Car_ImperialUnits:
			case R.id.Car_MetricUnits:
				this.model.setWeightUnit(
					this.model.getWeightUnit() == UnitWeight.LB ? UnitWeight.KG : UnitWeight.LB);
				break;
		}
		
		updateView();
	}
	
	/**
	 * Only the AutoAero switch re-renders, and only when a touch preceded the change, so
	 * programmatic toggles do not start an update.
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		if (button.getId() == R.id.Car_AutoAero)
		{
			if (this.userInteraction)
				updateView();
		}
	}
	
	/**
	 * Resolves the theme attribute with references followed; data then holds the color int when
	 * the attribute resolves to a color value.
	 */
	private int getThemeColor(int id)
	{
		TypedValue typedValue = new TypedValue();
		this.controller.getTheme().resolveAttribute(id, typedValue, true);
		return typedValue.data;
	}
}
