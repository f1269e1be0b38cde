/*
 * Base for list adapters that mix content rows with native-ad placeholder views in one raw list. A
 * subclass supplies how many placeholders to add, where the first goes and which layout to
 * inflate. It then calls insertAdPlaceholders after filling allItems and fills the placeholders
 * with ads in refreshAds. collectAds finds the ad views already in a list. The adapter observes
 * its host activity's lifecycle from construction onward.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A filterable list whose rows are mixed with native-ad placeholders. allItems holds every row,
 * placeholders included; visibility records, by position, which placeholders hold a loaded ad.
 * The adapter observes its activity's lifecycle, so subclasses may react to its events.
 */
public abstract class SearchableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    /** Ad placeholders stand this many positions apart; the ad chain steps the same distance. */
    private static final int AD_SPACING = 12;

    public final Context context;
    /**
     * Cast from context, so the constructor throws ClassCastException unless it is given a
     * BaseActivity.
     */
    public final BaseActivity hostActivity;
    public final LayoutInflater inflater;
    /**
     * Raw list holding both content items and inflated placeholder Views; positions in it are
     * adapter positions.
     */
    public final ArrayList allItems = new ArrayList();
    public final SparseBooleanArray visibility = new SparseBooleanArray();

    public SearchableListAdapter(Context context) {
        this.context = context;
        this.hostActivity = (BaseActivity) context;
        this.inflater = LayoutInflater.from(context);
        // An observer added mid-life is brought up to the activity's current state at once. Any
        // lifecycle handler of a subclass can therefore run before that subclass's constructor
        // body has finished.
        hostActivity.getLifecycle().addObserver(this);
    }

    /** How many ad placeholders the list takes at most. */
    public abstract int getAdStartPosition();

    public abstract int getAdLayoutId();

    /** Position of the first ad placeholder, where the ad chain starts. */
    public abstract int getAdInterval();

    public abstract void refreshAds();

    /**
     * Inserts up to getAdStartPosition() placeholders into allItems, the first at getAdInterval()
     * and each next one AD_SPACING further, while that position is inside the list.
     */
    public final void insertAdPlaceholders() {
        // Example: getAdInterval() 3, getAdStartPosition() 2 and 20 items. A placeholder goes in
        // at 3 (size 21), then one at 15 (size 22), then the count stops the loop. Eleven content
        // rows sit between the two placeholders, because each position counts the placeholders
        // inserted earlier.
        int position = getAdInterval();
        // The size check runs before each insert against the growing list. A position equal to the
        // size is excluded, so no placeholder is appended after the last row. A start at or past
        // the end inserts nothing. Each call adds a fresh set, with no check for placeholders
        // already present.
        for (int count = 0; count < getAdStartPosition() && position < allItems.size(); count++) {
            // A null root with attach false gives a new, unattached View for each placeholder. The
            // layout's root layout params are not applied.
            allItems.add(position, inflater.inflate(getAdLayoutId(), null, false));
            position += AD_SPACING;
        }
    }

    /**
     * Adds every native ad view of list to found; returns whether list held any.
     */
    public static boolean collectAds(List list, Set found) {
        boolean any = false;
        for (Object item : list) {
            if (item instanceof NativeAdView) {
                found.add(item);
                any = true;
            }
        }
        return any;
    }
}
