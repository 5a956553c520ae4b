package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.MediaVersionPreference

/**
 * 多版本选择偏好持久化
 */
@Dao
interface MediaVersionPreferenceDao {

    /** 查询某媒体的版本偏好 */
    @Query("SELECT * FROM media_version_preferences WHERE tmdbId = :tmdbId AND mediaType = :mediaType")
    suspend fun get(tmdbId: Int, mediaType: String): MediaVersionPreference?

    /** 保存版本偏好 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(preference: MediaVersionPreference)

    /** 清空已删除媒体源的 sourceId */
    @Query("UPDATE media_version_preferences SET sourceId = NULL WHERE sourceId NOT IN (SELECT id FROM media_sources)")
    suspend fun cleanDeletedSources()
}
