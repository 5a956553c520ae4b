/*
 * Turns a Pan123 URI and its media source into a playable StreamPlayback, keeping results in
 * memory per source, binding and file. resolve takes the file id from the URI host and the binding
 * id from the entity's parsed credentials. A cached entry is returned until its playback reports
 * expiry, unless forceRefresh is set. On a miss, callers for the same key are serialised through a
 * Mutex in pending. A waiting caller re-checks the cache before calling api.saveFile, so it reuses
 * a result the first caller just stored.
 */
package cloud.norriren

import android.net.Uri
import app.media.sync.Pan123SourceImporter
import app.subtitle.ApiErrorCode
import app.subtitle.ApiException
import app.subtitle.ResolverType
import app.subtitle.StreamPlayback
import app.subtitle.StreamResolver
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.sync.Mutex
import log.AppLog
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.ConcurrentHashMap

class Pan123UrlResolver(
    private val api: Pan123SourceImporter
) : StreamResolver {
    override val type: ResolverType = ResolverType.PAN123
    private val cache = ConcurrentHashMap<String, CachedUrl>()
    // One lock per cache key, so concurrent requests for the same file wait for a single fetch
    private val pending = ConcurrentHashMap<String, Mutex>()

    override suspend fun resolve(uri: Uri?, entity: MediaSourceEntity?, forceRefresh: Boolean): Result<StreamPlayback> {
        val fileId = uri?.host?.takeIf { it.isNotBlank() }
            ?: return Result.failure(ApiException(ApiErrorCode.NOT_FOUND, 40400, "Pan123 URI missing fileId: $uri", null))
        // A sourceId query parameter takes priority over entity.id.
        val sourceId = uri?.getQueryParameter("sourceId")?.takeIf { it.isNotBlank() }
            ?: entity?.id
            ?: return Result.failure(ApiException(ApiErrorCode.NOT_FOUND, 40400, "Pan123 URI missing sourceId: $uri", null))
        // A null entity also ends up here, as a NOT_BOUND failure.
        val bindingId = entity?.let { api.parseCredentials(it).bindingId }?.takeIf { it.isNotBlank() }
            ?: return Result.failure(ApiException(ApiErrorCode.NOT_BOUND, 40102, "Pan123 bindingId missing for sourceId=$sourceId", null))

        // For example, source s1, binding b9 and file f42 give the key "s1|b9|f42".
        val key = "$sourceId|$bindingId|$fileId"
        val now = System.currentTimeMillis()
        val cached = if (forceRefresh) {
            AppLog.i("[Pan123][Resolver] forceRefresh requested sourceId=%s bindingId=%s fileId=%s", sourceId, bindingId.takeLast(8), fileId)
            null
        } else {
            cache[key]?.takeUnless { it.playback.isExpired(now) }?.also {
                AppLog.d("[Pan123][Resolver] cache hit sourceId=%s bindingId=%s fileId=%s", sourceId, bindingId.takeLast(8), fileId)
            }
        }
        if (cached != null) return Result.success(cached.playback)

        val waiting = pending.computeIfAbsent(key) {
            Mutex()
        }
        // The lock is taken before the try block, so the finally block only unlocks a mutex this
        // caller actually holds.
        waiting.lock()
        try {
            // Another caller may have filled the cache while this one was waiting for the lock
            if (!forceRefresh) {
                cache[key]?.takeUnless { it.playback.isExpired(System.currentTimeMillis()) }
                    ?.let { return Result.success(it.playback) }
            }

            AppLog.i("[Pan123][Resolver] fetching url sourceId=%s bindingId=%s fileId=%s forceRefresh=%s", sourceId, bindingId.takeLast(8), fileId, forceRefresh)
            val fetchedAt = System.currentTimeMillis()
            return api.saveFile(fileId, sourceId, bindingId, forceRefresh).map { info ->
                val expiresAt = info.expiresAt?.takeIf { it.isNotBlank() }?.let {
                    try { Instant.parse(it).toEpochMilli() } catch (e: DateTimeParseException) { null }
                } ?: info.expiresIn?.let { fetchedAt + it * 1000L }
                StreamPlayback(
                    url = info.url,
                    expiresAtEpochMs = expiresAt,
                    headers = info.headers
                ).also {
                    // Only successful fetches are cached, and a failure is returned without
                    // changing the cache.
                    cache[key] = CachedUrl(it)
                }
            }
        } finally {
            waiting.unlock()
        }
    }
}
