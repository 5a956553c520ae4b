/*
 * Resumption frame for BaiduDriveClient.checkHealth that saves the resumed value, marks flags with
 * the sign bit, and re-enters checkHealth.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
    public final BaiduDriveClient owner;
    public Object result;
    public int flags;

    public ContinuationF(BaiduDriveClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.checkHealth(this);
        // The suspension marker passes through unchanged, so the caller suspends again; any
        // finished value is wrapped in a new zi.i0_2.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
