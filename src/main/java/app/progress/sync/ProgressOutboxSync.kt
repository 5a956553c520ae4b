/*
 * Keeps one account's progress outbox moving. retryOutbox reschedules failed rows with a growing,
 * jittered delay and reports the longest delay through the shared backoff ref. pullCloud applies
 * pending cloud rows with the account's stored clock skew. It counts every pulled row, but lists
 * only those whose result passes the check below.
 */
package app.progress.sync

import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import kotlin.jvm.internal.Ref

class ProgressOutboxSync(
    private val repository: ProgressSyncRepository,
    private val accountId: Long,
) {
    suspend fun retryOutbox(
        rows: List<ProgressOutboxEntity>,
        backoff: Ref.LongRef,
        nowMs: Long,
    ) {
        val dao = repository.progressSyncDao
        for (row in rows) {
            // A row missing from the outbox when it is re-read is skipped without changing
            // backoff.
            val current = dao.getOutbox(accountId, row.contentKeyLocal) ?: continue
            val attempts = current.attempts
            // Exponential backoff from 30 s, capped at 30 min, with 0.8–1.2 jitter.
            val cappedMs = minOf(1800000L, 30000L shl attempts.coerceIn(0, 10)).toDouble()
            val delayMs = ((Math.random() * 0.4 + 0.8) * cappedMs).toLong()
            // Across all rows, backoff holds the largest delay, including any value it held
            // before.
            backoff.element = maxOf(backoff.element, delayMs)
            dao.updateRetry(
                accountId,
                row.contentKeyLocal,
                attempts + 1,
                nowMs + delayMs,
            )
        }
    }

    suspend fun pullCloud(pulled: Ref.IntRef, applied: ArrayList<String>) {
        val dao = repository.progressSyncDao
        val state = dao.getState(accountId)
        // With no state row the skew is 0.
        val skew = state?.skewMs ?: 0L
        val rows = dao.pendingCloud(accountId)
        // The count covers all pending rows, whether or not they are listed as applied.
        pulled.element = rows.size
        for (cloud in rows) {
            val changed = repository.applyCloudEntity(accountId, cloud, skew)
            if (kotlin.text.a0_2.F0(changed, "applied", false) ||
                kotlin.text.a0_2.F0(changed, "hidden", false)
            ) {
                applied += "${cloud.contentKey} \u2192 $changed"
            }
        }
    }
}
