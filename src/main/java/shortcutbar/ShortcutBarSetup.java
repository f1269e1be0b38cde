/*
 * Builds the shortcut bar notification from the saved selection and posts it, or cancels it.
 * prepare reads the enabled flag through AdRequestSource and the selection through
 * ShortcutStore.defaultShortcuts. It then fills a RemoteViews layout slot by slot and gives each
 * slot a PendingIntent built by routeIntent. ShortcutStore.notifyChanged calls prepare after every
 * change, so the whole bar is rebuilt each time.
 */
package shortcutbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;

import java.util.List;

import app.ads.AdRequestSource;
import app.shortcut.ads.ShortcutItem;
import reslookup.ResourceLookup;
import store.ShortcutStore;

/**
 * The shortcut bar: an ongoing notification with one button per saved shortcut (up to four), each
 * starting ShortcutRouterActivity with source "bar" and the shortcut's extras.
 */
public final class ShortcutBarSetup {
    /**
     * The channel is created under this id before posting on Android 8 and later, and the builder
     * names the same id.
     */
    public static final String CHANNEL_ID = "shortcut_bar";
    /**
     * Posting and cancelling use this one id, so each prepare replaces or removes the single bar
     * notification.
     */
    public static final int NOTIFICATION_ID = 3001;
    /**
     * Parallel arrays: index i names slot i's container, icon and label views. All three must keep
     * four entries in the same order.
     */
    private static final int[] SLOTS = {R.id.bar_slot_0, R.id.bar_slot_1, R.id.bar_slot_2, R.id.bar_slot_3};
    private static final int[] ICONS = {R.id.bar_icon_0, R.id.bar_icon_1, R.id.bar_icon_2, R.id.bar_icon_3};
    private static final int[] LABELS = {R.id.bar_label_0, R.id.bar_label_1, R.id.bar_label_2, R.id.bar_label_3};

    /**
     * Posts the bar from the stored state (its channel made first), or removes it when the bar is
     * off or holds no shortcut.
     */
    public static void prepare(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<ShortcutItem> shortcuts = ShortcutStore.defaultShortcuts(context);
        // Cancelling when the flag is off or nothing is selected means an empty bar is never
        // posted.
        if (!AdRequestSource.getFlag(context, "shortcut_bar_enabled") || shortcuts.isEmpty()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Channels exist only from Android 8. Creating one that already exists only updates its
        // name, so repeating it on every call just refreshes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.shortcut_bar_channel), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_shortcut_bar);
        // Walks all four slots even when there are fewer shortcuts. For example, two saved
        // shortcuts fill slots 0 and 1, and slots 2 and 3 are set to GONE.
        for (int i = 0; i < SLOTS.length; i++) {
            if (i >= shortcuts.size()) {
                views.setViewVisibility(SLOTS[i], View.GONE);
                continue;
            }
            ShortcutItem item = shortcuts.get(i);
            // item.packageName holds the icon's resource entry name, as ShortcutStore.loadAll
            // fills it. A name that resolves to no drawable hides the icon with INVISIBLE, which
            // keeps its space in the layout.
            int iconResId = ResourceLookup.getResId(context, item.packageName);
            if (iconResId != -1) {
                views.setImageViewResource(ICONS[i], iconResId);
            } else {
                views.setViewVisibility(ICONS[i], View.INVISIBLE);
            }
            views.setTextViewText(LABELS[i], item.label);
            // One request code per slot, so the four buttons keep their own extras.
            views.setOnClickPendingIntent(SLOTS[i], PendingIntent.getActivity(context, i, routeIntent(context, item),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Ongoing stops the bar from being swiped away. Low priority and no timestamp keep it
        // quiet in the shade on versions without channels.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_shortcut_bar)
                .setCustomContentView(views)
                .setOngoing(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /** The extras a pinned shortcut carries, with source "bar". */
    private static Intent routeIntent(Context context, ShortcutItem item) {
        // Maps the item's fields onto extras: the icon name goes to drawable_res_id_name, the
        // label to action_name, the settings action to action, the description to desc and the
        // needs-package flag to requires_pkg_name.
        Intent intent = new Intent(context, ShortcutRouterActivity.class);
        intent.putExtra("source", "bar");
        intent.putExtra("drawable_res_id_name", item.packageName);
        intent.putExtra("action_name", item.label);
        intent.putExtra("action", item.className);
        intent.putExtra("desc", item.intentAction);
        intent.putExtra("requires_pkg_name", item.pinned);
        // Only a component entry adds component extras. For example, data usage sends package
        // com.android.settings and its activity class, and other entries send no component extras.
        if (item.hasComponent()) {
            intent.putExtra("component_name_pkg", item.component.getPackageName());
            intent.putExtra("component_name_cls", item.component.getClassName());
        }
        // NEW_TASK lets the activity start from the notification outside the app's tasks.
        // CLEAR_TOP finishes any activities above an existing router instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
