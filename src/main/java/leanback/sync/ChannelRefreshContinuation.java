/*
 * Continuation for LeanbackChannelWorker.refreshChannels: on resume it stores the result, sets the
 * sign bit of label and calls refreshChannels again with itself, so the method continues from
 * where it suspended.
 */
package leanback.sync;

import com.garretec.tv.integration.LeanbackChannelWorker;

public final class ChannelRefreshContinuation extends ij.c_2 {
    public final LeanbackChannelWorker worker;
    public Object result;
    public int label;

    public ChannelRefreshContinuation(LeanbackChannelWorker leanbackChannelWorker, ij.c_2 continuation) {
        super(continuation);
        this.worker = leanbackChannelWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        LeanbackChannelWorker leanbackChannelWorker = this.worker;
        return leanbackChannelWorker.refreshChannels(this);
    }
}
