/*
 * Runs a suspend hook, logging and swallowing ordinary exceptions while rethrowing cancellation;
 * invokeHook calls it unguarded and returns its result.
 */
package app.auth

import timber.log.Timber
import java.util.concurrent.CancellationException

class PostLoginHookJob(private val hook: suspend () -> Any?) {
    suspend fun run() {
        try {
            this.hook()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[Auth][TvQr] post-login hook failed")
        }
    }

    suspend fun invokeHook(): Any? = this.hook()
}
