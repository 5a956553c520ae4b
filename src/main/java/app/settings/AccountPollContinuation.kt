/*
 * Runs as a suspend block when the account screen opens. It logs the login state, then either
 * starts QR pairing or recovers the session and refreshes the stored user profile. When recovery
 * is not possible, it starts pairing only if no pairing exists and pairingEnabled is false, then
 * returns. Otherwise it recovers the session and reads the token store's generation under its lock
 * before and after fetching the profile. The profile is saved only if the generation is unchanged
 * and the access token is still usable, and any failure other than cancellation sets errorMessage
 * to a localized string.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.AccountState
import app.auth.AuthApi
import app.auth.SessionManager
import app.auth.TokenStore
import app.auth.TvLoginState
import app.auth.TvQrPairingController
import com.garretec.tv.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class AccountPollContinuation(
    private val recoverable: Boolean,
    private val pairingEnabled: Boolean,
    private val accountSource: SessionManager,
    private val generationTracker: TokenStore,
    private val profileLoader: AuthApi,
    private val context: Context,
    private val authState: State<AccountState>,
    private val accountState: State<TvLoginState>,
    private val recoveryHandler: TvQrPairingController,
    private val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The pairing id is cut to its first 8 characters for the log, and is null when no pairing
        // exists.
        Timber.i(
            "[Auth][AccountUI] opened usable=%s recoverable=%s userId=%s pairing=%s",
            authState.value.isLoggedIn,
            recoverable,
            authState.value.user?.id,
            accountState.value.pairing?.pairingId?.take(8)
        )

        if (!recoverable) {
            if (accountState.value.pairing == null &&
                !pairingEnabled) {
                AccountScreen.startPairing(recoveryHandler, context)
            }
            return
        }

        try {
            accountSource.recoverSession().getOrThrow()
            // The snapshot is taken after recovery has succeeded, so it refers to the recovered
            // session and not to an older one.
            val generation = synchronized(generationTracker.lock) {
                generationTracker.generation
            }
            val profile = profileLoader.getProfile()
            // A newer session may have started while the profile was loading.
            val isCurrent = generation == synchronized(generationTracker.lock) {
                generationTracker.generation
            }
            // Both checks must pass. If the generation was 4 before the fetch and 5 after it, the
            // profile is dropped and only the warning below is logged.
            if (isCurrent && accountSource.isAccessTokenUsable()) {
                generationTracker.saveUser(profile)
                Timber.i(
                    "[Auth][AccountUI] profile verified userId=%s",
                    profile.id
                )
            } else {
                Timber.w(
                    "[Auth][AccountUI] ignoring profile from previous session generation=%d",
                    generation
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failed poll.
            throw e
        } catch (e: Exception) {
            // The value logged under the "recoverable" label is hasValidSession(), checked at the
            // moment of failure.
            Timber.e(
                e,
                "[Auth][AccountUI] profile/recovery failed recoverable=%s",
                accountSource.hasValidSession()
            )
            // errorMessage is Compose state, so anything reading it recomposes with the failure
            // text.
            errorMessage.value = context.getString(
                R.string.garretec_account_poll_failed
            )
        }
    }
}
