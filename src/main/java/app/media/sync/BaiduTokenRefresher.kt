/*
 * Refreshes a Baidu OAuth access token using a refresh token stored in the private "baidu"
 * SharedPreferences. refreshToken holds a mutex for the whole exchange and calls the token
 * endpoint with grant_type=refresh_token. On success, saveTokens stores the new token pair and
 * expiry. Failures return Result.failure. A definitive auth error in an HTTP body, or a nonzero
 * errno, clears all stored values, so later refreshes fail at once with no refresh token.
 */
package app.media.sync

import android.content.Context
import android.content.SharedPreferences
import baidu.dto.BaiduTokenResponse
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.CancellationException

class BaiduTokenRefresher(
    val context: Context,
) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("baidu", Context.MODE_PRIVATE)
    }
    /**
     * Serializes refreshes, so a waiting caller reads the refresh token only after the previous
     * refresh has saved its replacement.
     */
    val mutex = Mutex()
    val gson = Gson()
    val httpClient = OkHttpClient()

    fun getAccessToken(): String? = prefs.getString("baidu_access_token", null)

    suspend fun refreshToken(clientId: String, clientSecret: String): Result<BaiduTokenResponse> =
        mutex.withLock {
            val refreshToken = prefs.getString("baidu_refresh_token", null)
                ?: return@withLock Result.failure(Exception("No refresh token available"))
            // Percent-encoding keeps characters such as '+', '&' or '=' in a token or secret from
            // breaking the query string.
            val encodedRefreshToken = URLEncoder.encode(refreshToken, "UTF-8")
            val encodedClientId = URLEncoder.encode(clientId, "UTF-8")
            val encodedClientSecret = URLEncoder.encode(clientSecret, "UTF-8")
            val url = "https://openapi.baidu.com/oauth/2.0/token" +
                "?grant_type=refresh_token" +
                "&refresh_token=$encodedRefreshToken" +
                "&client_id=$encodedClientId" +
                "&client_secret=$encodedClientSecret"
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "pan.baidu.com")
                .build()
            val tokenResponse = try {
                val response = httpClient.newCall(request).execute()
                response.use { resp ->
                    val body = resp.body?.string().orEmpty()
                    if (!resp.isSuccessful) {
                        val message = "HTTP ${resp.code}: ${body.take(120)}"
                        // A code counts only inside double quotes, so a body like
                        // {"error":"invalid_grant"} matches.
                        val isDefinitiveAuthFailure = definitiveErrorCodes.any { code -> body.contains("\"$code\"") }
                        throw RetryableIOException(
                            isDefinitiveAuthFailure,
                            resp.code,
                            message
                        )
                    }
                    gson.fromJson(body, BaiduTokenResponse::class.java)
                        ?: throw IOException("Empty token refresh response")
                }
            } catch (e: CancellationException) {
                // Rethrown before the generic catch, so cancellation never becomes a failed Result
                // or clears tokens.
                throw e
            } catch (e: Exception) {
                // Network errors, parse errors and other HTTP failures leave stored tokens
                // untouched; only this flag triggers clearing.
                val definitiveAuthFailure = e is RetryableIOException && e.retryable
                Timber.e(
                    e,
                    "Baidu token direct refresh failed definitiveAuthFailure=%s",
                    definitiveAuthFailure
                )
                if (definitiveAuthFailure) {
                    // clear() wipes the whole preferences file, expiry included.
                    prefs.edit().clear().apply()
                    Timber.i("Baidu tokens cleared")
                }
                return@withLock Result.failure(e)
            }
            // A parsed reply can still carry an error; null or 0 means success.
            if (tokenResponse.errno != null && tokenResponse.errno != 0) {
                Timber.w("Baidu token direct refresh failed: errno=${tokenResponse.errno}, desc=${tokenResponse.errorDescription}")
                prefs.edit().clear().apply()
                Timber.i("Baidu tokens cleared")
                return@withLock Result.failure(Exception("Refresh failed: errno=${tokenResponse.errno}"))
            }
            saveTokens(
                tokenResponse.expiresIn,
                tokenResponse.accessToken,
                tokenResponse.refreshToken
            )
            Timber.i("Baidu token refreshed successfully via direct client, expires_in=${tokenResponse.expiresIn}")
            Result.success(tokenResponse)
        }

    fun saveTokens(
        expiresIn: Int,
        accessToken: String,
        refreshToken: String
    ) {
        prefs.edit().apply {
            putString("baidu_access_token", accessToken)
            putString("baidu_refresh_token", refreshToken)
            // Absolute expiry in epoch milliseconds; 1000L makes the product a Long, so expiresIn
            // 2592000 adds 2,592,000,000 ms without Int overflow.
            putLong("baidu_expires_at", System.currentTimeMillis() + expiresIn * 1000L)
        }.apply()
    }

    companion object {
        val authFailureCodes = setOf(400, 401)
        val definitiveErrorCodes = listOf("invalid_grant", "invalid_client", "unauthorized_client")
    }
}
