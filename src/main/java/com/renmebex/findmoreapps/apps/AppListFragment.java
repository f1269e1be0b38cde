/*
 * One tab of the catalog screen. newInstance packs the page, platform, ad flag and two ad unit ids
 * into the arguments. onCreateView reads them back, picks the adapter for that page and returns a
 * bare RecyclerView showing it.
 */
package com.renmebex.findmoreapps.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of TabbedAppPagerAdapter: a list of the page's kind of apps (0 developer, 1 game,
 * 2 general).
 */
public final class AppListFragment extends Fragment {

    /**
     * Values travel in the arguments Bundle rather than in fields because the framework recreates
     * fragments through the empty constructor and restores only the arguments. Either ad unit id
     * may be null.
     */
    public static AppListFragment newInstance(int page, int platform, boolean adEnabled, String primaryAdUnitId, String secondaryAdUnitId) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("platform", platform);
        args.putBoolean("ad_enabled", adEnabled);
        args.putString("primary_ad_unit_id", primaryAdUnitId);
        args.putString("secondary_ad_unit_id", secondaryAdUnitId);
        AppListFragment fragment = new AppListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws IllegalStateException if the fragment was built without newInstance, because then
        // no arguments were set.
        Bundle args = requireArguments();
        int platform = args.getInt("platform");
        boolean adEnabled = args.getBoolean("ad_enabled");
        String primary = args.getString("primary_ad_unit_id");
        String secondary = args.getString("secondary_ad_unit_id");
        MoreAppAdapter adapter;
        switch (args.getInt("page")) {
            case 0:
                adapter = new DevAppAdapter(requireContext(), platform, adEnabled, primary, secondary);
                break;
            case 1:
                adapter = new GameAppAdapter(requireContext(), platform, adEnabled, primary, secondary);
                break;
            // Any page other than 0 or 1 lands here, so an out-of-range page still shows the
            // general list.
            default:
                adapter = new GeneralAppAdapter(requireContext(), platform, adEnabled, primary, secondary);
        }
        // The view is built in code with no layout file. A new adapter and list are made each time
        // the view is created, for example after returning from the back stack.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
