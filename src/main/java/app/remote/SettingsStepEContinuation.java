package app.remote;

import kotlin.coroutines.Continuation;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume state for BaiduDriveClient.getDownloadUrl.
 */
public final class SettingsStepEContinuation extends Continuation {
    public int label;
    public Object result;
    public final BaiduDriveClient this$0;

    public SettingsStepEContinuation(final BaiduDriveClient owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object o = this.this$0.getDownloadUrl(null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        // The suspended marker is returned unwrapped; only a finished value is wrapped in Result.
        return new Result(o);
    }
}
