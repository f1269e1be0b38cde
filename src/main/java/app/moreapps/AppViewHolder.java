/*
 * Row holder for an app entry; icon, label and root start null and are set by
 * MoreAppAdapter.onCreateViewHolder.
 */
package app.moreapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;
    public View root;
    public AppViewHolder(View view) {
        super(view);
    }
}
