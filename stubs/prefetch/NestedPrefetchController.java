// Stand-in for a library-internal nested prefetch controller that NativeAdHandler variant 2 keeps a
// reference to. Nothing in this app creates one.
package prefetch;

public abstract class NestedPrefetchController {
}
