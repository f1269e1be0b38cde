/*
 * A bare holder type for ad rows. It adds no fields or behaviour to RecyclerView.ViewHolder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an ad row: its item view is the container the adapter puts the native ad view into.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View view) {
        super(view);
    }
}
