/*
 * Holds the suspended state of LeanbackChannelWorker.refreshPendingItem. invokeSuspend stores the
 * resumed result, sets the top bit of state and calls that method again with this same object.
 */
package app.leanback;

import com.garretec.tv.integration.LeanbackChannelWorker;

public final class ChannelRefreshContinuation extends hj.c_2
{
    public int state;
    public Object result;

    public ChannelRefreshContinuation(LeanbackChannelWorker worker, hj.c_2 completion)
    {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        this.state |= 0x80000000;
        return worker.refreshPendingItem(this);
    }

    public final LeanbackChannelWorker worker;
}
