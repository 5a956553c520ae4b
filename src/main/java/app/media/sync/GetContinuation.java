/*
 * Saves the resume state of BaiduClient.getFileMeta. invokeSuspend re-enters getFileMeta with this
 * object. If the call suspends again the marker is returned; otherwise the value is wrapped in
 * Result.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import base.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final BaiduClient owner;

    public GetContinuation(BaiduClient baiduClient, Continuation continuation) {
        super(continuation);
        this.owner = baiduClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks re-entry so getFileMeta resumes from its saved step rather than starting over.
        this.stateBits |= Integer.MIN_VALUE;
        Object object = this.owner.getFileMeta(null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
