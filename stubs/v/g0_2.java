// Stand-in for AndroidX collection's SimpleArrayMap under its obfuscated name (v.g0_2).
package v;

import java.util.HashMap;

public final class g0_2<K, V> extends HashMap<K, V> {
}
