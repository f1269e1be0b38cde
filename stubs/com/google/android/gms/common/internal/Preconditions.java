// Stand-in for Google Play services' precondition helper: checkNotNull(x) hands back x, or throws
// NullPointerException when x is null.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
