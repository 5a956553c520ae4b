package app.evvanor

import app.pelrevo.EvvaNorVideoResource
import app.pelrevo.EvvaNorFileListResponse
import app.pelrevo.EvvaNorUserInfoResponse
import timber.log.Timber
import app.media.sync.TokenManager
import app.module2.KoinModuleFactory

/**
 * Resolver for EvvaNor cloud drive video URLs.
 * Orchestrates the two-step flow: fetch resources → get vod URL.
 * Includes caching for signedURL based on urlDuration.
 */
class EvvanorResourceResolver(
    private val api: EvvaNorApi,
    private val tokenStore: TokenManager,
    private val invoker: KoinModuleFactory,
    private val gateway: RateLimitedFetcher
) {
    // Cache for signed URLs with expiry tracking
    private val urlCache = java.util.concurrent.ConcurrentHashMap<String, Pair<String, Long>>() // fileId|bizId -> (signedURL, expiryTime)

    /**
     * The raw user-info response; EvvaNorSource checks its code and retries on 117.
     */
    suspend fun getUserInfoRaw(): EvvaNorUserInfoResponse =
        api.getUserInfo(invoker("user/get_user_info") as String)

    /**
     * One raw page of a folder listing (a null parentId lists the root); the four trailing filters
     * are left null.
     */
    suspend fun getFileListRaw(parentId: String?, page: Int, pageSize: Int): EvvaNorFileListResponse =
        api.listFiles(invoker("file/get_file_list") as String, parentId, page, pageSize, null, null, null, null)

    /**
     * Fetch video resources for a file.
     * Returns list of resources with bizId and resolution info.
     */
    suspend fun fetchResources(fileId: String): Result<List<EvvaNorVideoResource>> { return try {
        // The wait happens before the request, so file-detail calls are spaced by that endpoint's
        // minimum interval.
        gateway.throttle(ApiEndpoint.FILE_DETAIL)
        val url = invoker("file/get_file_detail") as String
        val response = api.getFileDetail(url, fileId)

        // A null or zero code counts as success. Any other code fails with the server's message.
        response.code?.takeIf { it != 0 }?.let {
            return Result.failure(EvvaNorApiException(response.msg, it))
        }

        // Null data and an empty list both end as a failure, so success always carries at least
        // one resource.
        val resources = response.data?.videoResource ?: emptyList()
        if (resources.isEmpty()) {
            return Result.failure(Exception("No video resources found"))
        }

        Result.success(resources)
    } catch (e: Exception) {
        Result.failure(e)
    } }

    /**
     * Resolve default resolution bizId from file resources.
     * Returns first resource marked as default, or first available resource.
     */
    suspend fun resolveBizId(fileId: String): Result<String> {
        val resourcesResult = fetchResources(fileId)
        // A failed Result always holds an exception, so the !! cannot throw here.
        if (resourcesResult.isFailure) return Result.failure(resourcesResult.exceptionOrNull()!!)

        val resources = resourcesResult.getOrThrow()
        // first() cannot throw, because fetchResources never succeeds with an empty list.
        val defaultResource = resources.firstOrNull { it.info?.defaultResolution == true } ?: resources.first()
        val bizId = defaultResource.bizId

        return when {
            bizId.isNullOrBlank() -> {
                Result.failure(Exception("bizId is null for default resolution"))
            }
            else -> {
                Result.success(bizId)
            }
        }
    }

    /**
     * Resolve stream URL for playback.
     * Full flow: check authorization → (resolve bizId if needed) → getVodDownloadUrl → signedURL.
     * Use cached URL if not expired (based on urlDuration).
     */
    suspend fun resolveStreamUrl(fileId: String, bizId: String): Result<String> {
        return try {
            // 鉴权检查：如果未授权则提前返回
            if (tokenStore.getEncryptedPrefs()?.getString("evvanor_access_token", null) == null ||
                tokenStore.getEncryptedPrefs()?.getString("evvanor_refresh_token", null) == null) {
                return Result.failure(
                    EvvaNorApiException("光鸭云盘未授权，请重新授权", 117)
                )
            }

            // Use provided bizId or resolve it
            val actualBizId = when {
                // A blank bizId costs an extra file-detail request to pick the default resolution.
                bizId.isBlank() -> {
                    val bizIdResult = resolveBizId(fileId)
                    when {
                        bizIdResult.isFailure -> {
                            return Result.failure(bizIdResult.exceptionOrNull()!!)
                        }
                        else -> {
                            bizIdResult.getOrThrow()
                        }
                    }
                }
                else -> {
                    bizId
                }
            }

            // The key includes bizId, so each resolution of a file has its own cache entry.
            val cacheKey = "$fileId|$actualBizId"

            // Check cache
            val cached = urlCache[cacheKey]
            if (cached != null) {
                val (signedURL, expiryTime) = cached
                val now = System.currentTimeMillis()
                if (now < expiryTime) {
                    Timber.i("[EvvaNor] Using cached signedURL for fileId=$fileId")
                    return Result.success(signedURL)
                } else {
                    // Expired entries are dropped on read and then refetched below.
                    urlCache.remove(cacheKey)
                }
            }

            // Fetch new URL
            gateway.throttle(ApiEndpoint.VOD_DOWNLOAD_URL)
            val url = invoker("file/get_vod_download_url") as String
            val response = api.getVodDownloadUrl(url, fileId, actualBizId, null)

            // Handle API errors
            response.code?.takeIf { it != 0 }?.let {
                // Code 164 returns a different exception type from every other non-zero code.
                if (it == 164) {
                    return Result.failure(EvvaNorApiException("VIP required for this resolution", 0))
                }
                return Result.failure(EvvaNorApiException(response.msg, it))
            }

            val data = response.data ?: return Result.failure(Exception("Vod URL response data is null"))
            val signedURL = data.signedURL

            if (signedURL.isNullOrBlank()) {
                return Result.failure(Exception("SignedURL is empty"))
            }

            // Cache with expiry (urlDuration is in seconds)
            val durationSeconds = data.urlDuration
            // Example: urlDuration 3600 is cached for 3300 s. A duration of 300 or less is never
            // cached, and any older entry is removed.
            if (durationSeconds > 5 * 60) { // cached entry expires 5 minutes before the URL does
                val expiryTime = System.currentTimeMillis() + (durationSeconds - 300) * 1000L
                urlCache[cacheKey] = Pair(signedURL, expiryTime)
            } else {
                urlCache.remove(cacheKey)
            }

            Result.success(signedURL)
        } catch (e: Exception) {
            // Also catches throttle and network errors, which are logged and returned as a
            // failure.
            Timber.e(e, "[EvvaNor] Stream resolve failed")
            Result.failure(e)
        }
    }

}
