// Stand-in for RevenueCat's paywall asset pre-loading that TaskRunnable 10 runs; the stand-in
// paywall has no assets to load.
package com.revenuecat.purchases.paywalls;

public final class PaywallAssetWarming {
    private PaywallAssetWarming() {
    }

    public static void b(PaywallAssetWarming warming) {
    }
}
