/*
 * A JUnit rule that gives each test a newly configured billing SDK instance. before closes any
 * leftover instance and configures a new one through RevenueCatInitializer, failing the test if
 * that returns false. after closes the instance again.
 */
package app.paywall;

import static org.junit.Assert.assertTrue;

import com.revenuecat.purchases.Purchases;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in billing SDK is one per process: each test starts from a fresh, unpaid customer,
 * configured as the app configures it, and closes it afterwards.
 */
public final class FreshBilling extends ExternalResource {

    @Override
    protected void before() {
        close();
        assertTrue(RevenueCatInitializer.ensureConfigured(RuntimeEnvironment.getApplication()));
    }

    @Override
    protected void after() {
        close();
    }

    private static void close() {
        // Closes only when configured, since no shared instance exists otherwise.
        if (Purchases.isConfigured()) Purchases.getSharedInstance().close();
    }
}
