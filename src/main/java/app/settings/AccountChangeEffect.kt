package app.settings

import androidx.compose.runtime.State
import app.auth.AccountState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * The account screen's effect on a new account value (AccountScreen relaunches it whenever the account state
 * changes): it logs the state the screen now shows, with the sign-in flag [signedIn] the screen had when the
 * effect was made. Written from that caller (the class was missing); the last constructor argument is the
 * completion slot of the decompiled suspend-lambda shape, which the caller passes null.
 */
class AccountChangeEffect(
    private val signedIn: Boolean,
    private val account: State<AccountState>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = account.value
        Timber.i(
            "[Auth][AccountUI] account state loggedIn=%s recoverable=%s needsRelogin=%s userId=%s shownSignedIn=%s",
            state.isLoggedIn, state.hasRecoverableSession, state.needsRelogin, state.user?.id, signedIn,
        )
    }
}
