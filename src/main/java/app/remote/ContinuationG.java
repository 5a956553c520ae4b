/*
 * Resumption frame for BaiduDriveClient.getFileInfo that stores the resumed value, marks flags
 * with the sign bit and calls getFileInfo with a null argument and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG extends ContinuationImpl {
    public final BaiduDriveClient owner;
    public Object result;
    public int flags;

    public ContinuationG(BaiduDriveClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.getFileInfo(null, this);
        // A non-suspended result is wrapped in a new zi.i0_2; the suspension marker is returned as
        // is.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
