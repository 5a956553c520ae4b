/*
 * Wraps Baidu cloud drive requests so callers get a Result instead of an exception. Each request
 * method first asks the token refresher for an access token, and returns a failure without calling
 * the API when there is none. getFileList, getUserInfo and checkHealth turn other exceptions into
 * failures but rethrow CancellationException, so coroutine cancellation still propagates. Stream
 * links are handed to the stream resolver, and isHealthy reduces checkHealth to a boolean.
 */
package app.media.sync

import app.baidu.BaiduApi
import app.baidu.BaiduStreamResolver
import app.baidu.dto.BaiduFileListResponse
import baidu.dto.BaiduUserInfoResponse
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.ErrorCode
import app.media.parseBaiduError
import app.settings.BaiduRangeProbeJob
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BaiduClient(
    private val api: BaiduApi,
    private val auth: BaiduTokenRefresher,
    private val session: BaiduStreamResolver,
) {

    suspend fun getFileList(path: String, page: Int, limit: Int): Result<BaiduFileListResponse> {
        return try {
            val accessToken = auth.getAccessToken() ?: return Result.failure(Exception("Not authenticated"))
            val response = api.listFiles("list", accessToken, path, page, limit, "time", 1, 1)
            // Any nonzero errno is a failure; the response is dropped and only the code is kept in
            // the message.
            if (response.errno != 0) {
                return Result.failure(Exception("File list error: errno=${response.errno}"))
            }
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Baidu getFileList failed")
            Result.failure(e)
        }
    }

    suspend fun getUserInfo(): Result<BaiduUserInfoResponse> {
        return try {
            val accessToken = auth.getAccessToken() ?: return Result.failure(Exception("Not authenticated"))
            val response = api.listNas(method = "uinfo", accessToken = accessToken)
            // A nonzero errorCode takes precedence over errno; e.g. errorCode=0 with errno=-6
            // gives -6, and a null errorCode with errno=0 gives 0, which is success.
            val code = response.errorCode?.takeIf { it != 0 } ?: response.errno
            if (code != 0) {
                // The code is rewrapped as a JSON body so the shared error parser can map it; if
                // the parser yields null, a generic IOException is returned instead.
                val cloudError = parseBaiduError("""{"errno":$code}""")
                return Result.failure(cloudError ?: java.io.IOException("Baidu user info unavailable"))
            }
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Baidu getUserInfo failed")
            Result.failure(e)
        }
    }

    /**
     * Runs on the IO dispatcher with no catch, so an exception from the request reaches the caller
     * instead of becoming a failure Result.
     */
    suspend fun getFileMeta(fsids: String): Result<Any?> =
        withContext(Dispatchers.IO) {
            val accessToken = auth.getAccessToken() ?: return@withContext Result.failure(Exception("Not authenticated"))
            Result.success(api.getMultimediaLinks("filemetas", accessToken, fsids, 1))
        }

    suspend fun getFileLink(deviceCode: String, mediaId: String): Result<Any?> {
        return session.resolveStream(deviceCode, mediaId)
    }

    suspend fun isHealthy(): Boolean = checkHealth().isSuccess

    suspend fun checkHealth(): Result<Unit> {
        return try {
            // A blank token is treated like a missing one and reported as NOT_BOUND.
            val accessToken = auth.getAccessToken()?.takeUnless { it.isBlank() }
            if (accessToken == null) {
                return Result.failure(
                    CloudDriveError(
                        ErrorCode.NOT_BOUND,
                        40102,
                        "百度网盘未授权，请重新授权",
                        null,
                    ),
                )
            }

            Timber.d("[SourceHealth][Baidu] requesting user info")
            val response = api.listNas(method = "uinfo", accessToken = accessToken)
            val code = response.errorCode?.takeIf { it != 0 } ?: response.errno
            Timber.i("[SourceHealth][Baidu] user info errno=%d", code)
            if (code == 0) {
                return Result.success(Unit)
            }
            // The listed codes map to TOKEN_EXPIRED and every other nonzero code maps to
            // UPSTREAM_ERROR, e.g. 111 gives TOKEN_EXPIRED and 2 gives UPSTREAM_ERROR; the raw
            // code is kept in the error.
            Result.failure(
                CloudDriveError(
                    if (code in listOf(-6, 110, 111, 31045)) ErrorCode.TOKEN_EXPIRED else ErrorCode.UPSTREAM_ERROR,
                    code,
                    "百度网盘校验失败",
                    null,
                ),
            )
        } catch (e: CancellationException) {
            // 兼容协程取消传播
            throw e
        } catch (e: Exception) {
            // Only the exception class name is logged, while the exception itself is returned to
            // the caller.
            Timber.w("[SourceHealth][Baidu] request failed exception=%s", e.javaClass.simpleName)
            Result.failure(e)
        }
    }

    suspend fun fetchFileInfo(accessToken: String): Result<Any?> =
        withContext(Dispatchers.IO) {
            (BaiduRangeProbeJob(1, accessToken, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) as Result<Any?>
        }
}
