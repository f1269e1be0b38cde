// Stand-in for Firebase Analytics: one instance per process. Nothing is collected or sent, so the
// instance holds no state.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        // The context goes unread, while Firebase uses it for setup.
        return INSTANCE;
    }
}
