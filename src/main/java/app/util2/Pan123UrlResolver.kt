/*
 * Turns a Pan123 URI and its source entity into a playback URL with headers and an expiry.
 * resolveUri first checks the file id, source id and binding id, then reads the cache without
 * locking. On a miss or forced refresh, it takes a per-key mutex, rechecks the cache, calls the
 * importer's saveFile and caches a successful result. Missing identifiers come back as
 * Result.failure with a CloudDriveError instead of being thrown.
 */
package app.util2

import android.net.Uri
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.CloudDrivePlaybackUrl
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.SourceResolver
import app.cloud.resolver.SourceType
import timber.log.Timber
import app.media.sync.Pan123SourceImporter
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pan123UrlResolver(
    private val api: Pan123SourceImporter,
) : SourceResolver {
    override val type: SourceType = SourceType.PAN123

    private val cache = ConcurrentHashMap<String, CachedUrl>()

    // One lock per cache key, so concurrent requests for the same file fetch the url only once.
    private val locks = ConcurrentHashMap<String, Mutex>()

    override suspend fun resolveUri(
        uri: Uri?,
        entity: MediaSourceEntity?,
        forceRefresh: Boolean,
    ): Result<CloudDrivePlaybackUrl> {
        // The file id is the URI host, so a null URI or a blank host fails with NOT_FOUND before
        // any other lookup.
        val fileId = uri?.host
            ?.takeIf { it.isNotBlank() }
            ?: return Result.failure(
                CloudDriveError(
                    ErrorCode.NOT_FOUND,
                    40400,
                    "Pan123 URI missing fileId: $uri",
                    null,
                )
            )
        // The sourceId query parameter wins; when it is absent or blank, the entity id is used
        // instead.
        val sourceId = uri?.getQueryParameter("sourceId")
            ?.takeIf { it.isNotBlank() }
            ?: entity?.id
            ?: return Result.failure(
                CloudDriveError(
                    ErrorCode.NOT_FOUND,
                    40400,
                    "Pan123 URI missing sourceId: $uri",
                    null,
                )
            )
        // The binding id comes only from the entity's parsed credentials, so a null entity always
        // fails here with NOT_BOUND, even when the URI is complete.
        val bindingId = entity?.let { api.parseCredentials(it).bindingId }
            ?.takeIf { it.isNotBlank() }
            ?: return Result.failure(
                CloudDriveError(
                    ErrorCode.NOT_BOUND,
                    40102,
                    "Pan123 bindingId missing for sourceId=$sourceId",
                    null,
                )
            )

        // For example, "s1|b9|f42". The same file under another binding gets its own cache entry
        // and its own lock.
        val key = "$sourceId|$bindingId|$fileId"
        val now = System.currentTimeMillis()
        // This is the lock-free fast path. forceRefresh skips cache reads entirely, but the
        // fetched result below still overwrites the cached entry.
        if (!forceRefresh) {
            cache[key]?.let { cached ->
                if (!cached.playback.isExpiringSoon(now)) {
                    Timber.i(
                        "[Pan123][Resolver] cache hit sourceId=%s bindingId=%s fileId=%s",
                        sourceId,
                        bindingId.takeLast(8),
                        fileId,
                    )
                    return Result.success(cached.playback)
                }
            }
        } else {
            Timber.d(
                "[Pan123][Resolver] forceRefresh requested sourceId=%s bindingId=%s fileId=%s",
                sourceId,
                bindingId.takeLast(8),
                fileId,
            )
        }

        val mutex = locks.computeIfAbsent(key) { Mutex() }

        // withLock returns the mapped saveFile result. A failed Result is passed through without
        // touching the cache, so the next call fetches again.
        return mutex.withLock {
            // Another caller may have filled the cache while this one waited for the lock.
            if (!forceRefresh) {
                cache[key]?.let { cached ->
                    if (!cached.playback.isExpiringSoon(System.currentTimeMillis())) {
                        return@withLock Result.success(cached.playback)
                    }
                }
            }
            Timber.d(
                "[Pan123][Resolver] fetching url sourceId=%s bindingId=%s fileId=%s forceRefresh=%s",
                sourceId,
                bindingId.takeLast(8),
                fileId,
                forceRefresh,
            )
            // The time is taken before the request, so a relative expiry counts from before the
            // network round trip. For example, fetchedAt 1_000_000 with expiresIn 600 gives
            // 1_600_000.
            val fetchedAt = System.currentTimeMillis()
            api.saveFile(
                fileId = fileId,
                sourceId = sourceId,
                bindingId = bindingId,
                forceRefresh = forceRefresh,
            ).map { response ->
                val expiresAt = response.expiresAt
                    ?.takeIf { it.isNotBlank() }
                    ?.let { value ->
                        try {
                            // An absolute ISO-8601 expiresAt is preferred. A blank or unparseable
                            // value falls back to expiresIn, and when both are missing the expiry
                            // stays null.
                            Instant.parse(value).toEpochMilli()
                        } catch (_: DateTimeParseException) {
                            null
                        }
                    }
                    ?: response.expiresIn?.let { seconds -> fetchedAt + seconds * 1000L }
                // Only a successful response reaches this point, and it replaces any earlier
                // cached URL for the key.
                CloudDrivePlaybackUrl(
                    response.url,
                    expiresAt,
                    response.headers, null, null,
                ).also { cache[key] = CachedUrl(it) }
            }
        }
    }
}
