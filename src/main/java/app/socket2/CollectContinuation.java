/*
 * Keeps the suspended locals of SocketConnectionManager.connectLoop, including its iterator,
 * index, count and collector, so a resumed call can pick up from them.
 */
package app.socket2;

import java.util.Iterator;

public final class CollectContinuation extends ij.c_2 {
    public final SocketConnectionManager owner;
    public int labelBits;
    public gn.a_2 collector;
    public int index;
    public Iterator iterator;
    public int count;
    public boolean started;
    public Object result;

    public CollectContinuation(SocketConnectionManager socketConnectionManager, ij.c_2 completion) {
        super(completion);
        this.owner = socketConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is saved and the top bit of labelBits set before this object is handed
        // back to connectLoop.
        this.labelBits |= Integer.MIN_VALUE;
        return SocketConnectionManager.connectLoop(this.owner, this);
    }
}
