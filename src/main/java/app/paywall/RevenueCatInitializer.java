/*
 * Configures the Purchases SDK on demand from a static API key and reports whether it ended up
 * configured. When it is not configured and apiKey is set, it stores the application context in
 * AdRequestSource, calls loadPremium, sets initialized, configures Purchases with that context and
 * key, and attaches a CustomerInfoListener.
 */
package app.paywall;

import android.content.Context;
import android.util.Log;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import app.ads.AdRequestSource;

public abstract class RevenueCatInitializer {
    public static String apiKey;
    public static String userId;

    public static boolean ensureConfigured(final Context context) {
        // Returns true early without touching AdRequestSource or the listener, so repeated calls
        // after the first successful one do no work.
        if (Purchases.isConfigured()) return true;
        String key = apiKey;
        // apiKey must be assigned before any configuration can happen; a null key gives false and
        // makes no SDK call.
        if (key == null) {
            logWarning("ensureConfigured(): init() never ran in this process; cannot configure");
            return false;
        }
        try {

            AdRequestSource.appContext=context.getApplicationContext();
            AdRequestSource.loadPremium(AdRequestSource.appContext);
            // The AdRequestSource fields are set before configure, so they stay set even if
            // configure throws and false is returned.
            AdRequestSource.initialized=true;
            Purchases.configure(
                    new PurchasesConfiguration.Builder(context.getApplicationContext(), key).build()
            );


                if (!Purchases.isConfigured()) {
                    logWarning("installAutoRefresh(): SDK not configured, skipped");
                } else {
                    Purchases.getSharedInstance().setUpdatedCustomerInfoListener(new CustomerInfoListener());
                }

            logWarning("ensureConfigured(): Purchases singleton was missing, re-configured");
            return Purchases.isConfigured();
        } catch (RuntimeException error) {
            logWarning("ensureConfigured(): re-configure failed: " + error);
            return false;
        }
    }

    public static void logWarning(String message) {
        Log.w("RevenueCatInitializer", message);
    }
}
