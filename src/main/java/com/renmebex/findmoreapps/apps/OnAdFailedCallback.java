/*
 * A per-slot listener that, when the load fails, takes the slot's ad view out of the layout.
 */
package com.renmebex.findmoreapps.apps;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Hides a native ad slot of MoreAppAdapter when its ad fails to load.
 */
public final class OnAdFailedCallback extends AdListener {

    public final NativeAdView adView;

    public OnAdFailedCallback(MoreAppAdapter adapter, NativeAdView adView, int variant) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Uses GONE rather than INVISIBLE, so the failed slot takes no space. adVisibility is not
        // touched here.
        adView.setVisibility(View.GONE);
    }
}
