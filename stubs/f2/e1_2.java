// Stand-in for Jetpack Compose's SubcomposeSlotReusePolicy.SlotIdsSet under its obfuscated name
// (f2.e1_2): the slot ids, in order.
package f2;

import java.util.ArrayList;

public final class e1_2 {
    public final ArrayList<Object> w = new ArrayList<>();
}
