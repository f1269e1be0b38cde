/*
 * One click handler class serving several screens; the constructor's kind chooses which host cast
 * and which action run. Card clicks on the two shortcut screens go through a full-screen ad when
 * one is held and AdUtils allows ads, handing the launch step to the ad's callback. Otherwise the
 * launch happens straight away.
 */
package listeners;

import android.view.View;

import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.measurement.wf_2;

import app.adutil.AdUtils;

import app.ads.AdEventCallback;
import app.ads.AdRequestSource;

/**
 * Button and card clicks of the shortcut screens; kind picks the host type: 0 the bar screen's save
 * button, 1 its premium banner, 4 the pinned screen's card, 5 the setting screen's card. A card
 * click shows the held interstitial first when one is loaded; the shortcut is launched when it
 * closes, or at once when there is none.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    /**
     * host must be the class that kind expects. A mismatch fails with ClassCastException, but only
     * at click time.
     */
    public ActionClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((ShortcutBarConfigActivity) host).onSaveClicked();
                return;
            case 1: {
                ShortcutBarConfigActivity activity = (ShortcutBarConfigActivity) host;
                // billingHelper may still be null, in which case the click does nothing.
                if (activity.billingHelper != null) {
                    activity.billingHelper.show();
                }
                return;
            }
            case 4: {
                PinnedShortcutActivity activity = (PinnedShortcutActivity) host;
                zzbtd ad = activity.interstitialAd;
                // The launch step is built before the ad check so that one object serves both
                // paths: it is either passed into the ad callback or run at once below.
                AdRequestSource launch = new AdRequestSource(activity, 30);
                // Needs both a held ad and permission from AdUtils; if either is missing, the
                // shortcut launches now.
                if (ad != null && AdUtils.canShowAds(activity)) {
                    ad.setFullScreenContentCallback(new AdEventCallback(activity, new AdEventCallback(3, activity, launch)));
                    ad.show(activity);
                } else {
                    launch.proceed();
                }
                return;
            }
            // Any kind other than 0, 1 or 4 lands here and casts host to the setting screen.
            default: {
                SettingShortcutActivity activity = (SettingShortcutActivity) host;
                wf_2 adHolder = activity.interstitialAd;
                // A null holder is checked before it is read, so having no holder means having no
                // ad.
                zzbtd ad = adHolder == null ? null : (zzbtd) adHolder.A;
                if (ad != null && AdUtils.canShowAds(activity)) {
                    // The callback is set before show, so it is in place when the ad's full-screen
                    // events begin.
                    ad.setFullScreenContentCallback(new AdEventCallback(activity, new AdEventCallback(5, adHolder, adHolder.z)));
                    ad.show(activity);
                } else {
                    // Without an ad, the stored shortcut is launched directly.
                    activity.launchShortcut(activity.shortcutInfo);
                }
                return;
            }
        }
    }
}
