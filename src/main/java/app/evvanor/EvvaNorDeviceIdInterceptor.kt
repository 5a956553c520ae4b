package app.evvanor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the EvvaNor cloud client's device id interceptor. The service's protocol (which
 * header carries [deviceId]) is not in the tree and cannot be had, so each request passes on
 * unchanged.
 */
class EvvaNorDeviceIdInterceptor(private val deviceId: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
