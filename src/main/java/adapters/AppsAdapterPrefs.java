/*
 * Gives the settings list a class name for reading AdRequestSource's static premium flags. It
 * holds no state of its own.
 */
package adapters;

import app.ads.AdRequestSource;

/**
 * The settings list's name for the premium state; headerVisible (true while the hero card is
 * collapsed) is AdRequestSource's.
 */
public final class AppsAdapterPrefs extends AdRequestSource {
    /**
     * The constructor is private, so no instance is made outside this class. Kind -1 matches no
     * case in run(), so run() would do nothing.
     */
    private AppsAdapterPrefs() {
        super(null, -1);
    }
}
