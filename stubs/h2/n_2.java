// Stand-in for Jetpack Compose's lazy initializer of DepthSortedSet's map of original depths, under
// its obfuscated name (h2.n_2): x makes a new empty map.
package h2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0<Object> {
    public static final n_2 x = new n_2();

    private n_2() {}

    @Override
    public Object invoke() {
        return new LinkedHashMap<Object, Integer>();
    }
}
