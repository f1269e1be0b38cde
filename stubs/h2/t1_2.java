// Stand-in for Jetpack Compose's SortedSet under its obfuscated name (h2.t1_2): a set kept in the
// order of its comparator.
package h2;

import java.util.Comparator;
import java.util.TreeSet;

public final class t1_2 extends TreeSet<Object> {
    public t1_2(Comparator<Object> comparator) {
        super(comparator);
    }
}
