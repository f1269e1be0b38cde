/*
 * Shares one static Paint that has both anti-aliasing and bitmap filtering turned on.
 */
package app.cache;

import android.graphics.Paint;

public abstract class BitmapPaints {
    public static final Paint defaultPaint =
            new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
