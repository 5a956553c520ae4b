/*
 * Runs a device-authorization polling session and publishes its progress through mutableState as
 * PlayerUiState values. runDeviceQrPoll gets a device session from provider and checks it. It then
 * loops about once a second to refresh the remaining-seconds countdown, and whenever nextPollAt
 * has passed it calls provider.pollForTokens and maps the result to an AuthStatus phase.
 * DeviceQrPollCoroutine wraps the loop as a suspend function value so it can be launched as a job.
 */
package app.auth2

import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import retrofit2.HttpException
import kotlin.math.max

private suspend fun EvleRixViewModel.runDeviceQrPoll() {
    try {
        Timber.i("[%s][DeviceQr] creating session webViewRequired=%s", provider.name, false)
        val session = provider.createDeviceSession()
        // Stops here if the job was cancelled while the session request was in flight, before any
        // state is written.
        currentCoroutineContext().ensureActive()
        val now = nowProvider
        // A blank code or URL, or a non-positive lifetime, throws; the outer catch turns this into
        // FAILED with isAuthError false.
        if (session.deviceCode.isBlank() || session.verificationUrl.isBlank() || session.expiresIn <= 0) throw IllegalArgumentException("Invalid device authorization session")
        // For expiresIn 600 the deadline is now plus 600000 ms; an interval of 0 or less is raised
        // to 1 s, giving 1000 ms.
        val expiresAt = now() + session.expiresIn * 1_000L
        var intervalMillis = max(session.interval, 1) * 1_000L
        var nextPollAt = now() + intervalMillis
        var attempt = 0
        Timber.i("[%s][DeviceQr] session ready expiresIn=%s intervalMs=%s hasUserCode=%s", provider.name, session.expiresIn, intervalMillis, session.userCode.isNotBlank())
        mutableState.value = PlayerUiState(session = session, phase = AuthStatus.CREATING, expiresIn = session.expiresIn)
        while (currentCoroutineContext().isActive && now() < expiresAt) {
            // Rounds the remaining time up to whole seconds: 1500 ms left gives (1500 + 999) /
            // 1000 = 2.
            mutableState.value = mutableState.value.copy(expiresIn = ((expiresAt - now() + 999L) / 1_000L).toInt())
            // Sleeps at most one second so the countdown keeps ticking, and never past the next
            // poll or the deadline; with 4200 ms to the poll and 3000 ms to expiry it sleeps 1000
            // ms.
            if (now() < nextPollAt) { delay(minOf(1_000L, nextPollAt - now(), expiresAt - now())); continue }
            attempt += 1
            try {
                val result = provider.pollForTokens(session)
                currentCoroutineContext().ensureActive()
                Timber.i("[%s][DeviceQr] poll attempt=%s result=%s intervalMs=%s", provider.name, attempt, result::class.java.simpleName, intervalMillis)
                when (result) {
                    AuthError.PENDING -> mutableState.value = mutableState.value.copy(phase = AuthStatus.WAITING)
                    // Each SLOW_DOWN adds 5 s for the rest of the session, so 1000 ms becomes 6000
                    // ms.
                    AuthError.SLOW_DOWN -> { intervalMillis += 5_000L; Timber.i("[%s][DeviceQr] server requested slower polling intervalMs=%s", provider.name, intervalMillis); mutableState.value = mutableState.value.copy(phase = AuthStatus.WAITING) }
                    AuthError.EXPIRED -> { mutableState.value = mutableState.value.copy(phase = AuthStatus.EXPIRED, expiresIn = 0); return }
                    is FailedState -> { Timber.w("[%s][DeviceQr] authorization failed reason=%s", provider.name, result.reason); mutableState.value = mutableState.value.copy(phase = AuthStatus.FAILED, reason = result.reason); return }
                    is CompletedState -> {
                        if (result.sourceId.isBlank()) { Timber.w("[%s][DeviceQr] rejected completion without persisted source", provider.name); 
                         mutableState.value = mutableState.value.copy(phase = AuthStatus.FAILED) ; return}
                        Timber.i("[%s][DeviceQr] completed sourceId=%s", provider.name, result.sourceId)
                        mutableState.value = mutableState.value.copy(phase = AuthStatus.COMPLETED, completed = result); return }
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                currentCoroutineContext().ensureActive()
                // Authorization errors and HTTP 400, 401 or 403 go to the outer catch and end the
                // run as FAILED; any other exception is retried at the next interval.
                if (cause is AuthorizedSourceException || (cause is HttpException && cause.code() in listOf(400, 401, 403))) throw cause
                Timber.w("[%s][DeviceQr] poll retry attempt=%s exception=%s", provider.name, attempt, cause::class.java.simpleName)
                mutableState.value = mutableState.value.copy(phase = AuthStatus.RETRYING)
            }
            // The interval counts from when the poll returned, not from when it started.
            nextPollAt = now() + intervalMillis
        }
        Timber.i("[%s][DeviceQr] session expired attempts=%s", provider.name, attempt)
        mutableState.value = mutableState.value.copy(phase = AuthStatus.EXPIRED, expiresIn = 0)
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        // A cancelled job rethrows here instead of publishing FAILED.
        currentCoroutineContext().ensureActive()
        val authError = cause is AuthorizedSourceException
        Timber.w("[%s][DeviceQr] session failed exception=%s stage=%s cause=%s http=%s", provider.name, cause::class.java.simpleName, (cause as? AuthorizedSourceException)?.stage, cause.cause?.let { it::class.java.simpleName }, ((cause.cause ?: cause) as? HttpException)?.code())
        mutableState.value = mutableState.value.copy(phase = AuthStatus.FAILED, isAuthError = authError)
    }
}

/**
 * The poll job that EvleRixViewModel.startSession launches in the view model's scope (its callers
 * construct it with the view model and a null continuation).
 */
class DeviceQrPollCoroutine(private val viewModel: EvleRixViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runDeviceQrPoll()
}
