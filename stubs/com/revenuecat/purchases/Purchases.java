// Stand-in for RevenueCat's Purchases (com.revenuecat:purchases), which this build cannot fetch.
// It talks to no store and no server: the one customer it knows has no active entitlement, and
// only a test's own grantEntitlement call gives it one (what a completed purchase would do).
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Purchases {
    private static Purchases sharedInstance;

    private final Map<String, EntitlementInfo> active = new LinkedHashMap<>();
    private UpdatedCustomerInfoListener updatedCustomerInfoListener;

    private Purchases() {
    }

    public static boolean isConfigured() {
        return sharedInstance != null;
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        // The configuration is not read, unlike the SDK, which takes its API key from it, and each
        // call starts a new instance with no entitlements or listener.
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    /** As the SDK does, a new listener is told the current customer info at once. */
    public void setUpdatedCustomerInfoListener(UpdatedCustomerInfoListener listener) {
        updatedCustomerInfoListener = listener;
        if (listener != null) {
            listener.onReceived(customerInfo());
        }
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo());
    }

    /** Ends this instance; isConfigured() is false until configure runs again. */
    public void close() {
        updatedCustomerInfoListener = null;
        if (sharedInstance == this) {
            sharedInstance = null;
        }
    }

    /** Stand-in only, for tests: makes the entitlement active and tells the update listener. */
    public void grantEntitlement(String identifier) {
        active.put(identifier, new EntitlementInfo(identifier));
        if (updatedCustomerInfoListener != null) {
            updatedCustomerInfoListener.onReceived(customerInfo());
        }
    }

    private CustomerInfo customerInfo() {
        return new CustomerInfo(new EntitlementInfos(new LinkedHashMap<>(active)));
    }
}
