/*
 * Keeps the state of a suspended ChannelEndpoint.receive call, an endpoint and a LockFreeQueue,
 * and re-enters receive with itself when resumed.
 */
package app.queue;

public final class ChannelReadContinuation extends ij.c_2 {

    public ChannelEndpoint L$0;

    public LockFreeQueue L$1;
    public Object result;
    public int label;
    public final ChannelEndpoint this$0;

    public ChannelReadContinuation(ChannelEndpoint channelEndpoint, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = channelEndpoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes null as the first argument; the queue it needs is kept in L$1.
        return this.this$0.receive(null, this);
    }
}
