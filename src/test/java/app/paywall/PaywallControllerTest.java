/*
 * Checks PaywallController.show when the billing SDK cannot be configured. The listener's onOpened
 * runs exactly once, onFailed never runs, and no activity is started.
 */
package app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.common.revenuecat.PaywallHostActivity;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaywallControllerTest {
    @Test
    public void unconfiguredSdkTellsTheListenerAndLaunchesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application sets the key on every start, so clearing it here lasts for this test only.
        if (Purchases.isConfigured()) Purchases.getSharedInstance().close();
        // With no key the SDK stays unconfigured, which is the case under test.
        RevenueCatInitializer.apiKey = null;
        PaywallHostActivity host = Robolectric.buildActivity(PaywallHostActivity.class).create().get();
        // A one-element array lets the anonymous listener count calls, because captured locals
        // must be effectively final.
        int[] opened = {0};
        PaywallController controller = new PaywallController(host, new PaywallListener() {
            @Override
            public void onFailed() {
                throw new AssertionError("onFailed");
            }

            @Override
            public void onOpened() {
                opened[0]++;
            }
        });

        controller.show();
        assertEquals(1, opened[0]);
        // getNextStartedActivity returns null when nothing was started, so show launched no
        // activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
