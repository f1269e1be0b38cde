package app.paywall;

import com.revenuecat.purchases.CustomerInfo;

public interface PaywallListener {

    /**
     * Only required method; onOpened and onClosed default to doing nothing.
     */
    void onFailed();

    default void onOpened() { }

    default void onClosed() { }

    /** By default handled the same way as {@link #onFailed()}. */
    default void onCustomerInfoUpdated(CustomerInfo customerInfo) {
        onFailed();
    }
}
