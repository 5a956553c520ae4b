/*
 * Holds the state of Pan123UrlResolver.resolveCurrentStream across suspensions. Saved values
 * include four strings, an AsyncLock, a flag, two longs and an int.
 */
package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sync.AsyncLock;

public final class ResolveStreamContinuation extends ContinuationImpl {
    public String L$1;
    public String L$2;
    public String L$3;
    public AsyncLock L$4;
    public boolean Z$0;
    public long J$0;
    public long J$1;
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final Pan123UrlResolver this$0;

    public ResolveStreamContinuation(final Pan123UrlResolver owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The suspended marker passes straight through so the caller waits for the next
        // resumption. A finished value is wrapped in a Result.
        Object object = this.this$0.resolveCurrentStream(null, null, false, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
