/*
 * Builds MESSAGING_EVENT and NEW_TOKEN intents and starts MyFirebaseMessagingService with them.
 * Tests check posted notifications and lines logged under the FirebaseMessaging tag. Each message
 * carries a topic sender plus key/value extras. The launch_hourly action posts only at one local
 * hour, so tests pin the clock by swapping the JVM default time zone, which tearDown restores.
 */
package com.garbevel.quicksettings.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.garbevel.quicksettings.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Push messages handled by MyFirebaseMessagingService. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test changes it, so tearDown can
     * restore the JVM-wide default.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /** Sets the default time zone so that local time is now hour:30. */
    private static void atHour(int hour) {
        // Current UTC minute of the day, from 0 to 1439.
        long minutesUtc = (System.currentTimeMillis() / 60000) % 1440;
        // Offset that makes local time hour:30, wrapped into -720..719 minutes. Example at 10:00
        // UTC with hour 14: 870 - 600 = 270, and (270 + 2160) % 1440 - 720 = 270. At 23:00 UTC it
        // gives -510. Aiming at :30 leaves half an hour either way while the test runs.
        long offset = ((hour * 60 + 30 - minutesUtc) % 1440 + 1440 + 720) % 1440 - 720;
        // SimpleTimeZone takes its raw offset in milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60000), "test"));
    }

    private void deliver(String... keysAndValues) {
        // Extras come in key/value pairs. An odd count would read past the end of the array.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/launch_hourly");
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        // create then startCommand hands the intent to the service as one delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> posted() {
        // Every notification the shadow NotificationManager has recorded.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseMessaging")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void launchHourlyAtHour14PostsOneNotificationThatOpensTheMainScreen() {
        atHour(14);
        deliver("topic_action", "launch_hourly", "pkg_name", context.getPackageName());
        deliver("topic_action", "launch_hourly", "pkg_name", context.getPackageName());

        // The fixed id makes the second message replace the first.
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("Quick Settings", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(context.getString(com.garbevel.quicksettings.R.string.default_notification_channel_id), notification.getChannelId());
        // The content intent's saved Intent shows that a tap opens MainActivity and carries
        // topic_action through.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("launch_hourly", opened.getStringExtra("topic_action"));
    }

    @Test
    public void launchHourlyAtAnotherHourPostsNothing() {
        // At hour 15 the same message posts nothing, so the hour check decides.
        atHour(15);
        deliver("topic_action", "launch_hourly", "pkg_name", context.getPackageName());
        assertEquals(0, posted().size());
    }

    @Test
    public void anotherPackagesMessageIsDroppedWithItsNotificationFields() {
        atHour(14);
        // gcm.n.e and gcm.n.body are notification fields in the data bundle. With a foreign
        // pkg_name the message is dropped before its body is logged.
        deliver("topic_action", "launch_hourly", "pkg_name", "com.example.other", "gcm.n.e", "1", "gcm.n.body", "Hi");
        assertEquals(0, posted().size());
        assertTrue(logs().stream().noneMatch(m -> m.startsWith("Message Notification Body")));
    }

    @Test
    public void notificationFieldsInTheDataBundleYieldAPayload() {
        // With no topic_action, nothing is posted. The gcm.n. keys become the logged notification
        // body, and only the remaining keys appear in the payload line.
        deliver("gcm.n.e", "1", "gcm.n.body", "Hello there", "color", "blue");
        assertTrue(logs().contains("Message Notification Body: Hello there"));
        assertTrue(logs().contains("Message data payload: {color=blue}"));
        assertEquals(0, posted().size());
    }

    @Test
    public void aNewTokenIsOnlyLogged() {
        // A NEW_TOKEN intent reaches the token callback, which logs the token and posts nothing.
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-123");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        assertTrue(logs().contains("Refreshed token: t-123"));
        assertEquals(0, posted().size());
    }
}
