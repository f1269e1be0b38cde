/*
 * RecyclerView adapter whose items list mixes AppItem rows and NativeAdView slots; getItemViewType
 * returns 0 for a slot and 1 for an app, and both onCreateViewHolder and onBindViewHolder branch
 * on that value. The constructor fills the list from the subclass's createItems, sorts it, inserts
 * ad slots and starts loading the first slot. A SparseBooleanArray keyed by position records
 * whether each slot is shown, and it is guarded by this wherever it is read or written. The
 * adapter observes the activity lifecycle so that each slot's ad view is destroyed on ON_DESTROY.
 */
package app.moreapps;

import adclient.AdListener;

import app.request.AdRequestFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.ads.AdLoadFailureListener;
import app.shortcut.ads.ActionClickListener;
import app.shortcut.ads.NativeAdHandler;
import app.shortcut.ads.NativeAdHider;

import com.common.findmoreapps.AllAppActivity;
import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class MoreAppAdapter extends RecyclerView.Adapter implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final  ArrayList items;
    public final AllAppActivity activity;
    public final AllAppActivity hostActivity;
    public final LayoutInflater inflater;
    /**
     * Maps a position to a shown flag for ad slots; a missing key reads as false, so a slot stays
     * GONE until something stores true.
     */
    public final SparseBooleanArray visibility;

    public final String adUnitId;
    public final String adUnitIdAlt;

    public MoreAppAdapter(AllAppActivity activity, boolean withNativeAds, String adUnitId, String adUnitIdAlt ) {
        this.items = new ArrayList();
        this.visibility = new SparseBooleanArray();
        // Must be assigned before createItems runs below, because subclasses read activity while
        // building their items.
        this.activity = activity;

        activity.getResources();
        this.hostActivity = activity;
        this.inflater =(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activity.getLifecycle().addObserver(this);

        this.adUnitId = adUnitId;
        this.adUnitIdAlt = adUnitIdAlt;
        synchronized(this) {
            items.clear();
            ArrayList items1 = createItems();
            // Sorts with AppItem.compareTo: lower priority first, then by title, e.g. every
            // priority 1 entry comes before every priority 2 entry, and ties are ordered by title
            // string.
            Collections.sort(items1);
            items.addAll(items1);

            if(withNativeAds) {
                // insert up to two native ad slots, ten positions apart
                for(int j = 0, k = 0; j < items.size() && k < 2; k++) {
                    items.add(j, (NativeAdView) inflater.inflate(R.layout.more_app_list_native_ad_item, null, false));
                    j += 10;
                }
            }

            // start loading the first native ad slot
            loadNativeAd(0, 0);
        }
        notifyDataSetChanged();
    }

    public abstract ArrayList createItems();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("MoreAppAdapter", "onDestroy");

        for(Iterator iterator = items.iterator(); iterator.hasNext();) {
            Object nativeAdViewEntry = iterator.next();
            if(nativeAdViewEntry instanceof NativeAdView) {
                ((NativeAdView) nativeAdViewEntry).destroy();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.get(position) instanceof NativeAdView)
            return 0;

        return 1;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any view type other than 1 is treated as an ad slot.
        if(getItemViewType(position) != 1) {
            NativeAdView nativeAd = (NativeAdView) items.get(position);

            synchronized (this) {
                nativeAd.setVisibility(visibility.get(position) ? View.VISIBLE : View.GONE);
            }

            ViewGroup containerView = (ViewGroup) ((NativeAdViewHolder) holder).itemView;
            if(containerView.getChildCount() > 0) {
                // remove any view other than the native ad view
                containerView.removeAllViews();
            }

            // Android refuses to add a view that already has a parent, so the slot view is
            // detached from its previous container before it is added here.
            if(nativeAd.getParent() != null) {
                // remove the native ad view from other container first
                ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
            }

            containerView.addView(nativeAd);
            return;
        }


        final AppItem appItem = (AppItem) items.get(position);
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        appViewHolder.icon.setImageResource(appItem.iconRes);
        appViewHolder.label.setText(appItem.title);
        // Each bind installs a new listener for the item now at this position, so a recycled row
        // never keeps the previous app's click target.
        appViewHolder.root.setOnClickListener(new ActionClickListener(2,this,appItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        View itemView;
        LayoutInflater layoutinflater = inflater;
        if(viewType == 1) {
            itemView = layoutinflater.inflate(R.layout.more_app_list_item, viewgroup, false);

            AppViewHolder appItemViewHolder = new AppViewHolder(itemView);
            appItemViewHolder.root = itemView;
            appItemViewHolder.icon = itemView.findViewById(R.id.iv_app_icon);
            appItemViewHolder.label = itemView.findViewById(R.id.tv_app_name);
            return appItemViewHolder;
        }
        // Any view type other than 1 gets an empty ad container; the slot view itself is attached
        // later in onBindViewHolder.
        itemView = layoutinflater.inflate(R.layout.more_app_list_native_ad_item, viewgroup, false);
        return new NativeAdViewHolder(itemView);
    }

    /**
     * Loads an ad into the slot at position; numberOfAd picks the ad unit and is passed, together
     * with the position, to the NativeAdHandler callback.
     */
    public final void loadNativeAd(int position, int numberOfAd) {
        if(position >= items.size()) {
            // index out of bound, no need to load more ad
            return;
        }
        Object nativeAdViewEntry = items.get(position);

        if(nativeAdViewEntry instanceof NativeAdView) {
            final NativeAdView nativeAd = (NativeAdView) nativeAdViewEntry;
            synchronized (this) {
                // The slot is hidden and marked as hidden before any request is made, so it stays
                // GONE when the app is ad-free.
                visibility.put(position, false);
                nativeAd.setVisibility(View.GONE);
            }

            if(!app.cleanup.AppCleaner.isAdFree(activity)) {
                // Even counts use adUnitId and odd counts use adUnitIdAlt, e.g. 0 gives adUnitId
                // and 1 gives adUnitIdAlt.
                String adUnitId = (numberOfAd % 2 == 0) ? this.adUnitId : this.adUnitIdAlt;
                AdLoader.Builder loader = new AdLoader.Builder(activity, adUnitId);
                loader.forNativeAd(new NativeAdHandler(this,adUnitId,position,numberOfAd,nativeAd));
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build())
                        .build();
                loader.withNativeAdOptions(adOptions);
           
                loader.withAdListener(new AdListener(activity,new AdLoadFailureListener(nativeAd,1),new NativeAdHider(nativeAd,1)));
                loader.build().loadAd(AdRequestFactory.create());
        
            }
        }
    }


}
