package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garretec.tv.data.database.entity.SegmentEntity

/**
 * Cached intro, outro and recap segments of an episode, keyed by IMDb id, season and episode.
 */
@Dao
abstract class SegmentDao {
    @Query("SELECT * FROM episode_segment WHERE imdbId = :imdbId AND season = :season AND episode = :episode")
    abstract suspend fun get(imdbId: String, season: Int, episode: Int): List<SegmentEntity>

    @Query("DELETE FROM episode_segment WHERE imdbId = :imdbId AND season = :season AND episode = :episode")
    abstract suspend fun delete(imdbId: String, season: Int, episode: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(segments: List<SegmentEntity>)

    /**
     * Replaces the episode's cached segments in one transaction, so readers never see the episode
     * with its old rows gone and the new ones not yet written.
     */
    @Transaction
    open suspend fun replaceInTransaction(imdbId: String, season: Int, episode: Int, segments: List<SegmentEntity>) {
        delete(imdbId, season, episode)
        insertAll(segments)
    }
}
