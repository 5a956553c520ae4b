/*
 * Wraps a cloud drive API behind token-aware calls that return Result values. Each request path
 * first checks that both access and refresh tokens are stored in the token store's preferences,
 * refreshes an expired token up front, then runs the call. A response code of 117 forces a token
 * refresh and one retry, and a retry that still yields 117 or 111 clears the stored tokens.
 * fetchUserInfo and fetchFileList both go through executeWithRetry, which throttles per endpoint
 * before every attempt. checkSource builds on fetchUserInfo to map failures into CloudDriveError
 * codes, isAvailable reduces that check to a Boolean, and resolveStream applies the same
 * refresh-and-retry rule to exceptions instead of response codes.
 */
package app.media.sync

import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.ErrorCode
import app.evvanor.EvvaNorApiException
import app.pelrevo.EvvaNorFileListResponse
import app.pelrevo.EvvaNorUserInfoResponse
import app.evvanor.RateLimitedFetcher
import app.evvanor.ApiEndpoint
import app.evvanor.EvvanorResourceResolver
import app.evvanor.EvvaNorApi
import timber.log.Timber
import java.util.concurrent.CancellationException

class EvvaNorSource(
    val session: EvvaNorApi,
    val tokenStore: TokenManager,
    val fileSource: EvvanorResourceResolver,
    val requestExecutor: RateLimitedFetcher,
) {

    /**
     * True only when checkSource succeeds, which needs both tokens stored and a user info response
     * with a null or zero code and non-null data.
     */
    suspend fun isAvailable(): Boolean = checkSource().isSuccess

    suspend fun resolveStream(fileId: String, quality: String): Result<String> {
        // A failed pre-refresh here is only logged and the resolve still runs with the stored
        // token, unlike executeWithRetry, which aborts on a 117 or 111 refresh failure.
        if (tokenStore.isExpired()) {
            refreshToken(force = false).exceptionOrNull()?.let { e ->
                Timber.w(e, "[EvvaNor] Pre-refresh failed before stream resolve")
            }
        }
        val first = fileSource.resolveStreamUrl(fileId, quality)
        val firstEx = first.exceptionOrNull()
        // Only a EvvaNorApiException with code 117 triggers the forced refresh and single retry;
        // success and every other failure are returned as-is.
        if (firstEx !is EvvaNorApiException || firstEx.code != 117) return first

        // A failed forced refresh returns the refresh error and skips the second resolve; after a
        // successful refresh only the second result is returned.
        return refreshToken(force = true).fold(
            onSuccess = {
                fileSource.resolveStreamUrl(fileId, quality).also { second ->
                    val secondEx = second.exceptionOrNull()
                    // Stored tokens are cleared only when the retry itself still fails with 117 or
                    // 111.
                    if (secondEx is EvvaNorApiException && secondEx.code in setOf(117, 111)) {
                        tokenStore.clearTokens()
                    }
                }
            },
            onFailure = { refreshError ->
                Result.failure(refreshError)
            },
        )
    }

    /**
     * map discards the value ensureToken produced, keeping only success or its failure.
     */
    suspend fun refreshToken(force: Boolean): Result<Unit> =
        tokenStore.ensureToken(session, "YOUR_EVVANOR_CLIENT_ID", force).map { }

    suspend fun fetchUserInfo(): Result<EvvaNorUserInfoResponse> =
        executeWithRetry(
            endpoint = ApiEndpoint.USER_INFO,
            call = { fileSource.getUserInfoRaw() },
            codeOf = EvvaNorUserInfoResponse::code,
            hasData = { it.data != null },
        )

    suspend fun fetchFileList(
        parentId: String?,
        page: Int,
        pageSize: Int,
    ): Result<EvvaNorFileListResponse> = executeWithRetry(
        endpoint = ApiEndpoint.FILE_LIST,
        call = { fileSource.getFileListRaw(parentId, page, pageSize) },
        codeOf = EvvaNorFileListResponse::code,
        hasData = { it.data != null },
    )

    /**
     * codeOf reads the response code and hasData decides whether a null or zero code counts as
     * success. Every exception other than cancellation is logged and returned as a failure rather
     * than thrown.
     */
    suspend fun <T> executeWithRetry(
        endpoint: ApiEndpoint,
        call: suspend () -> T,
        codeOf: (T) -> Int?,
        hasData: (T) -> Boolean,
    ): Result<T> {
        return try {
            // Missing either stored token fails at once with code 117, before any throttling or
            // request.
            if (tokenStore.preferences?.getString("evvanor_access_token", null) == null ||
                tokenStore.preferences?.getString("evvanor_refresh_token", null) == null
            ) {
                return Result.failure(EvvaNorApiException("光鸭云盘未授权，请重新授权", 117))
            }
            if (tokenStore.isExpired()) {
                // Cancellation and a refresh failure with code 117 or 111 are rethrown; the latter
                // lands in the generic catch below and becomes the returned failure. Any other
                // refresh failure is logged and the call proceeds.
                refreshToken(force = false).exceptionOrNull()?.let { e ->
                    if (e is CancellationException) throw e
                    if (e is EvvaNorApiException && e.code in setOf(117, 111)) throw e
                    Timber.w("[EvvaNor] Pre-refresh failed exception=%s", e.javaClass.simpleName)
                }
            }
            // Throttling runs before each attempt, including the retry.
            requestExecutor.throttle(endpoint)
            val first = call()
            val firstCode = codeOf(first)
            when {
                // A null code is treated like 0, but the data must still be present: code 0 with
                // null data fails.
                firstCode == null || firstCode == 0 ->
                    if (hasData(first)) Result.success(first) else Result.failure(Exception("EvvaNor API response data is null"))

                // On code 117, force a token refresh and retry the call once.
                firstCode == 117 -> {
                    // getOrThrow turns a failed refresh into an exception caught below, so the
                    // call is not retried.
                    refreshToken(force = true).getOrThrow()
                    requestExecutor.throttle(endpoint)
                    val second = call()
                    val secondCode = codeOf(second)
                    if ((secondCode == null || secondCode == 0) && hasData(second)) {
                        Result.success(second)
                    } else {
                        if (secondCode == 117 || secondCode == 111) {
                            tokenStore.clearTokens()
                        }
                        // For example, a retry returning code 111 clears the tokens and fails with
                        // 111, while a retry returning code 0 with no data fails with 0 and keeps
                        // the tokens.
                        Result.failure(EvvaNorApiException("after token retry", secondCode ?: 0))
                    }
                }

                else -> Result.failure(EvvaNorApiException("request rejected", firstCode))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[EvvaNor] API call failed")
            Result.failure(e)
        }
    }

    suspend fun checkSource(): Result<Unit> {
        return try {
            // Checked here so a missing token yields NOT_BOUND with 40102 instead of the 117
            // failure executeWithRetry would produce.
            if (tokenStore.preferences?.getString("evvanor_access_token", null) == null ||
                tokenStore.preferences?.getString("evvanor_refresh_token", null) == null
            ) {
                return Result.failure(
                    CloudDriveError(
                        ErrorCode.NOT_BOUND,
                        40102,
                        "光鸭云盘未授权，请重新授权",
                        null,
                    ),
                )
            }
            Timber.d("[SourceHealth][EvvaNor] requesting user info with token retry")
            // getOrThrow rethrows whatever failure fetchUserInfo returned so the catch clauses
            // below can classify it.
            fetchUserInfo().getOrThrow()
            Timber.i("[SourceHealth][EvvaNor] validation succeeded")
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: EvvaNorApiException) {
            // Codes 117 and 111 become TOKEN_EXPIRED and all others UPSTREAM_ERROR; a null code is
            // reported as -1.
            val errorCode = when (e.code) {
                117, 111 -> ErrorCode.TOKEN_EXPIRED
                else -> ErrorCode.UPSTREAM_ERROR
            }
            Timber.w(
                "[SourceHealth][EvvaNor] validation failed code=%s type=%s",
                e.code,
                errorCode,
            )
            Result.failure(
                CloudDriveError(
                    errorCode,
                    e.code ?: -1,
                    "光鸭云盘校验失败",
                    null,
                ),
            )
        } catch (e: Exception) {
            // Other exceptions, such as the null-data failure, are returned unchanged without
            // CloudDriveError mapping.
            Timber.w("[SourceHealth][EvvaNor] request failed exception=%s", e.javaClass.simpleName)
            Result.failure(e)
        }
    }

    /**
     * Leading slashes on path are dropped, so "/x" and "x" produce the same URL.
     */
    companion object {
        // Joins the OpenAPI base URL, the API version and the given path.
        @JvmStatic
        fun buildApiUrl(path: String): String =
            "https://openapi.guangyapan.com/" + "openapi/v1".trim('/') + "/" + path.trimStart('/')
    }
}
