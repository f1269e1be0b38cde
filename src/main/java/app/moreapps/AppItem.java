package app.moreapps;

import app.shortcut.ads.NativeAdHandler;

public final class AppItem implements Comparable {

    public final String title;
    public final String packageName;
    public final int iconRes;
    public final int priority;

    public final Integer minSdk;

    /**
     * A null ref gives a null minSdk, which means the item has no API level limit.
     */
    public AppItem(NativeAdHandler entry) {
        this.title = (String) entry.data;
        this.packageName = (String) entry.extra;
        this.iconRes = entry.count;
        this.priority = entry.state;
        this.minSdk = (Integer) entry.ref;
    }

    @Override
    public final int compareTo(Object o) {
        // Lower priority sorts first, and equal priorities fall back to title order. Catalog
        // priorities are small, so the subtraction stays far from overflow.
        int priorityDiff = priority-(((AppItem) o).priority);
        if (priorityDiff != 0) {
            // if priority are not the same, use them for ordering
            return priorityDiff;
        }

        return title.compareTo(((AppItem) o).title);
    }
}
