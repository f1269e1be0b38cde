package app.layout;

import app.util.AdRequestFactory;

/**
 * Default values shared by the layout classes.
 */
public abstract class LayoutDefaults {

    public static final int DefaultIndex = 0;

    /**
     * Initial constraints value, built from four zeros.
     */
    public static final long EmptySize = AdRequestFactory.createConstraints(0, 0, 0, 0);

}
