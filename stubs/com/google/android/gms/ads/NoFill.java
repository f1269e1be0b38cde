// Part of the Google Mobile Ads SDK stand-in: delivers the load error of a request. As in the SDK,
// the result arrives later on the main thread, never inside the load call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class NoFill {
    private NoFill() {}

    public static void report(String adUnitId, AdListener listener) {
        Log.i("Ads", "Ad failed to load for " + adUnitId + ": no fill.");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
