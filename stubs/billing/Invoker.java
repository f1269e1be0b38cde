// Stand-in for the billing call RevenueCat's Amazon wrapper posts (TaskRunnable 7).
package billing;

public interface Invoker {
    void invoke();
}
