// Stand-in for the Google Mobile Ads SDK's AdListener: the load events of a banner or native ad.
// The stand-in SDK only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdClicked, onAdClosed, onAdImpression and onAdOpened, which this
 * stub leaves out.
 */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
