package app.compose.pipeline;

import app.data.DataHolder;
import app.data.DataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended SuspendCalls.await call. source and holder survive the
 * suspension, and label records where to resume.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
    public DataSource source;
    public DataHolder holder;
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so the suspend function picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters await with this continuation after the result is stored.
        return SuspendCalls.await(null, null, this);
    }
}
