/*
 * The premium state itself comes from AdRequestSource. checkPremiumStatus forwards a customer-info
 * request to the billing SDK, whose answer goes straight to the given callback.
 */
package premium;

import com.garbevel.quicksettings.PremiumStatusCallback;
import com.revenuecat.purchases.Purchases;

import app.ads.AdRequestSource;

/**
 * The main screen's name for the premium state; isPremium is AdRequestSource's.
 */
public final class PremiumManager extends AdRequestSource {
    /**
     * Private, so the class serves only through its static members.
     */
    private PremiumManager() {
        super(null, -1);
    }

    /** Asks the SDK for the customer info and hands it to the callback; nothing while unconfigured. */
    public static void checkPremiumStatus(PremiumStatusCallback callback) {
        if (Purchases.isConfigured()) {
            Purchases.getSharedInstance().getCustomerInfo(callback);
        }
    }
}
