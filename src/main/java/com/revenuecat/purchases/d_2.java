package com.revenuecat.purchases;

import com.garbevel.quicksettings.MainActivity;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import app.ads.AdRequestSource;

/**
 * The main screen's premium check on resume: takes the customer info and, when the status differs
 * from the one the screen showed, redraws the options menu.
 */
public final class d_2 implements ReceiveCustomerInfoCallback {
    public final MainActivity activity;
    public final boolean wasPremium;

    public d_2(MainActivity activity, boolean wasPremium) {
        this.activity = activity;
        this.wasPremium = wasPremium;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        AdRequestSource.k(customerInfo);
        if (AdRequestSource.isPremium != wasPremium) {
            activity.invalidateOptionsMenu();
        }
    }
}
