// Stand-in for Material's SideSheetBehavior (Material 1.8+; the build uses 1.6.0, which lacks it),
// with only the members TaskRunnable 0 reads under their obfuscated names: i the drag helper, h
// the state, x(state) the internal state setter. Nothing in this app makes a side sheet.
package com.google.android.material.sidesheet;

public abstract class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;

    public abstract void x(int state);

    public interface DragHelper {
        boolean continueSettling();
    }
}
