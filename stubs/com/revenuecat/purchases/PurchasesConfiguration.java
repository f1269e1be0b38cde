// Stand-in for RevenueCat's PurchasesConfiguration: the stand-in Purchases needs nothing from it.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    public static final class Builder {
        /**
         * Context and API key are dropped, while the SDK's configuration keeps both.
         */
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
