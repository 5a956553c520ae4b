/*
 * Declares a playback-history store whose abstract queries (a flow of all rows, lookup by id or by
 * source id, delete and upsert) are combined by default methods. Lookups and deletions by key go
 * through find, which fetches the row stored under the key and keeps it only when its sourceId
 * matches, so rows owned by another source are neither returned nor deleted.
 */
package continuewatching

import com.garretec.tv.data.database.entity.PlaybackHistory
import uj.i0_2
import ym.s_2

@i0_2
interface PlaybackHistoryDao {

    fun getHistoryFlow(): s_2<List<PlaybackHistory>>

    suspend fun getById(id: Int): PlaybackHistory?

    suspend fun findBySourceId(sourceId: String): PlaybackHistory?

    suspend fun deleteBySourceId(sourceId: String)

    suspend fun upsert(history: PlaybackHistory)

    /**
     * Find the playback histories matching the given keys.
     * Returns a map from key to PlaybackHistory.
     */
    suspend fun findAll(keys: ArrayList<MediaProgressInfo>): Map<MediaProgressInfo, PlaybackHistory> {
        val results = mutableMapOf<MediaProgressInfo, PlaybackHistory>()

        // Keys without a matching row are left out, so the map can be smaller than the list, and
        // an empty list gives an empty map.
        keys.forEach { key ->
            find(key.key, key.sourceId)?.let {
                results[key] = it
            }
        }

        return results
    }

    /**
     * Find the playback history stored under [key], only if it belongs to [sourceId].
     */
    suspend fun find(key: String, sourceId: String): PlaybackHistory? {
        val history = findBySourceId(key)
        // A missing row and a row with a different sourceId both give null.
        return if (history?.sourceId == sourceId) history else null
    }

    suspend fun discard(key: String, sourceId: String) {
        if (find(key, sourceId) != null) deleteBySourceId(key)
    }

    suspend fun discardEntry(key: String, sourceId: String) {
        if (find(key, sourceId) != null) deleteBySourceId(key)
    }

    suspend fun saveHistory(history: PlaybackHistory, oldKey: HistoryKey) {
        upsert(history)
    }
}
