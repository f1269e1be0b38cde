// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification: the notification fields of a
// message, read from its data bundle.
package payload;

import params.AdCallbackDelegate;

public final class NotificationPayload {

    public final String body;

    public NotificationPayload(AdCallbackDelegate params) {
        this.body = params.getString("gcm.n.body");
    }
}
