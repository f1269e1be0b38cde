/*
 * Holds the icon, name and badge views of one shortcut row, looked up once by id when the row is
 * created so that later binds reuse them.
 */
package app.qstile.config;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevel.quicksettings.R;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView badge;

    public ShortcutViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon_img);
        this.name = view.findViewById(R.id.name_txt);
        this.badge = view.findViewById(R.id.badge_txt);
    }
}
