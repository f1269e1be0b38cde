// Stand-in for Jetpack Compose's node helpers under their obfuscated name (h2.f_2): f(stack) pops
// the last node of a vector (null when there is none); p(node, kind) is the node's coordinator,
// which needs a Compose runtime this build does not have.
package h2;

import i1.q_2;
import y0.d_2;

public final class f_2 {
    private f_2() {}

    public static <T> T f(d_2<T> stack) {
        if (stack == null || stack.y == 0) {
            return null;
        }
        stack.y--;
        T last = stack.w[stack.y];
        stack.w[stack.y] = null;
        return last;
    }

    public static Object p(q_2 node, int kind) {
        throw new UnsupportedOperationException("Compose is not part of this build.");
    }
}
