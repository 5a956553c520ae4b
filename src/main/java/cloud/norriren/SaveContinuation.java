/*
 * Holds the state of Pan123SourceProvider.validate across suspensions and resumes it with this
 * object.
 */
package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Pan123SourceProvider this$0;

    public SaveContinuation(final Pan123SourceProvider owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If validate suspends, the marker is returned untouched; otherwise the value is wrapped
        // in a Result.
        final Object o = this.this$0.validate(null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new Result(o);
    }
}
