// Stand-in for a library-internal service-connection step that TaskRunnable 14 runs. Nothing in
// this app creates one.
package host;

public abstract class ServiceConnectionTask {
    public static void runTask(ServiceConnectionTask task) {
        task.run();
    }

    protected abstract void run();
}
