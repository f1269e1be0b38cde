// Stand-in for RevenueCat UI's web-view start-up step that TaskRunnable 12 runs: the posted start
// task runs.
package com.revenuecat.purchases.ui.revenuecatui.components.webview;

public final class PaywallWebViewStartUp {
    private PaywallWebViewStartUp() {
    }

    public static void a(Runnable startUp) {
        startUp.run();
    }
}
