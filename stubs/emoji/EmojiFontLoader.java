// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, with the
// members TaskRunnable 5 uses to load the emoji font. This app sets up no downloadable emoji font,
// so no loader is ever created.
package emoji;

import android.content.Context;
import android.net.Uri;

import repo.DelegateInterpolator;

public abstract class EmojiFontLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Context context;

    public abstract FontResult fetchFont();

    public abstract void cleanUp();

    public interface Callback {
        void onLoaded(DelegateInterpolator repository);

        void onFailed(Throwable throwable);
    }

    /** The font provider's answer: a result code (0 is OK) and the font file. */
    public static final class FontResult {
        public int resultCode;
        public Uri uri;
    }
}
