/*
 * Resumption frame for Pan123SourceManager.fetchDirectory: it saves the resumed value, sets the
 * sign bit of flags and calls fetchDirectory with two nulls and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ2 extends ContinuationImpl {
    public final Pan123SourceManager owner;
    public Object result;
    public int flags;

    public ContinuationJ2(Pan123SourceManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.fetchDirectory(null, null, this);
        // A completed value comes back wrapped in a new zi.i0_2, while the suspension marker
        // passes straight through.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
