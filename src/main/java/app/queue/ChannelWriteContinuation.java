/*
 * Keeps the state of a suspended ChannelEndpoint.send call, an endpoint and a Selector, and
 * re-enters send with itself when resumed.
 */
package app.queue;

import java.io.IOException;
import java.nio.channels.Selector;

public final class ChannelWriteContinuation extends ij.c_2 {

    public ChannelEndpoint L$0;

    public Selector L$1;
    public Object result;
    public int label;
    public final ChannelEndpoint this$0;

    public ChannelWriteContinuation(ChannelEndpoint channelEndpoint, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = channelEndpoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // send may throw IOException, and invokeSuspend declares it so that error reaches the
        // caller unchanged.
        return this.this$0.send(null, this);
    }
}
