/*
 * Variant of the shortcut list: variant 0 shows only pinned shortcuts from the calling-package
 * store, with its own ad units and click kind 1, while any other variant keeps the base loading
 * and binding but uses the search ad units and an ad interval of 0.
 */
package app.shortcut.ads;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garbevel.quicksettings.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import store.ShortcutStore;

public class ShortcutSourceAdapter extends ShortcutAdapter {
    public final int variant;

    /**
     * While super(context) runs, the final variant still reads its default 0, so that first load
     * always takes the case 0 branches, whatever variant is passed.
     */
    public ShortcutSourceAdapter(Context context, int variant) {
        super(context);
        // the base constructor loaded the list before the variant was set: load it again for it
        this.variant = variant;
        loadShortcuts();
        notifyDataSetChanged();
    }

    @Override
    public void bindShortcutView(ShortcutViewHolder shortcutViewHolder, ShortcutItem shortcutInfo) {
        switch (this.variant) {
            case 0:
                shortcutViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, shortcutInfo.iconRes));
                shortcutViewHolder.titleView.setText(shortcutInfo.label);
                shortcutViewHolder.rootView.setOnClickListener(new ActionClickListener(1, this, shortcutInfo));
                return;
            default:
                super.bindShortcutView(shortcutViewHolder, shortcutInfo);
                return;
        }
    }

    @Override
    public int getAdInterval() {
        // An interval of 0 makes loadShortcuts start the ad chain at position 0.
        switch (this.variant) {
            case 0:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void loadShortcuts() {
        switch (this.variant) {
            case 0:
                ArrayList shortcuts = this.allItems;
                shortcuts.clear();
                ArrayList pinned = new ArrayList();
                Iterator it = ShortcutStore.loadForCallingPackage(this.context).iterator();
                while (it.hasNext()) {
                    ShortcutItem shortcutItem = (ShortcutItem) it.next();
                    // Only pinned items are kept; they are then sorted by label before
                    // placeholders are added.
                    if (shortcutItem.pinned) {
                        pinned.add(shortcutItem);
                    }
                }
                Collections.sort(pinned);
                shortcuts.addAll(pinned);
                insertAdPlaceholders();
                this.items.clear();
                this.items.addAll(shortcuts);
                loadNativeAd(getAdInterval(), 0);
                return;
            default:
                super.loadShortcuts();
                return;
        }
    }

    @Override
    public String getAdUnitId(boolean even) {
        switch (this.variant) {
            case 0:
                if (even) {
                    return this.context.getString(R.string.admob_ad_unit_shortcut_calling_pkg_even_native_id);
                }
                return this.context.getString(R.string.admob_ad_unit_shortcut_calling_pkg_odd_native_id);
            default:
                if (even) {
                    return this.context.getString(R.string.admob_ad_unit_shortcut_search_even_native_id);
                }
                return this.context.getString(R.string.admob_ad_unit_shortcut_search_odd_native_id);
        }
    }
}
