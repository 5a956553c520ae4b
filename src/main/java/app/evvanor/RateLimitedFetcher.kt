/*
 * Spaces out calls to each endpoint: throttle suspends until that endpoint's minimum interval
 * since its last recorded call has passed. Each endpoint has its own mutex, so concurrent callers
 * queue instead of all passing at once.
 */
package app.evvanor

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-endpoint rate limiter using Mutex to prevent concurrent throttling.
 */
class RateLimitedFetcher {
    private val mutexes = ApiEndpoint.entries.associateWith { Mutex() }
    private val lastRequestTimes = ConcurrentHashMap<ApiEndpoint, Long>()

    suspend fun throttle(endpoint: ApiEndpoint) {
        mutexes.getValue(endpoint).withLock {
            val now = System.currentTimeMillis()
            val last = lastRequestTimes[endpoint] ?: 0L
            val elapsed = now - last
            val minInterval = endpoint.minIntervalMs

            if (elapsed < minInterval) {
                val waitTime = minInterval - elapsed
                delay(waitTime)
            }

            // The time is stamped after the delay, so the next caller measures from this one's
            // release.
            lastRequestTimes[endpoint] = System.currentTimeMillis()
        }
    }

}
