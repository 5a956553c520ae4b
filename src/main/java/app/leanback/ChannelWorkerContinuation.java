/*
 * Holds the suspended state of LeanbackChannelWorker.refreshChannels. invokeSuspend saves the
 * result, sets the top bit of state and calls refreshChannels again with itself. The five raw List
 * fields live on this object, so their values remain available from one resumption to the next.
 */
package app.leanback;

import com.garretec.tv.integration.LeanbackChannelWorker;

import java.util.List;

public final class ChannelWorkerContinuation extends hj.c_2
{

    /** @noinspection rawtypes*/
    public List channelPrograms;
    /** @noinspection rawtypes*/
    public List previewPrograms;
    /** @noinspection rawtypes*/
    public List recommendations;
    /** @noinspection rawtypes*/
    public List watchNextPrograms;
    public Object result;
    public int state;
    /** @noinspection rawtypes*/
    public List pendingItems;

    public final LeanbackChannelWorker worker;

    public ChannelWorkerContinuation(LeanbackChannelWorker worker, hj.c_2 completion)
    {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        this.state |= 0x80000000;
        return worker.refreshChannels(this);
    }
}
