// Stand-in for RevenueCat's PurchasesError: the app builds one and reads nothing from it.
package com.revenuecat.purchases;

public final class PurchasesError {
    /**
     * Both arguments are dropped, while the SDK's error keeps them.
     */
    public PurchasesError(PurchasesErrorCode code, String underlyingErrorMessage) {
    }
}
