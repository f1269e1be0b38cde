/*
 * Runs when a native ad arrives for one list position. It first asks the adapter for the next ad.
 * It throws the ad away if the host activity is going away. Otherwise it wires the ad's headline,
 * body, button and icon into the slot view and marks the slot visible under the adapter's lock.
 */
package com.renmebex.findmoreapps.apps;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds a loaded native ad into its slot of MoreAppAdapter and asks for the next slot's ad, 12
 * positions on, with the other ad unit id.
 */
public final class OnNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MoreAppAdapter adapter;
    public final int position;
    public final int adCount;
    public final NativeAdView adView;

    public OnNativeAdLoadedListener(MoreAppAdapter adapter, String adUnitId, int position, int adCount, NativeAdView adView, int variant) {
        this.adapter = adapter;
        this.position = position;
        this.adCount = adCount;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Requested before the destroy check, so the chain of loads goes on even when this ad is
        // dropped. For example, position 3 with count 1 asks for position 15 with count 2.
        adapter.loadNativeAd(position + 12, adCount + 1);
        // When the context is not an Activity, the check is skipped and the ad is always bound.
        if (adapter.context instanceof Activity) {
            Activity activity = (Activity) adapter.context;
            if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                // Releases the ad's resources, since no live screen will show it.
                nativeAd.destroy();
                return;
            }
        }
        // Registers each child view with the NativeAdView before any content is set, as the native
        // ad API expects.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space, so the layout does not shift. A missing icon, by
            // contrast, is made GONE below.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Locks on the adapter so that the map write and the view becoming visible happen together
        // for any other code that locks the same adapter.
        synchronized (adapter) {
            adapter.adVisibility.put(position, true);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
