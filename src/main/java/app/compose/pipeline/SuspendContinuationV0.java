/*
 * Resumption state for ChannelCopier.copy: invokeSuspend stores the resume value, sets the top bit
 * of labelBits, and re-enters copy with null arguments and itself. The cache and source fields
 * travel with it.
 */
package app.compose.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import data.DataHolder;
import data.DataSource;
import channels.ChannelCopier;

public final class SuspendContinuationV0 extends ContinuationImpl {
    public DataSource cache;
    public DataHolder source;
    public Object result;
    public int labelBits;

    public SuspendContinuationV0(coroutine.context.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ChannelCopier.copy(null, null, this);
    }
}
