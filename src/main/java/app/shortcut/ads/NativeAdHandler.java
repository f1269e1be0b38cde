/*
 * Plays one of several roles picked by the constructor, which records a variant number and reuses
 * ref, data, extra, count and state differently for each role. As the loaded callback for a list
 * adapter's native ad, onNativeAdLoaded asks the adapter to load the next placeholder, fills the
 * held NativeAdView from the ad and marks its position visible. Built with a Context, it looks up
 * and caches version codes and which Play services messaging path resolves. insertEntry and
 * swapHeapNodes keep a binary min-heap of int keys in data, each slot's handle in extra and a
 * handle-to-slot index in ref.
 */
package app.shortcut.ads;

import android.view.View;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.moreapps.MoreAppAdapter;
import app.packagelist.PackageListBaseAdapter;
import app.support.ObjectHolder;

import com.garbevel.quicksettings.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefetch.NestedPrefetchController;
import app.adapter.SearchableListAdapter;

import platform.ProcessChecker;

import java.util.List;

import app.adutil.AdUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Chooses the onNativeAdLoaded branch: 0 treats ref as a ShortcutAdapter, 4 as a
     * MoreAppAdapter and any other value as a PackageListBaseAdapter. The constructors without a
     * variant argument fix it at 1, 2, 3, 4 or 5.
     */
    public final int variant;
    /**
     * The owning adapter in the ad roles, the prefetch controller, the heap's handle-to-slot index
     * whose free entries chain to the next free handle, or the version name after
     * loadPackageVersion.
     */
    public Object ref;
    /**
     * The ad unit id in the ad roles, the heap keys, the cached version code string, the passed
     * list, or the title.
     */
    public Object data;
    /**
     * The NativeAdView to fill, the Context for package lookups, the heap's slot-to-handle array,
     * a List array with one slot per passed state, or the package name.
     */
    public Object extra;

    /**
     * The placeholder's list position, the heap's entry count, the cached Play services version
     * code (0 while unknown), or the icon resource.
     */
    public int count;
    /**
     * The load index whose parity picks the ad unit, the head of the heap's free-handle list, the
     * cached messaging path (0 unresolved, 1 service, 2 broadcast receiver), or the priority.
     */
    public int state;

    public NativeAdHandler() {
        this.variant = 1;
    }

    /**
     * State 0 marks the messaging path as unresolved, so the first hasIidService call does the
     * lookup.
     */
    public NativeAdHandler(Context context) {
        this.variant = 3;
        this.state = 0;
        this.extra = context;
    }

    /**
     * Rejects an empty list with IllegalArgumentException; extra is sized to hold one List per
     * state.
     */
    public NativeAdHandler(NestedPrefetchController nestedPrefetchController, List list) {
        this.variant = 2;
        this.ref = nestedPrefetchController;
        this.data = list;
        this.extra = new List[list.size()];
        if (list.isEmpty()) {
            throw new IllegalArgumentException("NestedPrefetchController shouldn't be created with no states");
        }
    }

    /**
     * ShortcutAdapter.loadNativeAd builds this with variant 0; position and loadIndex let
     * onNativeAdLoaded request the next ad in the chain.
     */
    public NativeAdHandler(SearchableListAdapter nativeAdAdapter, String adUnitId, NativeAdView nativeAdView, int position, int loadIndex, int variant) {
        this.variant = variant;
        this.ref = nativeAdAdapter;
        this.data = adUnitId;
        this.extra = nativeAdView;
        this.count = position;
        this.state = loadIndex;
    }

    public NativeAdHandler(MoreAppAdapter moreAppAdapter, String adUnitId, int position, int loadIndex, NativeAdView nativeAdView) {
        this.variant = 4;
        this.ref = moreAppAdapter;
        this.data = adUnitId;
        this.count = position;
        this.state = loadIndex;
        this.extra = nativeAdView;
    }

    /**
     * Only stores the values; type is not kept.
     */
    public NativeAdHandler(int iconRes, int type, int priority, String title, String packageName) {
        // title goes to data, packageName to extra, iconRes to count and priority to state, with
        // ref left null.
        this.variant = 5;
        this.ref = null;
        this.data = title;
        this.extra = packageName;
        this.count = iconRes;
        this.state = priority;
    }

    /**
     * Prefers gcmSenderId; otherwise an applicationId not starting with "1:" is returned whole,
     * and one that does yields its second colon-separated field, e.g. "1:42:android:x" gives "42".
     * "1:" alone splits into one part and gives null, as does an empty second field.
     */
    public static String getSenderId(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        FirebaseOptions options = firebaseApp.options;
        String senderId = options.gcmSenderId;
        if (senderId != null) {
            return senderId;
        }
        firebaseApp.checkNotDeleted();
        String applicationId = options.applicationId;
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] parts = applicationId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        if (projectNumber.isEmpty()) {
            return null;
        }
        return projectNumber;
    }

    /**
     * Adds key to the heap and returns a handle that keeps naming it while it moves: the key takes
     * the next slot, takes the handle at the free-list head, then sifts up toward the root.
     */
    public int insertEntry(int key) {
        int slot = this.count;
        this.count = slot + 1;
        int[] values = (int[]) this.data;
        int length = values.length;
        if (slot + 1 > length) {
            // Values and handles double together, so a slot index stays valid in both arrays.
            int newLength = length * 2;
            int[] newValues = new int[newLength];
            int[] newHandles = new int[newLength];
            System.arraycopy(values, 0, newValues, 0, length);
            System.arraycopy((int[]) this.extra, 0, newHandles, 0, ((int[]) this.extra).length);
            this.data = newValues;
            this.extra = newHandles;
        }
        int freeHead = this.state;
        int indexLength = ((int[]) this.ref).length;
        // The index only grows once every handle is taken; entries past the old length start as a
        // free chain, e.g. growing 4 to 8 leaves entries 4 to 7 holding 5 to 8, with state still
        // 4.
        if (freeHead >= indexLength) {
            int newLength = indexLength * 2;
            int[] newIndex = new int[newLength];
            // each free slot points to the next one
            for (int j = 0; j < newLength; j++) {
                newIndex[j] = j + 1;
            }
            System.arraycopy((int[]) this.ref, 0, newIndex, 0, indexLength);
            this.ref = newIndex;
        }
        int[] index = (int[]) this.ref;
        int handle = this.state;
        // Pops the free-list head: the handle's index entry held the next free handle until it is
        // overwritten with the slot.
        this.state = index[handle];
        int[] heapValues = (int[]) this.data;
        heapValues[slot] = key;
        ((int[]) this.extra)[slot] = handle;
        index[handle] = slot;
        int value = heapValues[slot];
        while (true) {
            // The parent of slot is (slot+1)/2-1; e.g. inserting 1 into [3,5,7] at slot 3 swaps
            // with slot 1 holding 5, then slot 0 holding 3, and stops at the root.
            int half = (slot + 1) >> 1;
            int parent = half - 1;
            if (slot > 0 && heapValues[parent] > value) {
                swapHeapNodes(parent, slot);
                slot = half - 1;
            } else {
                break;
            }
        }
        return handle;
    }

    /**
     * Loads lazily under the same lock as loadPackageVersion; if the lookup fails the value stays
     * null and the next call tries again.
     */
    public synchronized String getVersionCodeString() {
        if (((String) this.data) == null) {
            loadPackageVersion();
        }
        return (String) this.data;
    }

    /**
     * Caches the Play services versionCode in count; 0 means not yet known, so a failed lookup is
     * retried on every call.
     */
    public synchronized int getVersionCode() {
        if (this.count == 0) {
            PackageInfo packageInfo = getPackageInfo("com.google.android.gms");
            if (packageInfo != null) {
                this.count = packageInfo.versionCode;
            }
        }
        return this.count;
    }

    /**
     * Returns null, after logging a warning, when no package of that name is installed.
     */
    public PackageInfo getPackageInfo(String packageName) {
        try {
            return ((Context) this.extra).getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Failed to find package " + e);
            return null;
        }
    }

    /**
     * Reports whether Play services can deliver messages, caching the path found in state: 1 for
     * the REGISTER service, 2 for the TOKEN_REQUEST receiver. A cached path returns true at once;
     * a missing send permission returns false without caching, so the check repeats next time.
     */
    public boolean hasIidService() {
        List<ResolveInfo> queryIntentServices;
        int i;
        synchronized (this) {
            i = this.state;
            if (i == 0) {
                PackageManager packageManager = ((Context) this.extra).getPackageManager();
                // -1 is PackageManager.PERMISSION_DENIED.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                    Log.e("FirebaseMessaging", "Google Play services missing or without correct permission.");
                    i = 0;
                } else {
                    resolve: {
                        // Only a non-main process tries the REGISTER service; the main process
                        // goes straight to the TOKEN_REQUEST receiver.
                        if (!ProcessChecker.isMainProcess()) {
                            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                            intent.setPackage("com.google.android.gms");
                            queryIntentServices = packageManager.queryIntentServices(intent, 0);
                            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                                this.state = 1;
                                i = 1;
                                break resolve;
                            }
                        }
                        Intent tokenIntent = new Intent("com.google.iid.TOKEN_REQUEST");
                        tokenIntent.setPackage("com.google.android.gms");
                        queryIntentServices = packageManager.queryBroadcastReceivers(tokenIntent, 0);
                        if (queryIntentServices != null && queryIntentServices.size() > 0) {
                            this.state = 2;
                            i = 2;
                        } else {
                            Log.w("FirebaseMessaging", "Failed to resolve IID implementation package, falling back");
                            // Neither lookup resolved, so the path falls back by process, 2 in the
                            // main process and 1 elsewhere, and the method still returns true.
                            if (ProcessChecker.isMainProcess()) {
                                this.state = 2;
                            } else {
                                this.state = 1;
                            }
                            i = this.state;
                        }
                    }
                }
            }
        }
        return i != 0;
    }

    /**
     * Reads this app's own package; on failure data and ref keep their values, so
     * getVersionCodeString keeps retrying.
     */
    public synchronized void loadPackageVersion() {
        PackageInfo packageInfo = getPackageInfo(((Context) this.extra).getPackageName());
        if (packageInfo != null) {
            this.data = Integer.toString(packageInfo.versionCode);
            this.ref = packageInfo.versionName;
        }
    }

    /**
     * Swaps two heap positions and re-points both handles in the index so that index[handles[k]]
     * == k holds for each slot; the index writes must follow the handle swap.
     */
    public void swapHeapNodes(int first, int second) {
        int[] values = (int[]) this.data;
        int[] handles = (int[]) this.extra;
        int[] index = (int[]) this.ref;
        int value = values[first];
        values[first] = values[second];
        values[second] = value;
        int handle = handles[first];
        handles[first] = handles[second];
        handles[second] = handle;
        index[handles[first]] = first;
        index[handles[second]] = second;
    }

    /**
     * Each branch requests the next ad before checking the activity, so the chain of loads goes on
     * even when this ad is dropped.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                // Builds an ObjectHolder with code 16, the analytics instance and the ad unit id
                // before the ad is checked.
                new ObjectHolder(16, FirebaseAnalytics.getInstance(((ShortcutAdapter) this.ref).context), (String) this.data);
                // The ad is kept only while ads are enabled and its placeholder is still in
                // allItems; reloading the list replaces those views.
                if (AdUtils.isEnabled() && ((ShortcutAdapter) this.ref).allItems.contains((NativeAdView) this.extra)) {
                    ((ShortcutAdapter) this.ref).loadNativeAd(this.count + 12, this.state + 1);
                    // An ad arriving while the activity is destroyed, finishing or changing
                    // configuration is destroyed instead of bound.
                    if (((ShortcutAdapter) this.ref).hostActivity.isDestroyed() || ((ShortcutAdapter) this.ref).hostActivity.isFinishing() || ((ShortcutAdapter) this.ref).hostActivity.isChangingConfigurations()) {
                        nativeAd.destroy();
                        return;
                    }
                    NativeAdView nativeAdView = (NativeAdView) this.extra;
                    // Registers the child views with the ad view by id before filling them.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    // A missing body or call to action turns INVISIBLE and keeps its layout space;
                    // a missing icon turns GONE and frees it.
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Marks the position loaded so onBindViewHolder keeps the view visible when
                    // the row is rebound.
                    synchronized (this) {
                        ((ShortcutAdapter) this.ref).visibility.put(this.count, true);
                        ((NativeAdView) this.extra).setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    nativeAd.destroy();
                    return;
                }
            case 4:
                // The MoreAppAdapter branch skips the enabled and membership checks and chains 10
                // positions on rather than 12.
                new ObjectHolder(16, FirebaseAnalytics.getInstance(((MoreAppAdapter) this.ref).activity), (String) this.data);
                ((MoreAppAdapter) this.ref).loadNativeAd(this.count + 10, this.state + 1);
                if (((MoreAppAdapter) this.ref).hostActivity.isDestroyed() || ((MoreAppAdapter) this.ref).hostActivity.isFinishing() || ((MoreAppAdapter) this.ref).hostActivity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                NativeAdView nativeAdView2 = (NativeAdView) this.extra;
                nativeAdView2.setHeadlineView(nativeAdView2.findViewById(R.id.ad_headline));
                nativeAdView2.setBodyView(nativeAdView2.findViewById(R.id.ad_body));
                nativeAdView2.setCallToActionView(nativeAdView2.findViewById(R.id.ad_call_to_action));
                nativeAdView2.setIconView(nativeAdView2.findViewById(R.id.ad_app_icon));
                ((TextView) nativeAdView2.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) {
                    nativeAdView2.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView2.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    nativeAdView2.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView2.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    nativeAdView2.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView2.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    nativeAdView2.getIconView().setVisibility(View.VISIBLE);
                }
                synchronized (this) {
                    ((MoreAppAdapter) this.ref).visibility.put(this.count, true);
                    ((NativeAdView) this.extra).setVisibility(View.VISIBLE);
                }
                return;
            default:
                // Any other variant treats ref as a PackageListBaseAdapter and chains 12 positions
                // on through its loadAd.
                new ObjectHolder(16, FirebaseAnalytics.getInstance(((PackageListBaseAdapter) this.ref).context), (String) this.data);
                if (AdUtils.isEnabled() && ((PackageListBaseAdapter) this.ref).allItems.contains((NativeAdView) this.extra)) {
                    ((PackageListBaseAdapter) this.ref).loadAd(this.count + 12, this.state + 1);
                    if (((PackageListBaseAdapter) this.ref).hostActivity.isDestroyed() || ((PackageListBaseAdapter) this.ref).hostActivity.isFinishing() || ((PackageListBaseAdapter) this.ref).hostActivity.isChangingConfigurations()) {
                        nativeAd.destroy();
                        return;
                    }
                    NativeAdView nativeAdView3 = (NativeAdView) this.extra;
                    nativeAdView3.setHeadlineView(nativeAdView3.findViewById(R.id.ad_headline));
                    nativeAdView3.setBodyView(nativeAdView3.findViewById(R.id.ad_body));
                    nativeAdView3.setCallToActionView(nativeAdView3.findViewById(R.id.ad_call_to_action));
                    nativeAdView3.setIconView(nativeAdView3.findViewById(R.id.ad_app_icon));
                    ((TextView) nativeAdView3.getHeadlineView()).setText(nativeAd.getHeadline());
                    if (nativeAd.getBody() == null) {
                        nativeAdView3.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView3.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView3.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView3.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView3.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView3.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        nativeAdView3.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView3.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView3.getIconView().setVisibility(View.VISIBLE);
                    }
                    synchronized (this) {
                        ((PackageListBaseAdapter) this.ref).visibility.put(this.count, true);
                        ((NativeAdView) this.extra).setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    nativeAd.destroy();
                    return;
                }
        }
    }
}
