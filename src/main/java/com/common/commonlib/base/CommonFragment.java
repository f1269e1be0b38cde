/*
 * Fragment base that keeps its host as a BaseActivity, set in onCreate. The cast throws a
 * ClassCastException under any other activity type.
 */
package com.common.commonlib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import base.BaseActivity;

import androidx.fragment.app.Fragment;

public class CommonFragment extends Fragment {
    public BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the BaseActivity associated with this fragment
        activity = (BaseActivity) requireActivity();
        LayoutInflater.from(activity);
        activity.getResources();
    }

    /**
     * Final with an empty body, so subclasses cannot add work here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {}
}
