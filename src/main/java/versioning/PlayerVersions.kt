package versioning

import android.net.Uri

/**
 * Versions of one title (several files or editions of the same episode or film) as the player
 * names them in its logs (written from its caller, PlayerUrlResolver's progress-restore log).
 */
object PlayerVersions {
    /** The version key carried by a source URL ("version" query parameter), or "default". */
    @JvmStatic
    fun versionOf(source: String): String =
        runCatching { Uri.parse(source).getQueryParameter("version") }.getOrNull()?.takeIf { it.isNotBlank() } ?: "default"
}
