/*
 * Turns a Baidu media URI and its stored source entity into a ResolvedStream that the player can
 * open. resolveUri reads the fileId, sourceId, path and quality options from the URI, works out
 * the effective VIP level, picks a quality mode and passes each attempt to resolveStream.
 * resolveStream shares two maps across calls: resolved caches finished streams per key, and
 * inflight holds one Mutex per key so concurrent requests for the same key do the network work
 * only once. resolveUri returns failures as Result.failure but rethrows CancellationException, so
 * coroutine cancellation still propagates.
 */
package app.baidu

import android.content.Context
import android.net.Uri
import app.baidu.PanelItem as QualityMode
import timber.log.Timber
import app.media.normalizeQueryParameterValue
import app.playback.MediaCallbacks
import app.remote.BaiduDriveClient
import app.cloud.resolver.ErrorCode as ApiErrorCode
import app.cloud.resolver.CloudDriveError as ApiException
import app.cloud.resolver.CloudDrivePlaybackUrl as ResolvedStream
import app.cloud.resolver.SourceType as ResolverType
import app.cloud.resolver.SourceResolver as StreamResolver
import baidu.dto.BaiduCredentials
import cloud.norriren.Labels
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

/**
 * StreamResolver for Baidu URIs. URI:
 *   <scheme>://<fileId>?sourceId=<sourceId>&path=<encoded-path>[&quality=<quality>][&qualityStrict=true]
 * 解析逻辑：
 * - 先刷新账户 VIP；未显式 quality：按 VIP 选默认；显式 quality：直接用目标档位（非 strict 的 1080P 失败时降到 480P）。
 * - 原画：getDownloadUrl + getFileInfo 验证链接；其他档位：fetchFile 生成 m3u8 写入本地缓存文件。
 * - 各档位所需的 User-Agent 随结果存入 headers。
 */
internal class BaiduMediaResolver(
    private val context: Context,
    private val api: BaiduDriveClient,
) : StreamResolver {

    override val type: ResolverType = ResolverType.BAIDU

    /**
     * ignoreUnknownKeys lets the stored credentials JSON carry fields that BaiduCredentials does
     * not declare without failing the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Keyed by the full cache key built in resolveStream. Entries are overwritten but never
     * removed here, and they are ignored once isExpiringSoon reports true.
     */
    private val resolved = ConcurrentHashMap<String, ResolvedStream>()
    /**
     * One Mutex per cache key, created on first use and kept afterwards. Only requests with an
     * identical key wait on each other, so different qualities of the same file resolve in
     * parallel.
     */
    private val inflight = ConcurrentHashMap<String, Mutex>()

    /**
     * force skips both cache reads in resolveStream but still stores the fresh result. The Result
     * succeeds only if the final resolveStream attempt succeeds.
     */
    override suspend fun resolveUri(uri: Uri?, source: MediaSourceEntity?, force: Boolean): Result<ResolvedStream> {
        // The fileId comes from the URI host. A null uri or a blank host fails with NOT_FOUND
        // before any network call.
        val fileId = uri?.host?.takeIf { it.isNotBlank() }
            ?: return Result.failure(notFound("Baidu URI missing fileId: $uri"))
        // A non-blank sourceId in the query wins over source.id. A blank query value falls back to
        // the entity.
        val sourceId = uri?.getQueryParameter("sourceId")?.takeIf { it.isNotBlank() }
            ?: source?.id
            ?: return Result.failure(notFound("Baidu URI missing sourceId: $uri"))
        val rawQueryPath = uri?.getQueryParameter("path")?.takeIf { it.isNotBlank() }
        // The path parameter is preferred. If normalizing it leaves a blank string, resolution
        // fails with NOT_FOUND rather than falling back to uri.path.
        val path = if (rawQueryPath != null) {
            val normalized = normalizeQueryParameterValue(rawQueryPath)
            if (normalized != rawQueryPath) {
                Timber.w(
                    "[Baidu][Resolver] stripped query suffix from path param: raw=%s clean=%s",
                    rawQueryPath,
                    normalized
                )
            }
            normalized.takeIf { it.isNotBlank() }
        } else {
            // Without a path parameter, the URI's own path is used after the same normalization.
            val legacyPath = uri?.path?.takeIf { it.isNotBlank() }?.let { normalizeQueryParameterValue(it) }
            Timber.d("[Baidu][Resolver] resolved legacy path from uri.path=%s", legacyPath)
            legacyPath
        } ?: return Result.failure(notFound("Baidu URI missing path: $uri"))
        val requestedQuality = uri?.getQueryParameter("quality")
        // Only the exact string "true" turns on strict mode.
        val requestedStrictQuality = uri?.getQueryParameter("qualityStrict") == "true"
        // The entity is required even when sourceId came from the query, because the credentials
        // are read only from it.
        val srcEntity = source
            ?: return Result.failure(notFound("Baidu source is required for playback: sourceId=$sourceId"))

        // 1) VIP 与默认档位
        val creds = runCatching {
            // Null credentials decode from an empty JSON object instead of failing on null.
            // Malformed JSON aborts resolution with the parse error.
            json.decodeFromString(BaiduCredentials.serializer(), srcEntity.credentials ?: "{}")
        }.getOrElse {
            Timber.e(it, "[Baidu][Resolver] credentials parse failed sourceId=%s", sourceId)
            return Result.failure(it)
        }
        // 这里仍然允许回退到 creds.vipType，而不是直接把 userInfo 失败当成致命错误。
        val vipType = api.getUserInfo().getOrElse {
            if (it is CancellationException) throw it
            Timber.w(
                "[BaiduQuality] VIP refresh unavailable sourceId=%s cached=%d type=%s",
                sourceId,
                creds.vipType,
                it::class.java.simpleName
            )
            null
        }?.vipType ?: creds.vipType
        Timber.i(
            "[BaiduQuality] VIP sourceId=%s stored=%d effective=%d",
            sourceId,
            creds.vipType,
            vipType,
        )
        return try {
            val requestedMode = requestedQuality?.let { MediaCallbacks.findQuality(vipType, it) }
            // A quality string that findQuality cannot match yields null and is treated as no
            // request. lookupMetadata receives the VIP level and a callback that resolves one
            // mode, and only the second element of its return value becomes the result.
            if (requestedMode == null) {
                // 没有显式选档时，这里负责替用户决定“默认应该先从哪里播”。
                Labels.lookupMetadata(vipType) { mode ->
                    resolveStream(sourceId, fileId, path, vipType, mode, force)
                }.second
            } else if (requestedMode != QualityMode.P1080 || requestedStrictQuality) {
                // 严格模式和非 1080P 档位都把结果原样交回。
                resolveStream(sourceId, fileId, path, vipType, requestedMode, force)
            } else {
                // For example, quality=P1080 without qualityStrict first tries P1080. If that
                // Result fails, one P480 attempt runs and its Result is returned as is, success or
                // failure.
                val firstResolve = resolveStream(sourceId, fileId, path, vipType, requestedMode, force)
                val firstFailure = firstResolve.exceptionOrNull()
                if (firstFailure == null) {
                    firstResolve
                } else {
                    // A cancellation carried inside the failed Result is rethrown so it does not
                    // trigger the 480P fallback.
                    if (firstFailure is CancellationException) throw firstFailure
                    // 非 strict 的显式 1080P 失败时降到 480P。
                    Timber.w("[BaiduQuality] recovery 1080P unavailable; trying 480P")
                    resolveStream(sourceId, fileId, path, vipType, QualityMode.P480, force)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch, so other exceptions from the calls above become
            // failures while cancellation still unwinds.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun resolveStream(
        sourceId: String,
        fileId: String,
        path: String,
        vipType: Int,
        mode: QualityMode,
        force: Boolean,
    ): Result<ResolvedStream> {
        // key 里会带上 VIP 等级和解析档位，缓存和 inflight 去重都按完整 key 区分。
        val cacheKey = "$sourceId|$fileId|$path|vip=$vipType|q=${mode.name}"
        // Lock-free fast path. A cached entry is reused only while it is not expiring soon
        // relative to the current time.
        if (!force) {
            resolved[cacheKey]?.takeIf { !it.isExpiringSoon(System.currentTimeMillis()) }?.let {
                Timber.d(
                    "[Baidu][Resolver] cache hit sourceId=%s fileId=%s quality=%s",
                    sourceId,
                    fileId,
                    mode,
                )
                return Result.success(it)
            }
        }
        // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent callers with the same key
        // get the same Mutex.
        val lock = inflight.computeIfAbsent(cacheKey) { Mutex() }
        lock.lock()
        try {
            // 拿到同一 key 的锁后再查一次缓存，等待者可直接复用前一个持锁者刚写入的结果。
            if (!force) {
                resolved[cacheKey]?.takeIf { !it.isExpiringSoon(System.currentTimeMillis()) }?.let { return Result.success(it) }
            }
            Timber.i(
                "[Baidu][Resolver] resolve start sourceId=%s fileId=%s quality=%s refresh=%s",
                sourceId,
                fileId,
                mode,
                force,
            )
            if (mode == QualityMode.ORIGINAL) {
                // ORIGINAL plays the direct download link from getDownloadUrl.
                val dlink = api.getDownloadUrl(fileId).getOrElse { return Result.failure(it) }
                // 先用 getFileInfo 验证链接可用，失败则直接返回。
                val failure = api.getFileInfo(dlink).exceptionOrNull()
                if (failure != null) return Result.failure(failure)

                // The expiry is now plus 27,000,000 ms, which is 7.5 hours.
                val resolvedStream = ResolvedStream(
                    dlink,
                    System.currentTimeMillis() + 27_000_000L,
                    // 原画链接直接使用 dlink。
                    mapOf("User-Agent" to "pan.baidu.com"),
                    mode,
                    vipType,
                )
                resolved[cacheKey] = resolvedStream
                Timber.i(
                    "[Baidu][Resolver] original ready fileId=%s expiresAt=%d",
                    fileId,
                    resolvedStream.expiresAtMillis,
                )
                return Result.success(resolvedStream)
            }

            // 向播放器交付的是写入本地缓存的 m3u8 文件，而不是百度返回的远端列表。
            val apiValue = requireNotNull(mode.streamType)
            val m3u8 = api.fetchFile(path, apiValue).getOrElse {
                Timber.e(it, "[Baidu][Resolver] resolve failed sourceId=%s fileId=%s", sourceId, fileId)
                return Result.failure(it)
            }
            // The file name comes from cacheKey.hashCode(), so re-resolving the same key
            // overwrites the same cache file.
            val tempFile = File(context.cacheDir, "cloud_baidu_${cacheKey.hashCode()}.m3u8")
            tempFile.writeText(m3u8)
            // Playlist results expire after 1,800,000 ms (30 minutes), far sooner than original
            // links.
            val resolvedStream = ResolvedStream(
                Uri.fromFile(tempFile).toString(),
                System.currentTimeMillis() + 1_800_000L,
                mapOf("User-Agent" to "xpanvideo;netdisk;1.0.0;Android;15.0;ts"),
                mode,
                vipType,
            )
            // The result is stored while the lock is still held, so callers waiting on the same
            // key find it in their second cache check.
            resolved[cacheKey] = resolvedStream
            Timber.i(
                "[Baidu][Resolver] resolve done sourceId=%s fileId=%s quality=%s cacheFile=%s",
                sourceId,
                fileId,
                mode,
                tempFile.name,
            )
            return Result.success(resolvedStream)
        } finally {
            // The finally block releases the lock on every exit, including the early failure
            // returns, so callers waiting on the same key are never left blocked.
            lock.unlock()
        }
    }

    companion object {
        @JvmStatic
        fun notFound(message: String): ApiException =
            ApiException(ApiErrorCode.NOT_FOUND, 40400, message, null)
    }
}
