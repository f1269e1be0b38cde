/*
 * Runnable that hides a native ad view by setting it to GONE, which also removes it from layout.
 * All three branches do the same thing, so the kind passed in never changes the result.
 */
package app.shortcut.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHider implements Runnable {

    public final int kind;

    public final NativeAdView view;

    public NativeAdHider(NativeAdView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        NativeAdView adView;
        switch (this.kind) {
            case 0:
                adView = this.view;
                adView.setVisibility(View.GONE);
                return;
            case 1:
                adView = this.view;
                adView.setVisibility(View.GONE);
                return;
            default:
                adView = this.view;
                adView.setVisibility(View.GONE);
        }
    }
}
