/*
 * Works against ShortcutBarConfigActivity's state: it reads updatingSwitch to skip changes the
 * screen makes itself, and it calls back into the screen to save or to re-sync the switch.
 */
package switches;

import android.widget.CompoundButton;

import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;

import app.ads.AdRequestSource;

import store.ShortcutStore;

/**
 * The shortcut bar's enable switch (kind 1, the only kind used). Changes made while the screen
 * syncs the switch (updatingSwitch) are ignored; turning it on runs the save flow, turning it off
 * clears the enabled flag and removes the bar.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ShortcutBarConfigActivity activity;

    public SwitchListener(ShortcutBarConfigActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Without this guard, a setChecked call made while the screen syncs the switch would
        // re-enter here and save or disable again.
        if (activity.updatingSwitch) {
            return;
        }
        if (checked) {
            activity.onSaveClicked();
            return;
        }
        // The flag goes off before notifyChanged, because prepare cancels the bar only when it
        // reads the flag as false. updateSwitchState then re-syncs the switch.
        AdRequestSource.setFlag(activity, "shortcut_bar_enabled", false);
        ShortcutStore.notifyChanged(activity);
        activity.updateSwitchState();
    }
}
