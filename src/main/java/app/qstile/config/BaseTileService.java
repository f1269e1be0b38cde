/*
 * Base for the Quick Settings tiles, one service per slot: a subclass only supplies its slot
 * index, and each step here reads that slot's shortcut through QsTileManager. updateTile draws the
 * slot as unset, locked or active. onClick launches the shortcut router when the slot is set and
 * the user is premium, and otherwise opens tile setup, unlocking the device first when needed. The
 * tile callbacks record whether the slot's tile is in the panel and redraw it.
 */
package app.qstile.config;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.ads.DeferredAction;
import reslookup.ResourceLookup;

import app.shortcut.ads.ShortcutItem;

import app.ads.AdRequestSource;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;

import dispatch.TaskRunnable;

public abstract class BaseTileService extends TileService {

  // Shows an invisible, untouchable dialog so the panel collapses.
  public final void collapsePanel() {
    try {
      Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setCancelable(false);
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.0f);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // With no dim, no touch and no focus, the 1 by 1 pixel window neither covers the screen
        // nor catches input.
        window.setLayout(1, 1);
      }
      showDialog(dialog);
      // The follow-up task for the dialog is posted to the main looper, so it runs only after
      // showDialog has returned.
      new Handler(Looper.getMainLooper()).post(new TaskRunnable(dialog, 3));
    } catch (Exception e) {
      Log.w("BaseQsTileService", "Explicit panel collapse failed", e);
    }
  }

  public abstract int getSlotIndex();

  public final void updateTile() {
    final Tile tile = getQsTile();
    if (tile == null) return;
    ShortcutItem e = QsTileManager.getTileForSlot(this, getSlotIndex());
    if (e == null) {
      tile.setLabel(getString(R.string.qs_tile_label_unset));
      tile.setIcon(Icon.createWithResource(this, R.drawable.ic_qs_tile_default));
      tile.setState(Tile.STATE_INACTIVE);
      String subtitle = getString(R.string.qs_tile_subtitle_tap_to_set_up);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        tile.setSubtitle(subtitle);
      }
    } else {
      int iconRes = ResourceLookup.getResId(this, e.packageName);
      // ResourceLookup returns -1 when the stored name has no matching drawable, and the default
      // tile icon is used instead.
      tile.setIcon(Icon.createWithResource(this, iconRes != -1 ? iconRes : R.drawable.ic_qs_tile_default));
      tile.setLabel(e.label);
      boolean isPremium = AdRequestSource.isPremium(this);
      // A configured slot looks active only for premium users. For them the subtitle is null,
      // which clears a subtitle left over from an earlier locked state.
      tile.setState(isPremium ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
      // locked tiles get subtitle for visibility
      String subtitle = isPremium ? null : getString(R.string.qs_tile_subtitle_premium);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        tile.setSubtitle(subtitle);
      }
    }
    tile.updateTile();
  }

  @Override
  public final void onClick() {
    super.onClick();
    ShortcutItem e = QsTileManager.getTileForSlot(this, getSlotIndex());
    Intent i;
    // Both an assigned shortcut and premium are needed to run the action; otherwise the tap opens
    // setup for this slot so the user can configure it or upgrade.
    if (e != null && AdRequestSource.isPremium(this)) {
      i = new Intent(this, ShortcutRouterActivity.class);
      i.putExtra("source", "tile");
      i.putExtra("slot_index", getSlotIndex());
      i.putExtra("action", e.className);
      i.putExtra("action_name", e.label);
      if (e.hasComponent()) {
        i.putExtra("component_name_pkg", e.component.getPackageName());
        i.putExtra("component_name_cls", e.component.getClassName());
      }
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    } else {
      i = new Intent(this, QsTileConfigActivity.class);
      i.putExtra("slot_index", getSlotIndex());
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // On a locked device the launch waits until the user unlocks; the lambda captures the intent
    // built above.
    if (isLocked()) {
      unlockAndRun(() -> {
        launchIntent(i);
      });
    } else {
      launchIntent(i);
    }
  }

  public final void launchIntent(Intent i) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Each slot gets its own request code, so slot 3 gives 7203. This way FLAG_UPDATE_CURRENT
        // replaces only that slot's PendingIntent extras and leaves other tiles' intents alone.
        int reqCode = 7200 + getSlotIndex();

        PendingIntent pi = PendingIntent.getActivity(this, reqCode, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From API 34 the PendingIntent overload is used, and collapsePanel follows as a second
        // way to close the panel.
        startActivityAndCollapse(pi);
        collapsePanel();
      } else {
        startActivityAndCollapse(i);
      }
    } catch (Exception e) {
      Log.w("BaseQsTileService", "Failed to launch from tile", e);
    }
  }

  @Override
  public final void onStartListening() {
    super.onStartListening();
    QsTileManager.setTileAdded(this, getSlotIndex(), true);
    updateTile();
    try {
      // The entitlement is refreshed each time the tile starts listening, and its result goes to a
      // DeferredAction for this service. An exception here is only logged, after the tile has
      // already been redrawn.
      AdRequestSource.refreshEntitlement(this, new DeferredAction(this, 1));
    } catch (Exception e) {
      Log.w("BaseQsTileService", "entitlement refresh failed", e);
    }
  }

  @Override
  public final void onTileAdded() {
    super.onTileAdded();
    QsTileManager.setTileAdded(this, getSlotIndex(), true);
    updateTile();
  }

  @Override
  public final void onTileRemoved() {
    super.onTileRemoved();
    QsTileManager.setTileAdded(this, getSlotIndex(), false);
  }
}
