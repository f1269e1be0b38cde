package app.paywall;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;

import app.ads.AdRequestSource;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Controller for presenting the RevenueCat paywall.
 */
public final class PaywallController {
    public final PaywallActivityLauncher launcher;
public final PaywallListener  listener;
public final AppCompatActivity activityContextRef;

    public PaywallController(
            AppCompatActivity context,
            PaywallListener listener
    ) {
        this.activityContextRef = context;
        this.listener=listener;
final AdRequestSource handler= new AdRequestSource(listener, 27);
        // Created once in the constructor and bound to the given activity context and handler.
        this.launcher = new PaywallActivityLauncher(
                activityContextRef,
                handler
        );
    }



    /** Launches the paywall UI, or notifies the listener when the SDK cannot be configured. */
    public final void show() {
        // ensureConfigured may configure the SDK as a side effect; the paywall launches only when
        // it returns true.
        if (RevenueCatInitializer.ensureConfigured(activityContextRef)) {
            launcher.launch();
            return;
        }
        RevenueCatInitializer.logWarning("PaywallController.show(): SDK not configured, paywall skipped");
        PurchasesError purchasesError = new PurchasesError(
                PurchasesErrorCode.ConfigurationError,
                "Purchases SDK is not configured; paywall not shown."
        );

        listener.onOpened();
    }
}
