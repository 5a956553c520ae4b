/*
 * Saves the state of a suspended SyncNode.loadSeries call: the resume result, a LoadSeriesRunnable
 * kept across suspension, and the label bits. On resume it calls loadSeries again with a null
 * first argument, passing this frame so the state machine continues from it.
 */
package app.channelsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSeriesContinuation extends ContinuationImpl {
    public Object result;
    public LoadSeriesRunnable source;
    public int labelBits;
    public final SyncNode owner;

    public LoadSeriesContinuation(SyncNode syncNode, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return SyncNode.loadSeries(this.owner, null, this);
    }
}
