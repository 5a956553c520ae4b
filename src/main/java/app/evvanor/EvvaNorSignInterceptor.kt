package app.evvanor

import app.media.sync.TokenManager
import com.google.crypto.tink.subtle.EngineFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the EvvaNor cloud client's request signing interceptor. The service's signing
 * scheme (what is signed with [signatureProvider] and [tokenManager]'s token, and in which header)
 * is not in the tree and cannot be had, so each request passes on unchanged.
 */
class EvvaNorSignInterceptor(
    private val tokenManager: TokenManager,
    private val signatureProvider: EngineFactory<*, *>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
