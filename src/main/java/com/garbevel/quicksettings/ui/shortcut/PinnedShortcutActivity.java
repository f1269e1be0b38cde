/*
 * Shows a shortcut's details and launches its target, reading the shortcut from Intent extras into
 * a ShortcutItem in onCreate. When no package name is required and AppChecker.isRestricted returns
 * true, the shortcut launches at once and the activity finishes without inflating any view.
 * Otherwise the layout is bound, the card is filled, and banner and interstitial ads are requested
 * when AdUtils.isAdEnabled. onResume posts a task to the main-thread handler one second later and
 * loads a native ad; onDestroy clears that handler and the native ad. launchShortcut chooses one
 * of three launch routes from the item's component and pinned flag.
 */
package com.garbevel.quicksettings.ui.shortcut;

import dispatch.TaskRunnable;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import com.google.android.gms.internal.ads.zzbtd;
import listeners.ActionClickListener;

import app.ads.AdLoadCallback;

import app.request.AdRequestFactory;

import base.ConfigHost;

import databinding.ShortcutBinding;

import app.adutil.AdUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import appcheck.AppChecker;

public class PinnedShortcutActivity extends ConfigHost {
    public static final int DEFAULT_INT = 0;
    public LinearLayout progressView;
    public ScrollView scrollView;
    public ShortcutBinding binding;
    public ShortcutItem shortcutInfo;
    public zzbtd interstitialAd;
    /**
     * Main-looper handler shared by onResume, which posts a delayed task, and onDestroy, which
     * drops every pending message and callback.
     */
    public final Handler handler;

    public PinnedShortcutActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing icon extra gives 0, which is not a valid resource id, so the drawable lookup
        // below fails and the icon is hidden.
        int drawableResId = intent.getIntExtra("drawable_res_id", 0);
        String actionName = intent.getStringExtra("action_name");
        String action = intent.getStringExtra("action");
        String desc = intent.getStringExtra("desc");
        boolean requiresPkgName = intent.getBooleanExtra("requires_pkg_name", false);
        String compPkgName = intent.getStringExtra("component_name_pkg");
        String compClsName = intent.getStringExtra("component_name_cls");
        // A ComponentName is built only when both the package and class extras are present; if
        // either is absent, the item gets a null component.
        ComponentName componentName = null;
        if (compPkgName != null && compClsName != null) {
            componentName = new ComponentName(compPkgName, compClsName);
        }
        shortcutInfo = new ShortcutItem(drawableResId, null, actionName, action, desc, requiresPkgName, componentName);

        // Fast path: the shortcut is launched and the activity finished before any layout exists,
        // so binding, scrollView and progressView stay null on this path.
        if (!requiresPkgName) {
            if (AppChecker.isRestricted(this)) {
                launchShortcut(shortcutInfo);
                finish();
                return;
            }
        }

        View view = getLayoutInflater().inflate(R.layout.activity_pinned_shortcut, null, false);
        // id is set before each lookup so that, if a required child is absent, the exception at
        // the end names the first missing view; e.g. a layout without desc_txt leaves id at
        // R.id.desc_txt.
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
                                        // setContentView runs only after every lookup succeeded;
                                        // the two fields below keep direct references that
                                        // onResume passes to toggleProgress.
                                        setContentView(view);
                                        scrollView = binding.scrollview;
                                        this.progressView = binding.progressView;
                                        // getDrawable throws Resources.NotFoundException for an id
                                        // that does not resolve, such as the default 0, and the
                                        // catch hides the icon instead of letting onCreate crash.
                                        try {
                                            binding.iconImg.setImageDrawable(ContextCompat.getDrawable(this, shortcutInfo.iconRes));
                                        } catch (Resources.NotFoundException unused) {
                                            binding.iconImg.setVisibility(View.GONE);
                                        }
                                        binding.actionTxt.setText(shortcutInfo.label);
                                        binding.descTxt.setText(shortcutInfo.intentAction);
                                        binding.cardviewShortcut.setOnClickListener(new ActionClickListener(this, 4));
                                        binding.nativeAdCardview.setBackgroundColor(ContextCompat.getColor(this, R.color.native_ad_bg_color));
                                        // The native ad card starts hidden and is later handed to
                                        // loadNativeAd in onResume.
                                        binding.nativeAdCardview.setVisibility(View.GONE);
                                        initToolbar();
                                        setupBannerAd(getString(R.string.admob_ad_unit_pinned_shortcut_banner_id));
                                        // setupBannerAd always receives the unit id, but both the
                                        // banner and the interstitial requests are skipped when
                                        // ads are disabled.
                                        if (AdUtils.isAdEnabled()) {
                                            loadBannerAd(AdRequestFactory.buildAdRequest());
                                            loadInterstitialAd();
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
        // Reached only when a lookup returned null; id then holds that view's id, and
        // getResourceName turns it into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the delayed
        // TaskRunnable from onResume, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
        ShortcutBinding b = binding;
        // binding is null when onCreate took the fast launch path or threw on a missing view, so
        // the native ad helper is destroyed only when the layout was bound.
        if (b != null) {
            b.nativeAdCardview.nativeAdHelper.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume, true is passed to AdRequestFactory.toggleProgress together with the
        // scroll and progress views; the TaskRunnable posted next runs one second later on the
        // main thread.
        AdRequestFactory.toggleProgress(getApplicationContext(), scrollView, progressView, true);
        TaskRunnable runnable = new TaskRunnable(this, 23);
        handler.postDelayed(runnable, 1000);
        // Ad visibility is reapplied on each resume, so a change in AdUtils.isAdEnabled since the
        // last pause takes effect here.
        setAdsVisible(AdUtils.isAdEnabled());
        if (AdUtils.isAdEnabled()) {
            loadNativeAd(getString(R.string.admob_ad_unit_pinned_shortcut_native_id), binding.nativeAdCardview);
        }
    }

    @Override
    public final void initToolbar() {
        // The title comes from the shortcut label, so shortcutInfo must already be set, as
        // onCreate does before calling this.
        showHomeButton(false);
        setToolbarTitle(shortcutInfo.label);
    }

    public final void loadInterstitialAd() {
        String adUnitId = getString(R.string.admob_ad_unit_pinned_shortcut_full_id);
        // The loaded ad, or the load failure, is delivered to an AdLoadCallback built with this
        // activity and the code 2.
        InterstitialAd.load(this, adUnitId, AdRequestFactory.buildAdRequest(), new AdLoadCallback(this, 2));
    }

    public final void launchShortcut(ShortcutItem shortcutInfo) {
        // Component route: an explicit Intent to the stored component, checked first by
        // isLaunchableComponent; a rejected component gets a toast and is not started.
        if (shortcutInfo.hasComponent()) {
            if (!isLaunchableComponent(shortcutInfo.component)) {
                Toast.makeText(this, getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setComponent(shortcutInfo.component);
                // NEW_TASK lets the target start in a task of its own, and CLEAR_TOP removes
                // activities above an existing instance of it.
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
            // Pinned items without a component open PackageListActivity, passing className as the
            // action extra and label as the actionName extra.
            Intent intent = new Intent(this, PackageListActivity.class);
            intent.putExtra("action", shortcutInfo.className).putExtra("actionName", shortcutInfo.label);
            startActivity(intent);
        }
    }

    /**
     * Returns true for any component outside this app without querying the PackageManager. For
     * this app's own components it returns the manifest exported flag, or false if the activity is
     * not found; e.g. an own activity with exported=false yields false, and launchShortcut shows
     * the toast.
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
