// Stand-in for androidx.emoji2's MetadataRepo: the emoji typeface with its metadata.
package repo;

import android.graphics.Typeface;

import metadata.MetadataReader;

public final class DelegateInterpolator {
    public final Typeface typeface;
    public final MetadataReader.Metadata metadata;

    public DelegateInterpolator(Typeface typeface, MetadataReader.Metadata metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
