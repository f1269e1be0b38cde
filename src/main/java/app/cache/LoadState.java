/*
 * Immutable pair of a ready flag and a count; EMPTY is not ready and has a count of zero.
 */
package app.cache;

public final class LoadState {
    public static final LoadState EMPTY = new LoadState(false, 0);
    public final boolean ready;
    public final int count;

    public LoadState(boolean isReady, int totalCount) {
        this.ready = isReady;
        this.count = totalCount;
    }

}
