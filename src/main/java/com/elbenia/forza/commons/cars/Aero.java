/*
 * Holds one list of aero kits and answers every query by scanning it in list order. Lookups return
 * the first kit that passes a test, or null, and the parts lists build a new list of the kits that
 * pass. There is no setter or add method, so loaders fill the list through its getter, and each
 * query reflects the list as it is at call time.
 */
package com.elbenia.forza.commons.cars;

import com.elbenia.forza.commons.types.aero.AeroKitType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The aero kits of a car or of a widebody kit, in file order. The parts lists are filtered from
 * that list on every call; the "Upgrades" lists leave out the stock kits.
 */
public class Aero {

	/**
	 * Final but mutable; the getter returns this same instance, so kits added through it are seen
	 * by every later query.
	 */
	private final List<AeroKit> availableAerokits = new ArrayList<>();

	public List<AeroKit> getAvailableAerokits() {
		return availableAerokits;
	}

	public AeroKit getStockAeroKit() {
		return first(AeroKit::isStockAeroKit);
	}

	public AeroKit getAeroKit(AeroKitType type, String manufacturer, Integer stockSize) {
		// Objects.equals lets a null manufacturer or stockSize match a kit whose value is also
		// null; stockSize is compared with the kit's variant, and the earliest matching kit wins.
		return first(k -> k.getType() == type && Objects.equals(k.getManufacturer(), manufacturer)
				&& Objects.equals(k.getVariant(), stockSize));
	}

	public AeroKit getAeroKit(String code) {
		return first(k -> k.getName().equals(code));
	}

	public AeroKit getAdjustableFrontAeroKit() {
		return first(AeroKit::isAdjustableF);
	}

	public AeroKit getAdjustableRearAeroKit() {
		return first(AeroKit::isAdjustableR);
	}

	public List<AeroKit> getAvailableFrontBumpers() {
		// A kit counts here when its max front aero is set; its min front aero is not checked.
		return filter(k -> k.getMaxAeroF() != null, false);
	}

	public List<AeroKit> getAvailableRearWings() {
		return filter(k -> k.getMaxAeroR() != null, false);
	}

	public List<AeroKit> getAvailableRearBumpers() {
		return filter(k -> k.getAeroBumperR() != null, false);
	}

	public List<AeroKit> getAvailableSideskirts() {
		return filter(AeroKit::hasSideskirts, false);
	}

	public List<AeroKit> getAvailableHoods() {
		return filter(AeroKit::hasHood, false);
	}

	/**
	 * Same test as the front bumper list, but Stock kits are dropped: for [Stock kit with max
	 * front aero 100, other kit with 200] only the second is returned.
	 */
	public List<AeroKit> getAvailableFrontBumperUpgrades() {
		return filter(k -> k.getMaxAeroF() != null, true);
	}

	public List<AeroKit> getAvailableRearWingUpgrades() {
		return filter(k -> k.getMaxAeroR() != null, true);
	}

	public List<AeroKit> getAvailableRearBumperUpgrades() {
		return filter(k -> k.getAeroBumperR() != null, true);
	}

	public List<AeroKit> getAvailableSideskirtsUpgrades() {
		return filter(AeroKit::hasSideskirts, true);
	}

	public List<AeroKit> getAvailableHoodUpgrades() {
		return filter(AeroKit::hasHood, true);
	}

	private AeroKit first(Predicate<AeroKit> test) {
		for (AeroKit kit : availableAerokits) {
			if (test.test(kit)) {
				return kit;
			}
		}
		return null;
	}

	/**
	 * Keeps a kit when it passes the test and either upgradesOnly is false or its type is not
	 * Stock; the returned list is new each call, though the kits in it are shared.
	 */
	private List<AeroKit> filter(Predicate<AeroKit> test, boolean upgradesOnly) {
		List<AeroKit> result = new ArrayList<>();
		for (AeroKit kit : availableAerokits) {
			if (test.test(kit) && !(upgradesOnly && kit.isStockAeroKit())) {
				result.add(kit);
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "Aero [availableAerokits=" + availableAerokits + "]";
	}
}
