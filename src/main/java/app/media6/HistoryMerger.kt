package app.media6

import app.melnenia.PlaybackHistoryDao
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
        // One bulk lookup for all items rather than one query per item.
        val historyMap: Map<MediaSourceRef, PlaybackHistory> =  historyRepository.fetchHistories(historyItems)
        return items.map { item ->
            val ref = item.toSourceRef()
            val history = historyMap[ref]

            // Items with no stored history get null progress, replacing any progress they carried.
            item.copy(
                progress = history?.let {
                    // Ticks are divided by 10,000: 600,000,000 ticks become 60,000. A null
                    // duration stays null.
                    VersionProgress(
                        lastPosition = it.positionTicks/10000,
                        duration = it.durationTicks?.div(10000),
                        lastPlayed = it.lastPlayedDate
                    )
                }
            )
        }
    }
}
