/*
 * Holds the state of BaiduDriveClient.fetchFile across suspensions and resumes it with this
 * object.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SettingsStepGContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BaiduDriveClient this$0;

    public SettingsStepGContinuation(final BaiduDriveClient owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A suspended marker goes straight back to the caller; only a completed value is wrapped
        // in a Result.
        Object o = this.this$0.fetchFile(null, null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new Result(o);
    }
}
