/*
 * Resumption frame for the one-argument Pan123SourceManager.refreshToken: resuming saves the
 * value, sets the sign bit of flags and calls refreshToken with only itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO2 extends ContinuationImpl {
    public final Pan123SourceManager owner;
    public Object result;
    public int flags;

    public ContinuationO2(Pan123SourceManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.refreshToken(this);
        // The marker passes through; other values are wrapped in a new zi.i0_2.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
