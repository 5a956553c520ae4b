/*
 * Picks a readable source for a media item from its URI. A URI with no scheme is first rebuilt
 * from an http(s) original file name, and then the scheme selects a local file, an SMB share or a
 * WebDAV server. For WebDAV, the server config is built from the URI's host, port, optional dav or
 * webdav last segment and user info. Stored credentials can replace those from the URI, and the
 * client must connect before the source is returned.
 */
package app.network

import android.net.Uri
import java.io.File
import java.net.URLDecoder
import timber.log.Timber
import app.subtitle.LocalFileSource
import app.subtitle.MediaInfo
import app.subtitle.SmbFileSource
import app.subtitle.WebDavSubtitleSource
import app.smb.SmbConfigResolver
import app.smb.SmbConnectionPool
import app.webdav.ServerConfig
import app.webdav.WebDavClient

/**
 * Resolves a file source for the URI of a media item.
 *
 * **Supported schemes:**
 * - `file://` - Local device storage → LocalFileSource
 * - `smb://` - Network shares → SmbFileSource
 * - `http://`, `https://` - WebDAV servers → WebDavSubtitleSource
 *
 * Returns null when no source can be resolved.
 */
class UriSourceResolver(
    private val mediaInfo: MediaInfo,
    private val webDavClient: WebDavClient?,
    private val smbConnectionPool: SmbConnectionPool?,
    private val smbConfigResolver: SmbConfigResolver?,
    private val selectionId: String,
) {
    /**
     * Each call resolves again from scratch, so for http(s) URIs the WebDAV client is connected
     * again on every call.
     */
    suspend operator fun invoke(): Any? = resolveSource()

    private suspend fun resolveSource(): Any? {
        var originalUri = mediaInfo.uri
        val originalFileNameString = mediaInfo.originalFileName

        // A URI without a scheme is rebuilt from the original file name when that holds an http(s) URL.
        if (originalUri.scheme.isNullOrEmpty() &&
            (originalFileNameString.startsWith("http://") || originalFileNameString.startsWith("https://"))
        ) {
            // If parsing fails, originalUri keeps its null or empty scheme and the when below
            // yields null.
            try {
                val rawUrl = java.net.URL(originalFileNameString)
                originalUri = Uri.Builder()
                    .scheme(rawUrl.protocol)
                    .encodedAuthority(rawUrl.authority)
                    .encodedPath(rawUrl.path)
                    .build()
            } catch (e: Exception) {
                Timber.w("[MovieHash] Failed to repair URI from originalFileName: %s", e.javaClass.simpleName)
            }
        }

        return when (originalUri.scheme) {
            null -> null

            "file" -> {
                val filePath = originalUri.path
                // A missing path, a directory or a nonexistent file all give null.
                if (filePath == null) null
                else {
                    val file = File(filePath)
                    if (file.exists() && file.isFile) LocalFileSource(file)
                    else null
                }
            }

            "smb" -> {
                val pool = smbConnectionPool
                val resolver = smbConfigResolver
                // Both SMB collaborators are required, and the media id and selectionId are passed
                // through to the source.
                if (pool != null && resolver != null) {
                    SmbFileSource(originalUri, pool, resolver, selectionId, mediaInfo.id)
                } else {
                    Timber.w("SMB URI detected but SmbConnectionPool or Resolver is null")
                    null
                }
            }

            "http", "https" -> {
                // Without a WebDAV client, an http(s) URI resolves to null at once.
                val client = webDavClient ?: return null
                var config = try {
                    val userInfo = originalUri.encodedUserInfo
                    val hostOrNull = originalUri.host
                    if (hostOrNull == null) null
                    else {
                        val port = originalUri.port
                        // A port of -1 means the URI has no explicit port, so nothing is appended.
                        val portSuffix = if (port != -1) ":$port" else ""
                        val baseUrl = "${originalUri.scheme}://$hostOrNull$portSuffix"
                        val lastSegment = originalUri.pathSegments.lastOrNull()
                        val davSuffix = if (lastSegment == "dav" || lastSegment == "webdav") "/$lastSegment" else ""
                        val fullUrl = "$baseUrl$davSuffix"

                        // The user info is split at the first colon only, so the password may
                        // itself contain colons, and each half is percent-decoded; "bob:p%3Aw"
                        // gives bob and p:w. User info with no colon gives empty credentials.
                        val (username, password) = if (!userInfo.isNullOrEmpty() && userInfo.contains(":")) {
                            val decoded = userInfo.split(":", limit = 2)
                            Uri.decode(decoded.getOrNull(0) ?: "") to Uri.decode(decoded.getOrNull(1) ?: "")
                        } else "" to ""

                        ServerConfig(fullUrl, username, password)
                    }
                } catch (e: Exception) {
                    // The log records only the host and the exception class, not the user info.
                    Timber.w(
                        "[MovieHash] Failed to parse ServerConfig from URI (host=%s): %s",
                        originalUri.host ?: "<null>", e.javaClass.simpleName
                    )
                    null
                }
                if (config == null) return null

                // Stored credentials of the media item take precedence over those in the URI.
                val credentials = mediaInfo.webDavCredentials
                if (credentials != null) {
                    val overrideUser = credentials.username
                    // Only a non-empty stored username overrides the URI credentials, and the
                    // stored password is then used even if it is empty.
                    if (overrideUser.length > 0) {
                        config = config.copy(username = overrideUser, password = credentials.password)
                    }
                }

                // A connection failure is logged and turned into null rather than being
                // propagated.
                try {
                    client.connect(config)
                } catch (e: Exception) {
                    Timber.w("[MovieHash] WebDAV connect failed: %s", e.javaClass.simpleName)
                    return null
                }
                // The source receives the possibly rebuilt URI, the connected client and the
                // effective config.
                WebDavSubtitleSource(originalUri, client, config, selectionId, mediaInfo.id)
            }

            else -> null
        }
    }
}
