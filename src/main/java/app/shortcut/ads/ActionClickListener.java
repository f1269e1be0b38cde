/*
 * One click handler serves five screens; kind is fixed at construction and selects the branch, and
 * first and second hold the objects that branch casts, so they must match the kind or the cast
 * fails. Kinds 0 and 1 open a shortcut dialog in settings or app-settings mode. Kind 2 opens an
 * app's store page, and kind 3 sets a package adapter's query and loads ads. Any other kind
 * launches the search screen that fits the visible pager page.
 */
package app.shortcut.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.moreapps.AppItem;
import app.moreapps.MoreAppAdapter;
import app.packagelist.PackageItem;
import app.packagelist.PackageListBaseAdapter;
import app.ui.shortcut.ChooserMode;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.ui.search.AppSettingsSearchActivity;
import com.garbevel.quicksettings.ui.search.SettingsSearchActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick their own case; anything else, including negatives, falls to the
     * search-launch default.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        Context context;
        Intent intent;
        String packageName;
        Uri uri;
        switch (this.kind) {
            case 0:
                ShortcutAdapter shortcutAdapter = (ShortcutAdapter) this.first;
                ShortcutItem shortcutInfo = (ShortcutItem) this.second;
                // Both shortcut cases hand the same item type to a dialog and differ only in the
                // adapter class and the chooser mode passed.
                shortcutAdapter.showShortcutDialog(shortcutInfo, ChooserMode.Settings);
                return;
            case 1:
                ShortcutSourceAdapter sourceAdapter = (ShortcutSourceAdapter) this.first;
                ShortcutItem shortcutInfo2 = (ShortcutItem) this.second;
                sourceAdapter.showShortcutDialog(shortcutInfo2, ChooserMode.AppSettings);
                return;
            case 2:
                MoreAppAdapter moreAppAdapter = (MoreAppAdapter) this.first;
                AppItem appItem = (AppItem) this.second;
                context = moreAppAdapter.activity;
                packageName = appItem.packageName;

                try {
                    // The market scheme is tried first; if starting it throws anything, the same
                    // package id is retried as an https store link.
                    uri = Uri.parse("market://details?id=".concat(packageName));
                    intent = new Intent("android.intent.action.VIEW", uri);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    try {
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName));
                        intent = new Intent("android.intent.action.VIEW", uri);
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e2) {
                        // Reached only when neither link finds an activity; a duration of 0 is the
                        // short toast length.
                        int messageId = R.string.common_web_browser_not_installed;
                        String message = context.getString(messageId);
                        byte duration = 0;
                        Toast toast = Toast.makeText(context, message, duration);
                        toast.show();
                        return;
                    }
                }
            case 3:
                PackageListBaseAdapter packageListBaseAdapter = (PackageListBaseAdapter) this.first;
                // Holding the adapter's lock keeps the query write and the loadAds call together
                // against other code that synchronizes on the same adapter.
                synchronized(packageListBaseAdapter) {
                    ((PackageListBaseAdapter) this.first).query = ((PackageItem) this.second).packageName;
                    ((PackageListBaseAdapter) this.first).loadAds();
                    return;
                }
            default:
                MainActivity activity = (MainActivity) this.first;
                ViewPager viewPager = (ViewPager) this.second;
                int currentItem = viewPager.getCurrentItem();
                // Page 0 opens the general settings search and any other page opens the app
                // settings search; the page index travels along as an extra, e.g. page 1 starts
                // AppSettingsSearchActivity with page_index 1.
                if (currentItem == 0) {
                    intent = new Intent(activity, SettingsSearchActivity.class);
                } else {
                    intent = new Intent(activity, AppSettingsSearchActivity.class);
                }
                intent.putExtra("page_index", currentItem);
                activity.startActivity(intent);
        }
    }
}
