/*
 * The channel is only built here. It takes effect once it is passed to
 * NotificationManager.createNotificationChannel.
 */
package com.garbevel.quicksettings.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the channel that push notifications post to (API 26 and up).
 */
public final class NotificationChannels {

    public static NotificationChannel create(String channelId) {
        return new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
