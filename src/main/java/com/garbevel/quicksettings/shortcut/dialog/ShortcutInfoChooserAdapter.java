/*
 * Builds the rows of a shortcut chooser dialog: a header showing the shortcut's icon and label,
 * then action rows that each carry an icon resource and a click listener. Rows are told apart by
 * class, with header rows as view type 0 on the title layout and every other row as type 1 on the
 * item layout. The adapter also observes the process lifecycle and loads a full-screen
 * interstitial ad when that lifecycle reaches ON_CREATE. Its activity callbacks keep a reference
 * to the activity most recently started or resumed.
 */
package com.garbevel.quicksettings.shortcut.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.ads.AdLoadCallback;

import com.garbevel.quicksettings.R;

import app.shortcut.ads.ShortcutItem;

import app.qstile.config.ItemClickListener;
import app.ui.shortcut.ActionItem;
import app.ui.shortcut.ChooserMode;
import app.ui.shortcut.ChooserItem;
import app.ui.shortcut.HeaderItem;
import app.ui.shortcut.ShortcutChooserViewHolder;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import sync.SyncLock;

import app.adutil.AdUtils;

public class ShortcutInfoChooserAdapter extends Adapter implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Context context;

    /**
     * Holds ChooserItem rows as a raw list, cast back on bind; index 0 is always the header.
     */
    public final ArrayList items = new ArrayList();

    public final LayoutInflater inflater;
    public final ShortcutInfoChooserDialog dialog;

    public InterstitialAd interstitialAd;

    /**
     * Set on every start or resume, so it follows the latest foreground activity.
     */
    public Activity currentActivity;

    public ShortcutItem shortcutInfo;

    public ChooserMode callback;

    public ShortcutInfoChooserAdapter(Context context, ShortcutItem shortcutInfo, ChooserMode callback, ShortcutInfoChooserDialog dialog) {
        this.context = context;
        this.dialog = dialog;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getPackageManager();

        // A placeholder header reserves index 0 so the actions appended below land after it; it is
        // replaced once the icon is loaded.
        items.add(0, new HeaderItem(null, ""));
        String gs = context.getString(R.string.go_settings);
        // The first ActionItem argument tells actions apart: 1 for this row, 2 for the
        // make-shortcut row.
        items.add(new ActionItem(1, R.drawable.icons8_settings, gs));


        // On API 26 and above the list has three rows; below that it has two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String gs_sh = context.getString(R.string.make_shortcut);
            items.add(new ActionItem(2, R.drawable.icons8_right, gs_sh));
        }



        this.shortcutInfo = shortcutInfo;
        this.callback = callback;

        // Icon
        Drawable icon = ContextCompat.getDrawable(context, shortcutInfo.iconRes);


        // Label
        String label = shortcutInfo.label;


        items.set(0, new HeaderItem(icon, label));

        // An observer added after the process is already created is brought up to the current
        // state, so onCreate can run during this call.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @Override
    public final int getItemViewType(int position) {
        if (items.get(position) instanceof HeaderItem) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holderFromGeneric, int position) {
        int viewType = getItemViewType(position);
        // The title comes from the shared ChooserItem type, so it is set before the row kind is
        // checked.
        ChooserItem item = (ChooserItem) items.get(position);
        ShortcutChooserViewHolder holder = (ShortcutChooserViewHolder) holderFromGeneric;

        String label = item.title;
        holder.title.setText(label);

        // Returning here leaves header rows without a click listener.
        if (viewType == 0) {
            HeaderItem headerItem = (HeaderItem)item;
            Drawable icon = headerItem.icon;
            holder.icon.setImageDrawable(icon);
            return;
        }

        ActionItem actionItem = (ActionItem) item;
        holder.icon.setImageResource(actionItem.iconRes);
        // A new listener is set on every bind, replacing any left on a recycled view.
        ItemClickListener listener = new ItemClickListener(dialog.adapter, actionItem, 1);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the view itself.
            view = inflater.inflate(R.layout.shortcut_info_chooser_title_item, parent, false);
            return new ShortcutChooserViewHolder(view);
        }

        view = inflater.inflate(R.layout.shortcut_info_chooser_item, parent, false);
        return new ShortcutChooserViewHolder(view);
    }

    /* Admob integration for Full screen ad */

    public void loadInterstitialAd() {
        // The ad unit id comes from string resources, and the callback is handed this adapter.
        InterstitialAd.load(context, context.getString(R.string.admob_ad_unit_shortcut_full_id), AdUtils.newAdRequest(), new AdLoadCallback(this, 2));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        // Waits until no other thread holds the lock before loading the ad
        synchronized (SyncLock.class) {
        }
        // Runs only after the lock on SyncLock.class could be entered and released.
        loadInterstitialAd();
    }


}
