/*
 * Builds the shared settings screen, a vertical divided RecyclerView whose main list comes from
 * the subclass's createAdapter. For SettingsFragment, a hero card adapter and a calling-apps
 * adapter are placed ahead of that list inside a ConcatAdapter. Other subclasses get the main
 * adapter alone. On each resume, the calling-apps list is refreshed. The hero card's collapsed
 * flag is synced with AdRequestSource.heroCollapsed, and the change of its single leading row is
 * notified.
 */
package com.garbevel.quicksettings.ui.main;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import databinding.FragmentSettingsBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.ads.HeroCardAdapter;
import app.shortcut.ads.ShortcutAdapter;

import app.home.HomeController;

import com.common.commonlib.base.CommonFragment;
import com.garbevel.quicksettings.R;

import callingapps.CallingAppsAdapter;

public abstract class SettingsBaseFragment extends CommonFragment {
    /**
     * Like appsAdapter, this is set only when this is a SettingsFragment and stays null otherwise,
     * which onResume checks.
     */
    public CallingAppsAdapter callingAppsAdapter;
    public ShortcutAdapter adapter;
    public FragmentSettingsBinding binding;
    public RecyclerView recyclerView;
    public HeroCardAdapter appsAdapter;

    @Override
    public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
    )
    {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        RecyclerView bindingRecyclerView = rootView.findViewById(R.id.recycler_view);
        // A layout lacking recycler_view fails here with the resource name in the message, rather
        // than later with a bare null.
        if (bindingRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentSettingsBinding((ConstraintLayout) rootView, bindingRecyclerView);
        // createAdapter runs on every view creation with the activity inherited from
        // CommonFragment, so each new view gets a new main adapter.
        adapter = createAdapter(activity);

        recyclerView = binding.recyclerView;

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider);
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ConcatAdapter.Config adapterConfig = ConcatAdapter.Config.DEFAULT;
        // This local ConcatAdapter shadows the field, so this.adapter below refers to the subclass
        // list.
        ConcatAdapter adapter = new ConcatAdapter(adapterConfig);

        // Only SettingsFragment gets the hero card and calling-apps sections, in that order, ahead
        // of the main list.
        if (this instanceof SettingsFragment) {
            appsAdapter = new HeroCardAdapter(activity, new HomeController(this));
            adapter.addAdapter(appsAdapter);
        }

        if (this instanceof SettingsFragment) {
            callingAppsAdapter = new CallingAppsAdapter(activity, new HomeController(this));
            adapter.addAdapter(callingAppsAdapter);
        }

        // When sections exist, the subclass list is appended last. Otherwise it is set directly,
        // without the ConcatAdapter wrapper.
        if (!adapter.getAdapters().isEmpty()) {
            adapter.addAdapter(this.adapter);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(this.adapter);
        }

        return rootView;
    }

    /**
     * Supplies the main list and is called once per onCreateView.
     */
    public abstract ShortcutAdapter createAdapter(Context context);

    @Override
    public final void onResume() {
        super.onResume();

        if (callingAppsAdapter != null) {
            callingAppsAdapter.refresh();
        }

        if (appsAdapter != null) {
            boolean heroCollapsed = app.ads.AdRequestSource.heroCollapsed;
            // Only a change in the flag triggers a notify, so repeated resumes with the same state
            // leave the list untouched.
            if (heroCollapsed != appsAdapter.collapsed) {
                appsAdapter.collapsed = heroCollapsed;

                // The hero card counts as one row at position 0. For example, heroCollapsed
                // turning true after false reports item 0 removed, and turning false reports it
                // inserted.
                if (heroCollapsed) {
                    appsAdapter.notifyItemRangeRemoved(0, 1);
                } else {
                    appsAdapter.notifyItemRangeInserted(0, 1);
                }
            }

            // The callback is registered again on every resume while the hero card exists, each
            // time with a new HomeController for this fragment.
            app.ads.AdRequestSource.setCallback(new HomeController(this));
        }
    }
}
