// Stand-in for the Google Play services Tasks library's TaskExecutors.
package tasks;

public final class MainExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
