/*
 * Robolectric tests for AdUtils. One pins an old-style shortcut and an already-routed one, runs
 * the pinned-shortcut migration, and checks the rewritten intent and the stored migration version.
 * The other flips the premium state through AdRequestSource and checks that both ad checks follow
 * it.
 */
package app.adutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.garbevel.quicksettings.shortcut.ShortcutRouterActivity;
import com.garbevel.quicksettings.ui.shortcut.PinnedShortcutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdRequestSource;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void migrationRoutesOldPinsThroughTheRouterOnceAndStoresTheVersion() {
        Application context = RuntimeEnvironment.getApplication();
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // Pinning is switched on in the shadow so the two requestPinShortcut calls below add
        // pinned shortcuts.
        shadowOf(manager).setIsRequestPinShortcutSupported(true);
        // The old pin targets PinnedShortcutActivity directly with no source extra. The routed pin
        // already targets ShortcutRouterActivity with source "pinned".
        Intent old = new Intent(context, PinnedShortcutActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("action_name", "Wi-Fi").putExtra("drawable_res_id", 7);
        Intent routed = new Intent(context, ShortcutRouterActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("source", "pinned");
        manager.requestPinShortcut(new ShortcutInfo.Builder(context, "old").setShortLabel("Wi-Fi").setIntent(old).build(), null);
        manager.requestPinShortcut(new ShortcutInfo.Builder(context, "routed").setShortLabel("BT").setIntent(routed).build(), null);

        AdUtils.migratePinnedShortcuts(context);

        Intent migrated = null;
        CharSequence untouchedLabel = null;
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            if (pinned.getId().equals("old")) migrated = pinned.getIntent();
            if (pinned.getId().equals("routed")) untouchedLabel = pinned.getShortLabel();
        }
        // After migration the old intent points at the router, keeps its action and its own
        // extras, and gains source "pinned".
        assertEquals(ShortcutRouterActivity.class.getName(), migrated.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, migrated.getAction());
        assertEquals("pinned", migrated.getStringExtra("source"));
        assertEquals("Wi-Fi", migrated.getStringExtra("action_name"));
        assertEquals(7, migrated.getIntExtra("drawable_res_id", 0));
        // A shortcut already routed as "pinned" is not updated (Robolectric replaces updated ones whole).
        assertEquals("BT", untouchedLabel);
        // The migration records its version under pinned_shortcut_migrated_version in AppData.
        assertEquals(20261019, context.getSharedPreferences("AppData", 0).getInt("pinned_shortcut_migrated_version", 0));
    }

    @Test
    public void adsFollowThePremiumState() {
        Application context = RuntimeEnvironment.getApplication();
        // Starts from the non-premium state, in which ads are on.
        AdRequestSource.apply(false);
        assertTrue(AdUtils.isAdEnabled());
        assertTrue(AdUtils.canShowAds(context));

        // commit writes the stored premium flag synchronously, and apply(true) sets the state
        // AdRequestSource holds, so both are premium before the checks.
        context.getSharedPreferences("AppData", 0).edit().putBoolean("premium", true).commit();
        AdRequestSource.apply(true);
        assertFalse(AdUtils.isAdEnabled());
        assertFalse(AdUtils.canShowAds(context));
        // Resets the premium state so tests that follow see ads on.
        AdRequestSource.apply(false);
    }
}
