// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under this second name the code uses for
// it: InterstitialAdLoader.load is FullscreenAd.load (never fills).
package interstitial;

import fullscreen.FullscreenAd;

public abstract class InterstitialAdLoader extends FullscreenAd {
}
