// Stand-in for Play services' TaskCompletionSource under its obfuscated name (ac.k): d(result)
// completes the task once; later calls do nothing.
package ac;

public final class k {
    private boolean done;
    public Object result;

    public synchronized void d(Object result) {
        if (!done) {
            done = true;
            this.result = result;
        }
    }
}
