/*
 * Click handler for one catalog row. It uses the adapter's context and tries two ways to open that
 * app's store listing.
 */
package com.renmebex.findmoreapps.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garbevel.quicksettings.R;

/**
 * Opens an app's store page: the Play Store app first, the web page if that fails, and a toast if
 * no browser is there either.
 */
public final class StoreLinkListener implements View.OnClickListener {

    public final MoreAppAdapter adapter;
    public final AppInfo appInfo;

    public StoreLinkListener(MoreAppAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.packageName)));
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.packageName)));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, context.getString(R.string.common_web_browser_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
