package com.elbenia.quicktuneh5.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the app store's billing service, whose client library is not available here. No
 * store is ever reached: nothing is owned or purchasable, and a purchase flow ends with a notice
 * and no purchase.
 */
public class BillingDataSource {

	private static BillingDataSource instance;

	private final MutableLiveData<Boolean> canPurchase = new MutableLiveData<>(Boolean.FALSE);

	protected BillingDataSource() {
	}

	public static synchronized BillingDataSource getInstance(Application application, String[] knownInappSkus,
			String[] knownSubscriptionSkus, String[] autoConsumeSkus) {
		if (instance == null) {
			instance = new BillingDataSource();
		}
		return instance;
	}

	/**
	 * Whether the product is owned: never, since no store is reached.
	 */
	public Boolean isPurchased1(String sku) {
		return Boolean.FALSE;
	}

	public LiveData<Boolean> canPurchase(String sku) {
		return canPurchase;
	}

	/**
	 * There is no store to ask, so the owned products stay none.
	 */
	public void refreshPurchasesAsync() {
	}

	public void launchBillingFlow(Activity activity, String sku) {
		new AlertDialog.Builder(activity)
				.setMessage("The store is not available. Nothing was purchased.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
