package app.layout;

/**
 * Continuation for a suspended call to {@link SafeCollector#emit}.
 */
public final class EmitContinuation extends ag.c_2 {

    public Object result;
    public int label;
    public final SafeCollector owner;

    /**
     * Constructor for {@link EmitContinuation}.
     *
     * @param owner        The {@link SafeCollector} whose emit call is resumed
     * @param continuation The continuation of the caller
     */
    public EmitContinuation(SafeCollector owner, yf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
