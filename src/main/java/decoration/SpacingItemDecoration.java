/*
 * Item decoration that pads every row of a RecyclerView equally above and below, with the size
 * converted to pixels once at construction.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 4dp gap above and below each row of a shortcut list.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(Context context) {
        // Converts dp to pixels: a density of 2.625 gives 10.5, which Math.round turns into 11.
        this.spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbouring rows each add their own gap, so rows sit 8dp apart.
        outRect.set(0, spacing, 0, spacing);
    }
}
