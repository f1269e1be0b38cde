// Stand-in for Jetpack Compose's NodeChain under its obfuscated name (h2.w0_2): f its head node.
package h2;

public final class w0_2 {
    public Object f;
}
