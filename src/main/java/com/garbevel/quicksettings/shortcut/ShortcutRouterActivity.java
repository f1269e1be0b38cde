/*
 * Receives a shortcut launch, forwards it and finishes, so the router never stays on screen. It
 * opens a configuration screen chosen by the source extra when AdRequestSource.hasAgreement is
 * false, or when a pinned shortcut requires a package name. That screen is tile config for "tile",
 * shortcut bar config for "bar", and otherwise a shortcut activity. In all other cases it builds
 * an intent from the component extras or the action extra, checks it with isLaunchableTarget, and
 * starts it. Failures show the not-supported toast.
 */
package com.garbevel.quicksettings.shortcut;

import app.ads.AdRequestSource;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;

import shortcutbar.ShortcutBarSetup;

/**
 * 捷徑路由頁面：依來源分流並轉送 intent
 */
public class ShortcutRouterActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        String componentPkg = intent.getStringExtra("component_name_pkg");
        String componentCls = intent.getStringExtra("component_name_cls");
        boolean requiresPkgName = intent.getBooleanExtra("requires_pkg_name", false);

        String source = intent.getStringExtra("source");
        boolean isFromDynamicPinnedShortcut = "pinned".equals(source);

        // The agreement is read before refresh runs, so the branch below uses the value from
        // before the refresh.
        boolean hasAgreement = AdRequestSource.hasAgreement(ShortcutRouterActivity.this);
        AdRequestSource.refresh(ShortcutRouterActivity.this, null);
        if (!hasAgreement || (isFromDynamicPinnedShortcut && requiresPkgName)) {

            try {
                if ("tile".equals(source)) {
                    Intent settingsIntent = new Intent(this, QsTileConfigActivity.class);
                    // A missing slot_index extra falls back to 0, the first tile slot.
                    settingsIntent.putExtra("slot_index", intent.getIntExtra("slot_index", 0));
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(settingsIntent);

                } else if ("bar".equals(source)) {
                    ShortcutBarSetup.prepare(this);

                    Intent settingsIntent = new Intent(this, ShortcutBarConfigActivity.class);
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(settingsIntent);

                } else {

                    // A numeric drawable id without a named one selects PinnedShortcutActivity.
                    // For example, extras holding both drawable_res_id and drawable_res_id_name go
                    // to SettingShortcutActivity.
                    boolean hasResourceId = intent.hasExtra("drawable_res_id") && !intent.hasExtra("drawable_res_id_name");
                    // Copying the incoming intent passes all its extras on to the chosen screen,
                    // and only the class and flags are replaced.
                    Intent settingsIntent = new Intent(intent);
                    settingsIntent.setClass(this, hasResourceId ? PinnedShortcutActivity.class : SettingShortcutActivity.class);
                    // NEW_TASK with CLEAR_TASK clears any existing task for that screen before
                    // starting it, so it opens as a fresh task.
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(settingsIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }

            // The redirect branch finishes here and returns, so the direct-launch code below is
            // skipped.
            finish();
            return;
        }

        Intent launchIntent = null;
        try {
            // An explicit component wins over the action. With neither extra, launchIntent stays
            // null and the toast below is shown.
            if (componentPkg != null && componentCls != null) {
                launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(componentPkg, componentCls));
            } else if (action != null) {
                launchIntent = new Intent(action);
            }

            if (launchIntent != null && isLaunchableTarget(launchIntent)) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    /**
     * Returns true when the intent resolves to nothing, to an exported activity, or to an activity
     * of another package. Only unexported activities inside this app are rejected.
     */
    private boolean isLaunchableTarget(Intent launchIntent) {
        ActivityInfo info = launchIntent.resolveActivityInfo(getPackageManager(), 0);
        return info == null || info.exported || !getPackageName().equals(info.packageName);
    }
}
