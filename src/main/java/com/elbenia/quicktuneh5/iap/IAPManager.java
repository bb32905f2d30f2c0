/*
 * Tracks whether the single "fullversion" product is owned. It keeps a cached flag, saves it in
 * shared preferences and updates it from a billing data source. init must run first: it stores the
 * context, gets the billing source, loads the saved flag, starts an async purchase refresh, and
 * asks whether the product can be bought if it is not already owned. The check methods update the
 * cached flag from the billing source and write it back.
 */
package com.elbenia.quicktuneh5.iap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.elbenia.quicktuneh5.billing.BillingDataSource;

import java.util.List;

public class IAPManager {

    public static final String IAP_MANAGER = IAPManager.class.getName();
    public static final String IAP_FULL_VERSION = "fullversion";

    /**
     * Cached ownership flag, saved under the key IAP_FULL_VERSION in the preferences file named by
     * IAP_MANAGER.
     */
    private boolean purchased;
    private boolean canPurchased;
    private Boolean purchasedLive;
    private BillingDataSource billingDataSource;

    private LiveData<Boolean> purchasedStatus;
    private LiveData<List<String>> newPurchases;

    private Context ctx;

    /** Singleton */
    public static IAPManager INSTANCE = new IAPManager();

    public void init(Application ctx) {
        this.ctx = ctx;
        // Only one in-app product id is registered; the other two product arrays are empty.
        billingDataSource = BillingDataSource.getInstance(ctx, new String[]{IAP_FULL_VERSION}, new String[]{}, new String[]{});
        // Loading the saved flag comes first, so that the last known state is used while the async
        // refresh below has not yet finished.
        this.readPurchasedState();
        this.refreshPurchaseState();
        if (!purchased) {
            canPurchased = canPurchased();
        }
    }

    public boolean isPurchased() {
        if (purchasedStatus.getValue() == null) {
            purchased = false;
        } else {
            purchased = (boolean) purchasedStatus.getValue();
        }
        return purchased;
    }
    public Boolean checkPurchased() {
        // A null answer keeps the previous cached value, and that value is still saved below.
        purchasedLive = billingDataSource.isPurchased1(IAP_FULL_VERSION);
        if (purchasedLive != null) {
            purchased = purchasedLive;
        }
        storePurchasedState();
        return purchased;
    }
    public boolean checkPurchasedState() {
        // Once the flag is true the purchase list is not read and nothing is written, so ownership
        // never goes back to false here.
        if (!purchased) {
            if (newPurchases.getValue() != null) {
                for (String iapSku : newPurchases.getValue()) {
                    if (iapSku.equals(IAP_FULL_VERSION)) {
                        purchased = true;
                    }
                }
            }
            storePurchasedState();
        }
        return purchased;
    }
    /**
     * Returns false when the product is owned, when the billing source gives no LiveData, or when
     * that LiveData holds no value yet.
     */
    public boolean canPurchased() {
        if (!purchased) {
            LiveData<Boolean> canPurchase = billingDataSource.canPurchase(IAP_FULL_VERSION);
            if (canPurchase == null) {
                return false;
            }
            else if (canPurchase.getValue() == null) {
                return false;
            }
            return canPurchase.getValue();
        } else {
            return false;
        }
    }
    public void refreshPurchaseState() {
        billingDataSource.refreshPurchasesAsync();
    }
    public void launchPurchaseFlow(Activity activity, String sku) {
        billingDataSource.launchBillingFlow(activity, sku);
    }
    private void readPurchasedState() {
        SharedPreferences spref = ctx.getSharedPreferences(IAPManager.IAP_MANAGER, Context.MODE_PRIVATE);
        // The current field value is the default, so a missing key leaves the flag as it was
        // (false on a fresh instance).
        purchased = spref.getBoolean(IAPManager.IAP_FULL_VERSION, purchased);
    }
    private void storePurchasedState() {
        SharedPreferences spref = ctx.getSharedPreferences(IAPManager.IAP_MANAGER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(IAPManager.IAP_FULL_VERSION, purchased);
        editor.commit();
    }
    public void checkPurchasedProducts() {
    }
}
