package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.AccountState
import app.auth.AuthApi
import app.auth.TokenStore
import app.auth.TvQrPairingController
import app.media.sync.RemoteApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The account screen's sign-out, as its button (LoadOnceAction) launches it: AccountSyncCoroutine.signOut with the
 * values the button captured. Written from its caller; busy is the button's guard flag, which signOut clears, and
 * message the status line it empties. The last constructor argument is the completion slot of the decompiled
 * suspend-lambda shape; the caller passes null.
 */
class LoadTask(
    private val authApi: AuthApi,
    private val tokenStore: TokenStore,
    private val account: State<AccountState>,
    private val remoteApi: RemoteApi,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val controller: TvQrPairingController,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountSyncCoroutine().signOut(authApi, tokenStore, account, remoteApi, busy, message, controller, context)
    }
}
