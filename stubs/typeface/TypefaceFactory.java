// Stand-in for androidx.core's TypefaceCompat: impl builds a Typeface from fetched font files.
// This app sets none, so impl stays null.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import emoji.EmojiFontLoader;

public final class TypefaceFactory {
    private TypefaceFactory() {}

    public static Impl impl;

    public interface Impl {
        Typeface createFromFonts(Context context, EmojiFontLoader.FontResult[] fonts, int style);
    }
}
