/*
 * RevenueCatInitializer.ensureConfigured registers this listener after configuring Purchases, so
 * updatePremium receives each customer info change the SDK delivers.
 */
package app.paywall;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import app.ads.AdRequestSource;

/**
 * Passes every customer info update unchanged to AdRequestSource.updatePremium.
 */
public final class CustomerInfoListener implements UpdatedCustomerInfoListener {
    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        AdRequestSource.updatePremium(customerInfo);
    }
}
