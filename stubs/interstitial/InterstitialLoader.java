// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under a third name the code uses for it:
// InterstitialLoader.load is FullscreenAd.load (never fills).
package interstitial;

public abstract class InterstitialLoader extends InterstitialAdLoader {
}
