package app.auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import app.media.sync.RemoteApi;
import kotlinx.coroutines.CoroutineScope;
import app.settings.FourCaptureSuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthBootstrap {
    public final RemoteApi store;
    public final AuthApi settings;
    public final Function0 featureFlag;

    public AuthBootstrap(RemoteApi remoteApi, AuthApi authApi, Function0 providers, CoroutineScope scope) {
        store = remoteApi;
        settings = authApi;
        featureFlag = providers;
    }

    /**
     * The task runs only when featureFlag's value is true. COROUTINE_SUSPENDED is passed up so the
     * caller resumes later. Any other task result is replaced by Unit.
     */
    public final Object runIfEnabled(Continuation cont) {
        if ((Boolean) featureFlag.invoke()) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            Object result = BuildersKt.withContext(dispatcher, new FourCaptureSuspendLambda(this, null, null, 6), cont);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
