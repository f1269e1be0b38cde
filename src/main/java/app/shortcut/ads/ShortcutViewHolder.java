/*
 * Holds one shortcut row's root, icon and title views, found once in
 * ShortcutAdapter.onCreateViewHolder so binding skips lookups.
 */
package app.shortcut.ads;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ShortcutViewHolder extends ViewHolder {
    public View rootView;
    public ImageView iconView;
    public TextView titleView;

    public ShortcutViewHolder(View view) {
        super(view);
    }
}
