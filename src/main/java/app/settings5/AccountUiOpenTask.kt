/*
 * Runs the checks made when the account screen opens: without a recoverable session it may start
 * device pairing and return; otherwise it recovers the session, fetches the profile and saves it
 * only if the token store's generation is unchanged and the access token is still usable. Any
 * failure other than cancellation is logged and shown through errorMessage as a localized string.
 */
package app.settings5

import android.content.Context
import androidx.compose.runtime.MutableState
import api.AuthApi
import api.SessionRecoveryManager
import api.TokenStore
import api.TvQrLoginManager
import api.GarretecAccountState
import api.TvLoginState
import com.garretec.tv.R
import java.util.concurrent.CancellationException
import logging.AppLog

internal class AccountUiOpenTask(
    private val recoverable: Boolean,
    private val allowPairing: Boolean,
    private val recovery: SessionRecoveryManager,
    private val tokenStore: TokenStore,
    private val api: AuthApi,
    private val context: Context,
    private val uiState: MutableState<GarretecAccountState>,
    private val pairingState: MutableState<TvLoginState>,
    private val pairingController: TvQrLoginManager,
    private val errorMessage: MutableState<String?>,
) {
    private var generation: Long = 0L

    suspend operator fun invoke() {
        val usable = uiState.value.isLoggedIn
        AppLog.logger.info(
            "[Auth][AccountUI] opened usable=%s recoverable=%s userId=%s pairing=%s",
            usable,
            recoverable,
            uiState.value.user?.userId,
            pairingState.value.pairing?.code?.take(8),
        )
        // When recoverable is false, neither recovery nor the profile request runs.
        if (!recoverable) {
            // Если сессии нет сразу же инициализируем pairing.
            if (pairingState.value.pairing == null && !allowPairing) {
                registerDevice(pairingController, context)
            }
            return
        }
        try {
            // getOrThrow turns a failed recovery result into an exception, so it reaches the
            // generic catch below and sets the error message.
            recovery.recover().getOrThrow()
            // Snapshot read under tokenStore.lock; if it is 3 here and the store reads 4 after
            // getProfile returns, the check below returns without saving the profile.
            generation = synchronized(tokenStore.lock) { tokenStore.generation }
            val profile = api.getProfile()
            // A profile fetched under an older session generation is discarded
            if (generation != synchronized(tokenStore.lock) { tokenStore.generation } || !recovery.isAccessTokenUsable()) {
                AppLog.logger.warn(
                    "[Auth][AccountUI] ignoring profile from previous session generation=%d",
                    generation,
                )
                return
            }
            tokenStore.saveUser(profile)
            AppLog.logger.info("[Auth][AccountUI] profile verified userId=%s", profile.userId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.error(
                e,
                "[Auth][AccountUI] profile/recovery failed recoverable=%s",
                recovery.isSessionUsable(),
            )
            errorMessage.value = context.getString(R.string.garretec_account_poll_failed)
        }
    }
}
