/*
 * Saves the state of BaiduTokenRefresher.refreshToken across suspensions, including the account,
 * the token and the Mutex it works with. invokeSuspend re-enters refreshToken with this object. A
 * suspension marker is returned as is; anything else is boxed in Result.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import base.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sync.Mutex;

public final class LoadContinuation extends ContinuationImpl {
    public String account;
    public String token;
    public Mutex mutex;
    public int label;
    public Object result;
    public final BaiduTokenRefresher owner;

    public LoadContinuation(BaiduTokenRefresher baiduTokenRefresher, Continuation continuation) {
        super(continuation);
        this.owner = baiduTokenRefresher;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.refreshToken(null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
