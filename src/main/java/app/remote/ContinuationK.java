/*
 * Resumption frame for BaiduAuthClient.refreshToken that records the resumed value, sets the sign
 * bit of flags and re-enters refreshToken; name, source and key are untouched here and so persist
 * between resumptions.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
    public final BaiduAuthClient owner;
    public String name;
    public fn.c_2 source;
    public Object result;
    public int flags;
    public String key;

    public ContinuationK(BaiduAuthClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        obj = owner.refreshToken(null, null, this);
        // The suspension marker is returned as is; any other value is wrapped in a new zi.i0_2.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new zi.i0_2(obj);
    }
}
