// Stand-in for Firebase Crashlytics' CrashlyticsController under its obfuscated name (he.o_2), with
// the members ObjectHolder's report step reads. Crashlytics is not part of this build, so none is
// ever made.
package he;

import java.io.FilenameFilter;
import java.util.concurrent.Executor;

import ac.k;
import ne.d_2;

public abstract class o_2 {
    /** Matches the cached crash files. */
    public static FilenameFilter r;

    public d_2 g;
    public Reports m;
    public k q;
    public Arbiter b;
    public Workers e;

    public static final class Reports {
        public Object b;
    }

    public static final class Arbiter {
        public Object B;
    }

    public static final class Workers {
        public Executor a;
    }
}
