/*
 * Keeps the state of a suspended ChannelEndpoint.pollSelector call, an endpoint, a LockFreeQueue
 * and a Selector, and re-enters that static method with itself when resumed.
 */
package app.queue;

import java.io.IOException;
import java.nio.channels.Selector;

public final class SelectorPollContinuation extends ij.c_2 {

    public ChannelEndpoint L$0;

    public LockFreeQueue L$1;

    public Selector L$2;
    public Object result;
    public int label;
    public final ChannelEndpoint this$0;

    public SelectorPollContinuation(ChannelEndpoint channelEndpoint, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = channelEndpoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both null arguments are the same on every resume; the queue and selector it needs are
        // kept in L$1 and L$2.
        return ChannelEndpoint.pollSelector(this.this$0, null, null, this);
    }
}
