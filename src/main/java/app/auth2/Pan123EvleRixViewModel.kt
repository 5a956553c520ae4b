/*
 * Runs the polling loop for one device-authorization session and publishes its progress as
 * Pan123EvleRixState. pollSession first fixes the session's expiry and sets WAITING. It then
 * loops, refreshing the countdown, asking the repository for the session status, and mapping
 * failures and server statuses onto AuthStatus. The loop ends on a terminal status, on expiry or
 * on coroutine cancellation. Callers observe the read-only uiState view of the same flow.
 */
package app.auth2

import android.os.Build
import androidx.lifecycle.ViewModel
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.ErrorCode
import timber.log.Timber
import app.media.sync.Pan123SourceImporter
import pan123.dto.OAuthSessionResponse
import retrofit2.HttpException
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive

class Pan123EvleRixViewModel(
    private val repository: Pan123SourceImporter,
    private val clientId: String,
) : ViewModel() {
    private val deviceName: String = Build.MODEL
    /**
     * All expiry and countdown arithmetic uses this clock, in epoch milliseconds.
     */
    private val clock: () -> Long = System::currentTimeMillis
    /**
     * Starts as CREATING with no session until pollSession replaces it.
     */
    val state = MutableStateFlow(Pan123EvleRixState(null, AuthStatus.CREATING, 0))
    val uiState: StateFlow<Pan123EvleRixState> = state.asStateFlow()
    var pollJob: Job? = null
    var started: Boolean = false

    internal suspend fun pollSession(response: OAuthSessionResponse) {
        // A missing, blank or non-ISO-8601 expiresAt falls back to now plus 300,000 ms; e.g. clock
        // 1,000,000 gives 1,300,000.
        val expiresAtMillis = response.expiresAt
            ?.takeIf(String::isNotBlank)
            ?.let { raw ->
                try {
                    Instant.parse(raw).toEpochMilli()
                } catch (_: DateTimeParseException) {
                    null
                }
            }
            ?: (clock() + 5 * 60 * 1000L)
        // Rewrites expiresAt as a canonical Instant string, so the published session always
        // carries a parseable expiry, even after the fallback.
        val session = response.copy(expiresAt = Instant.ofEpochMilli(expiresAtMillis).toString())
        state.value = Pan123EvleRixState(session, AuthStatus.WAITING, 0)
        Timber.i(
            "[Pan123][EvleRix] session ready statePrefix=%s expiresAt=%d transport=phone-browser pollOwner=viewModel",
            session.state.take(8),
            expiresAtMillis,
        )

        var attempt = 0
        var consecutiveFailures = 0
        while (currentCoroutineContext().isActive) {
            val remainingMillis = expiresAtMillis - clock()
            // Integer division truncates, so 1,999 ms left shows 1 second, while 999 ms already
            // counts as 0 and expires before another poll; a negative remainder is clamped to 0.
            val seconds = (remainingMillis / 1000L).coerceAtLeast(0L).toInt()
            if (seconds == 0) {
                state.value = Pan123EvleRixState.copy(state.value, AuthStatus.EXPIRED, 0, 0)
                Timber.w(
                    "[Pan123][EvleRix] session expired statePrefix=%s attempts=%d",
                    session.state.take(8),
                    attempt,
                )
                return
            }
            // Keeps the current phase and only refreshes the countdown before each poll.
            state.value = Pan123EvleRixState.copy(state.value, state.value.phase, seconds, 2)
            attempt += 1
            val status = repository.pollStatus(session.state)
            // Rechecks cancellation after the suspending poll, so a cancelled loop does not write
            // state from a late result.
            currentCoroutineContext().ensureActive()
            status.onFailure { throwable ->
                consecutiveFailures += 1
                Timber.e(
                    throwable,
                    "[Pan123][EvleRix] poll failed statePrefix=%s attempt=%d consecutiveFailures=%d",
                    session.state.take(8),
                    attempt,
                    consecutiveFailures,
                )
                // The status code is null for anything that is not an HttpException, and null is
                // not in the list, so only HTTP 401 or 403 ends the loop here.
                val statusCode = (throwable as? HttpException)?.code()
                if (statusCode in listOf(401, 403)) {
                    state.value = Pan123EvleRixState.copy(state.value, AuthStatus.FAILED, 0, 4)
                    return
                }
                val appError = throwable as? CloudDriveError
                if (appError?.errorType in listOf(ErrorCode.UNAUTHORIZED, ErrorCode.FORBIDDEN)) {
                    state.value = Pan123EvleRixState.copy(state.value, AuthStatus.FAILED, 0, 4)
                    return
                }
                // Every other failure is retried after the delay below, until expiry or
                // cancellation.
                state.value = Pan123EvleRixState.copy(state.value, AuthStatus.RETRYING, 0, 4)
            }

            status.onSuccess { response ->
                consecutiveFailures = 0
                Timber.i(
                    "[Pan123][EvleRix] poll statePrefix=%s attempt=%d status=%s hasBinding=%s",
                    session.state.take(8),
                    attempt,
                    response.status,
                    response.binding != null,
                )
                // Any status other than the three handled ones is treated as still pending.
                when (response.status) {
                    "completed" -> {
                        // A completed status without a binding is reported as FAILED rather than
                        // COMPLETED.
                        if (response.binding == null) {
                            Timber.d("[Pan123][EvleRix] completed without binding; cannot confirm persisted source")
                            state.value = Pan123EvleRixState.copy(state.value, AuthStatus.FAILED, 0, 4)
                            return
                        }
                        state.value = Pan123EvleRixState.copy(state.value, AuthStatus.COMPLETED, 0, 4)
                        Timber.i(
                            "[Pan123][EvleRix] authorization completed; source persisted bindingPrefix=%s",
                            response.binding.bindingId.take(8),
                        )
                        return
                    }
                    "expired" -> {
                        state.value = Pan123EvleRixState.copy(state.value, AuthStatus.EXPIRED, 0, 4)
                        return
                    }
                    "error" -> {
                        state.value = Pan123EvleRixState.copy(state.value, AuthStatus.FAILED, 0, 4)
                        return
                    }
                    else -> {
                        state.value = Pan123EvleRixState.copy(state.value, AuthStatus.WAITING, 0, 4)
                    }
                }
            }

            // Waits 2 s between polls; delay is cancellable, so cancelling the job also ends the
            // loop here.
            delay(2_000L)
        }
    }
}
