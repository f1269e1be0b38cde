/*
 * Immutable key of a target, options and tag for hash-based collections. The hash is computed once
 * from the same three fields that equals compares, so equal keys give equal hashes.
 */
package app.data.cache;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import base.KeyTarget;
import options.KeyOptions;

public final class CacheKey {
    public final KeyTarget primary;
    public final KeyOptions secondary;
    public final String tag;
    public final int hash;

    public CacheKey(final KeyTarget primary, final KeyOptions secondary, final String tag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        hash = Arrays.hashCode(new Object[]{ this.primary, this.secondary, this.tag });
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        final CacheKey other = (CacheKey) obj;
        // Objects.equal treats two nulls as equal, so two keys with a null tag can still match.
        return Objects.equal(primary, other.primary)
                && Objects.equal(secondary, other.secondary)
                && Objects.equal(tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
