/*
 * Receives interstitial load results and stores the loaded ad on the object that requested it,
 * chosen by an integer kind. The kinds are numbered differently from AdEventCallback: here 0 is
 * PackageListAdAdapter, 1 is ShortcutInfoChooserAdapter, 2 is PinnedShortcutActivity and anything
 * else is a wf_2. On success the ad gets a paid-event listener before it is stored: an
 * ObjectHolder built with code 16, a FirebaseAnalytics instance and the ad unit id. On failure the
 * error message is logged and the stored ad is cleared.
 */
package app.ads;

import android.util.Log;


import app.support.ObjectHolder;
import app.ui.shortcut.ShortcutInfoChooserAdapter;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.measurement.wf_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Selects how owner is cast and which field receives the ad, so it must match the owner's
     * actual type.
     */
    public final int kind;
    public final Object owner;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // For PackageListAdAdapter, a cleared field makes loadAds proceed straight away without
        // showing an ad.
        switch (kind) {
            case 0:
                Log.i("PackageListAdapter", error.message);
                ((PackageListAdAdapter) owner).fullScreenAd = null;
                break;
            case 1:
                Log.i("PackageChooserAdapter", error.message);
                ((ShortcutInfoChooserAdapter) owner).interstitialAd = null;
                break;
            case 2:
                int i = PinnedShortcutActivity.DEFAULT_INT;
                Log.i("ShortcutActivity", error.message);
                ((PinnedShortcutActivity) owner).interstitialAd = null;
                break;
            default:
                Log.i("CommonInterstitialAd", error.message);
                ((wf_2) owner).A = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        final ObjectHolder listener;
        FirebaseAnalytics firebaseAnalytics;
        final InterstitialAd ad;

        switch (kind) {
            case 0:
                ad = (InterstitialAd) loadedAd;
                PackageListAdAdapter adapter = (PackageListAdAdapter) owner;
                firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context);
                // The paid-event listener is attached before the ad is stored, and it uses the
                // same ad unit id that loadAd requested.
                listener = new ObjectHolder(16, firebaseAnalytics, adapter.context.getString(R.string.admob_ad_unit_app_selection_full_id));
                ad.setOnPaidEventListener(listener);
                // The cast requires the loaded ad to also be a zzbtd; this field is what the owner
                // later shows.
                adapter.fullScreenAd = (zzbtd) ad;
                Log.i("PackageListAdapter", "onAdLoaded");
                break;
            case 1:
                ad = (InterstitialAd) loadedAd;
                ShortcutInfoChooserAdapter adapter2 = (ShortcutInfoChooserAdapter) owner;
                firebaseAnalytics = FirebaseAnalytics.getInstance(adapter2.context);
                listener = new ObjectHolder(16, firebaseAnalytics, adapter2.context.getString(R.string.admob_ad_unit_shortcut_full_id));
                ad.setOnPaidEventListener(listener);
                adapter2.interstitialAd = (zzbtd) ad;
                Log.i("PackageChooserAdapter", "onAdLoaded");
                break;
            case 2:
                PinnedShortcutActivity activity;
                ad = (InterstitialAd) loadedAd;
                activity = (PinnedShortcutActivity) owner;
                firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                listener = new ObjectHolder(16, firebaseAnalytics, activity.getString(R.string.admob_ad_unit_pinned_shortcut_full_id));
                ad.setOnPaidEventListener(listener);
                activity.interstitialAd = (zzbtd) ad;
                int i = PinnedShortcutActivity.DEFAULT_INT;
                Log.i("ShortcutActivity", "onAdLoaded");
                break;
            default:
                ad = (InterstitialAd) loadedAd;
                wf_2 service = (wf_2) owner;
                // Instead of reading a string resource, the wf_2 supplies both the context, which
                // must be a SettingShortcutActivity in x, and the ad unit id in y.
                firebaseAnalytics = FirebaseAnalytics.getInstance((SettingShortcutActivity) service.x);
                listener = new ObjectHolder(16, firebaseAnalytics, (String) service.y);
                ad.setOnPaidEventListener(listener);
                service.A = (zzbtd) ad;
                Log.i("CommonInterstitialAd", "onAdLoaded");
                break;
        }
    }
}
