/*
 * Groups a banner view with the analytics instance and the ad unit id its paid-event handling
 * reports. It has no behaviour.
 */
package banner;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A banner with what its paid-event listener needs: the analytics instance and the ad unit id
 * (AdCallbackListener kind 2). No screen of this version makes one.
 */
public final class BannerHost {
    public AdView adView;
    public FirebaseAnalytics analytics;
    public String adUnitId;
}
