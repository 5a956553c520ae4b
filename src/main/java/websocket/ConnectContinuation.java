/*
 * Holds suspended state for ServiceScope.run. On resumption it saves the result, sets the sign bit
 * of label, and calls run again with null arguments and itself.
 */
package websocket;

import tn.b_2;

public final class ConnectContinuation extends hj.c_2 {
    public b_2 logger;
    public Object result;
    public int label;
    public final ServiceScope owner;

    public ConnectContinuation(ServiceScope serviceScope, hj.c_2 continuation) {
        super(continuation);
        this.owner = serviceScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, null, null, this);
    }
}
