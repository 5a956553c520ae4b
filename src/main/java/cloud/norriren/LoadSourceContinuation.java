package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for fetchFilePage. Unlike the Result-wrapping continuations, it returns the call's
 * value unwrapped.
 */
public final class LoadSourceContinuation extends ContinuationImpl {
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public String L$0;
    public final Pan123SourceProvider this$0;

    public LoadSourceContinuation(final Pan123SourceProvider owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFilePage(null, null, this);
    }
}
