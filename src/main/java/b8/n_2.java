/*
 * Wraps one LinkedHashMap a, either created empty in the chosen order or built by x_2.A0 from an
 * o_2's w map.
 */
package b8;

import java.util.LinkedHashMap;

import vf.x_2;

public final class n_2 {
    public final LinkedHashMap a;

    /**
     * Kind 2 makes each get move its entry to the end of iteration order; every other kind keeps
     * insertion order.
     */
    public n_2(int kind) {
        switch (kind) {
            case 2:
                // access-ordered map
                this.a = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                this.a = new LinkedHashMap();
                return;
        }
    }

    public n_2(o_2 parameters) {
        this.a = x_2.A0(parameters.w);
    }
}
