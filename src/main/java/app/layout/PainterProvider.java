package app.layout;

/**
 * Provides the painter that is currently displayed.
 */
public abstract class PainterProvider {

    /**
     * Returns the painter, or null if there is none.
     */
    public abstract u1.b_2 getPainter();

}
