/*
 * Handles three buttons of the Quick Settings tile setup screen, chosen by kind: add all tiles,
 * clear the selected slot, or open the paywall when its controller exists.
 */
package app.qstile.config;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.paywall.PaywallController;

import app.shortcut.ads.ShortcutItem;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

import text.TextUtil;

public final class TileClickListener implements View.OnClickListener {
    public final int kind;
    public final QsTileConfigActivity activity;

    public TileClickListener(QsTileConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        QsTileConfigActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int marker = QsTileConfigActivity.STATIC_MARKER;
                activity.addAllTiles();
                return;
            }
            case 1: {
                int slot = activity.selectedSlot;
                ShortcutItem[] slots = activity.slots;
                if (slots[slot] != null) {
                    String key = TextUtil.concat(slot, "qs_tile_added_");
                    // The slot's added flag is read from the AppData preferences before the slot
                    // is cleared, so the toast below reflects whether the tile was in the panel at
                    // that moment.
                    boolean wasAdded = activity.getSharedPreferences("AppData", Context.MODE_PRIVATE).getBoolean(key, false);
                    QsTileManager.setTileInSlot(activity, null, slot);
                    slots[slot] = null;
                    // The request comes after both the stored and the in-memory clear, so any tile
                    // refresh it triggers sees an empty slot.
                    QsTileManager.requestAllListeningStates(activity);
                    if (wasAdded) {
                        // Clearing a slot does not take its tile out of the panel, so the user is
                        // told to remove it by hand.
                        Toast.makeText(activity, activity.getString(R.string.toast_qs_tile_remove_manually), Toast.LENGTH_LONG).show();
                    }
                    activity.refreshSlotViews();
                }
                return;
            }
            default: {
                PaywallController controller = activity.slotHelper;
                if (controller != null) {
                    controller.show();
                }
                return;
            }
        }
    }
}
