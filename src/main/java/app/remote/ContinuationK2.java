/*
 * Resumption frame for Pan123SourceManager.listFilesPage: it stores the resumed value, sets the
 * sign bit of flags and calls listFilesPage with four nulls, 0, false and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK2 extends ContinuationImpl {
    public final Pan123SourceManager owner;
    public Object result;
    public int flags;

    public ContinuationK2(Pan123SourceManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.listFilesPage(null, null, null, null, 0, false, this);
        // Only a finished value is wrapped in a new zi.i0_2; the marker passes through.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
