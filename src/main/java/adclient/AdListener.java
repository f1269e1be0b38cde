/*
 * Wraps an optional Google Mobile Ads listener so that every ad load, whether it succeeds or
 * fails, ends by running one follow-up step. The inner listener hears each event first.
 */
package adclient;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

/**
 * The ad listener the screens hand to a banner or native-ad load: it passes the load events on to
 * an optional inner listener, then runs the given step once the load has ended, whichever way
 * (the screens use it to hide a loading placeholder or an empty ad slot).
 */
public class AdListener extends com.google.android.gms.ads.AdListener {
    /**
     * May be null, and both callbacks skip it then. Only the loaded and failed-to-load events are
     * passed on to it; other ad events are not forwarded.
     */
    public final com.google.android.gms.ads.AdListener listener;
    /**
     * Must not be null, because both load callbacks run it without a check.
     */
    public final Runnable onLoadEnded;

    public AdListener(Context context, com.google.android.gms.ads.AdListener listener, Runnable onLoadEnded) {
        this.listener = listener;
        this.onLoadEnded = onLoadEnded;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Runs after the inner listener, so anything that listener does is already finished when
        // the end-of-load step runs.
        onLoadEnded.run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
        onLoadEnded.run();
    }
}
