// Stand-in for Jetpack Compose's node comparators under their obfuscated name (h2.f1_2). Kind 1 is
// DepthComparator: shallower nodes first, then by identity hash so that distinct nodes of one
// depth never count as equal.
package h2;

import java.util.Comparator;

public final class f1_2 implements Comparator<Object> {
    public final int kind;

    public f1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int byDepth = Integer.compare(((e0_2) a).depth, ((e0_2) b).depth);
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
