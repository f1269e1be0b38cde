// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message bundle as delivered, its data
// payload (the string entries that are not reserved keys) and the notification payload, if any.
package messaging;

import android.os.Bundle;

import java.util.HashMap;

import payload.NotificationPayload;

public final class ServiceConnectionManager {

    public final Bundle bundle;
    public NotificationPayload notification;

    public ServiceConnectionManager(Bundle bundle) {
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
}
