// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback, under the name the code uses.
package fullscreen;

import adsdk.LoadError;

public abstract class FullscreenAdLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadError error) {}
}
