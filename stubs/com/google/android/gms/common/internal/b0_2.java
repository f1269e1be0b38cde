// Stand-in for Google Play services' internal precondition helper (obfuscated as b0_2):
// h(x) hands back x, or throws NullPointerException when x is null.
package com.google.android.gms.common.internal;

public final class b0_2 {
    private b0_2() {}

    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
