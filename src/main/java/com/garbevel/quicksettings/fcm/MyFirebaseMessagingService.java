/*
 * Handles Firebase Cloud Messaging events for the app. For a data message whose topic_action
 * targets this package, a "launch_hourly" action posts a silent, auto-cancelling notification that
 * opens MainActivity, but only when the local hour equals launchHour. Unless the message was
 * returned early because it names another package, it then gets a notification payload rebuilt
 * from the raw bundle when none is attached, and that payload's body is logged. Token refreshes
 * are only logged.
 */
package com.garbevel.quicksettings.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.garbevel.quicksettings.MainActivity;
import com.garbevel.quicksettings.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Hour of day from 0 to 23, compared with Calendar.HOUR_OF_DAY; with 14, a message arriving at
     * 14:35 local time posts the notification and one arriving at 15:02 does not.
     */
    public final Integer launchHour = 14;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle data = remoteMessage.bundle;

        Log.d(
                "FirebaseMessaging",
                "From: " + data.getString("from")
        );

        // Check if message contains a data payload.
        HashMap<String, String> keyValueMap = remoteMessage.getData();
        // Only data messages that carry topic_action reach the package check.
        if (keyValueMap.size() > 0) {
            Log.d("FirebaseMessaging", "Message data payload: " + remoteMessage.getData());

            if (keyValueMap.containsKey("topic_action")) {
                String pkgName = keyValueMap.get("pkg_name");

                String appPkgName = this.getPackageName();

                // A message for another package, or one without pkg_name (equals on null is
                // false), ends processing here, so the notification-payload step at the end is
                // skipped as well.
                if (!appPkgName.equals(pkgName)) {
                    return;
                }

                String topicAction = keyValueMap.get("topic_action");

                if ("launch_hourly".equals(topicAction)) {
                    // With a fixed id of 0, each new post replaces the previous notification
                    // rather than adding another.
                    int notificationId = 0;
                    String title = getString(R.string.app_name);
                    String message = getString(R.string.notification_topic_run_hourly);

                    Calendar calendar = Calendar.getInstance();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

                    if ((launchHour != null) && (currentHour == launchHour)) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("topic_action", topicAction);
                        // CLEAR_TOP closes any activities above an existing MainActivity in its
                        // task instead of stacking a new copy, and the activity receives the
                        // topic_action as an extra.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int requestCode = 0;
                        // ONE_SHOT lets the pending intent fire only once, and IMMUTABLE stops the
                        // sender from being filled in by others; from API 31 one of IMMUTABLE or
                        // MUTABLE must be given.
                        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);

                        String channelId = getString(R.string.default_notification_channel_id);

                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                        notificationBuilder.setContentTitle(title);
                        notificationBuilder.setContentText(message);
                        // 16: auto-cancel flag
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setSilent(true);
                        notificationBuilder.setPriority(2);
                        notificationBuilder.setContentIntent(pendingIntent);

                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        // Since android Oreo notification channel is needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 a notification appears only on an existing channel, so
                            // the channel is created before notify; creating it again with the
                            // same id does not add a second one.
                            notificationManager.createNotificationChannel(NotificationChannels.create(channelId));
                        }

                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification == null && NotificationParams.isNotification(data)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(data));
        }
        if (remoteMessage.notification != null) {
            Log.d("FirebaseMessaging", "Message Notification Body: " + remoteMessage.notification.body);
        }
    }

    /**
     * Called when the registration token is refreshed.
     *
     * @param token The new token.
     */
    @Override
    public final void onNewToken(String token) {
        // The refreshed token is only logged, not stored or sent on.
        Log.d("FirebaseMessaging", "Refreshed token: " + token);
    }
}
