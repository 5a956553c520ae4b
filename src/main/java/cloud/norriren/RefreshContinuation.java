/*
 * Holds the state of Pan123SourceProvider.isAvailable across suspensions and resumes it with this
 * object, returning its value without wrapping.
 */
package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Pan123SourceProvider this$0;

    public RefreshContinuation(final Pan123SourceProvider owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isAvailable(null, this);
    }
}
