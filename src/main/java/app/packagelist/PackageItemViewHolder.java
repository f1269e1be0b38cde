package app.packagelist;

import a6.p1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a package row.
 */
public final class PackageItemViewHolder extends p1_2 {

    /**
     * The constructor leaves these fields null; PackageListBaseAdapter.j fills them right after
     * inflating the row.
     */
    public View root;
    public ImageView iconView;
    public TextView nameView;

    public PackageItemViewHolder(View itemView) {
        super(itemView);
    }

}
