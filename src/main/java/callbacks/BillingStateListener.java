/*
 * Premium observer for the shortcut bar screen. Each change refreshes the screen's switch, then
 * shows or hides its ad container from the in-memory ad check.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;

import app.adutil.AdUtils;

/**
 * Premium-state observer of the shortcut bar screen (kind 4, the only kind used): a change redraws
 * the premium banner, the switch and the ads.
 */
public final class BillingStateListener implements Observer<Boolean> {
    public final ShortcutBarConfigActivity activity;

    /**
     * kind is not stored; one listener type serves every kind.
     */
    public BillingStateListener(ShortcutBarConfigActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean premium) {
        // The state comes from the static flags, not from the premium value passed in.
        activity.updateSwitchState();
        activity.updateAdVisibility(AdUtils.shouldShowAds());
    }
}
