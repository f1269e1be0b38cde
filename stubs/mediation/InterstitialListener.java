// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener under the name the code
// uses: what a mediation adapter tells the SDK when its interstitial opens or closes.
package mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface InterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
