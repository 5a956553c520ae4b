/*
 * Suspension record for ValueSink.exitImpl; timeMillis keeps a time value across the suspension,
 * and resuming re-enters exitImpl with this object.
 */
package app.channelsync;

import app.ui.callbacks.ValueSink;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollAnimContinuation extends ContinuationImpl {
    public final ValueSink animation;
    public long timeMillis;
    public int flags;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // Both longs are zero on re-entry, so exitImpl must take its state from this object.
        return this.animation.exitImpl(0L, 0L, this);
    }

    public ScrollAnimContinuation(ValueSink valueSink, ContinuationImpl continuation) {
        super(continuation);
        this.animation = valueSink;
    }
}
