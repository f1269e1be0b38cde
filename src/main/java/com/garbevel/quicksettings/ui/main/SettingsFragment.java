/*
 * Main settings list, a ShortcutAdapter placed below the hero card and calling-apps sections the
 * base class adds.
 */
package com.garbevel.quicksettings.ui.main;

import android.content.Context;

import app.shortcut.ads.ShortcutAdapter;

public class SettingsFragment extends SettingsBaseFragment {
    @Override
    public final ShortcutAdapter createAdapter(Context context) {
        return new ShortcutAdapter(activity);
    }
}
