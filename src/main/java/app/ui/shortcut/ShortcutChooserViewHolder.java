/*
 * Holds one chooser row's view, with its icon and title looked up once so that binding avoids
 * repeated findViewById calls. Both row layouts must contain these two ids, or the fields are
 * null.
 */
package app.ui.shortcut;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevel.quicksettings.R;

public final class ShortcutChooserViewHolder extends ViewHolder {
    public final View itemView;
    public final ImageView icon;
    public final TextView title;

    public ShortcutChooserViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.icon = itemView.findViewById(R.id.shortcut_info_chooser_item_icon_img);
        this.title = itemView.findViewById(R.id.shortcut_info_chooser_item_title_txt);
    }
}
