package app.layout;

import app.ui.drawable.DrawableCallback;

/**
 * {@link DrawableCallback} with no behaviour of its own.
 */
public final class EmptyDelegate implements DrawableCallback {

}
