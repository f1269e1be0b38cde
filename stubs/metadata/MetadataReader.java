// Stand-in for androidx.emoji2's MetadataListReader. This build carries no emoji metadata parser,
// so read always fails.
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataReader {
    private MetadataReader() {}

    public static Metadata read(ByteBuffer buffer) throws IOException {
        throw new IOException("Emoji font metadata can't be read in this build.");
    }

    /** The emoji metadata of a font. */
    public static final class Metadata {
        private Metadata() {}
    }
}
