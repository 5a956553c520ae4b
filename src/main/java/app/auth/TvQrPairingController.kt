/*
 * Runs the TV side of QR login: it polls a server pairing until it is approved, ends, expires or
 * the coroutine is cancelled, and publishes progress through a StateFlow. On approval it exchanges
 * the pairing for tokens, saves them in TokenStore and starts the optional onLoggedIn hook in the
 * lifecycle scope. pollPairing is a suspend loop run by the caller. cancel stops whatever job is
 * stored in pairingJob, resets the state and tells the server in a separate coroutine.
 */
package app.auth

import account.TvLoginPairingResponse
import account.TvLoginPollRequest
import androidx.lifecycle.LifecycleCoroutineScope
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

class TvQrPairingController(
    val api: AuthApi,
    @JvmField val tokenStore: TokenStore,
    @JvmField val scope: LifecycleCoroutineScope,
    private val onLoggedIn: (suspend () -> Unit)? = null,
) {
    /**
     * Used only for the local expiry countdown.
     */
    private val clock: () -> Long = System::currentTimeMillis
    /**
     * Starts as the same value cancel restores.
     */
    @JvmField val mutableState = MutableStateFlow(TvLoginState(null, 2))
    @JvmField val state: StateFlow<TvLoginState> = mutableState.asStateFlow()
    /**
     * cancel cancels and clears this job; nothing here assigns it, so polling stops on cancel only
     * if its job was stored here.
     */
    @JvmField var pairingJob: Job? = null

    fun cancel() {
        // Read before the reset below, because the reset drops the pairing.
        val pairing = mutableState.value.pairing
        pairingJob?.cancel(); pairingJob = null
        mutableState.value = TvLoginState(null, 2)
        Timber.i("[Auth][TvQr] explicit cancellation id=%s", pairing?.pairingId?.takeLast(8))
        // Launched in the lifecycle scope, not pairingJob, so the remote cancel still runs after the
        // job cancel above. Skipped when no pairing was shown.
        if (pairing != null) scope.launch { cancelRemotely(pairing) }
    }

    /**
     * Cancellation is rethrown so it propagates; any other error is only logged, and the server's
     * expiry ends the pairing instead.
     */
    private suspend fun cancelRemotely(pairing: TvLoginPairingResponse) {
        try {
            api.cancelPairing(pairing.pairingId, TvLoginPollRequest(pairing.pollSecret))
            Timber.i("[Auth][TvQr] cancellation acknowledged id=%s", pairing.pairingId.takeLast(8))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.e(error, "[Auth][TvQr] cancellation failed id=%s; server expiry will apply", pairing.pairingId.takeLast(8))
        }
    }

    /**
     * Each round checks local expiry, publishes the remaining seconds, polls, maps the status,
     * then waits.
     */
    suspend fun pollPairing(pairing: TvLoginPairingResponse) {
        var attempt = 0
        while (currentCoroutineContext().isActive) {
            val seconds = secondsUntilExpiry(pairing)
            // Local expiry ends polling even if the server would still answer; a past expiresAt
            // gives 0 through coerceAtLeast.
            if (seconds <= 0) {
                mutableState.value = TvLoginState(PairingStatus.EXPIRED, 5)
                Timber.w("[Auth][TvQr] pairing expired locally id=%s attempts=%d", pairing.pairingId.takeLast(8), attempt)
                return
            }
            mutableState.value = TvLoginState.copy(mutableState.value, PairingStatus.IDLE, seconds, 2)
            try {
                val poll = api.pollPairing(pairing.pairingId, TvLoginPollRequest(pairing.pollSecret))
                // Stops before touching state if cancel ran while the request was in flight.
                currentCoroutineContext().ensureActive()
                // Counts only polls that returned a response; it is used only in logs.
                attempt += 1
                Timber.d("[Auth][TvQr] poll id=%s attempt=%d status=%s", pairing.pairingId.takeLast(8), attempt, poll.status)
                when (poll.status) {
                    "pending" -> mutableState.value = TvLoginState.copy(mutableState.value, PairingStatus.WAITING, 0, 4)
                    "approved" -> {
                        mutableState.value = TvLoginState.copy(mutableState.value, PairingStatus.CONFIRMED, 0, 4)
                        Timber.i("[Auth][TvQr] approval observed id=%s; exchanging TV credentials", pairing.pairingId.takeLast(8))
                        val auth = api.exchangePairing(pairing.pairingId, TvLoginPollRequest(pairing.pollSecret))
                        // Guards the token save against a cancel that arrived during the exchange.
                        currentCoroutineContext().ensureActive()
                        // The IllegalArgumentException is caught below like any failure, so the
                        // loop marks RETRYING and polls again instead of saving blank tokens.
                        require(auth.accessToken.isNotBlank() && auth.refreshToken.isNotBlank()) { "TV login response missing credentials" }
                        tokenStore.saveAuth(auth.accessToken, auth.refreshToken, auth.user)
                        mutableState.value = TvLoginState(PairingStatus.SUCCESS, 5)
                        // Launched in the lifecycle scope and not awaited, so this method returns
                        // without waiting for the hook.
                        onLoggedIn?.let { callback -> scope.launch { PostLoginHookJob(callback).run() } }
                        Timber.i("[Auth][TvQr] TV login persisted id=%s userId=%s usable=%s", pairing.pairingId.takeLast(8), auth.user.id, tokenStore.hasAccessToken())
                        return
                    }
                    "expired", "consumed", "cancelled" -> {
                        mutableState.value = TvLoginState(PairingStatus.EXPIRED, 5)
                        Timber.w("[Auth][TvQr] pairing ended id=%s status=%s", pairing.pairingId.takeLast(8), poll.status)
                        return
                    }
                    else -> Timber.w("[Auth][TvQr] unknown status id=%s status=%s", pairing.pairingId.takeLast(8), poll.status)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Timber.e(error, "[Auth][TvQr] poll/exchange failure id=%s attempt=%d", pairing.pairingId.takeLast(8), attempt)
                // These codes end the pairing. Any other failure, including network errors, sets
                // RETRYING and keeps polling until local expiry.
                if (error is HttpException && error.code() in listOf(403, 404, 409, 410)) {
                    mutableState.value = TvLoginState(PairingStatus.EXPIRED, 5)
                    return
                }
                mutableState.value = TvLoginState.copy(mutableState.value, PairingStatus.RETRYING, 0, 4)
            }
            // The wait is at least 3 s, and it also follows failed rounds: a 1 s interval waits
            // 3000 ms, and 5 s waits 5000 ms.
            delay(max(pairing.pollIntervalSeconds, 3) * 1000L)
        }
    }

    private fun secondsUntilExpiry(pairing: TvLoginPairingResponse): Int {
        // Compared with currentTimeMillis, so expiresAt is epoch milliseconds; 90 500 ms left
        // gives 90 after truncation.
        return ((pairing.expiresAt - clock()) / 1000L).coerceAtLeast(0L).toInt()
    }
}
