/*
 * Runs a device-authorization flow as an extension of the view model: it loads a session from the
 * provider, checks it, then polls the provider until the session's lifetime runs out, publishing
 * each step to stateFlow. The loop wakes at least once a second to refresh secondsRemaining, but
 * polls only once nextPollAt is reached. Pending and SlowDown keep waiting, while Expired,
 * FailedState and CompletedState end the function. Transient poll errors set RETRYING and
 * reschedule the poll; other errors reach the outer handler, which sets FAILED, and cancellation
 * is rethrown at both levels.
 */
package app.evlerix

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

import retrofit2.HttpException

internal suspend fun EvleRixViewModel.runDevicePolling() {
    try {
        logger.info("[%s][DeviceQr] creating session webViewRequired=false", provider.name)
        // A wrong result type throws ClassCastException, which the outer catch turns into FAILED.
        val session: DeviceAuthSession = provider.loadUserInfo() as DeviceAuthSession
        // Stops here if the coroutine was cancelled while the session loaded, before any state is
        // published.
        currentCoroutineContext().ensureActive()
        // The IllegalArgumentException from require lands in the outer catch, giving FAILED with
        // sourceFailure false.
        require(session.deviceCode.isNotBlank() && session.verificationUrl.isNotBlank() && session.expiresIn > 0) {
            "Invalid device authorization session"
        }
        // expiresIn is in seconds; for example, 600 gives a deadline 600000 ms from now.
        val expiresAt: Long = clock.now() + session.expiresIn * 1000L
        // interval is in seconds, and 0 or negative falls back to 1000 ms; for example, an
        // interval of 5 gives 5000 ms.
        var intervalMs: Long = if (session.interval >= 1) session.interval.toLong() * 1000L else 1000L
        // The first poll waits one full interval rather than firing at once.
        var nextPollAt: Long = clock.now() + intervalMs
        logger.info(
            "[%s][DeviceQr] session ready expiresIn=%s intervalMs=%s hasUserCode=%s",
            provider.name,
            session.expiresIn,
            intervalMs,
            session.userCode.isNotBlank(),
        )
        // Replaces the whole state instead of copying it, starting in CREATING with the full
        // lifetime.
        stateFlow.value = PresentationState(
            session = session,
            phase = PresentationPhase.CREATING,
            secondsRemaining = session.expiresIn,
        )
        var attempts = 0
        while (currentCoroutineContext().isActive && clock.now() < expiresAt) {
            stateFlow.value = stateFlow.value.copy(
                secondsRemaining = ((expiresAt - clock.now() + 999L) / 1000L).toInt(),
            )
            if (clock.now() < nextPollAt) {
                // Sleeps until the next poll or the deadline, whichever is sooner, capped at 1 s
                // so the countdown ticks; for example, 3500 ms to the poll sleeps 1000 ms.
                delay(minOf(1000L, minOf(nextPollAt - clock.now(), expiresAt - clock.now())))
                continue
            }
            attempts++
            try {
                // A wrong result type throws here and is caught below as a retryable error.
                val state: AuthState = provider.persistSource(session) as AuthState
                currentCoroutineContext().ensureActive()
                logger.info(
                    "[%s][DeviceQr] poll attempt=%s result=%s intervalMs=%s",
                    provider.name,
                    attempts,
                    state.javaClass.simpleName,
                    intervalMs,
                )
                when (state) {
                    Pending -> {
                        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.WAITING)
                    }
                    SlowDown -> {
                        // Each SlowDown adds 5 s cumulatively (5000, then 10000, then 15000),
                        // applied when nextPollAt is set below.
                        intervalMs += 5000L
                        logger.info("[%s][DeviceQr] server requested slower polling intervalMs=%s", provider.name, intervalMs)
                        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.WAITING)
                    }
                    Expired -> {
                        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.EXPIRED, secondsRemaining = 0)
                        return
                    }
                    is FailedState -> {
                        logger.warn("[%s][DeviceQr] authorization failed reason=%s", provider.name, state.reason)
                        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.FAILED)
                        return
                    }
                    is CompletedState -> {
                        // A completion with a blank sourceId counts as a failure, not a success.
                        if (state.sourceId.isBlank()) {
                            logger.warn("[%s][DeviceQr] rejected completion without persisted source", provider.name)
                            stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.FAILED)
                            return
                        }
                        logger.info("[%s][DeviceQr] completed sourceId=%s", provider.name, state.sourceId)
                        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.COMPLETED, completion = state)
                        return
                    }
                }
                // Measures the interval from the end of this poll, not from its start.
                nextPollAt = clock.now() + intervalMs
            } catch (cause: CancellationException) {
                // Rethrown so the generic catch below never treats cancellation as a retry.
                throw cause
            } catch (cause: Exception) {
                // If cancellation caused the failure, this throws instead of retrying.
                currentCoroutineContext().ensureActive()
                // AuthSourceException and HTTP 400, 401 or 403 go to the outer catch and end in
                // FAILED; other HTTP codes and other errors are retried.
                if (cause is AuthSourceException ||
                    (cause is HttpException && cause.code() in listOf(400, 401, 403))
                ) {
                    throw cause
                }
                logger.warn(
                    "[%s][DeviceQr] poll retry attempt=%s exception=%s",
                    provider.name,
                    attempts,
                    cause.javaClass.simpleName,
                )
                stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.RETRYING)
                nextPollAt = clock.now() + intervalMs
            }
        }
        // Reached when the deadline passes, and also when the loop stops because the coroutine is
        // no longer active.
        logger.info("[%s][DeviceQr] session expired attempts=%s", provider.name, attempts)
        stateFlow.value = stateFlow.value.copy(phase = PresentationPhase.EXPIRED, secondsRemaining = 0)
    } catch (cause: CancellationException) {
        throw cause
    } catch (e: Exception) {
        // Cancellation surfaces here instead of being reported as a failure.
        currentCoroutineContext().ensureActive()
        val errorForLog: Exception = e
        // stage is logged only for AuthSourceException, and the HTTP code is taken from the cause
        // or else from the exception itself.
        logger.warn(
            "[%s][DeviceQr] session failed exception=%s stage=%s cause=%s http=%s",
            provider . name,
            errorForLog.javaClass.simpleName,
            (errorForLog as? AuthSourceException)?.stage,
            errorForLog.cause?.javaClass?.simpleName,
            ((errorForLog.cause ?: errorForLog) as? HttpException)?.code(),
        )
        // sourceFailure is true only for AuthSourceException, which separates it from invalid
        // sessions, HTTP rejections and cast failures.
        stateFlow.value = stateFlow.value.copy(
            phase = PresentationPhase.FAILED,
            sourceFailure = errorForLog is AuthSourceException,
        )
    }
}
