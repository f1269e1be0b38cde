/*
 * Shows stored shortcuts sorted by label with NativeAdView placeholders mixed into the list, and
 * preloads a banner for the shortcut info dialog. loadShortcuts fills allItems, adds placeholders,
 * copies the result into items (the list actually shown and counted) and starts a chain of native
 * ad loads at getAdInterval(); each NativeAdHandler then requests the next one. Whether a
 * placeholder shows is kept per position in visibility, written by loadNativeAd, the loaded
 * handler and refreshAds and read in onBindViewHolder. Subclasses change the list, interval, ad
 * units and row binding by overriding those methods.
 */
package app.shortcut.ads;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.shortcut.ChooserMode;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.dialog.ShortcutInfoChooserDialog;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbmk;

import dispatch.TaskRunnable;

import adclient.AdListener;
import adclient.AdOptionsListener;
import adclient.InternalAdLoader;

import androidx.fragment.app.FragmentManager;

import app.adapter.AdViewHolder;
import app.adapter.SearchableListAdapter;

import base.BaseActivity;

import app.cleanup.AppCleaner;

import screen.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import logging.Logger;

import app.request.AdRequestFactory;


import app.adutil.AdUtils;

import store.ShortcutStore;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;

public class ShortcutAdapter extends SearchableListAdapter implements Filterable {
    /**
     * Banner handed to each new dialog; null when ads are disabled and after refreshAds.
     */
    public AdView bannerAdView;
    /** Loading placeholder that TaskRunnable 6 hides once the banner load ends; none is set here. */
    public com.facebook.shimmer.ShimmerFrameLayout loadingView;
    /**
     * Rows currently shown, shortcuts and NativeAdView placeholders alike; ad positions and
     * visibility keys index into this list.
     */
    public List items = new ArrayList<>();
    /**
     * Last dialog created, checked so a second one is not opened while it is still added.
     */
    public ShortcutInfoChooserDialog infoDialog;

    /**
     * The list and its first ad request are set up whether or not ads are enabled; only the banner
     * depends on AdUtils.
     */
    public ShortcutAdapter(Context context) {
        super(context);
        loadShortcuts();
        notifyDataSetChanged();
        if (AdUtils.isEnabled()) {
            setupBannerAd();
        }
    }

    /**
     * Opens a fresh dialog for the shortcut unless the previous one is still added. Focus is
     * cleared and the keyboard hidden first; the dialog is shown only while the fragment state is
     * unsaved and the activity is not finishing, because showNow cannot commit after state is
     * saved.
     */
    public final synchronized void showShortcutDialog(ShortcutItem shortcutInfo, ChooserMode chooserMode) {
        ShortcutInfoChooserDialog openDialog = this.infoDialog;
        if (openDialog != null) {
            if (openDialog.isAdded()) {
                return;
            }
            if (openDialog.isAdded() && !openDialog.isRemoving() && openDialog.getView() != null && openDialog.getView().getWindowToken() != null && openDialog.getView().getVisibility() == View.VISIBLE) {
                return;
            }
        }
        BaseActivity baseActivity = this.hostActivity;
        View currentFocus = baseActivity.getCurrentFocus();
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            currentFocus.clearFocus();
            if (windowToken != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
        String bannerAdUnitId = this.context.getString(R.string.admob_ad_unit_shortcut_dialog_banner_id);
        AdView adView = this.bannerAdView;
        ShortcutInfoChooserDialog newDialog = new ShortcutInfoChooserDialog(0);
        newDialog.shortcutInfo = shortcutInfo;
        newDialog.dialogType = chooserMode;
        newDialog.bannerAdUnitId = bannerAdUnitId;
        newDialog.cachedAdView = adView;
        this.infoDialog = newDialog;
        FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
        if (!supportFragmentManager.isStateSaved() && !baseActivity.isFinishing()) {
            try {
                this.infoDialog.showNow(supportFragmentManager, this.infoDialog.getTag());
                Dialog dialog = this.infoDialog.getDialog();
                if (dialog != null) {
                    // The dismiss listener is set after showNow, once the Dialog exists.
                    dialog.setOnDismissListener(new DismissListener(this, 0));
                }
            } catch (WindowManager.BadTokenException e) {
                Log.w("ShortcutAdapter", "showNow failed: " + e.getMessage());
            }
        }
    }

    public void bindShortcutView(ShortcutViewHolder shortcutViewHolder, ShortcutItem shortcutInfo) {
        shortcutViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, shortcutInfo.iconRes));
        shortcutViewHolder.titleView.setText(shortcutInfo.label);
        shortcutViewHolder.rootView.setOnClickListener(new ActionClickListener(0, this, shortcutInfo));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 marks an ad placeholder and 1 a shortcut row; onCreateViewHolder and onBindViewHolder
        // branch on these.
        return !(this.items.get(position) instanceof NativeAdView) ? 1 : 0;
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this, 0);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != 1) {
            NativeAdView nativeAdView = (NativeAdView) this.items.get(position);
            synchronized (this) {
                // The ad view shows only if its position was marked loaded.
                nativeAdView.setVisibility(this.visibility.get(position) ? View.VISIBLE : View.GONE);
            }
            ViewGroup viewGroup = (ViewGroup) ((AdViewHolder) viewHolder).itemView;
            if (viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
            }
            // A view can have only one parent, so the ad view is detached from any earlier holder;
            // addView would throw otherwise.
            if (nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            }
            viewGroup.addView(nativeAdView);
            return;
        }
        bindShortcutView((ShortcutViewHolder) viewHolder, (ShortcutItem) this.items.get(position));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        if (viewType != 1) {
            return new AdViewHolder(layoutInflater.inflate(R.layout.shortcut_list_native_ad_item, viewGroup, false));
        }
        // Row views are looked up once here so binding only sets data.
        View itemView = layoutInflater.inflate(R.layout.shortcut_list_item, viewGroup, false);
        ShortcutViewHolder shortcutViewHolder = new ShortcutViewHolder(itemView);
        shortcutViewHolder.rootView = itemView;
        shortcutViewHolder.iconView = itemView.findViewById(R.id.shortcut_list_item_icon_img);
        shortcutViewHolder.titleView = itemView.findViewById(R.id.shortcut_list_item_name_txt);
        return shortcutViewHolder;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("ShortcutAdapter", "onDestroy");
        // Destroys each ad placeholder in items to release its native ad.
        for (Object obj : this.items) {
            if (obj instanceof NativeAdView) {
                ((NativeAdView) obj).destroy();
            }
        }
    }

    @Override
    public final int getAdStartPosition() {
        return 3;
    }

    @Override
    public final int getAdLayoutId() {
        return R.layout.shortcut_list_native_ad_item;
    }

    @Override
    public int getAdInterval() {
        return 4;
    }

    @Override
    public final void refreshAds() {
        HashSet hashSet = new HashSet();
        // The non-short-circuit | makes both lists get scanned; the set destroys a view found in
        // both only once. Nothing is reset unless a call returns true.
        if (SearchableListAdapter.collectAds(this.allItems, hashSet) | SearchableListAdapter.collectAds(this.items, hashSet)) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((NativeAdView) it.next()).destroy();
            }
            this.visibility.clear();
            // Later dialogs then get a null banner.
            this.bannerAdView = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both lists from the store sorted by label, then requests the first ad at position
     * getAdInterval() with load index 0, which is position 4 here.
     */
    public void loadShortcuts() {
        ArrayList shortcuts = this.allItems;
        shortcuts.clear();
        ArrayList stored = ShortcutStore.loadAll(this.context);
        Collections.sort(stored);
        shortcuts.addAll(stored);
        insertAdPlaceholders();
        this.items.clear();
        this.items.addAll(shortcuts);
        loadNativeAd(getAdInterval(), 0);
    }

    public String getAdUnitId(boolean even) {
        if (even) {
            return this.context.getString(R.string.admob_ad_unit_shortcut_even_native_id);
        }
        return this.context.getString(R.string.admob_ad_unit_shortcut_odd_native_id);
    }

    /**
     * Sizes the adaptive banner to the smaller of screen width and the bottom sheet's max width so
     * it fits the dialog, e.g. widths 1080 and 640 give 640.
     */
    public final void setupBannerAd() {
        Context context = this.context;
        AdView adView = new AdView(context);
        this.bannerAdView = adView;
        adView.setAdUnitId(context.getString(R.string.admob_ad_unit_shortcut_dialog_banner_id));
        BaseActivity baseActivity = this.hostActivity;
        int dimensionPixelSize = baseActivity.getResources().getDimensionPixelSize(R.dimen.material_bottom_sheet_max_width);
        AdSize adSize = AdRequestFactory.getAdaptiveAdSize(baseActivity, Math.min(ScreenUtils.getScreenWidth(baseActivity), dimensionPixelSize));
        this.bannerAdView.setAdSize(adSize);
        this.bannerAdView.setAdListener(new AdListener(context, null, new TaskRunnable(this, 6)));
        this.bannerAdView.loadAd(AdRequestFactory.createAdRequest());
    }

    /**
     * Loads an ad into the placeholder at position, with loadIndex choosing the ad unit by parity.
     * Returns without effect if position is past the end or not a placeholder. The slot is hidden and
     * marked unloaded first, and stays that way while AppCleaner reports cleaning.
     */
    public final void loadNativeAd(int position, int loadIndex) {
        if (position >= this.items.size()) {
            return;
        }
        Object obj = this.items.get(position);
        if (!(obj instanceof NativeAdView)) {
            return;
        }
        NativeAdView nativeAdView = (NativeAdView) obj;
        synchronized (this) {
            // The slot is marked unloaded and hidden before any early return, so a skipped or
            // failed load leaves it GONE.
            this.visibility.put(position, false);
            nativeAdView.setVisibility(View.GONE);
        }
        if (AppCleaner.isCleaning(this.context)) {
            return;
        }
        // Even load indices use the even ad unit and odd ones the odd unit.
        String adUnitId = getAdUnitId(loadIndex % 2 == 0);
        Context context = this.context;
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // Variant 0 routes the loaded ad to the ShortcutAdapter branch of NativeAdHandler.
        builder.forNativeAd(new NativeAdHandler(this, adUnitId, nativeAdView, position, loadIndex, 0));
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            InternalAdLoader internalAdLoader = builder.internalLoader;
            AdOptionsListener adOptionsListener = new AdOptionsListener(videoOptions);
            // Native ad options carrying the start-muted video setting go straight to the internal
            // loader; a RemoteException is logged and the load goes on without them.
            internalAdLoader.zzj(new zzbmk(4, false, -1, false, 1, adOptionsListener, true, 0, 0, false, 0));
        } catch (RemoteException e) {
            Logger.error("Failed to specify native ad options", e);
        }
        // A failed load hides the placeholder through AdLoadFailureListener.
        builder.withAdListener(new AdListener(context, new AdLoadFailureListener(nativeAdView, 0), new NativeAdHider(nativeAdView, 0)));
        builder.build().loadAd(AdRequestFactory.createAdRequest());
    }
}
