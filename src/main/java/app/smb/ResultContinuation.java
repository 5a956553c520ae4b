/*
 * Saves coroutine state for HashTelemetry.lookupHashWithTimeout. On resume it stores the result,
 * sets the label's sign bit, and calls that function again with this object as its continuation.
 */
package app.smb;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HashTelemetry.lookupHashWithTimeout(null, null, 0L, null, null, this);
    }
}
