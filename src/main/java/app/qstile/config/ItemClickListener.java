/*
 * Click listener for rows of three chooser lists, picked by kind. Kind 0 assigns the clicked
 * shortcut to the Quick Settings slot currently selected. Kind 1 handles an action in the shortcut
 * chooser sheet: it closes the sheet, then runs or opens the shortcut, pins it to the launcher, or
 * opens tile setup with it preselected. Any other kind toggles the shortcut in the shortcut bar
 * selection, capped at four. The adapter and item must have the classes that each kind casts them
 * to.
 */
package app.qstile.config;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.ads.AdEventCallback;
import app.ads.DeferredAction;

import app.shortcut.ads.ShortcutItem;
import app.shortcut.ads.ShortcutUtils;

import app.ui.shortcut.ActionItem;
import app.ui.shortcut.CompatUtils;
import app.ui.shortcut.ShortcutInfoChooserAdapter;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.garbevel.quicksettings.ui.main.PackageListActivity;
import com.google.android.gms.internal.ads.zzbtd;

import java.util.ArrayList;

import store.ShortcutStore;

import app.adutil.AdUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter adapter;
    public final Object item;

    public ItemClickListener(Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.adapter;
                ShortcutItem shortcut = (ShortcutItem) this.item;
                QsTileConfigActivity activity = (QsTileConfigActivity) choiceAdapter.host;
                // The slot is read from selectedSlot at click time, so the shortcut goes to
                // whichever slot was tapped last, and the redraw shows it there.
                activity.assignSlot(activity.selectedSlot, shortcut);
                activity.refreshSlotViews();
                return;
            }
            case 1: {
                ShortcutInfoChooserAdapter chooser = (ShortcutInfoChooserAdapter) this.adapter;
                ActionItem action = (ActionItem) this.item;
                Context context = chooser.context;
                DialogFragment fragment = chooser.dialog;
                Dialog dialog = fragment.getDialog();
                if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                    com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                    if (sheetDialog.getBehavior() == null) {
                        sheetDialog.getBehavior();
                    }
                    boolean flag = sheetDialog.getBehavior().isHideable();
                }
                // The sheet is dismissed before any action branch runs, so it closes even when the
                // action id matches none of them.
                fragment.dismiss();

                int id = action.id;
                if (id == 1) {
                    // Action 1 depends on the chooser mode. Ordinal 0 runs the entry, ordinal 1
                    // opens the package list for the entry's action, and any other ordinal does
                    // nothing.
                    int ordinal = chooser.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            Intent intent = new Intent(context, PackageListActivity.class);
                            intent.putExtra("action", chooser.entry.className);
                            intent.putExtra("actionName", chooser.entry.label);
                            context.startActivity(intent);
                        }
                    } else if (!AdUtils.shouldShowAds()) {
                        chooser.launchEntry(chooser.entry);
                    } else {
                        DeferredAction pending = new DeferredAction(chooser, 6);
                        if (AdUtils.canShowAds(context)) {
                            zzbtd interstitial = chooser.interstitialAd;
                            if (interstitial != null) {
                                // The pending action is handed to the ad's full-screen callback,
                                // so the ad's events decide when it runs, and the return below
                                // skips the immediate run.
                                interstitial.setFullScreenContentCallback(new AdEventCallback(context, new AdEventCallback(2, chooser, pending)));
                                zzbtd shownAd = chooser.interstitialAd;
                                Activity currentActivity = chooser.currentActivity;
                                // The ad is shown over the chooser's current activity, because a
                                // full-screen ad needs an Activity rather than the plain context.
                                shownAd.show(currentActivity);
                                return;
                            }
                        }
                        // No ad ready: run the action now and preload the next ad.
                        pending.run();
                        if (AdUtils.canShowAds(context)) {
                            chooser.loadFullscreenAd();
                        }
                    }
                } else if (id == 2) {
                    // pin shortcut
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ShortcutItem entry = chooser.entry;
                        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            Intent intent = new Intent(context, ShortcutRouterActivity.class);
                            // A shortcut's intent must carry an action, so VIEW is set. The extras
                            // repeat those of a tile launch, plus the drawable name, intentAction
                            // and pinned flag.
                            intent.setAction("android.intent.action.VIEW");
                            intent.putExtra("source", "pinned");
                            String drawableResName = entry.packageName;
                            String label = entry.label;
                            ComponentName component = entry.component;
                            intent.putExtra("drawable_res_id_name", drawableResName);
                            intent.putExtra("action_name", label);
                            intent.putExtra("action", entry.className);
                            intent.putExtra("desc", entry.intentAction);
                            intent.putExtra("requires_pkg_name", entry.pinned);
                            // Component extras are added only when the entry has a component, in
                            // the same way as the tile launch in BaseTileService.
                            if (entry.hasComponent()) {
                                intent.putExtra("component_name_pkg", component.getPackageName());
                                intent.putExtra("component_name_cls", component.getClassName());
                            }
                            ShortcutUtils.doNothing();
                            // The ID ends in the current time in milliseconds, so pinning the same
                            // entry twice creates two separate shortcuts instead of updating one.
                            ShortcutInfo info = ShortcutUtils.createShortcutBuilder(context, "settings-shortcut-" + System.currentTimeMillis())
                                    .setShortLabel(label).setLongLabel(label).setIcon(Icon.createWithResource(context, entry.iconRes))
                                    .setIntent(intent).build();
                            // The broadcast wraps the shortcut's result intent, and its sender is
                            // fired once the pin succeeds. FLAG_IMMUTABLE meets the mutability
                            // flag requirement of API 31 and later.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                    shortcutManager.createShortcutResultIntent(info), PendingIntent.FLAG_IMMUTABLE);
                            try {
                                CompatUtils.requestPinShortcut(shortcutManager, info, broadcast.getIntentSender());
                            } catch (IllegalStateException e) {
                                Log.w("PackageChooserAdapter", "requestPinShortcut failed: " + e.getMessage());
                            }
                        } else {
                            Toast.makeText(context, "Pin shortcut is not supported.", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (id == 3) {
                    Intent intent = new Intent(context, QsTileConfigActivity.class);
                    // Action 3 passes the entry's store key so tile setup can open with that
                    // shortcut preselected.
                    intent.putExtra("preselect_shortcut_key", ShortcutStore.keyOf(chooser.entry));
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.adapter;
                ShortcutItem shortcutInfo2 = (ShortcutItem) this.item;
                ShortcutBarConfigActivity shortcutBarConfigActivity = (ShortcutBarConfigActivity) choiceAdapter.host;
                ArrayList selected = shortcutBarConfigActivity.selectedShortcuts;
                // A non-negative position means the shortcut is already selected, so the click
                // removes it. This check runs before the size limit, so a full bar can still
                // shrink.
                int position = shortcutBarConfigActivity.indexOfSelected(shortcutInfo2);
                if (position >= 0) {
                    selected.remove(position);
                } else {
                    // With four selected, tapping a fifth shows the limit toast with 4 filled in.
                    // It then returns before updateSlots, so the selection is unchanged.
                    if (selected.size() >= 4) {
                        Toast.makeText(shortcutBarConfigActivity,
                                shortcutBarConfigActivity.getString(R.string.toast_shortcut_bar_max, Integer.valueOf(4)), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(shortcutInfo2);
                }
                shortcutBarConfigActivity.updateSlots();
                return;
            }
        }
    }
}
