/*
 * Fetches runtime keys from the store's source, installs them, caches the response as JSON in
 * prefs, and reports success. refreshLoop repeats this on the IO dispatcher, sleeping refreshMs
 * between attempts.
 */
package app.auth

import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class RuntimeKeysRefreshJob(private val keyStore: RuntimeKeysStore) {
    suspend fun refreshOnce(): Boolean {
        return try {
            val response = keyStore.source.getRuntimeKeys()
            keyStore.install(response, "refresh")
            keyStore.prefs.edit().putString("response_json", keyStore.gson.toJson(response)).apply()
            Timber.i("[RuntimeKeys] refreshed version=%d providers=%s nextMs=%d", response.version, response.providers.keys, keyStore.refreshMs)
            true
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets refreshLoop stop instead of logging a failure and
            // retrying.
            throw e
        } catch (e: Exception) {
            // After any failure the next attempt comes in one minute; the success log reads
            // refreshMs after install as the next wait.
            keyStore.refreshMs = 60_000L
            keyStore.recordFailure(e, "refresh")
            false
        }
    }

    // Refreshes on the IO dispatcher, then waits the current interval, until the coroutine is cancelled.
    suspend fun refreshLoop() {
        while (coroutineContext.isActive) {
            withContext(Dispatchers.IO) { refreshOnce() }
            delay(keyStore.refreshMs)
        }
    }
}
