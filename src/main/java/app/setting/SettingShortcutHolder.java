/*
 * Keeps the setting screen so its current shortcut can be launched later, once the interstitial no
 * longer blocks it.
 */
package app.setting;

import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;

/**
 * Held by the setting screen's interstitial; once the ad is closed (or fails to show) the shortcut
 * is launched.
 */
public final class SettingShortcutHolder {
    public final SettingShortcutActivity activity;

    public SettingShortcutHolder(SettingShortcutActivity activity) {
        this.activity = activity;
    }

    public final void continueAction() {
        // shortcutInfo is read when this runs, not when the holder was made.
        activity.launchShortcut(activity.shortcutInfo);
    }
}
