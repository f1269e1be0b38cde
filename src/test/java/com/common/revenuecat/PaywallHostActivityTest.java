/*
 * Checks PaywallHostActivity's three exits. It launches the paywall once and finishes when the
 * paywall returns, finishes at once for a premium user, and finishes at once when the SDK is not
 * configured. A separate test checks the status bar color on PaywallActivity itself. A null next
 * started intent means nothing was launched.
 */
package com.common.revenuecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.paywall.RevenueCatInitializer;
import app.paywall.FreshBilling;

@RunWith(RobolectricTestRunner.class)
public class PaywallHostActivityTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsThePaywallOnceAcrossRecreationAndClosesWithIt() {
        // setup() runs create through resume, and that pass must launch the paywall exactly once.
        ActivityController<PaywallHostActivity> controller = Robolectric.buildActivity(PaywallHostActivity.class).setup();
        Intent paywall = shadowOf(app).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), paywall.getComponent().getClassName());

        // recreate rebuilds the activity from its saved state. The null next intent proves the
        // rebuilt host does not launch the paywall a second time.
        controller.recreate();
        assertNull(shadowOf(app).getNextStartedActivity());

        PaywallHostActivity host = controller.get();
        assertFalse(host.isFinishing());
        // The canceled result goes to the recreated instance, and it alone is enough to finish the
        // host.
        shadowOf(host).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        assertTrue(host.isFinishing());
    }

    @Test
    public void premiumUserSkipsThePaywall() {
        // The entitlement is granted before the host starts, so the host must finish without
        // queueing any intent.
        Purchases.getSharedInstance().grantEntitlement("premium");

        PaywallHostActivity host = Robolectric.buildActivity(PaywallHostActivity.class).setup().get();
        assertTrue(host.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unconfiguredSdkClosesWithoutPaywall() {
        // The Application sets the key on every start, so clearing it here lasts for this test only.
        Purchases.getSharedInstance().close();
        // Closing the shared instance and clearing the key leaves the SDK unconfigured. The last
        // assertion shows the host did not configure it either.
        RevenueCatInitializer.apiKey = null;
        PaywallHostActivity host = Robolectric.buildActivity(PaywallHostActivity.class).setup().get();
        assertTrue(host.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Purchases.isConfigured());
    }

    @Test
    public void paywallScreenGetsTransparentSystemBars() {
        // The Application registers PaywallLifecycleCallbacks; the paywall activity draws edge to edge.
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        assertEquals(Color.TRANSPARENT, paywall.getWindow().getStatusBarColor());
    }
}
