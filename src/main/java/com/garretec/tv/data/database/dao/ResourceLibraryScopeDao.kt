/*
 * Stores library scopes per source and toggles each scope's isMembershipReady flag by id.
 * Observers of observeBySourceId get a new list after any insert, delete or flag change in the
 * table.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import kotlinx.coroutines.flow.Flow

/** Scope DAO */
@Dao
interface ResourceLibraryScopeDao {
    /**
     * REPLACE overwrites an existing scope with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scope: ResourceLibraryScopeEntity)

    @Query("SELECT * FROM resource_library_scopes WHERE sourceId = :sourceId")
    fun observeBySourceId(sourceId: String): Flow<List<ResourceLibraryScopeEntity>>

    @Query("SELECT * FROM resource_library_scopes WHERE sourceId = :sourceId")
    suspend fun getBySourceId(sourceId: String): List<ResourceLibraryScopeEntity>

    @Query("SELECT * FROM resource_library_scopes WHERE id = :id")
    suspend fun getById(id: String): ResourceLibraryScopeEntity?

    @Query("DELETE FROM resource_library_scopes WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Has no effect when the id is absent; markMembershipUnready below clears the same flag.
     */
    @Query("UPDATE resource_library_scopes SET isMembershipReady = 1 WHERE id = :id")
    suspend fun markMembershipReady(id: String)

    @Query("UPDATE resource_library_scopes SET isMembershipReady = 0 WHERE id = :id")
    suspend fun markMembershipUnready(id: String)
}
