/*
 * Pairs a BitmapDrawable with a boolean flag and gives the pair value equality over both fields.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

public final class CachedDrawable {
    public final BitmapDrawable drawable;
    public final boolean fromMemory;

    public CachedDrawable(BitmapDrawable iconDrawable, boolean isMemory) {
        this.drawable = iconDrawable;
        this.fromMemory = isMemory;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal at once; otherwise both equal drawables and equal flags
        // are needed, and drawable must be non-null because its equals and hashCode are called.
        if (this != other) {
            if (other instanceof CachedDrawable) {
                final CachedDrawable that = (CachedDrawable) other;
                if (this.drawable.equals(that.drawable)) {
                    if (this.fromMemory == that.fromMemory) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the factor 31, so the same drawable hashes as h*31+1231
        // with true and h*31+1237 with false.
        int result = this.drawable.hashCode();
        return result * 31 + Boolean.hashCode(this.fromMemory);
    }
}
