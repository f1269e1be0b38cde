/*
 * Static one-line helpers, each forwarding its arguments to a single framework or Material call.
 * The calls cover job builders, notification channels, shortcuts, configuration, canvas clipping
 * and autofill. The class is abstract and holds only static members, so it is used without
 * instances.
 */
package app.ui.shortcut;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CompatUtils {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    /**
     * Uses the same channel id as createFallbackChannel, so it finds that channel once it has been
     * registered with the manager; otherwise the lookup returns null.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Creates the channel object at default importance; the caller must still register it with a
     * NotificationManager before it takes effect.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }

    public static void requestPinShortcut(ShortcutManager shortcutManager, ShortcutInfo pinShortcutInfo, IntentSender callback) {
        shortcutManager.requestPinShortcut(pinShortcutInfo, callback);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutRect(Canvas canvas, RectF mRect) {
        canvas.clipOutRect(mRect);
    }

    public static void setTextInputImportantForAutofill(TextInputLayout inputLayout) {
        inputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void setImportantForAutofillView(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

}
