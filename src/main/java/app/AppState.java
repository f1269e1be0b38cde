/*
 * Gives the hero card a class name for AdRequestSource's static premium flags. Its one constructor
 * is private, so no instance is ever made.
 */
package app;

import app.ads.AdRequestSource;

/**
 * The hero card's name for the premium state; isPremium is AdRequestSource's.
 */
public final class AppState extends AdRequestSource {
    private AppState() {
        super(null, -1);
    }
}
