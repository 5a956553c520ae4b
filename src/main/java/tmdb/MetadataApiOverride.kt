package tmdb

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.net.InetAddress

/**
 * The setting that points the metadata services' fixed addresses (TMDB, fanart.tv, OMDb, and the
 * image hosts of their artwork) at another server: the system property [PROPERTY], a base URL such
 * as http://127.0.0.1:8080/. While it is set, a request of the shared API client (the metadata
 * services' Retrofit clients) or of the image loader's client to https://host/path?query goes to
 * that base as /host/path?query, save requests to this machine or the local network; unset, as on
 * a device, every request passes unchanged. The tests and the start command set it to the metadata
 * stand-in on loopback (stubs/test/stubs/MetadataApiStub).
 */
class MetadataApiOverride : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        // Servers on this machine or the local network (a WebDAV share, the stand-in's own fanart logo
        // links) are asked as they are; only the services' names on the internet go to the base.
        if (isLocal(url.host)) return chain.proceed(request)
        val target = base.newBuilder()
            .encodedPath("/" + url.host + url.encodedPath)
            .encodedQuery(url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(target).build())
    }

    companion object {
        const val PROPERTY = "garretec.metadata.api"

        private fun isLocal(host: String): Boolean {
            if (host == "localhost") return true
            // Only an address literal is looked at, so no name is resolved here.
            if (!host.contains(':') && !host.all { it.isDigit() || it == '.' }) return false
            val address = InetAddress.getByName(host)
            return address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress
        }
    }
}
