/*
 * Keeps the resume state of EvvaNorTokenStore.refreshToken. invokeSuspend stores the resumed
 * value, marks the label and calls refreshToken again with itself. It passes on the suspended
 * marker and wraps any finished value in a Result.
 */
package app.remote;

import app.evvanor.CloudApiService;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import zi.Result;

/** Continuation state for {@link EvvaNorTokenStore#refreshToken}. */
public final class FetchContinuation2 extends ContinuationImpl {
    /**
     * item, request, forced, attempt and key stay on this object between resumptions of
     * refreshToken.
     */
    public CloudApiService item;
    public fn.a_2            request;
    public boolean            forced;
    public int                attempt;
    public String             key;
    public int                label;
    public Object             result;
    public final EvvaNorTokenStore host;

    public FetchContinuation2(EvvaNorTokenStore tokenStore, ContinuationImpl completion) {
        super(completion);
        host = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object doRefreshTokenResult = host.refreshToken(null, null, false, this);
        // The suspended marker goes back unwrapped so the caller keeps waiting; only a finished
        // value is boxed in a Result.
        if (doRefreshTokenResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return doRefreshTokenResult;
        }
        return new Result(doRefreshTokenResult);
    }
}
