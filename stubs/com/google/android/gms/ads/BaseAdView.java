// Stand-in for the Google Mobile Ads SDK's BaseAdView (the banner view). It keeps the unit id,
// size and listeners; a load never fills, so the listener gets onAdFailedToLoad and the view stays
// empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // As in the SDK, the unit id can be set only once.
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on BaseAdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // Unlike the SDK, which throws if the ad size is set a second time, this stub just
        // replaces it.
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        NoFill.report(adUnitId, adListener);
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }
}
