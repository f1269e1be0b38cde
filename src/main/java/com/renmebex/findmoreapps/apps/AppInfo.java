/*
 * Immutable record of one catalog app. Its natural order puts the lowest priority number first and
 * breaks ties by name.
 */
package com.renmebex.findmoreapps.apps;

/**
 * One catalog entry, as read by AppRepository.
 */
public final class AppInfo implements Comparable<AppInfo> {

    public final String name;
    public final String packageName;
    public final int iconResId;
    public final AppType type;
    public final int priority;

    public AppInfo(String name, String packageName, int iconResId, AppType type, int priority) {
        this.name = name;
        this.packageName = packageName;
        this.iconResId = iconResId;
        this.type = type;
        this.priority = priority;
    }

    /**
     * Lower priority first, then by name.
     */
    @Override
    public int compareTo(AppInfo other) {
        if (priority != other.priority) {
            // Uses Integer.compare, not subtraction, so extreme values cannot overflow. Priority 1
            // comes before 2 whatever the names are.
            return Integer.compare(priority, other.priority);
        }
        // Case-sensitive: with equal priority, "Zoo" sorts before "apple" because uppercase
        // letters come first in UTF-16 order.
        return name.compareTo(other.name);
    }
}
