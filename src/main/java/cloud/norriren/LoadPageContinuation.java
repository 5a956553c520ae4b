package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume state for Pan123SourceProvider.fetchAccountInfo. It keeps the owner so the call can be
 * re-entered.
 */
public final class LoadPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Pan123SourceProvider this$0;

    public LoadPageContinuation(final Pan123SourceProvider owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object o = this.this$0.fetchAccountInfo(null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        // A finished value is wrapped in Result. The suspended marker is returned unwrapped so the
        // caller keeps waiting.
        return new Result(o);
    }
}
