package app.packagelist;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a package row.
 */
public final class PackageItemViewHolder extends ViewHolder {

    /**
     * The constructor leaves these fields null; PackageListBaseAdapter.onCreateViewHolder fills them right after
     * inflating the row.
     */
    public View root;
    public ImageView iconView;
    public TextView nameView;

    public PackageItemViewHolder(View itemView) {
        super(itemView);
    }

}
