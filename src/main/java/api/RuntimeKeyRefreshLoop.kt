/*
 * Repeatedly fetches runtime keys through the owning store, applies and persists each snapshot,
 * then sleeps for the store's cache TTL until the coroutine is cancelled.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class RuntimeKeyRefreshLoop(
    private val owner: RuntimeKeysStore
) {
    suspend fun runLoop() {
        while (kotlinx.coroutines.currentCoroutineContext().isActive) {
            withContext(Dispatchers.IO) {
                refreshOnce()
            }
            // The delay reads cacheTtlMs after each attempt, so a failed fetch that set it to
            // 60000 makes the next retry come one minute later.
            kotlinx.coroutines.delay(owner.cacheTtlMs)
        }
    }

    private suspend fun refreshOnce(): Boolean {
        return try {
            val response = owner.provider.fetchRuntimeKeys()
            owner.applySnapshot(response, "refresh")
            owner.prefs.edit().putString("response_json", owner.gson.toJson(response)).apply()
            Timber.i(
                "[RuntimeKeys] refreshed version=%d providers=%s nextMs=%d",
                response.version,
                response.providers.keys,
                owner.cacheTtlMs
            )
            true
        } catch (cancellation: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so stopping the loop is not reported as a refresh failure.
            throw cancellation
        } catch (error: Exception) {
            owner.cacheTtlMs = 60000L
            owner.reportFailure(error, "refresh")
            false
        }
    }
}
