// Stand-in for the Google Mobile Ads SDK's internal interstitial implementation (zzbtd). The
// stand-in SDK never fills a request, so no instance is ever made.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class zzbtd extends InterstitialAd {
}
