/*
 * Supplies the main screen's pager with its two pages and their tab titles. The pager calls
 * getCount, then getItem for each position it builds and getPageTitle for the tabs. Any position
 * other than 0 yields the app-settings page.
 */
package pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.ui.main.SettingsCallingAppsFragment;
import com.garbevel.quicksettings.ui.main.SettingsFragment;

/**
 * The main screen's two pages: 0 the settings shortcuts, 1 the app-settings shortcuts.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to resolve the tab titles in getPageTitle.
     */
    private final Context context;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the visible page is resumed, and the other page is held at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SettingsFragment();
        }
        return new SettingsCallingAppsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.main_tab_settings : R.string.main_tab_app_settings);
    }
}
