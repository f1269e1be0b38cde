/*
 * Reuses the whole search screen of its parent and changes only the two hooks the parent calls in
 * onCreate: the adapter variant and the title.
 */
package com.garbevel.quicksettings.ui.search;

import app.shortcut.ads.ShortcutAdapter;
import app.shortcut.ads.ShortcutSourceAdapter;

import com.garbevel.quicksettings.R;

/**
 * Search over the app-settings shortcuts (main page 1): the list of variant 0, whose rows open the
 * sheet in app-settings mode.
 */
public class AppSettingsSearchActivity extends SettingsSearchActivity {

    @Override
    public ShortcutAdapter createAdapter() {
        // Variant 0 replaces the parent's variant 1.
        return new ShortcutSourceAdapter(this, 0);
    }

    @Override
    public int getTitleId() {
        return R.string.search_app_settings_title;
    }
}
