/*
 * Holds the saved locals of BaiduStreamResolver.resolveStream while that call is suspended, and
 * resumes the call when the awaited work completes. A finished call's value is wrapped in a
 * Result. The suspension marker is passed back unchanged, so the caller keeps waiting.
 */
package app.baidu;

import java.io.Serializable;

import app.baidu.dto.BaiduAdTokenResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BaiduCallContinuation extends ContinuationImpl {
    public final BaiduStreamResolver owner;
    public String path;
    public BaiduAdTokenResponse response;
    public String stage;
    public Object result;
    public String fileId;
    public String token;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, following the Kotlin coroutine
        // convention, so resolveStream reads its state from these fields and not from the null
        // arguments.
        this.suspendState |= Integer.MIN_VALUE;
        Serializable resolveStream = this.owner.resolveStream(null, null, this);
        if (resolveStream == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resolveStream;
        }
        return new Result(resolveStream);
    }

    public BaiduCallContinuation(BaiduStreamResolver baiduStreamResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = baiduStreamResolver;
    }
}
