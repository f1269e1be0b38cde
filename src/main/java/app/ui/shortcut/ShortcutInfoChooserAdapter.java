/*
 * Backs the shortcut chooser list for one ShortcutItem: a header at position 0, followed by action
 * rows wired to an ItemClickListener. launchEntry opens the entry's target and shows a toast when
 * that fails. The adapter also observes the process lifecycle so it can load an interstitial ad
 * when ads are allowed. As activity lifecycle callbacks, it tracks the most recently started or
 * resumed activity.
 */
package app.ui.shortcut;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdLoadCallback;
import app.qstile.config.ItemClickListener;
import app.shortcut.ads.ShortcutItem;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.dialog.ShortcutInfoChooserDialog;
import com.google.android.gms.internal.ads.zzbtd;

import java.util.ArrayList;

import app.adutil.AdUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.request.AdRequestFactory;
import androidx.core.content.ContextCompat;

public final class ShortcutInfoChooserAdapter
        extends Adapter
        implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    public zzbtd interstitialAd;
    public ShortcutItem entry;
    public ChooserMode mode;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final Context context;
    public final ShortcutInfoChooserDialog dialog;
    public Activity currentActivity;

    public ShortcutInfoChooserAdapter(
            final Context context,
            final ShortcutItem target,
            final ChooserMode mode,
            final ShortcutInfoChooserDialog dialog) {
        this.items = new ArrayList<>();
        this.context = context;
        this.dialog = dialog;
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getPackageManager();
        this.entry = target;
        this.mode = mode;
        // A placeholder header is inserted first so that the action rows append after index 0;
        // set(0, ...) below replaces it with the entry's real icon and label.
        this.items.add(0, new HeaderItem(null, ""));
        // Action ids: 1 is always added, 2 only on API 26 (O) and later, and 3 only in Settings
        // mode for an unpinned entry. For example, API 25 in AppSettings mode yields [header, 1],
        // which is 2 items, while API 30 in Settings mode with an unpinned entry yields [header,
        // 1, 2, 3], which is 4.
        this.items.add(new ActionItem(1, R.drawable.icons8_settings, context.getString(R.string.go_settings)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.items.add(new ActionItem(2, R.drawable.icons8_right, context.getString(R.string.make_shortcut)));
        }
        if (this.mode == ChooserMode.Settings) {
            if (this.entry != null && !this.entry.pinned) {
                this.items.add(new ActionItem(3, R.drawable.icons8_circled_menu, context.getString(R.string.qs_tile_chooser_row)));
            }
        }
        this.entry = target;
        this.mode = mode;
        this.items.set(0, new HeaderItem(ContextCompat.getDrawable(context, target.iconRes), target.label));
        // The process lifecycle has already passed ON_CREATE, so registering makes the registry
        // replay ON_CREATE to this observer at once, and onCreate runs during construction.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        return this.items.get(position) instanceof HeaderItem ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        final int viewType = this.getItemViewType(position);
        final ChooserItem item = (ChooserItem) this.items.get(position);
        final ShortcutChooserViewHolder viewHolder = (ShortcutChooserViewHolder) holder;
        final TextView title = viewHolder.title;
        final ImageView icon = viewHolder.icon;
        title.setText(item.title);
        // Each view type gets its own holders, so a header holder never inherits a click listener
        // set on an action row.
        if (viewType != 0) {
            final ActionItem actionInfo = (ActionItem) item;
            icon.setImageResource(actionInfo.iconRes);
            // The listener is built with this adapter, the row and kind 1, and it is set on every
            // bind, replacing the listener of whatever row this holder showed before.
            viewHolder.itemView.setOnClickListener(
                    new ItemClickListener(this, actionInfo, 1));
        } else{
            icon.setImageDrawable(((HeaderItem) item).icon);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        // Type 0 gets the title layout, and any other type gets the item layout.
        if (viewType == 0) {
            final View view = inflater.inflate(
                    R.layout.shortcut_info_chooser_title_item, parent, false);
            return new ShortcutChooserViewHolder(view);
        }
        final View view = inflater.inflate(
                R.layout.shortcut_info_chooser_item, parent, false);
        return new ShortcutChooserViewHolder(view);
    }

    /**
     * Opens the entry in one of three ways: through an explicit component, through a special path
     * for the Play system update entry, or, for unpinned entries without a component, through an
     * implicit intent whose action is the entry's className. Pinned entries without a component do
     * nothing.
     */
    public final void launchEntry(final ShortcutItem entry) {
        Intent intent;
        if (entry.hasComponent()) {
            final ComponentName local = entry.component;
            // The direct launch is skipped only when both the package and the class match the Play
            // system update entry point; a match on the package alone, such as another Play Store
            // activity, still starts directly.
            if (!local.getPackageName().equals("com.android.vending")
                    || !local.getClassName().equals("com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint")) {
                try {
                    intent = new Intent();
                    intent.setComponent(local);
                    context.startActivity(intent);
                } catch (final Exception expected) {
                    Toast.makeText(
                            context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Play system update entry, falling back to the module update settings screen
            try {
                intent = new Intent("android.intent.action.MAIN");
                intent.setComponent(new ComponentName(
                        "com.android.vending", "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint"));
                context.startActivity(intent);
            } catch (final ActivityNotFoundException expected) {
                try {
                    context.startActivity(new Intent("android.settings.MODULE_UPDATE_SETTINGS"));
                } catch (Exception e) {
                    Toast.makeText(
                            context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
                }
            } catch (final Exception expected) {
                Toast.makeText(
                        context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!entry.pinned) {
            try {
                // className is used as the intent action rather than as a class, so the system
                // resolves whichever activity declares that action.
                intent = new Intent(entry.className);
                context.startActivity(intent);
            } catch (final Exception e) {
                Toast.makeText(
                        context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) { }

    /**
     * Started and resumed both update the tracked activity, so it reflects whichever of the two
     * events came last.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivityStopped(Activity activity) { }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed; code reading
        // currentActivity must still handle null.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if(AdUtils.shouldShowAds(context)){
            loadFullscreenAd();
        }
    }

    public final void loadFullscreenAd() {
        // Loading is asynchronous: the result goes to an AdLoadCallback built with this adapter
        // and kind 1, using the shortcut interstitial ad unit from resources.
        InterstitialAd.load(context,
                context.getString(R.string.admob_ad_unit_shortcut_full_id),
                AdRequestFactory.create(),
                new AdLoadCallback(this, 1));
    }
}
