// Stand-in for a library-internal callback holder whose owner TaskRunnable 19 reads (a
// PackageListActivity). Nothing in this app creates one.
package delegates;

public abstract class AdCallbackDelegate {
    public Object owner;
}
