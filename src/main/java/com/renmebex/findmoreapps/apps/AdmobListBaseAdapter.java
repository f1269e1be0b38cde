/*
 * Shared state for list adapters that mix entries with ads. It holds one untyped list of rows, a
 * per-position ad visibility map, and the context with an inflater made from it.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the lists that mix entries with native ad views. adVisibility is keyed by list position;
 * a missing key reads as false (the slot stays hidden). The adapter watches the lifecycle of its
 * context, the host activity, so a subclass can release its ads when the activity is destroyed.
 */
public abstract class AdmobListBaseAdapter extends RecyclerView.Adapter implements LifecycleObserver {

    /**
     * Untyped, so it can hold rows of any class side by side; readers must cast what they take
     * out.
     */
    public final ArrayList items = new ArrayList();
    public final SparseBooleanArray adVisibility = new SparseBooleanArray();
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * The context must implement LifecycleOwner, as androidx activities do. Any other context
     * fails the cast below with ClassCastException.
     */
    public AdmobListBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
}
