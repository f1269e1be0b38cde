/*
 * Shows the RevenueCat paywall once for each activity instance, and keeps that once-only flag
 * through recreation by saving it in the instance state. onResume either shows the paywall or
 * closes the screen when the paywall is skipped or configuration fails.
 */
package com.common.revenuecat;

import android.os.Bundle;

import app.ads.AdRequestSource;

import app.paywall.PaywallController;
import app.paywall.RevenueCatInitializer;

import support.ActivityCallback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the RevenueCat paywall controller lifecycle.
 */
public class PaywallHostActivity extends AppCompatActivity {
    public PaywallController paywall;
    public boolean paywallLaunched = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            paywallLaunched = savedInstanceState.getBoolean("paywall_launched", false);
        }
        paywall = new PaywallController(this, new ActivityCallback(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (paywallLaunched)
            return;
        // The flag is set before the checks, so a resume that finishes the screen also counts as
        // launched.
        paywallLaunched = true;
        if (AdRequestSource.skipPaywall) {
            finish();
            return;
        }
        // If configuration does not succeed, the screen closes without showing anything.
        if (!RevenueCatInitializer.ensureConfigured(this)) {
            finish();
            return;
        }
        paywall.show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("paywall_launched", paywallLaunched);
    }
}
