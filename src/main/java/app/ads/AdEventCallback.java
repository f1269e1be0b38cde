/*
 * Routes full-screen ad events to whichever screen or listener showed the ad, picking the branch
 * from an integer kind fixed at construction. For kinds 0, 2 and 3, a dismissed ad or one that
 * failed to show clears the host's stored ad, lets the waiting AdRequestSource proceed and starts
 * a fresh load when ads may still be shown. Kind 1 relays open and close events to a mediation
 * InterstitialListener. Kind 4 wraps another ContentCallback, forwards events to it and cleans up
 * the application context on release. The fallback branch, reached by kind 5, clears a field on a
 * wf_2 and continues a SettingShortcutHolder's action.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import adsdk.ContentCallback;

import app.adutil.AdUtils;
import app.cleanup.AppCleaner;
import app.setting.SettingShortcutHolder;
import app.ui.shortcut.ShortcutInfoChooserAdapter;

import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.measurement.wf_2;

import mediation.InterstitialListener;

public final class AdEventCallback extends ContentCallback {
    /**
     * Target and owner are cast to different types for each kind, so they must match the kind or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public AdEventCallback(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Fixes kind 1: the listener receives open and close events, and the adapter is handed back to
     * it as the event source.
     */
    public AdEventCallback(AbstractAdViewAdapter owner, InterstitialListener listener) {
        this.kind = 1;
        this.owner = owner;
        this.target = listener;
    }

    /**
     * Fixes kind 4 around another callback, which may be null; only the application context of the
     * given context is kept, and release later passes it to AppCleaner.clean.
     */
    public AdEventCallback(Context context, ContentCallback listener) {
        this.kind = 4;
        this.owner = context.getApplicationContext();
        this.target = listener;
    }

    @Override
    public void release() {
        // Only kind 4 does anything on release: it releases the wrapped listener if there is one,
        // then cleans up with the stored application context; the other kinds ignore it.
        switch (kind) {
            case 4:
                ContentCallback listener = (ContentCallback) target;
                if (listener != null) {
                    listener.release();
                }
                AppCleaner.clean((Context) owner);
            default:
                break;
        }
    }

    @Override
    public final void onAdDismissed() {
        switch (kind) {
            case 0:
                PackageListAdAdapter adapter = (PackageListAdAdapter) target;
                // Clearing the stored ad first means a later loadAds call proceeds without an ad
                // until AdLoadCallback stores a new one.
                adapter.fullScreenAd = null;
                Log.d("PackageListAdapter", "The ad was dismissed.");
                ((AdRequestSource) owner).proceed();
                // A new ad is requested only while AdUtils still allows ads for this context;
                // otherwise the slot stays empty.
                if (AdUtils.canShowAds(adapter.context)) {
                    adapter.loadAd();
                }
                break;
            case 1:
                ((InterstitialListener) target).onAdClosed((AbstractAdViewAdapter) owner);
                break;
            case 2:
                ShortcutInfoChooserAdapter adapter2 = (ShortcutInfoChooserAdapter) target;
                adapter2.interstitialAd = null;
                Log.d("PackageChooserAdapter", "The ad was dismissed.");
                ((AdRequestSource) owner).proceed();
                if (AdUtils.canShowAds(adapter2.context)) {
                    adapter2.loadFullscreenAd();
                }
                break;
            case 3:
                PinnedShortcutActivity activity = (PinnedShortcutActivity) target;
                activity.interstitialAd = null;
                int i = PinnedShortcutActivity.DEFAULT_INT;
                Log.d("ShortcutActivity", "The ad was dismissed.");
                ((AdRequestSource) owner).proceed();
                // Unlike the checks for kinds 0 and 2, this check takes no context.
                if (AdUtils.canShowAdsNow()) {
                    activity.loadInterstitialAd();
                }
                break;
            case 4:
                ContentCallback listener = (ContentCallback) target;
                if (listener != null) {
                    listener.onAdDismissed();
                }
                break;
            // Reached by kind 5 and any other unlisted kind: the wf_2's A field is cleared and the
            // holder continues, with no reload here.
            default:
                wf_2 service = (wf_2) target;
                service.A = null;
                Log.d("CommonInterstitialAd", "The ad was dismissed.");
                ((SettingShortcutHolder) owner).continueAction();
                break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Mirrors onAdDismissed for kinds 0, 2, 3, 4 and 5, and passes the error along for kind 4;
        // kind 1 and any other kind ignore the failure, so the mediation listener hears nothing of
        // it.
        switch (kind) {
            case 0:
                PackageListAdAdapter adapter = (PackageListAdAdapter) target;
                adapter.fullScreenAd = null;
                Log.d("PackageListAdapter", "The ad failed to show.");
                ((AdRequestSource) owner).proceed();
                if (AdUtils.canShowAds(adapter.context)) {
                    adapter.loadAd();
                }
                break;
            case 2:
                ShortcutInfoChooserAdapter adapter2 = (ShortcutInfoChooserAdapter) target;
                adapter2.interstitialAd = null;
                Log.d("PackageChooserAdapter", "The ad failed to show.");
                ((AdRequestSource) owner).proceed();
                if (AdUtils.canShowAds(adapter2.context)) {
                    adapter2.loadFullscreenAd();
                }
                break;
            case 3:
                PinnedShortcutActivity activity = (PinnedShortcutActivity) target;
                activity.interstitialAd = null;
                int i = PinnedShortcutActivity.DEFAULT_INT;
                Log.d("ShortcutActivity", "The ad failed to show.");
                ((AdRequestSource) owner).proceed();
                if (AdUtils.canShowAdsNow()) {
                    activity.loadInterstitialAd();
                }
                break;
            case 4:
                ContentCallback listener = (ContentCallback) target;
                if (listener != null) {
                    listener.onAdFailedToShow(adError);
                }
                break;
            case 5:
                wf_2 service = (wf_2) target;
                service.A = null;
                Log.d("CommonInterstitialAd", "The ad failed to show.");
                ((SettingShortcutHolder) owner).continueAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // Only kind 4 reacts to clicks, by forwarding them to its wrapped listener.
        switch (kind) {
            case 4:
                ContentCallback listener = (ContentCallback) target;
                if (listener != null) {
                    listener.onAdClicked();
                }
            default:
                break;
        }
    }

    @Override
    public final void onAdShown() {
        // Kinds 0 and 2 and the fallback branch count the show through AdUtils.recordAdShown; kind
        // 3 only logs it, and kind 1 reports the ad as opened.
        switch (kind) {
            case 0:
                Log.d("PackageListAdapter", "The ad was shown.");
                AdUtils.recordAdShown(((PackageListAdAdapter) target).context);
                break;
            case 1:
                ((InterstitialListener) target).onAdOpened((AbstractAdViewAdapter) owner);
                break;
            case 2:
                Log.d("PackageChooserAdapter", "The ad was shown.");
                AdUtils.recordAdShown(((ShortcutInfoChooserAdapter) target).context);
                break;
            case 3: {
                int i = PinnedShortcutActivity.DEFAULT_INT;
                Log.d("ShortcutActivity", "The ad was shown.");
                break;
            }
            case 4:
                ContentCallback listener = (ContentCallback) target;
                if (listener != null) {
                    listener.onAdShown();
                }
                break;
            default:
                Log.d("CommonInterstitialAd", "The ad was shown.");
                // B holds the SettingShortcutHolder and may be null, in which case the show is
                // logged but not recorded.
                SettingShortcutHolder holder = (SettingShortcutHolder) (((wf_2) target).B);
                if (holder != null) {
                    int i;
                    SettingShortcutActivity activity = holder.activity;
                    i = SettingShortcutActivity.DEFAULT_INT;
                    AdUtils.recordAdShown(activity);
                }
                break;
        }
    }
}
