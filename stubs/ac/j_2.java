// Stand-in for Play services' task implementation under its obfuscated name (ac.j_2):
// j(executor, continuation) is onSuccessTask. Crashlytics is not part of this build, so none is
// ever made.
package ac;

import java.util.concurrent.Executor;

public abstract class j_2<T> extends s_2<T> {
    protected j_2(T result) {
        super(result);
    }

    public abstract s_2<Object> j(Executor executor, i_2<?, ?> continuation);
}
