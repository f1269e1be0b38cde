// Stand-in for RevenueCat's Dispatcher step that TaskRunnable 9 runs: an error raised on a
// background task is thrown again where it is posted.
package com.revenuecat.purchases.common;

public final class Dispatcher {
    private Dispatcher() {
    }

    public static void b(Throwable error) {
        if (error instanceof RuntimeException) throw (RuntimeException) error;
        if (error instanceof Error) throw (Error) error;
        throw new RuntimeException(error);
    }
}
