/*
 * Keeps resume points in playback_history, identified by mediaPath alone or by mediaPath plus
 * sourceId. Both the Flow queries and the one-shot queries read the same table, so any insert,
 * update or delete here re-emits to observers. Bulk deletes by path are filtered through
 * ACTIVE_INDEXED_MEDIA. For the listed network and cloud source types, that filter only lets a
 * history row be removed while a visible media row for the same path and source still exists.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
interface HistoryDao {

    /**
     * Ordered by lastPlayedDate, so the most recently played comes first. Defaults to 20 rows.
     */
    @Query("SELECT * FROM playback_history ORDER BY lastPlayedDate DESC LIMIT :limit")
    suspend fun getContinueWatching(limit: Int = 20): List<PlaybackHistory>

    /**
     * Same ordering and default limit as getContinueWatching, but re-emitted by Room whenever
     * playback_history changes.
     */
    @Query("SELECT * FROM playback_history ORDER BY lastPlayedDate DESC LIMIT :limit")
    fun getContinueWatchingFlow(limit: Int = 20): Flow<List<PlaybackHistory>>

    /**
     * Matches on path only; if several sources share the path, the first row the cursor yields is
     * returned.
     */
    @Query("SELECT * FROM playback_history WHERE mediaPath = :mediaPath")
    suspend fun getByMediaPath(mediaPath: String): PlaybackHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: PlaybackHistory)

    /**
     * Room matches the row by primary key; if none matches, nothing is written and no error is
     * raised.
     */
    @Update
    suspend fun update(history: PlaybackHistory)

    @Delete
    suspend fun delete(history: PlaybackHistory)

    @Query("DELETE FROM playback_history WHERE mediaPath = :mediaPath")
    suspend fun deleteByMediaPath(mediaPath: String)

    @Query("DELETE FROM playback_history")
    suspend fun deleteAll()

    @Query("SELECT * FROM playback_history")
    suspend fun getAll(): List<PlaybackHistory>

    @Query("SELECT * FROM playback_history")
    fun getAllFlow(): Flow<List<PlaybackHistory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(history: List<PlaybackHistory>)

    @Query("SELECT * FROM playback_history WHERE mediaPath = :mediaPath AND sourceId = :sourceId")
    suspend fun getByMediaPathAndSource(mediaPath: String, sourceId: String): PlaybackHistory?

    @Query("SELECT * FROM playback_history WHERE mediaPath IN (:paths)")
    suspend fun getByMediaPaths(paths: List<String>): List<PlaybackHistory>

    @Query("DELETE FROM playback_history WHERE mediaPath = :mediaPath AND sourceId = :sourceId")
    suspend fun deleteByMediaPathAndSource(mediaPath: String, sourceId: String)

    /**
     * Returns how many rows were removed, 0 for an unknown source.
     */
    @Query("DELETE FROM playback_history WHERE sourceId = :sourceId")
    suspend fun deleteByMediaSourceId(sourceId: String): Int

    @Query("""
        DELETE FROM playback_history
        WHERE mediaPath IN (:mediaPaths) AND $ACTIVE_INDEXED_MEDIA
    """)
    /**
     * A path listed here is still kept when its row is of a listed source type and has no visible
     * media row. For example, an SMB entry whose media was hidden or removed stays.
     */
    suspend fun deleteByMediaPaths(mediaPaths: List<String>): Int

    @Query("""
        DELETE FROM playback_history
        WHERE mediaPath NOT IN (:validPaths) AND $ACTIVE_INDEXED_MEDIA
    """)
    /**
     * Deletes rows whose path is absent from validPaths, under the same source filter. With an
     * empty validPaths the NOT IN test is true for every row, so every row passing the filter is
     * deleted.
     */
    suspend fun deleteOrphanRecords(validPaths: List<String>): Int

    companion object {
        /**
         * Spliced into the query text through the $ template, which works in the annotation
         * because this is a compile-time const. It names playback_history directly, so it only
         * fits queries whose target is that table without an alias.
         */
        const val ACTIVE_INDEXED_MEDIA = """
            (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')
             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath
                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))
        """
    }
}
