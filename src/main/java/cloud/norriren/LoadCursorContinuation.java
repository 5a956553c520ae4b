package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume state for Pan123SourceProvider.listFiles. L$0 keeps a string local between suspensions.
 */
public final class LoadCursorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String L$0;
    public final Pan123SourceProvider this$0;

    public LoadCursorContinuation(final Pan123SourceProvider owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object o = this.this$0.listFiles(null, null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        // Only a completed value is wrapped in Result. COROUTINE_SUSPENDED is returned as it is.
        return new Result(o);
    }
}
