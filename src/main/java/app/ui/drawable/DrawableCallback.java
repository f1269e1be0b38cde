/*
 * Receives drawable updates; the default does nothing, so overriding is optional.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    default void onDrawableUpdated(Drawable dr) {}
}
