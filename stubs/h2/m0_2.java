// Stand-in for Jetpack Compose's LayoutNodeLayoutDelegate under its obfuscated name (h2.m0_2): c
// the layout state, d and e its pending flags.
package h2;

public final class m0_2 {
    public int c;
    public boolean d;
    public boolean e;
}
