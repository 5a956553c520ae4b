/*
 * Runs cloud-drive requests behind a token gate: each call first checks that both stored tokens
 * exist, refreshes an expired token, then runs the request and inspects the API code it returns. A
 * 117 code triggers one forced refresh and a single retry, and a 117 or 111 after that retry
 * clears the stored tokens, so later calls fail the token check until new tokens are stored.
 * listFiles and getUserInfo route through executeWithRetry, resolveStream repeats the pattern for
 * stream lookups, and validateToken maps getUserInfo failures to ApiException codes.
 */
package app.remote

import app.evvanor.ApiEndpoint
import app.evvanor.CloudApiConfig
import app.evvanor.CloudApiService
import app.evvanor.EvvaNorApiException
import app.evvanor.EvvaNorResolver
import app.cloud.resolver.ErrorCode as ApiErrorCode
import app.cloud.resolver.CloudDriveError as ApiException
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Public EvvaNor client with token refresh and automatic retry.
 * 
 * RESPONSIBILITY:
 * - Coordinates token refresh and request execution
 * - Transparently retries on auth failure (one time)
 */
class EvvaNorClient(
    val http: CloudApiService,
    val tokenStore: EvvaNorTokenStore,
    val streamApi: EvvaNorResolver,
    val fileApi: CloudApiConfig,
) {
    companion object {
        @JvmStatic
        fun buildUrl(path: String): String {
            val base = "https://openapi.guangyapan.com/"
            val apiPrefix = "openapi/v1".trimEnd('/')
            // trimStart keeps a leading slash from doubling, so both "/files/list" and
            // "files/list" end in "openapi/v1/files/list".
            val cleanPath = path.trimStart('/')
            return "$base$apiPrefix/$cleanPath"
        }
    }

    /**
     * Execute request with automatic token refresh and retry logic.
     */
    suspend fun <T> executeWithRetry(
        endpoint: ApiEndpoint,
        request: suspend () -> T,
        extractApiCode: T.() -> Int?,
        isSuccess: T.() -> Boolean
    ): Result<T> {
        return try {
            // Both prefs keys must be present, and a null prefs counts as missing, so the call
            // fails before any network request.
            val hasTokens = tokenStore.prefs?.getString("evvanor_access_token", null) != null &&
                tokenStore.prefs?.getString("evvanor_refresh_token", null) != null
            if (!hasTokens) {
                return Result.failure(Exception("Not authenticated"))
            }

            if (tokenStore.isExpired()) {
                refreshToken(force = false).getOrElse { error ->
                    if (error is CancellationException) {
                        // Rethrowing keeps coroutine cancellation from being folded into a failure
                        // Result.
                        throw error
                    }
                    // Auth failures (117 / 111) abort the call; other refresh errors are only logged
                    val apiCode = (error as? EvvaNorApiException)?.apiCode
                    if (apiCode == 117 || apiCode == 111) {
                        throw error
                    }
                    Timber.w("[EvvaNor] Pre-refresh failed exception=%s", error.javaClass.simpleName)
                }
            }

            fileApi.ensureToken(endpoint)
            var data = request()
            var code = data.extractApiCode()
            // A null or 0 code counts as success only if isSuccess also holds, so listFiles with
            // code 0 but null data still fails.
            if (code == null || code == 0) {
                if (!data.isSuccess()) {
                    return Result.failure(Exception("EvvaNor API response data is null"))
                }
                return Result.success(data)
            }
            // Any other nonzero code fails at once with that code and no refresh. Only 117 earns
            // the retry.
            if (code != 117) {
                return Result.failure(EvvaNorApiException("request rejected", code))
            }

            val refreshResult = refreshToken(force = true)
            // A failed forced refresh throws here and the catch below turns it into a failure, so
            // the request is not repeated.
            refreshResult.getOrThrow()

            // ensureToken is called again after the forced refresh, before the second attempt.
            fileApi.ensureToken(endpoint)
            data = request()
            code = data.extractApiCode()
            // && binds tighter than ||, so the retry fails on any nonzero code, or when isSuccess
            // is false even with a null or 0 code.
            if (code != null && code != 0 || !data.isSuccess()) {
                if (code == 117 || code == 111) {
                    tokenStore.clearTokens()
                }
                return Result.failure(EvvaNorApiException("after token retry", code))
            }

            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every non-cancellation exception, including those from request or the forced
            // refresh, ends up as a failure Result, so callers never see it thrown.
            Timber.e(e, "[EvvaNor] API call failed")
            Result.failure(e)
        }
    }

    /**
     * The fetcher is built inside the lambda, so the retry constructs a new one.
     */
    suspend fun listFiles(parentId: String, page: Int, pageSize: Int) =
        executeWithRetry(
            endpoint = ApiEndpoint.FILE_LIST,
            request = { FileListFetcher(http, fileApi).fetchPage(parentId, page, pageSize) },
            extractApiCode = { code },
            isSuccess = { data != null }
        )

    suspend fun getUserInfo() = executeWithRetry(
        endpoint = ApiEndpoint.USER_INFO,
        request = { UserInfoFetcher(http, fileApi).fetchUserInfo() },
        extractApiCode = { code },
        isSuccess = { data != null }
    )

    /**
     * Refresh the stored token; [force] refreshes even when the token is still valid.
     */
    suspend fun refreshToken(force: Boolean): Result<TokenData?> {
        return tokenStore.refreshToken(http, "YOUR_EVVANOR_CLIENT_ID", force)
    }

    suspend fun resolveStream(path: String, userId: String): Result<EvvaNorStreamResult> {
        // Unlike executeWithRetry, a failed pre-refresh is only logged here, whatever its code,
        // and the lookup goes ahead.
        if (tokenStore.isExpired()) {
            refreshToken(force = false).onFailure {
                Timber.w(it, "[EvvaNor] Pre-refresh failed before stream resolve")
            }
        }
        val result = streamApi.streamUrl(path, userId)
        val error = result.exceptionOrNull()
        // Only an EvvaNorApiException with code 117 leads to a refresh. Success and all other
        // errors are returned unchanged.
        if (error !is EvvaNorApiException || error.apiCode != 117) {
            return result
        }
        val refresh = refreshToken(force = true)
        // If the failed refresh carries no exception, the original 117 error is returned instead.
        if (refresh.isFailure) return Result.failure(refresh.exceptionOrNull() ?: error)
        return streamApi.streamUrl(path, userId).onFailure { retryError ->
            val retryCode = (retryError as? EvvaNorApiException)?.apiCode
            if (retryCode == 117 || retryCode == 111) tokenStore.clearTokens()
        }
    }

    suspend fun isAuthenticated(): Boolean {
        // This makes a user-info request through executeWithRetry, so it can refresh or clear
        // tokens as a side effect.
        return validateToken().isSuccess
    }

    suspend fun validateToken(): Result<Unit> {
        return try {
            val hasTokens = tokenStore.prefs?.getString("evvanor_access_token", null) != null &&
                tokenStore.prefs?.getString("evvanor_refresh_token", null) != null
            if (!hasTokens) {
                return Result.failure(ApiException(ApiErrorCode.NOT_BOUND, 40102, "光鸭云盘未授权，请重新授权", null))
            }
            // Try to fetch user info to verify token
            Timber.d("[SourceHealth][EvvaNor] requesting user info with token retry")
            val result = getUserInfo()
            // getOrThrow rethrows the failure stored by executeWithRetry so the catch blocks below
            // can classify it.
            result.getOrThrow()
            Timber.i("[SourceHealth][EvvaNor] validation succeeded")
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: EvvaNorApiException) {
            val code = e.apiCode
            // 117 and 111 map to TOKEN_EXPIRED, and every other code, null included, maps to
            // UPSTREAM_ERROR. A null code is passed on as -1.
            val errorCode = if (code == 117 || code == 111) ApiErrorCode.TOKEN_EXPIRED else ApiErrorCode.UPSTREAM_ERROR
            Timber.w("[SourceHealth][EvvaNor] validation failed code=%s type=%s", code, errorCode)
            Result.failure(ApiException(errorCode, code ?: -1, "光鸭云盘校验失败", null))
        } catch (t: Exception) {
            Timber.w("[SourceHealth][EvvaNor] request failed exception=%s", t.javaClass.simpleName)
            Result.failure(t)
        }
    }
}
