// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, with the
// members TaskRunnable 5 uses to load the emoji font. This app sets up no downloadable emoji font,
// so no loader is ever created.
package emoji;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

public abstract class EmojiFontLoader {
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFont();

    public abstract void cleanUp();
}
