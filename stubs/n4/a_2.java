// Stand-in for the Google Mobile Ads SDK's InterstitialAd under its obfuscated name (n4.a_2):
// a_2.load is FullscreenAd.load (never fills).
package n4;

import fullscreen.FullscreenAd;

public abstract class a_2 extends FullscreenAd {
}
