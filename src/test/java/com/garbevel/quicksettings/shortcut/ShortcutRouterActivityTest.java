/*
 * Exercises how ShortcutRouterActivity picks a target from its source extra ("pinned", "tile",
 * "bar") and the premium state, then the SettingShortcutActivity and PinnedShortcutActivity
 * screens it hands off to. route() builds the router, requires it to finish at once, and returns
 * whatever it started, or null. Premium comes from granting an entitlement on the Purchases shared
 * instance; the unpaid state comes from closing that instance and configuring it again. pinned()
 * builds intents with the extras a pinned shortcut carries.
 */
package com.garbevel.quicksettings.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garbevel.quicksettings.R;
import com.garbevel.quicksettings.notification.ShortcutBarConfigActivity;
import com.garbevel.quicksettings.qstile.QsTileConfigActivity;
import com.garbevel.quicksettings.ui.main.PackageListActivity;
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;
import com.garbevel.quicksettings.ui.shortcut.SettingShortcutActivity;
import com.revenuecat.purchases.Purchases;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.paywall.RevenueCatInitializer;
import app.paywall.FreshBilling;

/** The router's sources and the two shortcut screens. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutRouterActivityTest {
    @Rule
    public final FreshBilling billing = new FreshBilling();

    private static final String WIFI = "android.settings.WIFI_SETTINGS";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper so that work posted by the grant has run before the next routing
     * decision.
     */
    private static void premium() {
        Purchases.getSharedInstance().grantEntitlement("premium");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent pinned(String action) {
        Intent intent = new Intent(app, ShortcutRouterActivity.class);
        intent.putExtra("source", "pinned");
        intent.putExtra("drawable_res_id_name", "ic_st_wifi");
        intent.putExtra("action_name", "Wi-Fi");
        intent.putExtra("action", action);
        intent.putExtra("desc", "Networks");
        return intent;
    }

    /**
     * The router must decide within create() alone, because it is finishing right after. The
     * application shadow returns the next started activity, or null when nothing was started.
     */
    private Intent route(Intent intent) {
        ShortcutRouterActivity router = Robolectric.buildActivity(ShortcutRouterActivity.class, intent).create().get();
        assertTrue(router.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void premiumLaunchesAPinnedActionAndOtherwiseTheCardLaunchesIt() {
        premium();
        Intent launched = route(pinned(WIFI));
        assertEquals(WIFI, launched.getAction());
        // assertEquals on the flags requires exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, launched.getFlags());

        // Unpaid: the icon name picks the setting screen, which shows the card.
        Purchases.getSharedInstance().close();
        // After close(), ensureConfigured must set the instance up again without the granted
        // entitlement, so the next route takes the unpaid path.
        assertTrue(RevenueCatInitializer.ensureConfigured(app));
        Intent screen = route(pinned(WIFI));
        // With drawable_res_id_name present and no premium, the router opens
        // SettingShortcutActivity and passes the extras on for its card.
        assertEquals(SettingShortcutActivity.class.getName(), screen.getComponent().getClassName());
        SettingShortcutActivity activity = Robolectric.buildActivity(SettingShortcutActivity.class, screen).setup().get();
        assertEquals("Wi-Fi", activity.binding.actionTxt.getText().toString());
        assertEquals("Networks", activity.binding.descTxt.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.iconImg.getVisibility());

        activity.binding.cardviewShortcut.performClick();
        // Clicking the card fires the same action directly.
        assertEquals(WIFI, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void tileWithoutPremiumOpensTileSetupForItsSlot() {
        Intent intent = new Intent(app, ShortcutRouterActivity.class).putExtra("source", "tile")
                .putExtra("slot_index", 2).putExtra("action", WIFI);
        Intent started = route(intent);
        assertEquals(QsTileConfigActivity.class.getName(), started.getComponent().getClassName());
        // The default is 0, so reading 2 proves the router passed on the slot index.
        assertEquals(2, started.getIntExtra("slot_index", 0));
    }

    @Test
    public void barWithoutPremiumOpensTheBarSetup() {
        Intent started = route(new Intent(app, ShortcutRouterActivity.class).putExtra("source", "bar").putExtra("action", WIFI));
        assertEquals(ShortcutBarConfigActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ownComponentThatIsNotExportedIsRefused() {
        premium();
        // The action is null and the component extras name one of the app's own activities. The
        // router is expected to start nothing and show the unsupported-action toast.
        Intent intent = pinned(null).putExtra("component_name_pkg", app.getPackageName())
                .putExtra("component_name_cls", ShortcutBarConfigActivity.class.getName());
        assertNull(route(intent));
        assertEquals(app.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numericIconOpensThePinnedScreenAndAPackageEntryOpensThePicker() {
        premium();
        // Even for a premium user, an entry that needs a package goes through its screen.
        Intent intent = pinned("android.settings.APPLICATION_DETAILS_SETTINGS").putExtra("requires_pkg_name", true)
                .putExtra("drawable_res_id", R.drawable.ic_st_app_info);
        // Removing the name leaves only the numeric drawable_res_id, and the route then goes to
        // PinnedShortcutActivity rather than SettingShortcutActivity.
        intent.removeExtra("drawable_res_id_name");
        Intent screen = route(intent);
        assertEquals(PinnedShortcutActivity.class.getName(), screen.getComponent().getClassName());

        PinnedShortcutActivity activity = Robolectric.buildActivity(PinnedShortcutActivity.class, screen).setup().get();
        assertEquals(View.VISIBLE, activity.binding.iconImg.getVisibility());
        activity.binding.cardviewShortcut.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", picker.getStringExtra("action"));
        // The picker's extra key is actionName, not the action_name used by the router intents.
        assertEquals("Wi-Fi", picker.getStringExtra("actionName"));
    }

    @Test
    public void unknownIconNameHidesTheIcon() {
        Intent intent = pinned(WIFI).putExtra("drawable_res_id_name", "no_such_icon");
        // Targets the screen directly and skips the router, so only the icon lookup is under test.
        intent.setClass(app, SettingShortcutActivity.class);
        SettingShortcutActivity activity = Robolectric.buildActivity(SettingShortcutActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.binding.iconImg.getVisibility());
        // An unknown icon name only hides the icon; the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
