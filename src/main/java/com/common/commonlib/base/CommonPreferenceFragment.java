/*
 * Preference screen base in which t stores the host as a BaseActivity and calls setUp on it, and u
 * paints the common background and sets a divider height derived from screen density. u reads the
 * activity field that t sets, so t must run before u.
 */
package com.common.commonlib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import dividers.ListDivider;

import recycler.ItemLayout;

public class CommonPreferenceFragment extends PreferenceFragmentCompat {
    public BaseActivity activity;

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);

        j();

        activity = (BaseActivity) e();
        LayoutInflater.from(activity);
        activity.setUp();
    }
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.u(inflater, container, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(H(), com.garbevel.quicksettings.R.color.common_bg_color));
        // Calculate the divider height from the screen density
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        // The cast truncates toward zero: at 480 dpi this is 3.0 × 0.4 = 1.2, giving 1 pixel; at
        // 320 dpi it is 0.8, giving 0.
        int scaledDensity = (int) ((1.0f * densityDpi / 160) * 0.4f);
        // Set the divider height of the RecyclerView
        ListDivider divider = t0;
        divider.height = scaledDensity;
        RecyclerView recyclerView = divider.fragment.v0;
        if (recyclerView.L.size() == 0) {
            return view; // Return the view if the item decorations are empty
        }
        // Invalidate the item decorations if they are not empty
        ItemLayout layout = recyclerView.J;
        if (layout != null) {
            layout.assertIdle("Cannot invalidate item decorations during a scroll or layout");
        }
        // Marking the insets dirty and then requesting layout makes the decorations be measured
        // again on the next layout pass.
        recyclerView.markItemDecorInsetsDirty();
        recyclerView.requestLayout();
        return view;
    }

}
