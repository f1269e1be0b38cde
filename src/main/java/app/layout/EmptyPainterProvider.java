package app.layout;

/**
 * {@link PainterProvider} implementation that has no painter.
 */
public final class EmptyPainterProvider extends PainterProvider {

    /**
     * Shared instance of {@link EmptyPainterProvider}.
     */
    public static final EmptyPainterProvider INSTANCE = new EmptyPainterProvider();

    @Override
    public final u1.b_2 getPainter() {
        // This is always null, so every caller must handle the case of having no painter.
        return null;
    }

}
