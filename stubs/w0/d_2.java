// Stand-in for Jetpack Compose's mutableStateOf under its obfuscated name (w0.d_2.K): a state
// holding the value (without snapshots, which this build does not have).
package w0;

public final class d_2 {
    private d_2() {}

    /**
     * Ignores policy; value never changes, unlike Compose's mutableStateOf.
     */
    public static c1_2 K(Object value, p0_2 policy) {
        return () -> value;
    }
}
