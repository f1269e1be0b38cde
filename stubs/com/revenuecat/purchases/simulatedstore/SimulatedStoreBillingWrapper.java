// Stand-in for RevenueCat's simulated-store billing that TaskRunnable 11 runs; the stand-in SDK
// has no store to connect to.
package com.revenuecat.purchases.simulatedstore;

public final class SimulatedStoreBillingWrapper {
    private SimulatedStoreBillingWrapper() {
    }

    public static void a(SimulatedStoreBillingWrapper wrapper) {
    }
}
