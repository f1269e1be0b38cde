package app.layout;

/**
 * Continuation for a suspended call to {@link SafeCollector#emit}.
 */
public final class CollectContinuation extends ag.c_2 {

    public Object result;
    public int label;
    public final SafeCollector owner;

    /**
     * Constructor for {@link CollectContinuation}.
     *
     * @param owner        The {@link SafeCollector} whose emit call is resumed
     * @param continuation The continuation of the caller
     */
    public CollectContinuation(SafeCollector owner, yf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption of emit, not a fresh call.
        label |= Integer.MIN_VALUE;
        // Emit is re-entered with a null value and this continuation so it can resume from the
        // saved label and result.
        return owner.emit(null, this);
    }
}
