// Stand-in for Firebase Crashlytics' report persistence under its obfuscated name (ne.b_2): b its
// three report folders; b(files) deletes the files.
package ne;

import java.io.File;
import java.util.List;

public final class b_2 {
    public Folders b;

    public static void b(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public static final class Folders {
        public Object A;
        public Object B;
        public Object C;
    }
}
