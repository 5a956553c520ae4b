/*
 * Resume state for AppUtils.loadNextUpItems, holding the step reached in state and the resume
 * value in result.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.di2.AppUtils;

public final class SuspendContinuation extends ContinuationImpl {
    public int state;
    public Object result;

    public SuspendContinuation(app.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override // app.coroutine2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags a resume before loadNextUpItems is re-entered with this
        // object.
        this.state |= Integer.MIN_VALUE;
        return AppUtils.loadNextUpItems(null, this);
    }
}
