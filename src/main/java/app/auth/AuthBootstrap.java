package app.auth;

import aj.a1_2;

import app.di.ProviderFactory;
import app.diagnostics2.SuspendContinuation;
import app.media.sync.RemoteApi;
import app.scope.CoroutineScopeWrapper;
import app.settings.SuspendTaskLambda2;

import wm.i0_2;
import wm.w0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthBootstrap {
    public final RemoteApi store;
    public final AuthApi settings;
    public final ProviderFactory featureFlag;

    public AuthBootstrap(RemoteApi remoteApi, AuthApi authApi, ProviderFactory providers, CoroutineScopeWrapper scope) {
        store = remoteApi;
        settings = authApi;
        featureFlag = providers;
    }

    /**
     * The task runs only when featureFlag's value is true. COROUTINE_SUSPENDED is passed up so the
     * caller resumes later. Any other task result is replaced by a1_2.a.
     */
    public final Object runIfEnabled(SuspendContinuation cont) {
        if ((Boolean) featureFlag.d()) {
            en.e_2 dispatcher = w0_2.a;
            Object result = i0_2.x(en.d_2.A, new SuspendTaskLambda2(this, null, 6), cont);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return a1_2.a;
    }
}
