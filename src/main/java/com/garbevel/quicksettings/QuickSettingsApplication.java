/*
 * Runs once per process, before any activity starts. It gives the paywall code its API key and a
 * lifecycle hook, then configures the SDK.
 */
package com.garbevel.quicksettings;

import android.app.Application;

import app.paywall.PaywallLifecycleCallbacks;
import app.paywall.RevenueCatInitializer;

/**
 * App start: sets the RevenueCat API key (a setting, R.string.revenuecat_api_key), configures the
 * SDK so the premium state is known early, and styles the paywall activity's system bars.
 */
public class QuickSettingsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The key is assigned before ensureConfigured runs, so it is already in place when the SDK
        // is configured.
        RevenueCatInitializer.apiKey = getString(R.string.revenuecat_api_key);
        // Registered in onCreate, so the callbacks see every activity the process creates, the
        // paywall one included.
        registerActivityLifecycleCallbacks(new PaywallLifecycleCallbacks());
        RevenueCatInitializer.ensureConfigured(this);
    }
}
