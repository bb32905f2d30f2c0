/*
 * Has the RateThisApp library record this launch, then show its rating dialog if the library's own
 * conditions are met.
 */
package com.elbenia.quicktuneh5.rating;

import android.content.Context;

import com.kobakei.ratethisapp.RateThisApp;

public class AppRater {

    public static void showRateDialogIfNeeded(Context ctx) {
        RateThisApp.onCreate(ctx);
        RateThisApp.showRateDialogIfNeeded(ctx);
    }
}
