/*
 * Hides a native ad's view when that ad fails to load, so an empty slot takes no room in the list;
 * every variant value gives the same result.
 */
package app.shortcut.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailureListener extends AdListener {
    public final int variant;
    public final NativeAdView adView;

    public AdLoadFailureListener(NativeAdView adView, int variant) {
        this.variant = variant;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Every branch sets GONE, so variant does not change behavior; ShortcutAdapter creates
        // this listener with 0.
        switch (this.variant) {
            case 0:
                this.adView.setVisibility(View.GONE);
                return;
            case 1:
                this.adView.setVisibility(View.GONE);
                return;
            default:
                this.adView.setVisibility(View.GONE);
                return;
        }
    }
}
