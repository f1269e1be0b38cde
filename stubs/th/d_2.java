// Stand-in for Play services' Tasks under its obfuscated name (th.d_2): g0(result) is
// Tasks.forResult, a finished task.
package th;

import ac.s_2;

public final class d_2 {
    private d_2() {}

    public static s_2<Object> g0(Object result) {
        return new s_2<>(result);
    }
}
