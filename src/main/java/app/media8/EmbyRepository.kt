package app.media8

import android.content.Context
import android.net.Uri
import app.baidu.PanelItem
import java.io.File
import java.util.Locale

/**
 * Turns a playback path of the local player into a URL the player can open (written from its
 * callers: app.player2.PlayerUrlResolver and the suspend frames in this package, MediaContinuation
 * and StreamContinuation, which hold resolveMedia's inputs: the path, the source id, the cache and
 * transcode flags and the wanted Baidu quality).
 *
 * Local files, content URIs, SMB and plain HTTP(S) paths are opened as they are: the player's
 * data source factory reads them. A local file that is gone gives NotFound. Paths of the other
 * schemes (emby://, webdav://, the cloud drives) need their source's resolver, which is not in
 * reach of this class yet; they give a ResolveError that names the scheme.
 */
class EmbyRepository(private val context: Context) {

    suspend fun resolveMedia(
        path: String,
        sourceId: String?,
        useCache: Boolean,
        transcode: Boolean,
        quality: PanelItem?,
    ): ResolveResult {
        val uri = Uri.parse(path)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: ""
        return when (scheme) {
            "", "file" -> {
                val file = File(if (scheme == "") path else uri.path ?: "")
                if (!file.exists()) NotFound(path) else Success(Uri.fromFile(file).toString(), emptyMap<String, String>(), null, null)
            }
            "content", "http", "https", "smb" -> Success(path, emptyMap<String, String>(), null, null)
            "webdav", "dav" -> WebDavMissingUrl(path)
            else -> ResolveError(UnsupportedOperationException("no resolver for $scheme:// paths (source=$sourceId cache=$useCache transcode=$transcode quality=$quality)"))
        }
    }
}
