/*
 * Looks up the icon and name views of one catalog row once, when the holder is made, so binding a
 * row needs no further searches. container is the whole row view.
 */
package com.renmebex.findmoreapps.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbevel.quicksettings.R;

/**
 * Holds one more_app_list_item row.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView nameView;
    public final View container;

    public AppViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.iv_app_icon);
        nameView = view.findViewById(R.id.tv_app_name);
        container = view;
    }
}
