/*
 * Keeps no view references of its own. The ad container is reached through itemView.
 */
package com.renmebex.findmoreapps.apps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps the container that MoreAppAdapter fills with a native ad view.
 */
public final class NativeAdHolder extends RecyclerView.ViewHolder {

    public NativeAdHolder(View view) {
        super(view);
    }
}
