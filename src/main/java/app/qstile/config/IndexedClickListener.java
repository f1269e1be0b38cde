/*
 * Click listener bound to one position in a config screen. Kind 0 makes that position the selected
 * Quick Settings slot and redraws the slots; any other kind removes the shortcut at that position
 * from the shortcut bar selection.
 */
package app.qstile.config;

import android.view.View;

import base.ConfigHost;

import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

import java.util.ArrayList;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final ConfigHost owner;

    public IndexedClickListener(ConfigHost owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QsTileConfigActivity activity = (QsTileConfigActivity) this.owner;
                activity.selectedSlot = this.index;
                activity.refreshSlotViews();
                return;
            }
            default: {
                ShortcutBarConfigActivity activity = (ShortcutBarConfigActivity) this.owner;
                ArrayList selected = activity.selectedShortcuts;
                int size = selected.size();
                int position = this.index;
                // The stored position can be stale after earlier removals, so it is checked
                // against the current size; with two shortcuts left, a click at position 3 does
                // nothing. remove(int) removes by index, not by object.
                if (position < size) {
                    selected.remove(position);
                    activity.updateSlots();
                }
                return;
            }
        }
    }
}
