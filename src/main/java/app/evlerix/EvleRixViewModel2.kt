/*
 * Drives the polling phase of a device authorization session and publishes its progress as a state
 * flow. pollSession settles the session's expiry and publishes a WAITING state. Every two seconds
 * it then recomputes the remaining seconds and asks the repository for the session's status by its
 * state string. The loop ends on expiry, on an unauthorized or forbidden error, or on a completed,
 * expired or error status; other failures and unknown statuses keep it going. Each update copies
 * the last published state, so fields set earlier carry over.
 */
package app.evlerix

import android.os.Build
import androidx.lifecycle.f1_2
import timber.log.Timber
import app.pan123.OAuthSessionResponse
import app.remote.Pan123SourceManager
import app.subtitle.ApiErrorCode
import app.subtitle.ApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import retrofit2.HttpException
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlin.coroutines.coroutineContext

class EvleRixViewModel2(
    private val repository: Pan123SourceManager,
    private val deviceId: String?,
) : f1_2() {

    private val deviceName: String = Build.MODEL
    private val clock: () -> Long = CurrentTimeSource
    private var pollJob: Job? = null
    private var active = false

    /**
     * Starts from a default state; pollSession replaces it whole once a session is known.
     */
    private val mutableState = MutableStateFlow(Pan123EvleRixState())
    val uiState: StateFlow<Pan123EvleRixState> = mutableState.asStateFlow()

    private suspend fun pollSession(session: OAuthSessionResponse) {
        // A blank or unparsable expiry falls back to five minutes from now. The result is
        // re-encoded as an ISO instant, so the displayed session carries the value actually used.
        val expiresAtMs = session.expiresAt
            ?.takeIf { it.isNotBlank() }
            ?.let { raw ->
                try {
                    Instant.parse(raw).toEpochMilli()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
            ?: (clock() + 5 * 60 * 1000L)
        val displaySession = session.withExpiresAt(
            Instant.ofEpochMilli(expiresAtMs).toString()
        )
        mutableState.value = Pan123EvleRixState(
            session = displaySession,
            phase = AuthPhase.WAITING,
        )
        Timber.i(
            "[Pan123][EvleRix] session ready statePrefix=%s expiresAt=%d transport=phone-browser pollOwner=viewModel",
            displaySession.state.take(8),
            expiresAtMs,
        )
        // attempt counts every poll; consecutiveFailures only appears in logs and is reset by a
        // pending status.
        var attempt = 0
        var consecutiveFailures = 0

        while (coroutineContext.isActive) {
            // Integer division truncates: 125,400 ms left gives 125, and anything under one second
            // gives 0, which ends the session as EXPIRED.
            val remaining = ((expiresAtMs - clock()) / 1000L).coerceAtLeast(0L).toInt()
            if (remaining <= 0) {
                mutableState.value = mutableState.value.copy(
                    phase = AuthPhase.EXPIRED,
                    remainingSeconds = 0,
                )
                Timber.w(
                    "[Pan123][EvleRix] session expired statePrefix=%s attempts=%d",
                    displaySession.state.take(8),
                    attempt,
                )
                return
            }

            mutableState.value = mutableState.value.copy(remainingSeconds = remaining)
            attempt += 1
            val quotaResult = repository.fetchQuota(displaySession.state)
            // Throws if the coroutine was cancelled during the request, so no state is written
            // after cancellation.
            coroutineContext.ensureActive()

            if (quotaResult.isFailure) {
                val cause = quotaResult.exceptionOrNull()!!
                consecutiveFailures += 1
                Timber.e(
                    cause,
                    "[Pan123][EvleRix] poll failed statePrefix=%s attempt=%d consecutiveFailures=%d",
                    displaySession.state.take(8),
                    attempt,
                    consecutiveFailures,
                )
                // Only HTTP 401/403, or an ApiException carrying UNAUTHORIZED or FORBIDDEN, stops
                // polling; all other errors fall through to RETRYING and another poll.
                val terminal = when (cause) {
                    is HttpException -> cause.code() in listOf(401, 403)
                    is ApiException -> cause.errorCode in listOf(
                        ApiErrorCode.UNAUTHORIZED, ApiErrorCode.FORBIDDEN
                    )
                    else -> false
                }
                if (terminal) {
                    mutableState.value = mutableState.value.copy(phase = AuthPhase.FAILED)
                    return
                }
                mutableState.value = mutableState.value.copy(phase = AuthPhase.RETRYING)
            } else {
                val poll = quotaResult.getOrThrow()
                Timber.i(
                    "[Pan123][EvleRix] poll statePrefix=%s attempt=%d status=%s hasBinding=%s",
                    displaySession.state.take(8),
                    attempt,
                    poll.status,
                    poll.binding != null,
                )
                when (poll.status) {
                    "completed" -> {
                        val binding = poll.binding
                        // A completed status is accepted only with a binding; without one the
                        // session fails.
                        if (binding == null) {
                            Timber.d(
                                "[Pan123][EvleRix] completed without binding; cannot confirm persisted source"
                            )
                            mutableState.value = mutableState.value.copy(phase = AuthPhase.FAILED)
                            return
                        }
                        mutableState.value = mutableState.value.copy(
                            phase = AuthPhase.COMPLETED,
                        )
                        Timber.i(
                            "[Pan123][EvleRix] authorization completed; source persisted bindingPrefix=%s",
                            binding.id.take(8),
                        )
                        return
                    }
                    "expired" -> {
                        mutableState.value = mutableState.value.copy(phase = AuthPhase.EXPIRED)
                        return
                    }
                    "error" -> {
                        mutableState.value = mutableState.value.copy(phase = AuthPhase.FAILED)
                        return
                    }
                    else -> {
                        // Any other status counts as still pending and clears the failure streak.
                        mutableState.value = mutableState.value.copy(phase = AuthPhase.WAITING)
                        consecutiveFailures = 0
                    }
                }
            }

            // A fixed two-second interval between polls, applied after both pending results and
            // retryable failures.
            delay(2_000L)
        }
    }
}
