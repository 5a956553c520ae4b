/*
 * Holds the state for resuming CrashReporter.retrySuspended. On resume, invokeSuspend records the
 * value, sets the top bit of label and calls retrySuspended again with this continuation.
 */
package app.media.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import reporting.CrashReporter;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashReporter.retrySuspended(null, null, this);
    }
}
