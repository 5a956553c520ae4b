/*
 * Finds subtitle files that sit beside a remote video in its WebDAV directory. `scan` takes the
 * scheme, host, port, credentials and path from the http(s) URI and builds a `ServerConfig`. It
 * probes the connection, then passes listing and matching to `collectSubtitles` under a 5-second
 * timeout; that function appends matches to a shared result list. Any failure except cancellation
 * from outside is logged, and the results collected so far are returned.
 */
package app.player2

import android.net.Uri
import timber.log.Timber
import app.webdav.ServerConfig
import app.webdav.WebDavClient
import app.webdav.WebDavFile
import java.net.URLDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class WebDavSubtitleScanner(
    private val uri: Uri,
    private val source: RemoteSourceHolder
) {

    /**
     * Returns an empty list for a URI that is not http(s) or has no host; otherwise only a
     * cancellation not raised by its own timeout escapes.
     */
    suspend fun scan(): List<SubtitleInfo> {
        val startTime = System.currentTimeMillis()
        val results = mutableListOf<SubtitleInfo>()
        
        // Only http(s) URLs can point at a WebDAV server
        if (uri.scheme != "http" && uri.scheme != "https") return emptyList()
        
        val host = uri.host ?: return emptyList()
        
        try {
            val userInfo = uri.encodedUserInfo
            val port = uri.port
            val path = uri.path ?: ""
            
            var username = ""
            var password = ""
            
            // Credentials are taken from user:pass@host; a part that fails to decode is used as is
            if (userInfo != null && userInfo.isNotEmpty() && userInfo.contains(":")) {
                val parts = userInfo.split(":", limit = 2)
                username = parts.getOrNull(0)?.let {
                    // A literal "+" is escaped to %2B first, because `URLDecoder` would otherwise
                    // decode it as a space.
                    try { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { it }
                } ?: ""
                password = parts.getOrNull(1)?.let {
                    try { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { it }
                } ?: ""
            } else {
                Timber.w("[SubtitleScanner] WebDavSubtitleProvider: No credentials in URL, trying anonymous/cached")
            }
            
            // Example: path "/dav/movies/Film.mkv" gives davPath "/dav/movies", fileName
            // "Film.mkv" and videoBaseName "film"; a path with no slash gives davPath "".
            val davPath = path.substringBeforeLast("/", "")
            val fileName = path.substringAfterLast("/", path)
            val videoBaseName = fileName.substringBeforeLast(".", fileName).lowercase()
            
            // `Uri.port` is -1 when the URL has no explicit port, so nothing is appended then.
            val portStr = if (port == -1) "" else ":$port"
            val baseUrl = "${uri.scheme}://$host$portStr"
            
            val config = ServerConfig(
                baseUrl + if (uri.pathSegments.lastOrNull() == "dav" || uri.pathSegments.lastOrNull() == "webdav") "/" + uri.pathSegments.last() else "",
                username,
                password
            )
            
            val client = WebDavClient(source.source)
            
            // Quick connection test to see if we have auth
            try {
                // A failed probe is only logged, and listing is still attempted.
                client.connect(config)
            } catch (e: Exception) {
                Timber.w("[SubtitleScanner] WebDAV probe failed: ${e.message}")
            }

            // The directory search is bounded by a 5 s timeout
            withTimeout(5000L) {
                source.collectSubtitles(client, davPath, videoBaseName, config, results)
            }
        } catch (e: Exception) {
            // `TimeoutCancellationException` from `withTimeout` is caught and logged like any
            // other failure, which keeps partial results; every other cancellation is rethrown.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Strip user:password from the logged URL
            val safeUri = uri.buildUpon().encodedAuthority(uri.encodedAuthority?.substringAfterLast('@')).build()
            Timber.e(e, "[SubtitleScanner] Failed to scan WebDAV: $safeUri")
        }
        
        val duration = System.currentTimeMillis() - startTime
        Timber.i("[SubtitleScanner] Stats: source=WebDAV, files=${results.size}, duration=${duration}ms")
        
        return results
    }
}

/**
 * Lists [davPath] on the WebDAV server and adds each subtitle file named after the video to
 * [results], matched as the local scan matches them: for "movie", "movie.srt", "movie.en.srt" and
 * "movie_chs.ass", not "movie2.srt".
 */
suspend fun RemoteSourceHolder.collectSubtitles(
    client: WebDavClient,
    davPath: String,
    videoBaseName: String,
    config: ServerConfig,
    results: MutableList<SubtitleInfo>
) {
    @Suppress("UNCHECKED_CAST")
    val files = client.listFiles(client.buildStreamUrl(davPath, config) + "/") as List<WebDavFile>
    for (file in files) {
        if (file.isDirectory) continue
        // Files with no known subtitle extension are skipped.
        val extension = (SubtitleExtensions.EXTENSIONS as List<String>).firstOrNull { file.name.endsWith(".$it", true) } ?: continue
        // Removes the dot and extension, so "Movie.en.srt" gives "movie.en".
        val baseName = file.name.dropLast(extension.length + 1).lowercase()
        if (baseName == videoBaseName || baseName.startsWith("$videoBaseName.") || baseName.startsWith("${videoBaseName}_")) {
            val streamUrl = client.buildStreamUrl(file.path, config)
            // The ID comes from the stream URL's hash, and the language is guessed from the file
            // name.
            results.add(SubtitleInfo("webdav_" + streamUrl.hashCode(), Uri.parse(streamUrl), file.name, SubtitleLanguageUtils.detectLanguageFromFileName(file.name), null, 0))
        }
    }
}
