// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (events of a shown
// full-screen ad), under the name the code uses. The stand-in never shows an ad, so only the app's
// own wrappers call these.
package adsdk;

import com.google.android.gms.ads.AdError;

public abstract class ContentCallback {
    public void release() {}

    public void onAdDismissed() {}

    public void onAdFailedToShow(AdError error) {}

    public void onAdClicked() {}

    public void onAdShown() {}
}
