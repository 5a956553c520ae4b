/*
 * Merges stored playback progress into media versions. All history rows are fetched in one bulk
 * call keyed by media path and source id. Each item is then copied with a VersionProgress built
 * from its matching row, or with null progress when no row matches.
 */
package app.media6

import app.melnenia.PlaybackHistoryDao
import app.melnenia.HistoryKey
import app.media.sync.MediaSourceStore
import app.media.sync.RemoteApi
import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class HistoryMerger(
    private val scope: RemoteApi,
    private val historyRepository: PlaybackHistoryDao,
    private val sources: List<*>,
    private val playbackSource: MediaSourceStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Attaches the stored playback progress to each item.
     */
    suspend fun mergeWithHistory(items: List<MediaVersion>): List<MediaVersion> {

        // Bulk fetch
        val historyItems = items.map{it.toSourceRef()}
        val historyMap: Map<HistoryKey, PlaybackHistory> =  historyRepository.fetchHistories(historyItems.mapTo(ArrayList()) { HistoryKey(it.mediaPath, it.sourceId) })
        return items.map { item ->
            val ref = item.toSourceRef().let { HistoryKey(it.mediaPath, it.sourceId) }
            // The key is rebuilt the same way as in the bulk request, so a hit needs an equal
            // mediaPath and sourceId.
            val history = historyMap[ref]

            item.copy(
                progress = history?.let {
                    // Both tick values are divided by 10000, so 50000000 becomes 5000; a null
                    // duration stays null.
                    VersionProgress(
                        it.positionTicks/10000,
                        it.durationTicks?.div(10000),
                        it.lastPlayedDate
                    )
                }
            )
        }
    }
}

/** The Kotlin copy of the Java MediaVersion: a new progress, the variant label kept (mask 0x20). */
private fun MediaVersion.copy(progress: VersionProgress?): MediaVersion =
    MediaVersion.copyWith(this, null, progress, 32)
