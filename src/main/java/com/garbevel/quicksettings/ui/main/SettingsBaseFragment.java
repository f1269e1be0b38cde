package com.garbevel.quicksettings.ui.main;

import a4.a_2;

import a6.e_2;
import a6.n_2;
import a6.o_2;
import a6.p0_2;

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

import callback.SettingsCallback;

import com.common.commonlib.base.CommonFragment;
import com.garbevel.quicksettings.R;

import concat.ConcatConfig;

import fc.b_2;

import callingapps.CallingAppsAdapter;

public abstract class SettingsBaseFragment extends CommonFragment {
    public CallingAppsAdapter callingAppsAdapter;
    public ShortcutAdapter adapter;
    public p0_2 binding;
    public RecyclerView recyclerView;
    public HeroCardAdapter appsAdapter;

    @Override
    public final View u(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
    )
    {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        RecyclerView bindingRecyclerView = (RecyclerView) b_2.m(rootView, R.id.recycler_view);
        if (bindingRecyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new p0_2((ConstraintLayout) rootView, bindingRecyclerView);
        adapter = createAdapter(activity);

        recyclerView = binding.a;

        o_2 itemDecoration = new o_2(activity);
        Drawable divider = a_2.b(activity, R.drawable.divider);
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.a = divider;
        recyclerView.i(itemDecoration);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.b1(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new n_2());

        ConcatConfig adapterConfig = new ConcatConfig(1);
        e_2 adapter = new e_2(adapterConfig);

        if (this instanceof SettingsFragment) {
            appsAdapter = new HeroCardAdapter(activity, new SettingsCallback(this));
            adapter.q(appsAdapter);
        }

        if (this instanceof SettingsFragment) {
            callingAppsAdapter = new CallingAppsAdapter(activity, new SettingsCallback(this));
            adapter.q(callingAppsAdapter);
        }

        if (!adapter.z.d.isEmpty()) {
            adapter.q(this.adapter);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(this.adapter);
        }

        return rootView;
    }

    public abstract ShortcutAdapter createAdapter(Context context);

    @Override
    public final void z() {
        Z = true;

        if (callingAppsAdapter != null) {
            callingAppsAdapter.refresh();
        }

        if (appsAdapter != null) {
            boolean heroCollapsed = adrequest.AdRequestSource.heroCollapsed;
            if (heroCollapsed != appsAdapter.collapsed) {
                appsAdapter.collapsed = heroCollapsed;

                if (heroCollapsed) {
                    appsAdapter.w.e(0, 1);
                } else {
                    appsAdapter.w.d(0, 1);
                }
            }

            adrequest.AdRequestSource.setCallback(new SettingsCallback(this));
        }
    }
}
