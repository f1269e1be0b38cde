// Stand-in for Firebase's FirebaseApp: the default app of this process, with its options.
// Nothing here reads a Firebase configuration, so the options hold no ids.
package com.google.firebase;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    public final FirebaseOptions options = new FirebaseOptions();

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        // Made on the first call, while Firebase throws IllegalStateException when no default app
        // was initialized.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** The stand-in app is never deleted, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }
}
