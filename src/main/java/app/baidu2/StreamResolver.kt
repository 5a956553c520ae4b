package app.baidu2

import app.media.parseBaiduError
import app.media.stripVipTypeQuery
import app.remote.BaiduAuthClient
import app.cloud.resolver.CloudDriveError as ApiException
import baidu.dto.BaiduAdTokenResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import timber.log.Timber
import retrofit2.HttpException

/**
 * Stream playlist resolver.
 *
 * Handles the full streaming resolution flow:
 * 1. Direct m3u8 response (SVIP or direct play)
 * 2. adToken flow (133 response → wait ltime → download with adToken)
 */
class StreamResolver(
    private val api: BaiduApi,
    private val tokenStore: BaiduAuthClient
) {
    /**
     * With explicitNulls off, nullable fields missing from the body decode as null; isLenient
     * accepts loosely formatted JSON.
     */
    private val json = Json { explicitNulls = false; isLenient = true }

    /**
     * Resolves the stream playlist for the given file path and quality type.
     * Returns Result wrapping either the m3u8 playlist content or an error.
     *
     * Flow:
     * 1. Call download API with method="streaming"
     * 2. If response is #EXTM3U → return it (SVIP or direct play)
     * 3. If response parses as error code 133 → adToken flow
     * 4. adToken flow: wait ltime → download with adToken
     */
    suspend fun resolveStream(path: String, type: String): Result<String> {
        return try {
            // Only types that match a QualityMode entry are sent, so anything else fails before
            // the token lookup or any request.
            val supportedType = QualityMode.entries
                .any { it.type == type }
            if (!supportedType) {
                // This is caught below and returned as Result.failure, not thrown to the caller.
                throw IllegalArgumentException("Unsupported Baidu stream type")
            }

            // A missing token fails without calling the API.
            val token = tokenStore.getAccessToken()
                ?: return Result.failure(Exception("Not authenticated"))

            // Baidu stream API expects the path without a query suffix.
            val cleanPath = path.stripVipTypeQuery()
            if (cleanPath != path) {
                Timber.w("Baidu stream: stripped query suffix from path: raw=$path, clean=$cleanPath")
            }

            // The path query is declared encoded = true, so it is encoded here; URLEncoder turns
            // spaces into '+', e.g. "/a b.mp4" becomes "%2Fa+b.mp4".
            val encodedPath = java.net.URLEncoder.encode(cleanPath, "UTF-8")
            Timber.i("Baidu stream resolve: path=$cleanPath, type=$type")

            // Try initial streaming request
            val rawResponse = api.downloadFile(
                method = "streaming",
                accessToken = token,
                type = type,
                path = encodedPath
            ).string()

            // Case 1: Direct m3u8 response (SVIP or direct play)
            if (rawResponse.trim().startsWith("#EXTM3U")) {
                Timber.i("Baidu stream: direct m3u8 obtained (SVIP or direct play)")
                return Result.success(rawResponse)
            }

            // Case 2: Check for error_code=133 → adToken flow
            val error = rawResponse.parseBaiduError()
            // Only code 133 enters the adToken flow; any other body falls through to the generic
            // failure.
            if (error?.code == 133) {
                // A 133 body that does not decode as BaiduAdTokenResponse ends the flow without a
                // retry.
                val adInfo = try {
                    json.decodeFromString<BaiduAdTokenResponse>(rawResponse)
                } catch (e: Exception) {
                    Timber.e(e, "Baidu stream: failed to parse adToken response")
                    return Result.failure(Exception("Failed to parse adToken response"))
                }

                Timber.i("Baidu stream: adToken required, adTime=${adInfo.adTime}s, ltime=${adInfo.ltime}s")

                // Wait for ltime if specified
                if (adInfo.ltime > 0) {
                    // ltime is in seconds, so ltime = 15 suspends for 15000 ms; cancellation
                    // during the wait is rethrown below.
                    delay(adInfo.ltime * 1000L)
                }

                // Retry with adToken
                val encodedAdToken = java.net.URLEncoder.encode(adInfo.adToken, "UTF-8")
                // The retry reuses the same encoded path, and the ad token is percent-encoded
                // because adToken is also declared encoded = true.
                val m3u8Content = api.downloadWithAdToken(
                    method = "streaming",
                    accessToken = token,
                    type = type,
                    path = encodedPath,
                    adToken = encodedAdToken
                ).string()

                if (m3u8Content.trim().startsWith("#EXTM3U")) {
                    Timber.i("Baidu stream: m3u8 obtained with adToken")
                    return Result.success(m3u8Content)
                }

                // adToken attempt also failed
                Timber.e("Baidu stream: unexpected response after adToken: ${m3u8Content.take(200)}")
                // The parsed Baidu error is preferred; a generic exception is used only when none
                // parses.
                return Result.failure(m3u8Content.parseBaiduError() ?: Exception("Failed to get m3u8 after adToken"))
            }

            // Unknown response format
            Timber.e("Baidu stream: unexpected response: path=$cleanPath, body=${rawResponse.take(200)}")
            Result.failure(
                rawResponse.parseBaiduError()
                    ?: Exception("Unexpected stream response: ${rawResponse.take(100)}")
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never turned into a Result failure.
            throw e
        } catch (e: Exception) {
            val normalized = if (e is HttpException) {
                // A Baidu error parsed from the non-2xx body replaces the HttpException.
                val body = e.response()?.errorBody()?.string().orEmpty()
                body.parseBaiduError() ?: e
            } else {
                e
            }
            // code is non-null only when the failure is an ApiException.
            Timber.w(
                "[Baidu][Stream] resolve failed type=%s code=%s",
                normalized.javaClass.simpleName,
                (normalized as? ApiException)?.code
            )
            Result.failure(normalized)
        }
    }
}
