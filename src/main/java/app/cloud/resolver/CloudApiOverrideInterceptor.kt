package app.cloud.resolver

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the cloud drives' fixed API addresses (Baidu's OAuth and pan API, EvvaNor's
 * open API and account API) at another server: the system property [PROPERTY], a base URL such as
 * http://127.0.0.1:8080/. While it is set, a request of the Baidu and EvvaNor clients to
 * https://host/path?query goes to that base as /host/path?query; unset, as on a device, every request
 * passes unchanged. (The 123 drive goes through the app's own server, which app.auth.ServerOverride
 * points elsewhere.) The tests and the start command set it to the cloud drives' stand-in on loopback
 * (stubs/test/stubs/CloudDriveStub).
 */
class CloudApiOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        // Addresses the server handed out itself (download links, stream segments) are already its own.
        if (url.host == base.host && url.port == base.port) return chain.proceed(request)
        val target = base.newBuilder()
            .encodedPath("/" + url.host + url.encodedPath)
            .encodedQuery(url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(target).build())
    }

    companion object {
        const val PROPERTY = "garretec.cloud.api"
    }
}
