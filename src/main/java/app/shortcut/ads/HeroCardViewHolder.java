/*
 * Plain holder for the inflated hero card view; it adds no fields.
 */
package app.shortcut.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeroCardViewHolder extends RecyclerView.ViewHolder {

    public HeroCardViewHolder(View view) {
        super(view);
    }
}
