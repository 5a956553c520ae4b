/*
 * Caches semantic results per original title and drops entries created before a given time.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.SemanticCacheEntity

@Dao
interface SemanticCacheDao {

    @Query("SELECT * FROM semantic_cache WHERE originalTitle = :title")
    suspend fun getByTitle(title: String): SemanticCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: SemanticCacheEntity)

    /**
     * Entries whose created_at equals timestamp are kept, since the test is strictly less than.
     */
    @Query("DELETE FROM semantic_cache WHERE created_at < :timestamp")
    suspend fun deleteOldCache(timestamp: Long)

    @Query("SELECT COUNT(*) FROM semantic_cache")
    suspend fun getCount(): Int
}
