@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import baidu.dto.BaiduTokenResponse
import kotlinx.coroutines.CoroutineScope

// Requests a token with the client credentials; the result is passed on unchanged.
class TokenFetchJob(private val manager: BaiduTokenInterceptor) : suspend (CoroutineScope) -> Any? {
    /**
     * Even a successful Result may hold a null token, so callers must check both.
     */
    suspend fun run(): Result<BaiduTokenResponse?> =
        manager.tokenSource.refreshToken("YOUR_API_KEY", "YOUR_SECRET_KEY")

    /** The result as the interceptor reads it: the token response, or a Result.Failure. */
    override suspend fun invoke(scope: CoroutineScope): Any? = run().value
}
