/*
 * A named subclass of adclient.AdListener with the same constructor. Events go to the inner
 * listener, and the end step runs on either load outcome.
 */
package banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The shortcut sheet's name for adclient.AdListener: load events go to the inner listener, then
 * the step runs.
 */
public final class BannerAdListener extends adclient.AdListener {
    public BannerAdListener(Context context, AdListener listener, Runnable onLoadEnded) {
        // onLoadEnded must not be null, because both load callbacks run it.
        super(context, listener, onLoadEnded);
    }
}
