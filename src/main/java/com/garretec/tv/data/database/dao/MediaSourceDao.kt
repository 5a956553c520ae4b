/*
 * Persists configured media sources, reading them by id, type or duplicate keys and updating scan,
 * validation and scraping state through column-level UPDATEs that leave other fields untouched.
 * The conditional updates depend on the enabled and status columns: validation writes need an
 * enabled source with status 0, and scraping progress needs an enabled source.
 * getSourcesNeedingMigration lists SMB rows lacking canonicalIdentity, and markAsMigrated fills
 * that column per id.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.flow.Flow

/**
 * 媒体源DAO
 */
@Dao
@RewriteQueriesToDropUnusedColumns
interface MediaSourceDao {

    /**
     * Room emits a fresh, name-sorted list each time media_sources changes.
     */
    @Query("SELECT * FROM media_sources ORDER BY name ASC")
    fun getAllSources(): Flow<List<MediaSourceEntity>>

    @Query("SELECT * FROM media_sources ORDER BY name ASC")
    suspend fun getAllSourcesOnce(): List<MediaSourceEntity>

    @Query("SELECT * FROM media_sources WHERE type = :type ORDER BY name ASC")
    suspend fun getSourcesByType(type: String): List<MediaSourceEntity>

    @Query("SELECT * FROM media_sources WHERE id = :id")
    suspend fun getSourceById(id: String): MediaSourceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSource(source: MediaSourceEntity)

    /**
     * REPLACE removes any clashing row first, so re-importing a source by the same key overwrites
     * it wholesale.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSources(sources: List<MediaSourceEntity>)

    @Update
    suspend fun updateSource(source: MediaSourceEntity)

    @Query("DELETE FROM media_sources WHERE id = :id")
    suspend fun deleteSourceById(id: String)

    @Query("DELETE FROM media_sources")
    suspend fun deleteAllSources()

    /**
     * lastScannedAt and both error columns take the given values even when null, while COALESCE
     * keeps the stored itemCount when itemCount is null. For example, a stored count of 42 with
     * itemCount = null stays 42.
     */
    @Query("UPDATE media_sources SET lastScannedAt = :lastScanned, lastErrorCode = :lastErrorCode, lastErrorMessage = :lastErrorMsg, itemCount = COALESCE(:itemCount, itemCount) WHERE id = :id")
    suspend fun updateSourceStatus(id: String, lastScanned: Long?, lastErrorCode: Int, lastErrorMsg: String?, itemCount: Int?)

    @Query("SELECT COUNT(*) FROM media_sources")
    suspend fun getSourceCount(): Int

    // 查找重复的媒体源（同类型 + 同baseUrl）
    @Query("""
        SELECT * FROM media_sources
        WHERE type = :type AND baseUrl = :baseUrl
        LIMIT 1
    """)
    /**
     * An exact, case-sensitive text match on baseUrl; URLs that differ only by case or a trailing
     * slash are not treated as duplicates.
     */
    suspend fun findDuplicate(type: String, baseUrl: String): MediaSourceEntity?

    // 查找SMB重复（同host + 同port + 同shareName）
    @Query("""
        SELECT * FROM media_sources
        WHERE type = 'SMB' AND smbHost = :host AND smbPort = :port AND smbShareName = :shareName
        LIMIT 1
    """)
    suspend fun findSmbDuplicate(host: String, port: Int, shareName: String): MediaSourceEntity?

    // 查找 SMB 共享（host + port + shareName）
    @Query("""
        SELECT * FROM media_sources
        WHERE type = 'SMB' AND smbHost = :host AND smbPort = :port AND smbShareName = :shareName
        LIMIT 1
    """)
    /**
     * Runs the same SQL as findSmbDuplicate and returns the same row.
     */
    suspend fun findByHostAndShare(host: String, port: Int, shareName: String): MediaSourceEntity?

    // 更新验证状态（独立列更新，不影响其他字段）
    // 仅对已启用且空闲的源生效，返回受影响的行数
    @Query("""
        UPDATE media_sources
        SET lastValidatedAt = strftime('%s','now'),
            lastValidatedSourceType = :sourceType,
            lastValidatedCredentials = :expectedCredentials,
            lastErrorCode = :errorCode,
            lastErrorMessage = :errorMessage
        WHERE id = :id AND enabled = 1 AND status = 0
    """)
    /**
     * strftime('%s','now') stores seconds since the epoch, not milliseconds. A return of 0 means
     * the row was missing, disabled or not at status 0, and nothing was written.
     */
    suspend fun updateValidationStatus(id: String, sourceType: String, expectedCredentials: String?, errorCode: Int, errorMessage: String?): Int

    // 按未隐藏的媒体数重新计算 itemCount
    @Query("""
        UPDATE media_sources
        SET itemCount = (
            SELECT COUNT(*) FROM media
            WHERE sourceId = :sourceId AND isHidden = 0
        )
        WHERE id = :sourceId
    """)
    /**
     * The correlated subquery counts only non-hidden media of this source, so a source with none
     * visible gets 0 rather than keeping its old count.
     */
    suspend fun refreshVisibleItemCount(sourceId: String)

    // 更新刮削进度
    @Query("""
        UPDATE media_sources
        SET scrapedCount = :count, status = :status
        WHERE id = :id AND enabled = 1
    """)
    /**
     * Silently does nothing for a disabled or unknown source, since no row count is returned.
     */
    suspend fun updateScrapingProgress(id: String, count: Int, status: Int)

    // 查找需要迁移的旧数据（canonical 字段为空但 smb 旧字段有值）
    @Query("""
        SELECT * FROM media_sources
        WHERE type = 'SMB' AND smbHost IS NOT NULL AND smbHost != ''
        AND smbShareName IS NOT NULL AND smbShareName != ''
        AND (canonicalIdentity IS NULL OR canonicalIdentity = '')
    """)
    /**
     * Selects SMB rows that have a non-empty host and share but an empty or null
     * canonicalIdentity; these are the inputs for markAsMigrated.
     */
    suspend fun getSourcesNeedingMigration(): List<MediaSourceEntity>

    // 标记 canonical 字段已迁移（仅在 canonicalIdentity 为空时执行）
    @Query("""
        UPDATE media_sources
        SET canonicalIdentity = type || '://' || LOWER(COALESCE(smbHost,'')) || ':' || COALESCE(smbPort, 445) || '/' || LOWER(COALESCE(smbDomain,'')) || '/' || COALESCE(smbShareName,'')
        WHERE id = :id AND (canonicalIdentity IS NULL OR canonicalIdentity = '')
    """)
    suspend fun markAsMigrated(id: String)
}
