// Stand-in for Firebase Crashlytics' FileStore under its obfuscated name (ne.d_2): y its root
// folder; e(files) the files as a list (empty for null).
package ne;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class d_2 {
    public Object y;

    public static List<File> e(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
