// Stand-in for RevenueCat UI's PaywallResult: how the paywall screen ended.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import com.revenuecat.purchases.CustomerInfo;

/**
 * Only Cancelled and Purchased exist, while the library also has Error and Restored.
 */
public abstract class PaywallResult {
    private PaywallResult() {
    }

    public static final class Cancelled extends PaywallResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    public static final class Purchased extends PaywallResult {
        private final CustomerInfo customerInfo;

        public Purchased(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }
    }
}
