// Stand-in for the class-initialisation marker of androidx.tracing's Trace that the decompiled
// TaskRunnable 5 reads before each trace section.
package tracing;

public final class TraceGuard {
    private TraceGuard() {}

    public static final int INIT_FLAG = 0;
}
