/*
 * Picks one of two remote lookups by mode. 0 fetches a download link through remoteClient; any
 * other value searches subtitles through subtitleClient on the IO dispatcher. The result is
 * returned untyped.
 */
package app.player.ui2

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocalVideoPlayerFragment.remoteLookupJob(mode: Int, itemId: String, serverId: String): Any? {
    return when (mode) {
        0 -> {
            val client = remoteClient.value
            client.fetchDownloadLink(itemId, serverId)
        }
        else -> {
            val client = subtitleClient.value
            withContext(Dispatchers.IO) {
                searchSubtitles(client, itemId, serverId)
            }
        }
    }
}
