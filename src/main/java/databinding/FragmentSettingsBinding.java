/*
 * Holds only the list view. The root layout passed in is not stored, so callers who need it must
 * keep their own reference.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_settings: the list under its root layout.
 */
public final class FragmentSettingsBinding {
    public final RecyclerView recyclerView;

    public FragmentSettingsBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
