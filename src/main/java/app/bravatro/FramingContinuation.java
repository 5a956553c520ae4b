/*
 * Holds the saved state of a suspended FrameCapturer.captureFrame call (scale, result, flags,
 * label). invokeSuspend stores the resumed value, sets the top bit of flags and calls captureFrame
 * again with null arguments and this object.
 */
package app.bravatro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FramingContinuation extends ContinuationImpl {
    public float scale;
    public Object result;
    public int flags;
    public int label;
    public final FrameCapturer owner;

    public FramingContinuation(FrameCapturer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.captureFrame(null, null, this);
    }
}
