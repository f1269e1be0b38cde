/*
 * Drives a RecyclerView whose items mix PackageItem rows with NativeAdView instances; each item's
 * view type decides which layout is inflated and how it is bound. Ad rows are shown or hidden from
 * the inherited visibility map, which loadAd and onBindViewHolder both access under the adapter's
 * lock. loadAd hides an ad row, then requests a fresh native ad from a unit chosen by the parity
 * of id. refreshAds and onDestroy destroy the ad views found in the lists, and subclasses supply
 * loadAds.
 */
package app.packagelist;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.AdViewHolder;
import app.adapter.SearchableListAdapter;
import app.ads.PackageListAdAdapter;
import app.cleanup.AppCleaner;
import app.request.AdRequestFactory;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.shortcut.ads.ActionClickListener;
import app.shortcut.ads.AdLoadFailureListener;
import app.shortcut.ads.NativeAdHandler;
import app.shortcut.ads.NativeAdHider;
import app.shortcut.ads.SearchFilter;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbmk;

import adclient.AdListener;
import adclient.AdOptionsListener;

import java.util.ArrayList;
import java.util.HashSet;


import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

import logging.Logger;

/**
 * Base adapter for the package list, showing package rows mixed with native ad rows.
 */
public abstract class PackageListBaseAdapter extends SearchableListAdapter implements AdapterView.OnItemClickListener, Filterable {

    public String query;
    /**
     * This list must hold only PackageItem and NativeAdView objects, because anything that is not
     * a NativeAdView is cast to PackageItem when bound. The constructor does not assign it, so it
     * must be set before the list asks for a count.
     */
    public ArrayList items;

    public PackageListBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // NativeAdView items are view type 0 and every other item is type 1; bind and create both branch
        // on this split.
        return !(this.items.get(position) instanceof NativeAdView) ? 1 : 0;
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this, 1);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        if(getItemViewType(position) != 1) {
            NativeAdView nativeAdView = (NativeAdView) this.items.get(position);
            // visibility is read under the adapter lock, the same lock loadAd holds when writing
            // it.
            synchronized(PackageListBaseAdapter.this) {
                nativeAdView.setVisibility(PackageListBaseAdapter.this.visibility.get(position) ? View.VISIBLE : View.GONE);
            }
            // The holder is emptied first so that a recycled ad holder does not keep an earlier ad
            // next to the new one.
            ViewGroup nativeAdHolderLayout = (ViewGroup) ((AdViewHolder) viewHolder).itemView;
            if (nativeAdHolderLayout.getChildCount() > 0) {
                nativeAdHolderLayout.removeAllViews();
            }

            // A view can have only one parent, so the ad is detached from its previous holder
            // before being added here.
            if (nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            }

            nativeAdHolderLayout.addView(nativeAdView);
        } else {
            PackageItem viewHolderData = (PackageItem) this.items.get(position);
            PackageItemViewHolder packageItemViewHolder = (PackageItemViewHolder) viewHolder;
            packageItemViewHolder.iconView.setImageDrawable(viewHolderData.icon);
            packageItemViewHolder.nameView.setText(viewHolderData.packageName);
            // A new listener is built on every bind, so a recycled row acts on the item it
            // currently shows.
            packageItemViewHolder.root.setOnClickListener(
                    new ActionClickListener(3, this, viewHolderData));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1 gets the ad layout, matching getItemViewType's 0.
        if (viewType != 1) {
            View nativeAdLayout = inflater.inflate(R.layout.package_list_native_ad_item, viewGroup, false);
            return new AdViewHolder(nativeAdLayout);
        }

        View packageListLayout = inflater.inflate(R.layout.package_list_item, viewGroup, false);
        PackageItemViewHolder packageItemViewHolder = new PackageItemViewHolder(packageListLayout);
        packageItemViewHolder.root = packageListLayout;
        packageItemViewHolder.iconView = packageListLayout.findViewById(R.id.package_list_item_icon_img);
        packageItemViewHolder.nameView = packageListLayout.findViewById(R.id.package_list_item_name_txt);
        return packageItemViewHolder;
    }

    /**
     * Hides the ad at a position and, unless ads are disabled, loads a new native ad into it.
     *
     * @param position The position of the ad in the list.
     * @param id The index of the ad; its parity picks the ad unit.
     */
    public final void loadAd(int position, int id) {
        // Positions past the end and positions holding a package row are ignored.
        if(position >= this.items.size()) {
            return;
        }

        Object positionObj = this.items.get(position);
        if(!(positionObj instanceof NativeAdView)) {
            return;
        }

        NativeAdView layout = (NativeAdView) positionObj;
        // The row is hidden before any loading, so it stays hidden while a new ad loads and also
        // when the ad-free check below returns early.
        synchronized(this) {
            PackageListBaseAdapter.this.visibility.put(position, false);
            layout.setVisibility(View.GONE);
        }

        if (AppCleaner.isAdFree(this.context)) {
            return;
        }

        // This cast requires the instance to be a PackageListAdAdapter; any other subclass would
        // throw ClassCastException here.
        Context adContext = ((PackageListAdAdapter) this).context;
        String adUnitResource;
        // For example, id 4 picks the even unit and id 3 the odd one. A negative odd id such as -3
        // gives -3 % 2 = -1, which also picks the odd unit.
        if (id % 2 == 0) {
            adUnitResource = adContext.getString(R.string.admob_ad_unit_app_even_native_id);
        } else {
            adUnitResource = adContext.getString(R.string.admob_ad_unit_app_odd_native_id);
        }

        Context context = this.context;
        AdLoader.Builder adLoader = new AdLoader.Builder(context, adUnitResource);
        adLoader.forNativeAd(new NativeAdHandler(this, adUnitResource, layout, position, id, 6));

        VideoOptions.Builder options = new VideoOptions.Builder();
        // Video in the loaded ad starts muted.
        options.startMuted = true;
        VideoOptions adOptions = new VideoOptions(options);
        try {
            adLoader.internalLoader.zzj(new zzbmk(4, false, -1, false, 1,
                    new AdOptionsListener(adOptions),
                    true, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            // A failure here is only logged, and loading continues without these options.
            Logger.error("Failed to specify native ad options", e);
        }

        context = this.context;
        AdLoadFailureListener failureListener = new AdLoadFailureListener(layout, 2);
        NativeAdHider adHider = new NativeAdHider(layout, 2);
        adLoader.withAdListener(new AdListener(context, failureListener, adHider));

        adLoader.build().loadAd(AdRequestFactory.buildAdRequest());
    }

    public abstract void loadAds();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // This runs only if the adapter is registered as a lifecycle observer. Only ads in items
        // are destroyed, not those held only in allItems.
        Log.d("PackageListBaseAdapter", "onDestroy");
        for(Object item : this.items) {
            if (item instanceof NativeAdView) {
                ((NativeAdView) item).destroy();
            }
        }
    }

    @Override
    public final void refreshAds() {
        HashSet set = new HashSet();
        // The non-short-circuit | makes both lists get collected even when the first call returns
        // true. The HashSet means an ad present in both lists is destroyed once.
        boolean searchFilterHit =
                SearchableListAdapter.collectAds(this.allItems, set) | SearchableListAdapter.collectAds(this.items, set);
        if(searchFilterHit) {
            for (Object nativeAdView : set) {
                ((NativeAdView) nativeAdView).destroy();
            }

            // The visibility flags are cleared and the list is refreshed only when at least one ad was
            // found.
            this.visibility.clear();
            this.notifyDataSetChanged();
        }
    }

}
