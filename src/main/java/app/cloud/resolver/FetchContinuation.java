/*
 * Continuation used when SourceConnector.verifyConnection suspends. On resume it stores the result
 * and calls verifyConnection again with itself, so the call continues from its saved state.
 */
package app.cloud.resolver;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SourceConnector connector;

    public FetchContinuation(SourceConnector sourceConnector, ContinuationImpl continuation) {
        super(continuation);
        this.connector = sourceConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function that it is resuming rather
        // than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object objVerifyConnection = SourceConnector.verifyConnection(this.connector, null, this);
        // A suspended marker is passed straight up. Any finished value is wrapped in j0_2.
        return objVerifyConnection == CoroutineSingletons.COROUTINE_SUSPENDED ? objVerifyConnection : new j0_2(objVerifyConnection);
    }
}
