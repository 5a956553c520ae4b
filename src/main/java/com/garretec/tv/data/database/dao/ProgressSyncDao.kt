package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity

@Dao
interface ProgressSyncDao {
    /**
     * One sync state row is read per userId.
     */
    @Query("SELECT * FROM progress_sync_state WHERE userId = :userId")
    suspend fun getState(userId: Long): ProgressSyncStateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertState(row: ProgressSyncStateEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertOutbox(row: ProgressOutboxEntity)

    @Query("SELECT * FROM progress_outbox WHERE userId = :userId AND key = :key LIMIT 1")
    suspend fun getOutbox(userId: Long, key: String): ProgressOutboxEntity?

    @Query("SELECT COUNT(*) FROM progress_outbox WHERE userId = :userId AND key = :key AND status != 'DEAD'")
    suspend fun countOutbox(userId: Long, key: String): Int

    /**
     * DEAD and ACKED rows are excluded. Ordering by localSeq sends the oldest queued changes first, at
     * most limit per call.
     */
    @Query("SELECT * FROM progress_outbox WHERE userId = :userId AND status NOT IN ('DEAD', 'ACKED') AND nextRetryAt <= :now ORDER BY localSeq ASC LIMIT :limit")
    suspend fun dueOutbox(userId: Long, now: Long, limit: Int): List<ProgressOutboxEntity>

    /**
     * Marks every non-DEAD row for the key up to localSeq as ACKED, so acknowledging a later
     * sequence also covers earlier ones. Returns the number of rows changed.
     */
    @Query("UPDATE progress_outbox SET status = 'ACKED' WHERE userId = :userId AND key = :key AND localSeq <= :localSeq AND status != 'DEAD'")
    suspend fun ackOutbox(userId: Long, key: String, localSeq: Long): Int

    /**
     * Sets FAILED on every row for the key that is not ACKED, and stores nextRetryAt in updatedAt as well.
     */
    @Query("UPDATE progress_outbox SET status = 'FAILED', attemptCount = :attempts, nextRetryAt = :nextRetryAt, updatedAt = :nextRetryAt WHERE userId = :userId AND key = :key AND status != 'ACKED'")
    suspend fun updateRetry(userId: Long, key: String, attempts: Int, nextRetryAt: Long)

    /**
     * Considers FAILED rows only; null when none are waiting.
     */
    @Query("SELECT MIN(nextRetryAt) FROM progress_outbox WHERE userId = :userId AND status = 'FAILED'")
    suspend fun nextRetryAt(userId: Long): Long?

    @Query("SELECT MAX(localSeq) FROM progress_outbox WHERE userId = :userId")
    suspend fun maxLocalSeq(userId: Long): Long?

    /**
     * One more failed send of the queued row localSeq: its next try moves back by 30 s doubled per
     * earlier attempt, capped at 30 min, with 0.8-1.2 jitter. Returns that delay (0 when the row is
     * gone).
     */
    suspend fun bumpOutbox(userId: Long, localSeq: Long, now: Long): Long {
        val row = dueOutbox(userId, Long.MAX_VALUE, Int.MAX_VALUE).firstOrNull { it.localSeq == localSeq } ?: return 0L
        val cappedMs = minOf(1800000L, 30000L shl row.attempts.coerceIn(0, 10)).toDouble()
        val delayMs = ((Math.random() * 0.4 + 0.8) * cappedMs).toLong()
        updateRetry(userId, row.contentKeyLocal, row.attempts + 1, now + delayMs)
        return delayMs
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCloud(row: CloudProgressEntity)

    /**
     * Every row of the user not yet applied locally, in one call.
     */
    @Query("SELECT * FROM cloud_progress WHERE userId = :userId AND appliedLocally = 0")
    suspend fun pendingCloud(userId: Long): List<CloudProgressEntity>

    @Query("SELECT * FROM cloud_progress WHERE userId = :userId AND contentKey = :key LIMIT 1")
    suspend fun getCloud(userId: Long, key: String): CloudProgressEntity?

    @Query("SELECT * FROM cloud_progress WHERE userId = :userId AND appliedMediaPath = :mediaPath LIMIT 1")
    suspend fun cloudAppliedTo(userId: Long, mediaPath: String): CloudProgressEntity?

    @Query("SELECT * FROM media WHERE localPath = :path AND isHidden = 0 LIMIT 1")
    suspend fun mediaByPath(path: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = :path AND sourceId = :sourceId AND isHidden = 0 LIMIT 1")
    suspend fun mediaByPathAndSource(path: String, sourceId: String): MediaEntity?

    @Query("SELECT * FROM media WHERE tmdbId = :tmdbId AND isHidden = 0")
    suspend fun mediaByTmdbId(tmdbId: Int): List<MediaEntity>
}
