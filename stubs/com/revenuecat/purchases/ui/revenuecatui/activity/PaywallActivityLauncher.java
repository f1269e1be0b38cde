// Stand-in for RevenueCat UI's PaywallActivityLauncher. As the real one, it registers for an
// activity result when created and launch() starts the paywall activity (here the empty
// stand-in PaywallActivity, which starts no purchase). When that screen returns, the handler gets
// Purchased if the customer then has an active entitlement, else Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.revenuecat.purchases.Purchases;

public final class PaywallActivityLauncher {
    private final ComponentActivity activity;
    private final ActivityResultLauncher<Intent> launcher;

    public PaywallActivityLauncher(ComponentActivity activity, PaywallResultHandler resultHandler) {
        this.activity = activity;
        // The screen's result goes unread, and entitlements alone decide, so Error and Restored
        // never come, unlike the library, which reads the returned result.
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> Purchases.getSharedInstance().getCustomerInfo(customerInfo ->
                        resultHandler.onActivityResult(customerInfo.getEntitlements().getActive().isEmpty()
                                ? PaywallResult.Cancelled.INSTANCE
                                : new PaywallResult.Purchased(customerInfo))));
    }

    public void launch() {
        launcher.launch(new Intent(activity, PaywallActivity.class));
    }
}
