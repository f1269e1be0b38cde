/*
 * Looks up the number, icon and label views inside one slot card root. bind just wraps the private
 * constructor. The root must not be null, or the lookups throw NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevel.quicksettings.R;

/**
 * View binding of one tile slot card (layout item_qs_tile_slot).
 */
public final class SlotCardBinding {
    public final View root;
    public final TextView number;
    public final ImageView icon;
    public final TextView label;

    private SlotCardBinding(View root) {
        this.root = root;
        this.number = root.findViewById(R.id.number);
        this.icon = root.findViewById(R.id.icon);
        this.label = root.findViewById(R.id.label);
    }

    public static SlotCardBinding bind(View root) {
        return new SlotCardBinding(root);
    }
}
