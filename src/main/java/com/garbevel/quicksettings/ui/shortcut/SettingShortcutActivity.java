/*
 * Shows a shortcut whose icon arrives as a resource name rather than a numeric id, and launches
 * its target. The icon is resolved through ResourceLookup.getResId. onCreate reads the extras into
 * a ShortcutItem, and under the same condition as before it launches immediately and finishes
 * without building UI. Otherwise it binds the layout, fills the card, loads a banner when ads are
 * enabled, and builds a wf_2 holder kept in interstitialAd that is passed to the interstitial load
 * callback. onResume and onDestroy share the main-thread handler for a delayed task and the native
 * ad, and launchShortcut picks a component, implicit-action or package-list route.
 */
package com.garbevel.quicksettings.ui.shortcut;

import dispatch.TaskRunnable;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shortcut.ads.ShortcutItem;

import com.common.commonlib.ad.NativeAdCardView;
import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.ui.main.PackageListActivity;
import com.google.android.gms.internal.measurement.wf_2;
import listeners.ActionClickListener;

import reslookup.ResourceLookup;

import app.ads.AdLoadCallback;

import app.request.AdRequestFactory;

import base.ConfigHost;

import databinding.ShortcutBinding;

import app.adutil.AdUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.viewbinding.ViewBindings;

import app.setting.SettingShortcutHolder;

import app.cleanup.AppCleaner;

import androidx.core.content.ContextCompat;

import appcheck.AppChecker;

public class SettingShortcutActivity extends ConfigHost {
    public static final int DEFAULT_INT = 0;
    public LinearLayout progressView;
    public ScrollView scrollView;
    public ShortcutBinding binding;
    public ShortcutItem shortcutInfo;
    public wf_2 interstitialAd;
    /**
     * Main-looper handler: onResume posts a delayed task to it, and onDestroy clears it of all
     * pending work.
     */
    public final Handler handler;

    public SettingShortcutActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Only the icon's name is read here, so the ShortcutItem is built with 0 in the numeric
        // icon slot, and the icon is resolved later through ResourceLookup.
        String drawableResIdName = intent.getStringExtra("drawable_res_id_name");
        String actionName = intent.getStringExtra("action_name");
        String action = intent.getStringExtra("action");
        String desc = intent.getStringExtra("desc");
        boolean requiresPkgName = intent.getBooleanExtra("requires_pkg_name", false);
        String compPkgName = intent.getStringExtra("component_name_pkg");
        String compClsName = intent.getStringExtra("component_name_cls");
        // component stays null unless both the package and class extras are present.
        ComponentName componentName = null;
        if (compPkgName != null && compClsName != null) {
            componentName = new ComponentName(compPkgName, compClsName);
        }
        shortcutInfo = new ShortcutItem(0, drawableResIdName, actionName, action, desc, requiresPkgName, componentName);

        // When no package name is required and AppChecker.isRestricted is true, the activity
        // launches the shortcut and finishes before inflating, leaving binding and the view fields
        // null.
        if (!requiresPkgName) {
            if (AppChecker.isRestricted(this)) {
                launchShortcut(shortcutInfo);
                finish();
                return;
            }
        }

        View view = getLayoutInflater().inflate(R.layout.activity_setting_shortcut, null, false);
        // Each lookup first stores its id, so the exception after the chain reports the first
        // required view that is missing from the layout.
        int id = R.id.action_txt;
        TextView actionTxt = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionTxt != null) {
            id = R.id.ad_container;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer != null) {
                id = R.id.cardview_shortcut;
                CardView cardviewShortcut = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardviewShortcut != null) {
                    id = R.id.desc_txt;
                    TextView descTxt = (TextView) ViewBindings.findChildViewById(view, id);
                    if (descTxt != null) {
                        id = R.id.icon_img;
                        ImageView iconImg = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconImg != null) {
                            id = R.id.native_ad_cardview;
                            NativeAdCardView nativeAdCardview = (NativeAdCardView) ViewBindings.findChildViewById(view, id);
                            if (nativeAdCardview != null) {
                                id = R.id.progress_view;
                                LinearLayout progressView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (progressView != null) {
                                    id = R.id.scrollview;
                                    ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(view, id);
                                    if (scrollview != null) {
                                        binding = new ShortcutBinding((ConstraintLayout) view, actionTxt, adContainer, cardviewShortcut, descTxt, iconImg, nativeAdCardview, progressView, scrollview);
                                        // The layout is attached only once all nine views are
                                        // found; scrollView and progressView are kept for the
                                        // toggleProgress call in onResume.
                                        setContentView(view);
                                        scrollView = binding.scrollview;
                                        this.progressView = binding.progressView;
                                        // A result of -1 is treated as not found and hides the
                                        // icon; otherwise getResId is called again with the same
                                        // arguments to set the image.
                                        int resId = ResourceLookup.getResId(this, shortcutInfo.packageName);
                                        if (resId != -1) {
                                            binding.iconImg.setImageResource(ResourceLookup.getResId(this, shortcutInfo.packageName));
                                        } else {
                                            binding.iconImg.setVisibility(View.GONE);
                                        }
                                        binding.actionTxt.setText(shortcutInfo.label);
                                        binding.descTxt.setText(shortcutInfo.intentAction);
                                        binding.cardviewShortcut.setOnClickListener(new ActionClickListener(this, 5));
                                        binding.nativeAdCardview.setBackgroundColor(ContextCompat.getColor(this, R.color.native_ad_bg_color));
                                        binding.nativeAdCardview.setVisibility(View.GONE);
                                        initToolbar();
                                        setupBannerAd(getString(R.string.admob_ad_unit_pinned_shortcut_banner_id));
                                        // Only the banner request is gated by isAdEnabled here;
                                        // the interstitial below depends on canRequestAds and
                                        // AppCleaner.isEnabled instead.
                                        if (AdUtils.isAdEnabled()) {
                                            loadBannerAd(AdRequestFactory.buildAdRequest());
                                        }
                                        // Set up the interstitial ad holder and request an ad
                                        String adUnitId = getString(R.string.admob_ad_unit_pinned_shortcut_full_id);
                                        // The holder is given this activity, the ad unit id and
                                        // SettingShortcutHolder instances, and is stored in
                                        // interstitialAd before any request is made, so the field
                                        // is set even when no ad is loaded.
                                        SettingShortcutHolder holder = new SettingShortcutHolder(this);
                                        wf_2 adHolder = new wf_2(5);
                                        adHolder.x = this;
                                        adHolder.y = adUnitId;
                                        adHolder.z = holder;
                                        interstitialAd = adHolder;
                                        adHolder.B = new SettingShortcutHolder(this);
                                        // The interstitial is requested only when
                                        // AdUtils.canRequestAds allows it and AppCleaner.isEnabled
                                        // is false; the holder itself, not the activity, goes to
                                        // AdLoadCallback with code 3.
                                        if (AdUtils.canRequestAds(this)) {
                                            if (!AppCleaner.isEnabled(this)) {
                                                InterstitialAd.load(this, adUnitId, AdRequestFactory.buildAdRequest(), new AdLoadCallback(adHolder, 3));
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id still holds the missing view's id, and
        // getResourceName builds the message from it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing with null drops the TaskRunnable posted in onResume and anything else still
        // queued, so nothing runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        ShortcutBinding b = binding;
        // binding stays null on the fast launch path and on a missing-view failure, and this null
        // check guards the native ad cleanup in both cases.
        if (b != null) {
            b.nativeAdCardview.nativeAdHelper.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume passes true to toggleProgress with the stored views, then schedules the
        // TaskRunnable for one second later on the main thread.
        AdRequestFactory.toggleProgress(getApplicationContext(), scrollView, progressView, true);
        TaskRunnable runnable = new TaskRunnable(this, 24);
        handler.postDelayed(runnable, 1000);
        // Visibility and the native ad request follow AdUtils.isAdEnabled as read at each resume.
        setAdsVisible(AdUtils.isAdEnabled());
        if (AdUtils.isAdEnabled()) {
            loadNativeAd(getString(R.string.admob_ad_unit_pinned_shortcut_native_id), binding.nativeAdCardview);
        }
    }

    @Override
    public final void initToolbar() {
        // Uses shortcutInfo.label for the title, which depends on onCreate having built
        // shortcutInfo first.
        showHomeButton(false);
        setToolbarTitle(shortcutInfo.label);
    }

    public final void launchShortcut(ShortcutItem shortcutInfo) {
        // An item with a component is started explicitly, but only after isLaunchableComponent
        // accepts it; otherwise a toast is shown and the method returns.
        if (shortcutInfo.hasComponent()) {
            if (!isLaunchableComponent(shortcutInfo.component)) {
                Toast.makeText(this, getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setComponent(shortcutInfo.component);
                // NEW_TASK and CLEAR_TOP start the target in its own task and clear any activities
                // stacked above an existing instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }
        } else if (!shortcutInfo.pinned) {
            try {
                Intent intent = new Intent(shortcutInfo.className);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A pinned item without a component is handed to PackageListActivity with the action
            // and actionName extras instead of being started directly.
            Intent intent = new Intent(this, PackageListActivity.class);
            intent.putExtra("action", shortcutInfo.className).putExtra("actionName", shortcutInfo.label);
            startActivity(intent);
        }
    }

    /**
     * Components of other packages pass without any check. This app's own components pass only if
     * the manifest marks them exported, and a name the PackageManager cannot find returns false.
     */
    private boolean isLaunchableComponent(ComponentName componentName) {
        if (!getPackageName().equals(componentName.getPackageName())) {
            return true;
        }
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(componentName, 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
