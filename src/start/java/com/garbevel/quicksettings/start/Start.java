/*
 * Runs as a plain Java program that drives one JUnit test under Robolectric. main passes the
 * target and optional PNG path as system properties and runs start, which resolves the target
 * against the manifest with find. A tile service is created, told it was added and is listening,
 * and its tile is printed. An activity is set up, collectTexts gathers its shown texts, its
 * options menu is printed, and its decor view is optionally drawn to a PNG. The exit code is 0
 * only when the test passes.
 */
package com.garbevel.quicksettings.start;

import android.app.Activity;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: the host's part only. It starts one activity or tile service of the
 * app in Robolectric the way Android starts it and prints what it shows: an activity's visible
 * texts and its options menu's titles, a tile's label, state and subtitle. A second argument names
 * a PNG file to write the activity's screen to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Tells Robolectric not to use its preinstrumented Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // System properties, since Robolectric loads this class again in its sandbox.
        System.setProperty("start.target", args.length > 0 && !args[0].isEmpty() ? args[0] : "MainActivity");
        // An empty second argument counts as absent, so no picture is written.
        if (args.length > 1 && !args[1].isEmpty()) System.setProperty("start.png", args[1]);
        // Request.method runs only start, under the runner named by @RunWith. Each failure's stack
        // trace goes to stderr.
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // find returns the full class name from the manifest, so a short name such as MainActivity
        // is enough.
        Class<?> component = Class.forName(find(System.getProperty("start.target")));
        String png = System.getProperty("start.png");
        if (TileService.class.isAssignableFrom(component)) {
            TileService service = (TileService) Robolectric.buildService((Class<? extends TileService>) component).create().get();
            // These two calls follow the order the system uses before a tile shows. Idling the
            // main looper then runs any work they posted before the tile is read.
            service.onTileAdded();
            service.onStartListening();
            ShadowLooper.idleMainLooper();
            Tile tile = service.getQsTile();
            System.out.println("tile label: " + tile.getLabel());
            // Tile states 0, 1 and 2 are STATE_UNAVAILABLE, STATE_INACTIVE and STATE_ACTIVE,
            // mapped by array index. For example, state 2 prints active.
            System.out.println("tile state: " + new String[] {"unavailable", "inactive", "active"}[tile.getState()]);
            System.out.println("tile subtitle: " + tile.getSubtitle());
            return;
        }
        // setup takes the activity through create, start, post-create, resume and visible, so
        // layout has run before any texts are read.
        Activity activity = (Activity) Robolectric.buildActivity((Class<? extends Activity>) component).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + component.getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  " + text);
        // The options menu is built by calling both callbacks on a new MenuBuilder. It is printed
        // only when both return true and it has items, and hidden items are left out.
        Menu menu = new MenuBuilder(activity);
        if (activity.onCreateOptionsMenu(menu) && activity.onPrepareOptionsMenu(menu) && menu.size() > 0) {
            System.out.println("menu:");
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) System.out.println("  " + item.getTitle());
            }
        }
        if (png != null) {
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode gives real
            // pixels. A zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png);
        }
    }

    /** The manifest's activity or service whose class name is, or ends with, the given name. */
    private static String find(String name) throws Exception {
        // Searches the package's declared activities and services. Either array is null when none
        // of that kind is declared.
        android.content.Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        List<ComponentInfo> components = new ArrayList<>();
        if (info.activities != null) components.addAll(List.of(info.activities));
        if (info.services != null) components.addAll(List.of(info.services));
        for (ComponentInfo c : components) {
            // Matches the exact name or a suffix after a dot. For example,
            // ShortcutBarConfigActivity matches
            // com.garbevel.quicksettings.notification.ShortcutBarConfigActivity, while
            // ConfigActivity does not, because a dot must precede the suffix. Activities come
            // before services, and the first hit wins.
            if (c.name.equals(name) || c.name.endsWith("." + name)) return c.name;
        }
        throw new IllegalArgumentException("no activity or service named " + name);
    }

    /**
     * Depth-first in child order, so texts print in the order the view tree lists them. A view
     * that fails the visibility check skips its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        // Views off the screen (a pager's other page) count as not shown.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or null texts are left out.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
