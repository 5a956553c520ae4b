/*
 * Reads and writes rows of the episode_locks table, keyed in lookups by parentPath, tmdbId or
 * mediaType. Ageing is handled by a timestamp in locked_at: getOldLocks and deleteOldLocks take
 * the same cutoff, so calling them in that order lists exactly the rows that will then be removed.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.EpisodeLockEntity

@Dao
interface EpisodeLockDao {

    @Query("SELECT * FROM episode_locks WHERE parentPath = :parentPath")
    suspend fun getByPath(parentPath: String): EpisodeLockEntity?

    @Query("SELECT * FROM episode_locks")
    suspend fun getAll(): List<EpisodeLockEntity>

    @Query("SELECT * FROM episode_locks WHERE tmdbId = :tmdbId")
    suspend fun getByTmdbId(tmdbId: Int): List<EpisodeLockEntity>

    @Query("SELECT * FROM episode_locks WHERE mediaType = :mediaType")
    suspend fun getByMediaType(mediaType: String): List<EpisodeLockEntity>

    /**
     * REPLACE deletes any existing row that clashes on a primary or unique key before inserting,
     * so saving a lock again overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lock: EpisodeLockEntity)

    @Query("DELETE FROM episode_locks WHERE parentPath = :parentPath")
    suspend fun delete(parentPath: String)

    @Query("DELETE FROM episode_locks")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM episode_locks")
    suspend fun getCount(): Int

    @Query("SELECT * FROM episode_locks WHERE locked_at < :beforeTimestamp")
    suspend fun getOldLocks(beforeTimestamp: Long): List<EpisodeLockEntity>

    /**
     * The comparison is strictly less than, so a lock stamped exactly at beforeTimestamp survives.
     * Returns the number of rows deleted, 0 when none are older.
     */
    @Query("DELETE FROM episode_locks WHERE locked_at < :beforeTimestamp")
    suspend fun deleteOldLocks(beforeTimestamp: Long): Int

    @Query("DELETE FROM episode_locks WHERE tmdbId = :tmdbId")
    suspend fun deleteByTmdbId(tmdbId: Int)
}
