/*
 * Wraps Baidu API calls in Result values. Each request first gets an access token from auth, fails
 * early without one, and turns a nonzero errno or a thrown exception into a failure. getUserInfo
 * and checkHealth read the same uinfo response the same way. Download URLs and file probing run on
 * the IO dispatcher, and stream resolution is handed to streamer.
 */
package app.remote

import app.baidu2.BaiduApi
import app.baidu2.StreamResolver
import app.coroutine.TaskCoroutine
import timber.log.Timber
import app.media.parseBaiduError
import app.cloud.resolver.ErrorCode as ApiErrorCode
import app.cloud.resolver.CloudDriveError as ApiException
import app.baidu.dto.BaiduFileListResponse
import baidu.dto.BaiduUserInfoResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaiduDriveClient(
    private val client: BaiduApi,
    private val auth: BaiduAuthClient,
    private val streamer: StreamResolver
) {
    suspend fun getFileList(dir: String, page: Int, size: Int): Result<BaiduFileListResponse> {
        return try {
            val token = auth.getAccessToken() ?: return Result.failure(Exception("Not authenticated"))
            val response = client.listFiles(method = "list", accessToken = token, dir = dir, start = page, limit = size, order = "time", 1, 1)
            // A response that parsed fine but carries a nonzero errno still becomes a failure, so
            // callers only receive responses with errno 0.
            if (response.errno != 0) {
                Result.failure(Exception("File list error: errno=${response.errno}"))
            } else {
                Result.success(response)
            }
        } catch (e: Exception) {
            Timber.e(e, "Baidu getFileList failed")
            Result.failure(e)
        }
    }

    suspend fun getUserInfo(): Result<BaiduUserInfoResponse> {
        return try {
            val token = auth.getAccessToken() ?: return Result.failure(Exception("Not authenticated"))
            val response = client.getNasInfo(method = "uinfo", accessToken = token)
            // A nonzero errorCode wins over errno. When errorCode is null or 0, the errno field is
            // used, so errorCode 0 with errno -6 gives -6.
            val errno = response.errorCode?.takeIf { it != 0 } ?: response.errno
            if (errno != 0) {
                // The code is wrapped in a small JSON body for parseBaiduError. When that yields
                // null, a generic IOException is returned instead.
                Result.failure(parseBaiduError("""{"errno":$errno}""") ?: IOException("Baidu user info unavailable"))
            } else {
                Result.success(response)
            }
        } catch (e: Exception) {
            Timber.e(e, "Baidu getUserInfo failed")
            Result.failure(e)
        }
    }

    suspend fun getDownloadUrl(path: String): Result<String> =
        withContext(Dispatchers.IO) { TaskCoroutine(path, this@BaiduDriveClient) }

    suspend fun fetchFile(path: String, name: String): Result<String> =
        streamer.resolveStream(path, name)

    /**
     * Only the success flag is kept, and the error detail from checkHealth is dropped.
     */
    suspend fun isHealthy(): Boolean = checkHealth().isSuccess

    suspend fun checkHealth(): Result<Unit> {
        try {
            // A blank token is treated like a missing one and reported as NOT_BOUND.
            val token = auth.getAccessToken()?.takeIf { it.isNotBlank() }
            if (token == null) {
                return Result.failure(
                    ApiException(ApiErrorCode.NOT_BOUND, 40102, "百度网盘未授权，请重新授权", null)
                )
            }

            Timber.d("[SourceHealth][Baidu] requesting user info")
            val response = client.getNasInfo(method = "uinfo", accessToken = token)
            val errno = response.errorCode?.takeIf { it != 0 } ?: response.errno
            Timber.i("[SourceHealth][Baidu] user info errno=%d", errno)
            if (errno == 0) {
                return Result.success(Unit)
            }
            // Only these four errno values are reported as TOKEN_EXPIRED. Any other nonzero value,
            // such as 2, becomes UPSTREAM_ERROR.
            val code = if (errno in listOf(-6, 110, 111, 31045)) ApiErrorCode.TOKEN_EXPIRED else ApiErrorCode.UPSTREAM_ERROR
            return Result.failure(ApiException(code, errno, "百度网盘校验失败", null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("[SourceHealth][Baidu] request failed exception=%s", e.javaClass.simpleName)
            return Result.failure(e)
        }
    }

    suspend fun getFileInfo(path: String): Result<PlaybackProbeInfo> =
        withContext(Dispatchers.IO) { MediaProbeTask(path) }

}
