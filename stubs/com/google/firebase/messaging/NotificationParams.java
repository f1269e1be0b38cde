// Stand-in for Firebase Cloud Messaging's NotificationParams: the notification fields a message
// carries in its data bundle, under "gcm.n." keys (or the older "gcm.notification." ones).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {

    public final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** True when the bundle is marked as carrying a notification ("gcm.n.e" is "1"). */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    public String getString(String key) {
        String value = data.getString(key);
        return value != null ? value : data.getString(key.replace("gcm.n.", "gcm.notification."));
    }
}
