// Stand-in for Firebase's FirebaseOptions: the ids a configured app would carry (none here).
package com.google.firebase;

public final class FirebaseOptions {
    public String applicationId;
    public String gcmSenderId;
}
