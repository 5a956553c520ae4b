/*
 * Suspended state of LeanbackChannelWorker.syncChannels, with list fields the method can keep
 * between steps plus result and label. invokeSuspend stores the resumed value, sets label's sign
 * bit and re-enters syncChannels with this object.
 */
package leanback.sync;

import com.garretec.tv.integration.LeanbackChannelWorker;

import java.util.List;

public final class ChannelSyncState extends ij.c_2 {
    public final LeanbackChannelWorker worker;
    public List channels;
    public List newChannels;
    public List oldChannels;
    public Object result;
    public int label;
    public List programs;
    public List removed;

    public ChannelSyncState(LeanbackChannelWorker leanbackChannelWorker, ij.c_2 continuation) {
        super(continuation);
        this.worker = leanbackChannelWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.syncChannels(this);
    }
}
