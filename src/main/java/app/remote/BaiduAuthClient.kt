/*
 * Refreshes a Baidu Pan OAuth token with one GET to the token endpoint, and keeps the access
 * token, refresh token and expiry time in a private preferences file. refreshToken reads the
 * stored refresh token, sends it with the caller's client id and secret, and passes a good
 * response to saveTokens. getAccessToken only reads what was last saved. A mutex runs concurrent
 * refreshes one after another, and failures judged definitive wipe the whole preferences file.
 */
package app.remote

import android.content.Context
import android.content.SharedPreferences
import baidu.dto.BaiduTokenResponse
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.URLEncoder
import timber.log.Timber

/**
 * Baidu Pan OAuth client that refreshes tokens over HTTP and keeps them in shared preferences.
 */
class BaiduAuthClient(private val context: Context) {

    private val httpClient: OkHttpClient = OkHttpClient()
    private val gson = Gson()
    /**
     * Opened on first use, so constructing the client does not touch storage; every key read,
     * written or cleared here lives in this one file.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("baidu_auth", Context.MODE_PRIVATE)
    }
    /**
     * Held for the whole of refreshToken, so a second caller waits and then reads the refresh
     * token the first caller just saved instead of reusing the old one.
     */
    private val mutex = Mutex()

    companion object {
        @JvmField val HTTP_AUTH_ERROR_CODES = setOf(400, 401)

        // OAuth error codes that make a failed refresh definitive
        val OAUTH_ERROR_CODES = listOf(
            "invalid_grant", "invalid_client", "unauthorized_client"
        )
    }

    /**
     * Reads only the stored token and ignores baidu_expires_at, so an expired token is still
     * returned until a refresh or clear replaces it.
     */
    fun getAccessToken(): String? = prefs.getString("baidu_access_token", null)

    /**
     * Refresh the Baidu Pan token directly via HTTP.
     * Returns the new access/refresh token response, or failure.
     */
    suspend fun refreshToken(clientId: String, clientSecret: String): Result<BaiduTokenResponse> {
        return mutex.withLock {
            val refreshToken = prefs.getString("baidu_refresh_token", null)
            if (refreshToken == null) {
                // withLock is inline, so this return leaves refreshToken directly and the mutex is
                // still released.
                return Result.failure(Exception("No refresh token available"))
            }
            val encodedRefreshToken = URLEncoder.encode(refreshToken, "UTF-8")
            val encodedClientId = URLEncoder.encode(clientId, "UTF-8")
            val encodedClientSecret = URLEncoder.encode(clientSecret, "UTF-8")
            val url = "https://openapi.baidu.com/oauth/2.0/token?" +
                "grant_type=refresh_token&" +
                "refresh_token=$encodedRefreshToken&" +
                "client_id=$encodedClientId&" +
                "client_secret=$encodedClientSecret"
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "pan.baidu.com")
                .build()

            val body = try {
                val httpResponse = httpClient.newCall(request).execute()

                httpResponse.use { response ->
                    val raw = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        // Only the first 120 characters of the body go into the message; the first
                        // constructor argument is true when the body holds a listed code in
                        // quotes, e.g. {"error":"invalid_grant"} on a 400.
                        val message = "HTTP ${response.code}: ${raw.take(120)}"
                        throw MediaIOException(
                            OAUTH_ERROR_CODES.any { raw.contains("\"$it\"") },
                            response.code,
                            message
                        )
                    }
                    // A null result from Gson becomes an IOException, so it takes the same catch
                    // path as HTTP errors.
                    gson.fromJson(raw, BaiduTokenResponse::class.java)
                        ?: throw IOException("Empty token refresh response")
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown first so that coroutine cancellation is not logged, not turned into a
                // failed Result and never clears tokens.
                throw e
            } catch (e: Exception) {
                // Tokens are wiped only for a MediaIOException whose retryable flag is set;
                // network, parse and other errors keep the stored tokens for a later attempt.
                val deterministicFailure = e is MediaIOException && e.retryable
                Timber.e(
                    e,
                    "Baidu token direct refresh failed definitiveAuthFailure=%s",
                    deterministicFailure
                )
                if (deterministicFailure) {
                    prefs.edit().clear().apply()
                    Timber.i("Baidu tokens cleared")
                }
                return Result.failure(e)
            }

            // A successful HTTP response can still carry an errno: null or 0 counts as success,
            // while any other value, such as 2, clears the preferences and fails.
            if (body.errno != null && body.errno != 0) {
                Timber.w("Baidu token direct refresh failed: errno=${body.errno}, desc=${body.errorDescription}")
                // Clear stale tokens
                prefs.edit().clear().apply()
                Timber.i("Baidu tokens cleared")
                Result.failure(Exception("Refresh failed: errno=${body.errno}"))
            } else {
                saveTokens(body.expiresIn, body.accessToken, body.refreshToken)
                Timber.i("Baidu token refreshed successfully via direct client, expires_in=${body.expiresIn}")
                Result.success(body)
            }
        }
    }

    fun saveTokens(expiresIn: Int, accessToken: String, refreshToken: String) {
        prefs.edit().apply {
            putString("baidu_access_token", accessToken)
            putString("baidu_refresh_token", refreshToken)
            // 1000L widens to Long before multiplying: an expiresIn of 2592000 gives 2,592,000,000
            // ms, past Int's 2,147,483,647 limit.
            putLong("baidu_expires_at", System.currentTimeMillis() + expiresIn * 1000L)
            apply()
        }
    }
}
