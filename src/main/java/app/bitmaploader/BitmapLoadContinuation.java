/*
 * Continuation that records where a suspended BitmapLoader.loadInternal call stopped; on resume,
 * invokeSuspend stores the result, flags label and calls loadInternal again with this same object.
 */
package app.bitmaploader;

import android.graphics.Bitmap;

import continuations.ContinuationBase;

import coil.request.ImageTarget;
import coil.request.LifecycleDisposer;

public final class BitmapLoadContinuation extends ContinuationBase {
    public Bitmap bitmap;
    public final BitmapLoader owner;
    public MemoryCache cache;
    public LifecycleDisposer source;
    public Object result;
    public ImageTarget target;
    public BitmapLoader pending;
    public int label;
    
    public BitmapLoadContinuation(BitmapLoader owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while keeping its lower bits, and loadInternal receives label
        // with that bit set.
        this.label |= Integer.MIN_VALUE;
        return BitmapLoader.loadInternal(this.owner, null, 0, this);
    }

}
