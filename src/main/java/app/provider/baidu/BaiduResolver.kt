/*
 * Turns a Baidu URI into a playable URL: a direct download link for ORIGINAL quality, or a locally
 * written m3u8 playlist for the other qualities. resolveUri reads fileId, sourceId and path from
 * the URI, decodes the source's stored credentials, refreshes the VIP tier through BaiduClient,
 * picks a quality and hands off to resolveStream. resolveStream shares resolvedCache and inFlight
 * across all calls. It checks the cache, then takes a per-key Mutex, then checks the cache again,
 * so concurrent callers for one key fetch only once. Cancellation is rethrown, and other failures
 * come back as Result.failure.
 */
package app.provider.baidu

import android.content.Context
import android.net.Uri
import app.baidu.VideoQuality
import app.baidu.dto.BaiduCredentials
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.CloudDrivePlaybackUrl
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.SourceResolver
import app.cloud.resolver.SourceType
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import app.media.stripVipTypeQuery
import app.media.sync.BaiduClient
import kotlinx.serialization.json.Json
import app.util2.AppUtils
import app.platform.VideoQualityLookup
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

internal class BaiduResolver(
    private val context: Context,
    private val api: BaiduClient
) : SourceResolver {
    override val type = SourceType.BAIDU
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Keyed by the cacheKey string built in resolveStream; entries are only overwritten there,
     * never removed.
     */
    private val resolvedCache = ConcurrentHashMap<String, CloudDrivePlaybackUrl>()
    /**
     * One Mutex per cache key, created on first use; mutexes stay in the map after use.
     */
    private val inFlight = ConcurrentHashMap<String, Mutex>()

    override suspend fun resolveUri(uri: Uri?, source: MediaSourceEntity?, forceRefresh: Boolean): Result<CloudDrivePlaybackUrl> {
        // The fileId is the URI host; a null uri or a blank host fails with NOT_FOUND.
        val fileId = uri?.host?.takeIf { it.isNotBlank() }
            ?: return Result.failure(notFoundError("Baidu URI missing fileId: $uri"))
        // A sourceId query parameter wins over source.id; source.id is only the fallback.
        val sourceId = uri?.getQueryParameter("sourceId")?.takeIf { it.isNotBlank() } ?: source?.id
            ?: return Result.failure(notFoundError("Baidu URI missing sourceId: $uri"))
        val pathParam = uri?.getQueryParameter("path")?.takeIf { it.isNotBlank() }
        val path = if (pathParam != null) {
            val cleaned = stripVipTypeQuery(pathParam)
            if (cleaned != pathParam) {
                Timber.w("[Baidu][Resolver] stripped query suffix from path param: raw=%s clean=%s", pathParam, cleaned)
            }
            // A path that is blank after stripping becomes null and falls through to the
            // missing-path failure below.
            cleaned.takeIf { it.isNotBlank() }
        } else {
            // Without a path query parameter, the URI's own path is used, stripped the same way.
            val legacyPath = uri?.path?.takeIf { it.isNotBlank() }?.let { stripVipTypeQuery(it) }
            Timber.d("[Baidu][Resolver] resolved legacy path from uri.path=%s", legacyPath)
            legacyPath
        } ?: return Result.failure(notFoundError("Baidu URI missing path: $uri"))
        // This is checked after parsing, so sourceId may come from the query, but playback still
        // needs the entity for its credentials.
        if (source == null) {
            return Result.failure(notFoundError("Baidu source is required for playback: sourceId=$sourceId"))
        }
        val credentials = runCatching {
            // Null credentials are parsed as an empty JSON object; any decoding error is returned
            // unchanged.
            json.decodeFromString(BaiduCredentials.serializer(), source.credentials ?: "{}")
        }.getOrElse {
            Timber.e(it, "[Baidu][Resolver] credentials parse failed sourceId=%s", sourceId)
            return Result.failure(it)
        }

        // Prefer the live VIP tier; fall back to the stored one when the refresh fails.
        val refreshed = api.getUserInfo()
        val refreshError = refreshed.exceptionOrNull()
        val userInfo = if (refreshError != null) {
            // Cancellation must propagate; otherwise a cancelled coroutine would carry on with the
            // stored tier.
            if (refreshError is CancellationException) {
                throw refreshError
            }
            Timber.w(
                "[BaiduQuality] VIP refresh unavailable sourceId=%s cached=%d type=%s",
                sourceId,
                credentials.vipType,
                refreshError.javaClass.simpleName,
            )
            null
        } else {
            refreshed.getOrNull()
        }
        // For example, if the refresh fails and the stored vipType is 2, the effective tier is 2;
        // a successful refresh always overrides the stored value.
        val vipType = userInfo?.vipType ?: credentials.vipType

        Timber.i(
            "[BaiduQuality] VIP sourceId=%s stored=%d effective=%d",
            sourceId,
            credentials.vipType,
            vipType,
        )

        return try {
            val requestedQuality = uri?.getQueryParameter("quality")
            if (requestedQuality == null) {
                // No explicit quality: the startup policy picks one for the VIP tier.
                Result.success(AppUtils.negotiateStartupQuality(vipType) { quality ->
                    resolveStream(sourceId, fileId, path, vipType, quality, forceRefresh)
                }.second)
            } else {
                val effectiveQuality = VideoQualityLookup.findByName(vipType, requestedQuality)
                // Only a non-strict request that maps to P1080 gets a fallback; any other quality,
                // or qualityStrict=true, is resolved once with no retry.
                if (
                    effectiveQuality != VideoQuality.P1080
                    || uri?.getQueryParameter("qualityStrict") == "true"
                ) {
                    resolveStream(sourceId, fileId, path, vipType, effectiveQuality, forceRefresh)
                } else {
                    val result = resolveStream(
                        sourceId,
                        fileId,
                        path,
                        vipType,
                        effectiveQuality,
                        forceRefresh,
                    )
                    val error = result.exceptionOrNull()
                    if (error == null) {
                        result
                    } else {
                        if (error is CancellationException) {
                            throw error
                        }
                        Timber.w("[BaiduQuality] recovery 1080P unavailable; trying 480P")
                        // A failed 1080P resolve is retried once at P480, and that result is
                        // returned whether or not it succeeds.
                        resolveStream(
                            sourceId,
                            fileId,
                            path,
                            vipType,
                            VideoQuality.P480,
                            forceRefresh,
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions thrown inside resolveStream or by the quality policy, for example from
            // requireNotNull, end up here as a failed Result.
            Result.failure(e)
        }
    }

    internal suspend fun resolveStream(
        sourceId: String,
        fileId: String,
        path: String,
        vipType: Int,
        quality: VideoQuality,
        forceRefresh: Boolean,
    ): Result<CloudDrivePlaybackUrl> {
        // Cache per (sourceId, fileId, path, vipType, quality); path in the key
        // keeps entries for different directories apart.
        val cacheKey = "$sourceId|$fileId|$path|vip=$vipType|q=${quality.name}"
        // forceRefresh skips both cache reads, but the fresh result is still written back to the
        // cache.
        if (!forceRefresh) {
            resolvedCache[cacheKey]?.let { cached ->
                if (!cached.isExpiringSoon(System.currentTimeMillis())) {
                    Timber.d(
                        "[Baidu][Resolver] cache hit sourceId=%s fileId=%s quality=%s",
                        sourceId,
                        fileId,
                        quality,
                    )
                    return Result.success(cached)
                }
            }
        }

        // computeIfAbsent is atomic, so every caller for the same key gets the same Mutex; lock()
        // suspends until it is free.
        val loader = inFlight.computeIfAbsent(cacheKey) { Mutex() }
        loader.lock()

        try {
        // Another caller may have resolved the same key while we waited.
        if (!forceRefresh) {
            // Another caller may have filled the cache while this one waited; re-checking avoids a
            // second network fetch.
            resolvedCache[cacheKey]?.let { cached ->
                if (!cached.isExpiringSoon(System.currentTimeMillis())) return Result.success(cached)
            }
        }

        Timber.i(
            "[Baidu][Resolver] resolve start sourceId=%s fileId=%s quality=%s refresh=%s",
            sourceId,
            fileId,
            quality,
            forceRefresh,
        )

        if (quality == VideoQuality.ORIGINAL) {
            // The ORIGINAL path obtains a dlink from fetchFileInfo, then calls getFileMeta on it.
            // Only getFileMeta's error is used; its value is ignored.
            val dlinkResult = api.fetchFileInfo(fileId)
            val dlinkError = dlinkResult.exceptionOrNull()
            if (dlinkError != null) {
                return Result.failure(dlinkError)
            }
            val dlink = dlinkResult.getOrThrow() as String
            val metaError = api.getFileMeta(dlink).exceptionOrNull()
            if (metaError != null) {
                return Result.failure(metaError)
            }
            // 27,000,000 ms is 7.5 hours from now.
            val expiresAt = System.currentTimeMillis() + 27_000_000L
            val url = CloudDrivePlaybackUrl(
                dlink,
                expiresAt,
                mapOf("User-Agent" to "pan.baidu.com"),
                quality,
                vipType
            )
            resolvedCache[cacheKey] = url
            Timber.i(
                "[Baidu][Resolver] original ready fileId=%s expiresAt=%d",
                fileId,
                expiresAt,
            )
            return Result.success(url)
        }

        // Non-ORIGINAL qualities need a streamType; a null one throws, and the finally block still
        // releases the mutex.
        val qualityParam = requireNotNull(quality.streamType)
        val playlistResult = api.getFileLink(path, qualityParam)
        val playlistError = playlistResult.exceptionOrNull()
        if (playlistError != null) {
            Timber.e(playlistError, "[Baidu][Resolver] resolve failed sourceId=%s fileId=%s", sourceId, fileId)
            return Result.failure(playlistError)
        }
        val playlist = playlistResult.getOrThrow() as String
        // The file name comes from the cache key's hash, so resolving the same key again
        // overwrites the same file.
        val file = File(context.cacheDir, "cloud_baidu_${cacheKey.hashCode()}.m3u8")
        file.writeText(playlist, Charsets.UTF_8)

        // The URL is a file URI pointing at the written playlist, valid for 1,800,000 ms, which is
        // 30 minutes.
        val url = CloudDrivePlaybackUrl(
            Uri.fromFile(file).toString(),
            System.currentTimeMillis() + 1_800_000L,
            mapOf("User-Agent" to "xpanvideo;netdisk;1.0.0;Android;15.0;ts"),
            quality,
            vipType
        )
        resolvedCache[cacheKey] = url
        Timber.i(
            "[Baidu][Resolver] resolve done sourceId=%s fileId=%s quality=%s cacheFile=%s",
            sourceId,
            fileId,
            quality,
            file.name,
        )
        return Result.success(url)
        } finally {
            // This runs on every return and exception path, so later callers for this key are
            // never left blocked.
            loader.unlock(null)
        }
    }

    private fun notFoundError(message: String): CloudDriveError {
        // Every URI or source validation failure in resolveUri is reported through this helper as
        // NOT_FOUND.
        return CloudDriveError(ErrorCode.NOT_FOUND, 40400, message, null)
    }
}
