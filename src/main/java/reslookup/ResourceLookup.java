/*
 * Turns a drawable's resource name back into its id, as the bar and the tile tests need for stored
 * icon names.
 */
package reslookup;

import android.content.Context;

/**
 * Finds a drawable of this app by its resource name.
 */
public final class ResourceLookup {

    /**
     * Returns the drawable's id, or -1 when the name is null or names no drawable.
     */
    public static int getResId(Context context, String name) {
        if (name == null) return -1;
        // getIdentifier returns 0 when nothing matches, and that becomes -1, so callers test one
        // sentinel. For example, "no_such_icon" gives -1.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : -1;
    }
}
