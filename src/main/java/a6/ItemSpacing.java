package a6;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a small gap (4dp) below every list row.
 */
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemSpacing(Context context) {
        this.space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
