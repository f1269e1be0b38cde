// Stand-in for RevenueCat UI's PaywallActivity: an empty screen that sells nothing. Closing it
// ends the paywall; no purchase can start here.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import androidx.activity.ComponentActivity;

public final class PaywallActivity extends ComponentActivity {
}
