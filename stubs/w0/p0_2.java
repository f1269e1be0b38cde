// Stand-in for Jetpack Compose's structural-equality SnapshotMutationPolicy under its obfuscated
// name (w0.p0_2); B is the policy.
package w0;

public final class p0_2 {
    public static final p0_2 B = new p0_2();

    private p0_2() {}
}
