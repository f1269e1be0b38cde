// Stand-in for RevenueCat's Amazon Appstore billing wrapper, named only by TaskRunnable 7 and 8
// (steps RevenueCat's own code posts; nothing in this app creates them). No Amazon store here.
package com.revenuecat.purchases.amazon;

import billing.Invoker;

public final class AmazonBilling {
    private AmazonBilling() {
    }

    /** TaskRunnable 7: runs the posted billing call. */
    public static void b(Invoker invoker) {
        invoker.invoke();
    }

    /** TaskRunnable 8: a connection step of the Amazon store, which the stand-in has none of. */
    public static void a(AmazonBilling billing) {
    }
}
