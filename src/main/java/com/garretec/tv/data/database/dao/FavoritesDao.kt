/*
 * Stores favourites as (tmdbId, mediaType) pairs with a sort order and a sync status. The same
 * pair is the key for lookup, delete and both update queries. It also asks the separate media
 * table which favourited titles have a playable, non-hidden copy. Each of the two availability
 * queries accepts a row whose sourceType is in the fixed list or whose localPath starts with one
 * of the three fixed prefixes.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.Favorite
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoritesDao {

    /**
     * Room re-runs this query and emits a new list whenever the favorites table changes. Rows with
     * equal sortOrder show the most recently added first.
     */
    @Query("SELECT * FROM favorites ORDER BY sortOrder ASC, addedAt DESC")
    fun getAllFlow(): Flow<List<Favorite>>

    @Query("SELECT * FROM favorites ORDER BY sortOrder ASC, addedAt DESC")
    suspend fun getAll(): List<Favorite>

    /**
     * The status is matched as the literal text 'PENDING', so updateSyncStatus must be given
     * exactly that string for a row to be picked up here.
     */
    @Query("SELECT * FROM favorites WHERE syncStatus = 'PENDING'")
    suspend fun getBySyncStatusPending(): List<Favorite>

    /**
     * LIMIT 1 returns a single row even if duplicates of the pair exist, and null when there is
     * none.
     */
    @Query("SELECT * FROM favorites WHERE tmdbId = :tmdbId AND mediaType = :mediaType LIMIT 1")
    suspend fun getByTmdbId(tmdbId: Int, mediaType: String): Favorite?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: Favorite)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(favorites: List<Favorite>)

    @Query("DELETE FROM favorites WHERE tmdbId = :tmdbId AND mediaType = :mediaType")
    suspend fun deleteByTmdbId(tmdbId: Int, mediaType: String)

    @Query("DELETE FROM favorites")
    suspend fun deleteAll()

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE tmdbId = :tmdbId AND mediaType = :mediaType)")
    suspend fun isFavorite(tmdbId: Int, mediaType: String): Boolean

    @Query("""
        SELECT DISTINCT tmdbId FROM media
        WHERE tmdbId IN (:tmdbIds) AND isHidden = 0
        AND (sourceType IN ('SMB','BAIDUPAN','UPNP','DLNA','GUANGYAPAN','PAN123','WEBDAV','QUARK')
             OR localPath LIKE 'http://127.0.0.1:2048%' OR localPath LIKE 'magnet:%' OR localPath LIKE 'ed2k://%')
    """)
    /**
     * Looks in media, not favorites, and returns each available id once thanks to DISTINCT. Ids
     * missing from the result have no visible row that meets the source test, and an empty input
     * list matches nothing.
     */
    suspend fun findAvailableTmdbIds(tmdbIds: List<Int>): List<Int>

    @Query("""
        SELECT DISTINCT seriesName FROM media
        WHERE type = 'TV' AND seriesName IN (:seriesNames) AND isHidden = 0
        AND (sourceType IN ('SMB','BAIDUPAN','UPNP','DLNA','GUANGYAPAN','PAN123','WEBDAV','QUARK')
             OR localPath LIKE 'http://127.0.0.1:2048%' OR localPath LIKE 'magnet:%' OR localPath LIKE 'ed2k://%')
    """)
    /**
     * Matches by exact seriesName and only for rows of type 'TV', so a film or an entry whose name
     * differs in spelling or case is not returned.
     */
    suspend fun findAvailableSeriesByNames(seriesNames: List<String>): List<String>

    /**
     * Touches only the row for the given pair; nothing changes if it is absent.
     */
    @Query("UPDATE favorites SET syncStatus = :syncStatus WHERE tmdbId = :tmdbId AND mediaType = :mediaType")
    suspend fun updateSyncStatus(tmdbId: Int, mediaType: String, syncStatus: String)

    /**
     * Both title and posterPath are overwritten together; neither can be left unchanged by this
     * call.
     */
    @Query("UPDATE favorites SET title = :title, posterPath = :posterPath WHERE tmdbId = :tmdbId AND mediaType = :mediaType")
    suspend fun updateMetadata(tmdbId: Int, mediaType: String, title: String, posterPath: String)
}
