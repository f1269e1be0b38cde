package app.qstile.config;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d0_2;

import java.util.ArrayList;

/**
 * The list, the selection and the event holder are public and mutable. items is raw-typed, so
 * callers cast its elements.
 */
public class SlotViewModel extends a1_2 {

    public final ArrayList items = new ArrayList<>();
    public int selectedIndex;
    public final d0_2 events = new d0_2();
}
