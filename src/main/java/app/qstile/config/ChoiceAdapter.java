/*
 * Binds one list of shortcut items for either of two configuration screens, chosen by the
 * constructor that is used: kind 0 reads the tile screen's availableTiles and kind 1 reads the
 * shortcut-bar screen's allShortcuts. Item count, view creation and binding all switch on kind and
 * cast host back to the matching activity type. Each bound row shows an icon looked up from the
 * item's package name, its label, and a 1-based position badge taken from the host's current
 * selection, and it gets a click listener carrying the item.
 */
package app.qstile.config;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.shortcut.ads.ShortcutItem;

import reslookup.ResourceLookup;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

public final class ChoiceAdapter extends Adapter {

    /**
     * Selects the branch in every switch below; kind 0 means host is a QsTileConfigActivity, and
     * any other value means it is a ShortcutBarConfigActivity.
     */
    public final int kind;
    /**
     * Held under the shared base type and cast back per kind, so the cast in each branch relies on
     * kind and host being set together.
     */
    public final base.ConfigHost host;
    public final LayoutInflater inflater;

    public ChoiceAdapter(QsTileConfigActivity configActivity, QsTileConfigActivity context) {
        super();
        this.kind = 0;
        this.host = configActivity;
        inflater = LayoutInflater.from(context);
    }

    public ChoiceAdapter(ShortcutBarConfigActivity configActivity, ShortcutBarConfigActivity context) {
        super();
        this.kind = 1;
        this.host = configActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0: return ((QsTileConfigActivity) host).availableTiles.size();
            default: return ((ShortcutBarConfigActivity) host).allShortcuts.size();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            // Both kinds inflate the same row layout, so only the data source and listener code
            // differ between branches.
            case 0: return new ShortcutViewHolder(inflater.inflate(
                    R.layout.item_shortcut_bar_choice, parent, false));
            default: return new ShortcutViewHolder(inflater.inflate(
                    R.layout.item_shortcut_bar_choice, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                ShortcutViewHolder shortcutHolder = (ShortcutViewHolder) holder;
                ImageView iconView = shortcutHolder.icon;
                QsTileConfigActivity activity = (QsTileConfigActivity) host;
                ShortcutItem info = (ShortcutItem) activity.availableTiles.get(position);
                // The lookup returns -1 when no icon resource is found.
                int resId = ResourceLookup.getResId(
                        activity, info.packageName);
                if (resId != -1) {
                    iconView.setImageResource(resId);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space so labels stay aligned; setting visibility
                    // in both branches also clears state left by a recycled holder.
                    iconView.setVisibility(View.INVISIBLE);
                }
                TextView nameView = shortcutHolder.name;
                TextView badge = shortcutHolder.badge;
                View root = shortcutHolder.itemView;
                nameView.setText(info.label);
                // A negative result means the item is not in any tile slot.
                int slot = activity.findSlot(info);
                if (slot >= 0) {
                    // The slot index is 0-based and shown 1-based, so slot 0 displays "1".
                    badge.setText(String.valueOf(slot + 1));
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.INVISIBLE);
                }
                // A new listener is attached on every bind so a recycled row never keeps the
                // previous item; the code 0 marks the tile screen.
                root.setOnClickListener(new ItemClickListener(
                        this, info, 0));
                return;
            }
            default: {
                ShortcutViewHolder shortcutHolder = (ShortcutViewHolder) holder;
                ImageView iconView = shortcutHolder.icon;
                ShortcutBarConfigActivity activity = (ShortcutBarConfigActivity) host;
                ShortcutItem info = (ShortcutItem) activity.allShortcuts.get(position);
                int resId = ResourceLookup.getResId(activity, info.packageName);
                if (resId != -1) {
                    iconView.setImageResource(resId);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.INVISIBLE);
                }
                TextView nameView = shortcutHolder.name;
                TextView badge = shortcutHolder.badge;
                View root = shortcutHolder.itemView;
                nameView.setText(info.label);
                // Same badge rule as the tile branch, using the shortcut bar's own selection
                // order.
                int slot = activity.indexOfSelected(info);
                if (slot >= 0) {
                    badge.setText(String.valueOf(slot + 1));
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.INVISIBLE);
                }
                // The code 2 is passed here, where the tile branch passes 0.
                root.setOnClickListener(
                        new ItemClickListener(this, info, 2));
            }
        }
    }
}
