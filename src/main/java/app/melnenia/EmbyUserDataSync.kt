/*
 * Writes a played or resume-removed state for one item through ResumeSync and returns the local
 * EMBY history paths tied to the same item and server, or null when the write fails.
 */
package app.melnenia

import app.emby.EmbyItemRef
import app.emby2.ResumeSync
import timber.log.Timber
import emby.EmbyPathParser

class EmbyUserDataSync(
    val repository: PlaybackHistoryDao,
    val userDataDao: ResumeSync,
) {
    suspend fun syncPlayState(item: ContinueWatchingItem, watched: Boolean): List<String>? {
        val seedPath = item.mediaPath
        // Non-EMBY items skip the server write and return only their own path, as on success.
        if (item.sourceType != "EMBY") return listOf(seedPath)
        val seedRef = normalizedEmbyItemRef(seedPath)
        // Prefers the server id parsed from the path, else the item's history source id when not
        // blank.
        val serverId = seedRef?.sourceId ?: item.historySourceId.takeIf { it.isNotBlank() }

        val scopedPaths = linkedSetOf<String>()
        // Without a parsed item or a server id there are no related local rows to collect.
        if (seedRef != null && serverId != null) {
            // Only rows from getRecent(200) are scanned; a row's own sourceId is used when its
            // path has no server id.
            val embyBatch = repository.getRecent(200)
                .filter { row ->
                    row.sourceType == "EMBY" &&
                        normalizedEmbyItemRef(row.mediaPath)?.let { ref ->
                            ref.itemId == seedRef.itemId &&
                                (ref.sourceId ?: row.sourceId) == serverId
                        } == true
                }

            embyBatch.forEach { row ->
                scopedPaths += row.mediaPath
            }
        }

        val success = if (!watched) {
            userDataDao.removeResume(
                item.mediaPath,
                item.historySourceId,
            )
        } else {
            userDataDao.markPlayed(
                item.mediaPath,
                item.historySourceId,
            )
        }
        Timber.d("[EmbyUserData] 服务端写回结果 markWatched=%s ok=%s", watched, success)
        // distinct drops repeats, e.g. path p plus rows {p, q} gives [p, q].
        return if (success) {
            (listOf(item.mediaPath) + scopedPaths).distinct()
        } else {
            null
        }
    }

    // Paths may be stored without the scheme; parsing expects the "emby://" form.
    private fun normalizedEmbyItemRef(path: String): EmbyItemRef? {
        val embyPath = if (!path.startsWith("emby://")) "emby://$path" else path
        return EmbyPathParser.parse(embyPath)?.let { EmbyItemRef(it.sourceId, it.itemId, null) }
    }
}
