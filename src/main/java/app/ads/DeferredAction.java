/*
 * A public constructor over AdRequestSource, so callers can build an action with an owner and a
 * kind. It adds no behaviour.
 */
package app.ads;

/**
 * The name the tile service and the chooser give an AdRequestSource action (kinds 1 and 6), so the
 * ad callbacks that take it as an AdRequestSource can run it.
 */
public final class DeferredAction extends AdRequestSource {
    public DeferredAction(Object owner, int kind) {
        // kind picks the action exactly as in AdRequestSource.run.
        super(owner, kind);
    }
}
