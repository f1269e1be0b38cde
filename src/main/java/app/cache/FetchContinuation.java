/*
 * Holds the state of a suspended call to owner.a as a coroutine continuation, so that call can
 * resume where it stopped.
 */
package app.cache;

public final class FetchContinuation extends ag.c_2 {
    public int flags;
    public Object pending;
    public bh.g_2 request;
    public Object result;
    public final e_2 owner;

    public FetchContinuation(e_2 capsule, ag.c_2 continuation) {
        super(continuation);
        this.owner = capsule;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets owner.a tell a resumed call from a fresh one that uses this
        // same object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
