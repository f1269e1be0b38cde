// Stand-in for a library-internal holder of one pending task, which TaskRunnable 13 runs once.
// Nothing in this app creates one.
package host;

public final class PendingRunner {
    public Runnable pending;
}
