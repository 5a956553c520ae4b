/*
 * Room DAO for playback history rows. Its default methods are all built on findById, deleteById
 * and insert.
 */
package app.melnenia

import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlinx.coroutines.flow.Flow
import androidx.room.Dao

@Dao
interface PlaybackHistoryDao {

    suspend fun findById(id: String): PlaybackHistory?

    /** The row of a media path under one source (the player's and the repository's lookup). */
    suspend fun findOne(mediaPath: String, sourceId: String): PlaybackHistory?

    suspend fun insert(history: PlaybackHistory)

    suspend fun deleteById(id: String)

    fun observeAll(): Flow<List<PlaybackHistory>>

    suspend fun getRecent(limit: Int): List<PlaybackHistory>

    /**
     * Looks up by id alone, then returns the row only if its sourceId matches.
     */
    suspend fun findBySourceId(id: String, sourceId: String): PlaybackHistory? =
        findById(id)?.takeIf { it.sourceId == sourceId }

    /**
     * Deletes by id; sourceId is not consulted.
     */
    suspend fun deleteBySourceId(id: String, sourceId: String) {
        deleteById(id)
    }

    /**
     * Deletes by itemId; sourceId is not consulted.
     */
    suspend fun deleteByItemId(itemId: String, sourceId: String) {
        deleteById(itemId)
    }

    /**
     * Stores the row with insert; syncEvent is not used.
     */
    suspend fun save(progress: PlaybackHistory, syncEvent: ProgressSyncEvent?) {
        insert(progress)
    }

    /**
     * Keeps the order of keys; keys without a matching row are left out, and a repeated key keeps
     * one entry.
     */
    suspend fun fetchHistories(keys: ArrayList<HistoryKey>): Map<HistoryKey, PlaybackHistory> {
        var out = LinkedHashMap<HistoryKey, PlaybackHistory>()
        for (key in keys) {
            findBySourceId(key.mediaPath, key.sourceId)?.let { hist ->
                out[key] = hist
            }
        }
        return out
    }
}
