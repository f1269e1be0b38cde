// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message bundle as delivered, its data
// payload (the string entries that are not reserved keys) and the notification payload, if any.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;

public final class RemoteMessage {

    public final Bundle bundle;
    /**
     * Stays null unless a caller sets it, while the library's getNotification builds it from the
     * bundle when it is marked as a notification.
     */
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Keys starting with "google." or "gcm.", and from, message_type and collapse_key, are left out. */
    public HashMap<String, String> getData() {
        HashMap<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification fields of a message, read from its data bundle. */
    public static final class Notification {

        public final String body;

        public Notification(NotificationParams params) {
            this.body = params.getString("gcm.n.body");
        }
    }
}
