/*
 * Gets customer info for the main screen: it passes the info to updatePremium, then redraws the
 * options menu when premium differs from the value the screen captured when it made the request.
 */
package com.garbevel.quicksettings;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import app.ads.AdRequestSource;

/**
 * The main screen's premium check on resume: takes the customer info and, when the status differs
 * from the one the screen showed, redraws the options menu.
 */
public final class PremiumStatusCallback implements ReceiveCustomerInfoCallback {
    public final MainActivity activity;
    /**
     * Captured when the request was made, before the answer arrives.
     */
    public final boolean wasPremium;

    public PremiumStatusCallback(MainActivity activity, boolean wasPremium) {
        this.activity = activity;
        this.wasPremium = wasPremium;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // Also stores the state and, on a change, updates tiles and runs the registered callback.
        AdRequestSource.updatePremium(customerInfo);
        // Compared with the screen's earlier value, not with updatePremium's own check. A change
        // another answer applied before this one arrived still redraws the menu.
        if (AdRequestSource.isPremium != wasPremium) {
            activity.invalidateOptionsMenu();
        }
    }
}
