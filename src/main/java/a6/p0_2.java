package a6;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_settings: the list under its root layout.
 */
public final class p0_2 {
    public final RecyclerView a;

    public p0_2(ConstraintLayout root, RecyclerView recyclerView) {
        this.a = recyclerView;
    }
}
