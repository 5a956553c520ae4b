/*
 * Resumption frame for Pan123SourceManager.renameFile that saves the resumed value, sets the sign
 * bit of flags and calls renameFile with three nulls, false and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM2 extends ContinuationImpl {
    public final Pan123SourceManager owner;
    public Object result;
    public int flags;

    public ContinuationM2(Pan123SourceManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.renameFile(null, null, null, false, this);
        // The marker is passed back unwrapped; any finished value is wrapped in a new zi.i0_2.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
