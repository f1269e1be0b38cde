// Stand-in for Jetpack Compose's LayoutNode under its obfuscated name (h2.e0_2), with the members
// ObjectHolder reads: depth (what the depth-sorted sets order by), T the layout delegate, S the
// modifier node chain, E() attached, F() placed, w() the children, b0 and c0 flags.
package h2;

import y0.d_2;

public abstract class e0_2 {
    public int depth;
    public m0_2 T;
    public w0_2 S;
    public boolean b0;
    public boolean c0;

    public abstract boolean E();

    public abstract boolean F();

    public abstract d_2<e0_2> w();
}
