/*
 * Continuation for ApiSession.connect. It stores the resume label, a logger local kept across
 * suspension and the latest result. On resumption it calls connect again with null arguments and
 * itself as continuation.
 */
package app.socket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import logging.Logger2;

public final class SocketConnectContinuation extends ContinuationImpl {
    public int label;
    public Logger2 logger;
    public Object result;
    public final ApiSession this$0;

    public SocketConnectContinuation(ApiSession apiSession, Continuation continuation) {
        super(continuation);
        this.this$0 = apiSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The returned value is whatever connect yields when resumed, either a result or a
        // suspension marker.
        return this.this$0.connect(null, null, null, null, null, this);
    }
}
