/*
 * Ad listener whose reaction depends on the kind code passed with its owner object. Kind 0 treats
 * the owner as a ShortcutInfoChooserDialog and kind 2 as a BannerHost; in both cases a paid-event
 * listener is attached to the owner's ad view once an ad loads. Kind 1 treats the owner as a
 * NativeAdCardView and hides it when loading fails. The owner must match its kind, or the casts
 * throw ClassCastException.
 */
package app.ui.shortcut;

import android.view.View;

import com.common.commonlib.ad.NativeAdCardView;
import com.garbevel.quicksettings.shortcut.dialog.ShortcutInfoChooserDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.support.ObjectHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import banner.BannerHost;

public final class AdCallbackListener extends AdListener {
    public final Object owner;
    public final int kind;

    public AdCallbackListener(final Object owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        final ShortcutInfoChooserDialog dialog;
        final BannerHost host;
        switch (kind) {
            case 0:
                // The dialog supplies the context for the FirebaseAnalytics instance, while a
                // BannerHost carries its own.
                dialog = (ShortcutInfoChooserDialog) owner;
                dialog.adView.setOnPaidEventListener(
                        new ObjectHolder(
                                16,
                                FirebaseAnalytics.getInstance(dialog.context),
                                dialog.bannerAdUnitId));
                break;
            case 2:
                host = (BannerHost) owner;
                host.adView.setOnPaidEventListener(
                        new ObjectHolder(
                                16,
                                host.analytics,
                                host.adUnitId));
                break;
            // Any other kind, including 1, keeps the base class's load behaviour.
            default:
                super.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 1:
                final NativeAdCardView view = (NativeAdCardView) owner;
                // Only a started shimmer is stopped.
                if (view.shimmerView.isShimmerStarted()) {
                    view.shimmerView.stopShimmer();
                }
                (view.shimmerView).setVisibility(View.GONE);
                view.nativeAdView.setVisibility(View.GONE);
                break;
            // Kinds 0 and 2 ignore load failures.
            default:
                break;
        }
    }
}
