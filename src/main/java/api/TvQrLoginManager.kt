/*
 * Drives the TV side of a QR pairing login. It polls the server for one pairing until that pairing
 * is approved, ends or expires, and publishes progress through state. On approval it exchanges the
 * pairing for tokens, saves them in tokenStore and runs listener in lifecycleScope. pollPairing
 * records the Job of the coroutine that calls it. cancelPairing cancels that Job, resets state and
 * notifies the server from a separate coroutine.
 */
package api

import androidx.compose.foundation.text.selection.i1_2
import androidx.lifecycle.LifecycleCoroutineScope
import bd.PairingExchangeRequest
import bd.PairingInfo
import java.util.concurrent.CancellationException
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
import timber.log.Timber

class TvQrLoginManager(
    private val api: AuthApi,
    private val tokenStore: TokenStore,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: i1_2?
) {
    /**
     * Wall-clock source for the expiry checks, compared against the pairing's expiresAtMillis.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Job of the coroutine running pollPairing, held so that cancelPairing can stop the loop.
     */
    private var pollJob: Job? = null
    private val _state = MutableStateFlow(TvLoginState(null, 2))
    val state: StateFlow<TvLoginState> = _state.asStateFlow()

    fun cancelPairing() {
        // Read before the reset below, because after it state no longer holds the pairing needed
        // to notify the server.
        val pairing = _state.value.pairing
        pollJob?.cancel()
        pollJob = null
        _state.value = TvLoginState(null, 2)
        Timber.i("[Auth][TvQr] explicit cancellation id=%s", pairing?.id?.take(8))
        if (pairing != null) {
            // Launched separately so the server call still runs after the polling Job has been
            // cancelled.
            lifecycleScope.launch {
                acknowledgeCancel(pairing)
            }
        }
    }

    private suspend fun acknowledgeCancel(pairing: PairingInfo) {
        try {
            api.cancelPairing(pairing.id, PairingExchangeRequest(pairing.secret))
            Timber.i("[Auth][TvQr] cancellation acknowledged id=%s", pairing.id.take(8))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.w(error, "[Auth][TvQr] cancellation failed id=%s; server expiry will apply", pairing.id.take(8))
        }
    }

    suspend fun pollPairing(pairing: PairingInfo) {
        // Stores the caller's own Job instead of starting a new one, so cancelling pollJob stops
        // the caller.
        pollJob = currentCoroutineContext()[Job]
        var attempt = 0
        var active = pairing
        while (currentCoroutineContext().isActive) {
            // Checked before each request, so the loop ends locally even if the server never
            // reports expiry.
            val remaining = secondsUntilExpiry(active)
            if (remaining <= 0) {
                _state.value = TvLoginState(PairingStatus.EXPIRED, 5)
                Timber.w("[Auth][TvQr] pairing expired locally id=%s attempts=%d", active.id.take(8), attempt)
                break
            }
            // Keeps the current status, refreshes the countdown and holds the pairing, which
            // cancelPairing reads to tell the server.
            _state.value = TvLoginState(active, _state.value.status, remaining)
            try {
                val poll = api.pollPairing(active.id, PairingExchangeRequest(active.secret))
                // Stops here if cancelPairing ran during the request, so a late reply cannot
                // overwrite the reset state.
                currentCoroutineContext().ensureActive()
                attempt++
                Timber.d("[Auth][TvQr] poll id=%s attempt=%d status=%s", active.id.take(8), attempt, poll.status)
                when (poll.status) {
                    "pending" -> _state.value = TvLoginState.`copy$default`(_state.value, PairingStatus.WAITING, 0, 4)
                    "approved" -> {
                        _state.value = TvLoginState.`copy$default`(_state.value, PairingStatus.CONFIRMED, 0, 4)
                        Timber.i("[Auth][TvQr] approval observed id=%s; exchanging TV credentials", active.id.take(8))
                        val auth = api.exchangePairing(active.id, PairingExchangeRequest(active.secret))
                        currentCoroutineContext().ensureActive()
                        // A blank token throws into the generic handler below, which sets RETRYING
                        // and lets the loop poll again.
                        if (auth.accessToken.isBlank() || auth.refreshToken.isBlank()) {
                            throw IllegalArgumentException("TV login response missing credentials")
                        }
                        tokenStore.saveAuth(auth.accessToken, auth.refreshToken, auth.user)
                        _state.value = TvLoginState(PairingStatus.SUCCESS, 5)
                        if (listener != null) {
                            // Runs in lifecycleScope rather than in this coroutine, so the
                            // callback does not depend on the polling Job.
                            lifecycleScope.launch { listener.invoke() }
                        }
                        Timber.i(
                            "[Auth][TvQr] TV login persisted id=%s userId=%s usable=%s",
                            active.id.take(8),
                            auth.user.id,
                            tokenStore.hasUsableSession(),
                        )
                        break
                    }
                    "expired", "consumed", "cancelled" -> {
                        _state.value = TvLoginState(PairingStatus.EXPIRED, 5)
                        Timber.w("[Auth][TvQr] pairing ended id=%s status=%s", active.id.take(8), poll.status)
                        break
                    }
                    else ->
                        Timber.w("[Auth][TvQr] unknown status id=%s status=%s", active.id.take(8), poll.status)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Timber.w(error, "[Auth][TvQr] poll/exchange failure id=%s attempt=%d", active.id.take(8), attempt)
                // These HTTP codes end the pairing as expired. Any other failure, including a
                // network error, sets RETRYING and keeps polling.
                if (error is HttpException && error.code() in listOf(403, 404, 409, 410)) {
                    _state.value = TvLoginState(PairingStatus.EXPIRED, 5)
                    break
                }
                _state.value = TvLoginState.`copy$default`(_state.value, PairingStatus.RETRYING, 0, 4)
            }
            // Waits the server's interval but never less than 3 seconds: an interval of 2 waits
            // 3000 ms, and 5 waits 5000 ms.
            delay(active.intervalSeconds.coerceAtLeast(3).toLong() * 1000L)
        }
    }

    /**
     * Whole seconds left, rounded down and never negative: 90,500 ms left gives 90, and a passed
     * expiry gives 0.
     */
    private fun secondsUntilExpiry(pairing: PairingInfo): Int =
        ((pairing.expiresAtMillis - clock()) / 1000L).coerceAtLeast(0L).toInt()
}
