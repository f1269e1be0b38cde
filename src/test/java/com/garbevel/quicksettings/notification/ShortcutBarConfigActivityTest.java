/*
 * Drives ShortcutBarConfigActivity, where up to four shortcuts are picked for a bar notification.
 * It checks the notification posted and the pending intents behind its buttons. Saving needs the
 * premium entitlement, which premium() grants on the shared Purchases instance, and notification
 * permission. Each button starts ShortcutRouterActivity with its slot as request code, so
 * button(slot) can look one up without creating it.
 */
package com.garbevel.quicksettings.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdRequestSource;

import app.qstile.config.ItemClickListener;
import app.shortcut.ads.ShortcutItem;
import shortcutbar.ShortcutBarSetup;
import store.ShortcutStore;
import app.paywall.FreshBilling;

/** The shortcut bar screen and the bar notification. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutBarConfigActivityTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /**
     * Idling after the grant lets the entitlement update reach the screen before the next step.
     */
    private static void premium() {
        Purchases.getSharedInstance().grantEntitlement("premium");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Steps through the lifecycle by hand so create can receive a saved-state bundle. Null means a
     * first start.
     */
    private static ShortcutBarConfigActivity start(Bundle saved) {
        ShortcutBarConfigActivity activity = Robolectric.buildActivity(ShortcutBarConfigActivity.class)
                .create(saved).start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent for this request code and router intent,
     * or null when the bar made none. A null result therefore means the slot has no button.
     */
    private Intent button(int slot) {
        PendingIntent pending = PendingIntent.getActivity(app, slot, new Intent(app, ShortcutRouterActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        return pending == null ? null : shadowOf(pending).getSavedIntent();
    }

    @Test
    public void saveNeedsPremiumThenPostsABarThatRoutesThroughTheRouter() {
        ShortcutBarConfigActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.binding.premiumBannerTxt.getVisibility());
        // Without premium, save opens the paywall and posts nothing.
        activity.binding.saveBtn.performClick();
        assertEquals(PaywallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shadowOf(manager).size());

        premium();
        // Tapping slot 3 removes its pick and leaves three, so the bar shows three buttons and
        // hides slot 3.
        activity.binding.previewSlot3.performClick();
        activity.binding.saveBtn.performClick();
        assertEquals(activity.getString(R.string.toast_shortcut_bar_added), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.binding.enableSwitch.isChecked());
        assertEquals(View.GONE, activity.binding.premiumBannerTxt.getVisibility());

        ArrayList<ShortcutItem> saved = ShortcutStore.defaultShortcuts(app);
        assertEquals(3, saved.size());
        Notification bar = shadowOf(manager).getNotification(ShortcutBarSetup.NOTIFICATION_ID);
        assertNotNull(bar);
        // Applying the RemoteViews into a throwaway parent shows which slots are visible.
        View views = bar.contentView.apply(app, new FrameLayout(app));
        int[] slots = {R.id.bar_slot_0, R.id.bar_slot_1, R.id.bar_slot_2, R.id.bar_slot_3};
        assertEquals(View.GONE, views.findViewById(slots[3]).getVisibility());
        for (int slot = 0; slot < 3; slot++) {
            Intent route = button(slot);
            assertEquals(View.VISIBLE, views.findViewById(slots[slot]).getVisibility());
            assertEquals("bar", route.getStringExtra("source"));
            assertEquals(activity.selectedShortcuts.get(slot).className, route.getStringExtra("action"));
        }
        assertNull(button(3));

        // A button goes through the router, which launches the setting for a premium user.
        Robolectric.buildActivity(ShortcutRouterActivity.class, button(0)).create();
        assertEquals(activity.selectedShortcuts.get(0).className, shadowOf(app).getNextStartedActivity().getAction());

        // Switching the bar off removes it.
        activity.binding.enableSwitch.setChecked(false);
        assertFalse(AdRequestSource.getFlag(app, "shortcut_bar_enabled"));
        assertNull(shadowOf(manager).getNotification(ShortcutBarSetup.NOTIFICATION_ID));
    }

    @Test
    public void aFifthPickIsRefusedAndATappedSlotIsRemoved() {
        ShortcutBarConfigActivity activity = start(null);
        // A first start begins with four picks, which is the cap.
        assertEquals(4, activity.selectedShortcuts.size());
        ShortcutItem other = null;
        // indexOfSelected is negative for an unpicked item. The loop keeps the last such item.
        for (ShortcutItem item : activity.allShortcuts) {
            if (activity.indexOfSelected(item) < 0) other = item;
        }
        // Clicking an unpicked item asks for a fifth pick: the toast shows the cap of 4 and the
        // selection stays at four.
        new ItemClickListener(activity.adapter, other, 2).onClick(null);
        assertEquals(activity.getString(R.string.toast_shortcut_bar_max, 4), ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity.selectedShortcuts.size());

        ShortcutItem second = activity.selectedShortcuts.get(1);
        // Tapping slot 0 removes its shortcut and shifts the rest left, so the old second pick
        // comes first and the freed last slot shows +.
        activity.binding.previewSlot0.performClick();
        assertEquals(second, activity.selectedShortcuts.get(0));
        assertEquals("+", activity.binding.previewLabel3.getText().toString());
    }

    @Test
    public void switchingOnWithNothingChosenOnlyShowsAToast() {
        premium();
        ShortcutBarConfigActivity activity = start(null);
        // Each tap removes the pick in slot 0 and shifts the next one in, so four taps empty the
        // selection and disable save.
        for (int i = 0; i < 4; i++) activity.binding.previewSlot0.performClick();
        assertFalse(activity.binding.saveBtn.isEnabled());

        // Switching on with nothing chosen is undone: a toast shows, the switch returns to off,
        // and nothing is posted.
        activity.binding.enableSwitch.setChecked(true);
        assertEquals(activity.getString(R.string.toast_shortcut_bar_need_selection), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.binding.enableSwitch.isChecked());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void deniedNotificationPermissionShowsAToast() {
        premium();
        // With notifications disabled, save requests the permission with request code 2001 instead
        // of posting.
        shadowOf(manager).setNotificationsEnabled(false);
        ShortcutBarConfigActivity activity = start(null);
        activity.binding.saveBtn.performClick();
        assertEquals(2001, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The denial is delivered by calling the callback directly, and the enabled flag must stay
        // off.
        activity.onRequestPermissionsResult(2001, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.toast_shortcut_bar_need_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(AdRequestSource.getFlag(app, "shortcut_bar_enabled"));
    }

    @Test
    public void restoreKeepsTheSavedOrderAndCapsAtFour() {
        ArrayList<ShortcutItem> all = ShortcutStore.loadShortcuts(app);
        ArrayList<String> keys = new ArrayList<>();
        // The first five catalog keys are added in reverse, then an unknown key is inserted at
        // index 1, giving [k4, no.such.key, k3, k2, k1, k0].
        for (int i = 4; i >= 0; i--) keys.add(ShortcutStore.keyOf(all.get(i)));
        keys.add(1, "no.such.key");
        Bundle saved = new Bundle();
        saved.putStringArrayList("selected_keys", keys);

        ShortcutBarConfigActivity activity = start(saved);
        ArrayList<String> restored = new ArrayList<>();
        for (ShortcutItem item : activity.selectedShortcuts) restored.add(ShortcutStore.keyOf(item));
        // Restore skips the unknown key, keeps the saved order and stops at four, so k0 at the end
        // is dropped.
        assertEquals(Arrays.asList(keys.get(0), keys.get(2), keys.get(3), keys.get(4)), restored);
    }
}
