/*
 * Produces the HLS playlist text, not a URL, for a drive path at a requested stream type. It
 * checks the type, fetches an access token, strips a query suffix from the path, URL-encodes it
 * and calls getStream. A body beginning with #EXTM3U is returned as is. Error code 133 means an ad
 * token is needed: it is decoded, the call waits ltime seconds, then retries through fetchStream
 * with that token. All other outcomes become Result.failure, and only coroutine cancellation is
 * rethrown.
 */
package app.baidu

import app.baidu.dto.BaiduAdTokenResponse
import app.cloud.resolver.CloudDriveError
import app.media.parseBaiduError
import app.media.stripVipTypeQuery
import timber.log.Timber
import app.media.sync.BaiduTokenRefresher
import kotlinx.serialization.json.Json
import app.player.events.SwitchLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.net.URLEncoder
import retrofit2.HttpException

internal class BaiduStreamResolver(
    private val api: BaiduApi,
    private val tokenSource: BaiduTokenRefresher,
) {
    private val json = Json { SwitchLambda(1).invoke(this) }

    /**
     * The unsupported-type exception thrown below is caught by the outer catch and returned as a
     * failed Result, not propagated.
     */
    suspend fun resolveStream(path: String, type: String): Result<String> {
        return try {
            // Only stream types listed in BaiduStreamType are accepted
            if (!VideoQuality.ENTRIES.any { it.streamType == type }) {
                throw IllegalArgumentException("Unsupported Baidu stream type")
            }

            // A missing token ends the call early, without the logging done in the outer catch.
            val token = tokenSource.getAccessToken() ?: return Result.failure(Exception("Not authenticated"))

            val cleanPath = stripVipTypeQuery(path)
            if (cleanPath != path) {
                Timber.w("Baidu stream: stripped query suffix from path: raw=$path, clean=$cleanPath")
            }
            // Encoding is required because the API declares path as pre-encoded; "/a b.mp4"
            // becomes "%2Fa+b.mp4".
            val encodedPath = URLEncoder.encode(cleanPath, "UTF-8")

            Timber.i("Baidu stream resolve: path=$cleanPath, type=$type")

            // Step 1: getstreaming
            val body = api.getStream("streaming", token, type, encodedPath).string()

            // SVIP or direct response: starts with #EXTM3U
            if (body.trim().startsWith("#EXTM3U")) {
                Timber.i("Baidu stream: direct m3u8 obtained (SVIP or direct play)")
                return Result.success(body)
            }

            // 133 response: parse adToken and wait
            val cloudError = parseBaiduError(body)
            // If parseBaiduError finds no error, or a code other than 133, control falls through
            // to the generic failure at the end.
            if (cloudError?.code == 133) {
                val adToken = try {
                    json.decodeFromString<BaiduAdTokenResponse>(body)
                } catch (e: Exception) {
                    Timber.e(e, "Baidu stream: failed to parse adToken response")
                    return Result.failure(Exception("Failed to parse adToken response"))
                }

                Timber.i("Baidu stream: adToken required, adTime=${adToken.adTime}s, ltime=${adToken.ltime}s")

                // Wait server-specified delay (ltime)
                if (adToken.ltime > 0) {
                    // ltime is in seconds, so ltime=5 suspends for 5000 ms; the delay is
                    // cancellable and its CancellationException reaches the rethrow below.
                    delay(adToken.ltime * 1000L)
                }

                // Step 2: getstreaming again with adToken
                val encodedAdToken = URLEncoder.encode(adToken.adToken, "UTF-8")
                // The same token, type and encoded path as the first request are reused, and only
                // the ad token is added.
                val adBody = api.fetchStream("streaming", token, type, encodedPath, encodedAdToken).string()

                if (adBody.trim().startsWith("#EXTM3U")) {
                    Timber.i("Baidu stream: m3u8 obtained with adToken")
                    return Result.success(adBody)
                }

                Timber.d("Baidu stream: unexpected response after adToken: ${adBody.take(200)}")
                val adError = parseBaiduError(adBody)
                return Result.failure(adError ?: Exception("Failed to get m3u8 after adToken"))
            }

            // Other error
            Timber.d("Baidu stream: unexpected response: path=$cleanPath, body=${body.take(200)}")
            Result.failure(parseBaiduError(body) ?: Exception("Unexpected stream response: ${body.take(100)}"))
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller's coroutine is not turned into an ordinary failed
            // Result.
            throw e
        } catch (e: Exception) {
            // For HTTP errors, the error body is parsed into a drive error; a missing body becomes
            // "", and if nothing parses the HttpException itself is kept.
            val realError = if (e is HttpException) {
                val errBody = e.response()?.errorBody()?.string() ?: ""
                parseBaiduError(errBody) ?: e
            } else e
            Timber.w("[Baidu][Stream] resolve failed type=%s code=%s", realError.javaClass.simpleName, (realError as? CloudDriveError)?.code)
            Result.failure(realError)
        }
    }
}
