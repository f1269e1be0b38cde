/*
 * Settings screen whose list is a ShortcutSourceAdapter created with 0. No hero or calling-apps
 * sections are added.
 */
package com.garbevel.quicksettings.ui.main;

import android.content.Context;

import app.shortcut.ads.ShortcutAdapter;
import app.shortcut.ads.ShortcutSourceAdapter;

public class SettingsCallingAppsFragment extends SettingsBaseFragment {
    @Override
    public final ShortcutAdapter createAdapter(Context context) {
        return new ShortcutSourceAdapter(context, 0);
    }
}
