// Stand-in for Jetpack Compose's SubcomposeSlotReusePolicy under its obfuscated name (f2.f1_2):
// a(slots) keeps the slots to reuse, b(x, y) says whether two slot ids are compatible.
package f2;

public interface f1_2 {
    void a(e1_2 slotIds);

    boolean b(Object slotId, Object reusableSlotId);
}
