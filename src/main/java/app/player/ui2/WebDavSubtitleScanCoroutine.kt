/*
 * Builds a WebDAV connection from a video URI and scans the video's directory into a shared result
 * list. Non-http(s) or hostless URIs yield an empty list at once. Credentials come from the user
 * info and the server root from scheme, host, port and an optional dav/webdav segment. A connect
 * probe runs first and its failure is only logged. The scan then runs under a 5 second timeout; a
 * timeout or other exception is logged, and whatever was added to the list is still returned.
 */
package app.player.ui2

import android.net.Uri
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.AppLog
import app.webdav.ServerConfig
import app.webdav.WebDavClient

/**
 * Scans the WebDAV directory of [uri] for subtitle files; the scan itself is limited to 5 seconds.
 */
internal class WebDavSubtitleScanCoroutine(
    private val uri: Uri,
    private val provider: ResumeTarget
) {
    suspend fun invoke(): List<Any> {
        val scheme = uri.scheme
        if (scheme != "http" && scheme != "https") {
            return emptyList()
        }
        val host = uri.host ?: return emptyList()
        val startTime = System.currentTimeMillis()
        val results = ArrayList<Any>()
        try {
            val userInfo = uri.encodedUserInfo
            val port = uri.port
            var username = ""
            var password = ""
            var path = uri.path ?: ""

            // Without a colon the user info is ignored. With limit 2, "user:pa:ss" gives username
            // "user" and password "pa:ss"; if decoding throws, the raw text is kept.
            if (!userInfo.isNullOrEmpty() && userInfo.contains(":")) {
                val parts = userInfo.split(":", limit = 2)
                username = parts.getOrNull(0).orEmpty()
                if (username.isNotEmpty()) {
                    username = runCatching { Uri.decode(username) }.getOrDefault(username)
                }
                password = parts.getOrNull(1).orEmpty()
                if (password.isNotEmpty()) {
                    password = runCatching { Uri.decode(password) }.getOrDefault(password)
                }
            } else {
                AppLog.logger.warn("[SubtitleScanner] WebDavSubtitleProvider: No credentials in URL, trying anonymous/cached")
            }

            // For "/dav/tv/Show.S01E01.mkv": remoteDir "/dav/tv", fileName "Show.S01E01.mkv",
            // videoBaseName "show.s01e01". A path without "/" gives remoteDir "".
            val remoteDir = path.substringBeforeLast("/", "")
            val fileName = path.substringAfterLast("/", path)
            val videoBaseName = fileName.substringBeforeLast(".", fileName).lowercase(Locale.ROOT)
            // Uri.port is -1 when the URI has no explicit port, so none is appended.
            val portPart = if (port == -1) "" else ":$port"
            val baseUrl = "$scheme://$host$portPart"
            // Keep a leading "dav"/"webdav" root segment as part of the server URL.
            val firstSegment = uri.pathSegments.firstOrNull()
            val rootSuffix = if (firstSegment == "dav" || firstSegment == "webdav") "/$firstSegment" else ""
            val config = ServerConfig("$baseUrl$rootSuffix", username, password)
            val client = WebDavClient(provider.source)

            try {
                client.connect2(config)
            } catch (e: Exception) {
                AppLog.logger.warn("[SubtitleScanner] WebDAV probe failed: " + e.message)
            }

            withTimeout(5000L) {
                scanRemoteDirectory(client, remoteDir, provider, videoBaseName, config, results)
            }
        } catch (e: Exception) {
            // Timeouts are logged like ordinary errors, but any other cancellation is rethrown so
            // that cancelling the caller still works.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            AppLog.logger.error(e, "[SubtitleScanner] Failed to scan WebDAV: $uri")
        }
        // The duration covers parsing, the probe and the scan, not only the timed part.
        val duration = System.currentTimeMillis() - startTime
        AppLog.logger.info("[SubtitleScanner] Stats: source=WebDAV, files=" + results.size + ", duration=" + duration + "ms")
        return results
    }
}
