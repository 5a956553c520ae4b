/*
 * Click action that starts a single account load. It marks the shared loading state, cancels the
 * QR pairing controller, and launches a LoadTask on the given coroutine scope, handing it the
 * auth, token, remote and UI state objects. A second invoke while loading is true does nothing.
 */
package app.settings;

import android.content.Context;

import app.auth.AuthApi;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;
import app.media.sync.RemoteApi;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class LoadOnceAction implements Function0 {
    public final TvQrPairingController controller;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final AuthApi authApi;
    public final TokenStore tokenStore;
    public final androidx.compose.runtime.State accountLabel;
    public final RemoteApi remoteApi;
    public final MutableState error;
    public final Context context;

    public LoadOnceAction(TvQrPairingController controller, CoroutineScope scope, MutableState loading, AuthApi authApi,
            TokenStore tokenStore, androidx.compose.runtime.State accountLabel, RemoteApi remoteApi, MutableState error, Context context) {
        this.controller = controller;
        this.scope = scope;
        this.loading = loading;
        this.authApi = authApi;
        this.tokenStore = tokenStore;
        this.accountLabel = accountLabel;
        this.remoteApi = remoteApi;
        this.error = error;
        this.context = context;
    }

    // Starts a load only while none is running.
    @Override
    public final Object invoke() {
        MutableState loading = this.loading;
        if (!(Boolean) loading.getValue()) {
            // Loading is set to true before the launch, so a repeated press while the task runs is
            // rejected by the check above; the task receives this same state object.
            loading.setValue(Boolean.TRUE);
            TvQrPairingController controller = this.controller;
            // The pairing controller is cancelled before the new task starts and is also passed
            // into that task.
            controller.cancel();
            LoadTask task = new LoadTask(authApi, tokenStore, accountLabel, remoteApi, loading, error, controller, context, null);
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        }
        return Unit.INSTANCE;
    }
}
