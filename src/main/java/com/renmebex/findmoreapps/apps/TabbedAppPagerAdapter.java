/*
 * Feeds the catalog ViewPager. Page count and titles come from TITLES. getItem builds each page's
 * fragment with that page's pair of ad unit ids, plus the shared platform and ad flag.
 */
package com.renmebex.findmoreapps.apps;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garbevel.quicksettings.R;
import com.renmebex.findmoreapps.TabbedMoreAppActivity;

import java.util.ArrayList;

/**
 * The three pages of TabbedMoreAppActivity: developer, game and general apps. Each page gets two
 * of the six native ad unit ids, in order; a null list gives null ids.
 */
public final class TabbedAppPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index in this array is the page number that AppListFragment maps to the dev, game or
     * general list.
     */
    private static final int[] TITLES = {R.string.more_apps_tab_dev, R.string.more_apps_tab_game, R.string.more_apps_tab_general};

    public final TabbedMoreAppActivity activity;
    public final int platform;
    public final boolean adEnabled;
    public final ArrayList<String> nativeAdUnitIds;

    public TabbedAppPagerAdapter(TabbedMoreAppActivity activity, FragmentManager fragmentManager, int platform, boolean adEnabled, ArrayList<String> nativeAdUnitIds) {
        // Only the visible page is moved to RESUMED; its neighbours stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.platform = platform;
        this.adEnabled = adEnabled;
        this.nativeAdUnitIds = nativeAdUnitIds;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Page p takes ids 2p and 2p+1; for example, page 2 gets indexes 4 and 5. A non-null list
        // with fewer than six entries throws IndexOutOfBoundsException for the later pages.
        String primary = nativeAdUnitIds == null ? null : nativeAdUnitIds.get(position * 2);
        String secondary = nativeAdUnitIds == null ? null : nativeAdUnitIds.get(position * 2 + 1);
        return AppListFragment.newInstance(position, platform, adEnabled, primary, secondary);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Resolved through the activity on each call, so titles follow its current resources.
        return activity.getString(TITLES[position]);
    }
}
