/*
 * Job that also acts as a completion callback, tagged with a kind that depends on which
 * constructor was used; onCompletion ignores the throwable for every kind.
 */
package app.bitmaploader;

import jobs.CompletionCallback;
import jobs.EmptyCoroutineContext;

import coroutines.AbstractJob;
import coroutines.CoroutineContext;

public final class CompletionHandler extends AbstractJob implements CompletionCallback {

    public final int kind;

    /**
     * The loader argument is not kept; kind 0 always runs in the empty coroutine context.
     */
    public CompletionHandler(BitmapLoader bitmaploader) {
        super(EmptyCoroutineContext.INSTANCE);
        this.kind = 0;
    }

    /**
     * Kind 1 runs in whatever context the caller passes.
     */
    public CompletionHandler(CoroutineContext coroutinecontext) {
        super(coroutinecontext);
        this.kind = 1;
    }

    @Override
    public final void onCompletion(Throwable throwable) {
        // neither kind reacts to the completion
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    private final void onSuccess(Throwable throwable) {
    }

    private final void onFailure(Throwable throwable) {
    }
}
