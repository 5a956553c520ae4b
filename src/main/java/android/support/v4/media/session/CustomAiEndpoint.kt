package android.support.v4.media.session

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The endpoint check of the custom AI provider: the configured base URL, trimmed, as an http or
 * https URL with a host and without user info, query or fragment, ending in the OpenAI-style
 * "chat/completions" path; null when the text is no such URL.
 */
object CustomAiEndpoint {
    @JvmStatic
    fun sanitizeEndpoint(baseUrl: String?): HttpUrl? {
        val url = baseUrl?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull() ?: return null
        if (url.host.isEmpty() || url.username.isNotEmpty() || url.password.isNotEmpty()) return null
        if (url.query != null || url.fragment != null) return null
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        if (segments.takeLast(2) == listOf("chat", "completions")) return url
        return url.newBuilder().encodedPath("/" + (segments + listOf("chat", "completions")).joinToString("/")).build()
    }
}
