/*
 * Static helpers: two create a ShortcutInfo.Builder for a given id, one from any Context and one
 * from MainActivity, and one sets the content MIME types an EditorInfo accepts. doNothing has an
 * empty body.
 */
package app.shortcut.ads;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.view.inputmethod.EditorInfo;

import com.garbevel.quicksettings.MainActivity;

public abstract class ShortcutUtils {
    public static void doNothing() {
    }

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }

    public static ShortcutInfo.Builder createShortcutBuilderForActivity(MainActivity activity, String shortcutId) {
        return new ShortcutInfo.Builder(activity, shortcutId);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        // The array reference is stored as given, so later changes to its elements show through
        // editorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
