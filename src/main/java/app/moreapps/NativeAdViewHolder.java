/*
 * Holder for a native ad slot; its itemView is cast to ViewGroup when the slot is bound.
 */
package app.moreapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(View view) {
        super(view);
    }
}
