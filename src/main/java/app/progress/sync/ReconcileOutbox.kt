package app.progress.sync

import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import kotlin.jvm.internal.Ref

/**
 * Handles a [ProgressBatchResponse]. It ACKs the outbox rows that were in the batch
 * according to each result's status, counts the statuses, updates `progress_cloud`
 * from any returned [ProgressRecord], and stores the clock-skew value.
 *
 * The accepted|stale|invalid path:
 * - accepted → ACK + `upsertCloud(record.copy(acknowledged = true))`. If the ACK removed
 *   nothing, a newer local event for the same key is still pending and gets logged.
 * - stale → ACK + [ProgressSyncManager.applyCloudRecommendation] on the returned record.
 * - any other status (invalid) → ACK + drop, logged with reason.
 */
internal class ReconcileOutbox(
    private val repository: ProgressSyncManager,
    private val userId: Long,
    private val localClockMs: Long,
    private val log: ArrayList<String>,
    private val batchResponse: ProgressBatchResponse,
    private val outboxByLocalSeq: Map<Long, ProgressOutboxEntity>,
    private val statusCounts: LinkedHashMap<String, Int>,
    /** Set to true when a stale result's cloud row was applied or hidden. */
    private val changedSink: Ref.BooleanRef
) {
    suspend fun run() {
        val dao = repository.progressSyncDao
        val s = dao.getState(userId) ?: ProgressSyncStateEntity(userId = userId)
        // The stored skew is exactly the localClockMs passed in; the previous value is only
        // compared against it for logging.
        val newSkewMs = localClockMs
        // Only log skew changes of more than a minute.
        if (kotlin.math.abs(s.skewMs - newSkewMs) > 60_000L) {
            log += "skew ${s.skewMs}→${newSkewMs}ms"
        }
        // State is written before any result is handled, so lastSyncAtMs and skewMs advance even
        // when results is empty or every result is skipped.
        dao.upsertState(
            s.copy(lastSyncAtMs = System.currentTimeMillis(), skewMs = newSkewMs)
        )

        for (res in batchResponse.results) {
            // Results whose localSeq was not in this batch are skipped and left out of
            // statusCounts.
            val pr = outboxByLocalSeq[res.localSeq] ?: continue
            val statusLower = res.status
            statusCounts[statusLower] = (statusCounts[statusLower] ?: 0) + 1
            // Status is matched exactly as received, so any other spelling or letter case falls to
            // the drop branch.
            when (statusLower) {
                "accepted" -> {
                    // The ACK matches both key and localSeq; a count of 0 means no outbox row with
                    // that seq remained.
                    val acked = dao.ackOutbox(userId, pr.contentKeyLocal, pr.localSeq) > 0
                    // With no record returned, the outbox row is still ACKed but progress_cloud is
                    // left unchanged.
                    res.record?.let { rec ->
                        repository.cloudEntityFor(userId, rec)
                            ?.let { dao.upsertCloud(it.copy(acknowledged = true)) }
                    }
                    if (!acked) {
                        // A newer local edit for this key is still in the outbox.
                        log += "${pr.contentKeyLocal} accepted but newer local event pending"
                    }
                }
                "stale" -> {
                    // ACK regardless; the server returned its own row for this key.
                    val acked = dao.ackOutbox(userId, pr.contentKeyLocal, pr.localSeq) > 0
                    res.record?.let { rec ->
                        val cloud = repository.cloudEntityFor(userId, rec)
                        // If no cloud entity can be built, the row stays ACKed and no log line is
                        // written.
                        if (cloud != null) {
                            val out = repository.applyCloudRecommendation(userId, cloud, localClockMs)
                            // The outcome is checked by substring, so any outcome text containing
                            // either word marks a change.
                            if (out.contains("applied") || out.contains("hidden")) {
                                changedSink.element = true
                            }
                            log += "${pr.contentKeyLocal} stale(acked=$acked) remote=${rec.deviceName ?: "-"}@${rec.positionMs / 1000}s → $out"
                        }
                    }
                }
                else -> {
                    // invalid (or any other status) — drop outbox entry, log reason.
                    dao.ackOutbox(userId, pr.contentKeyLocal, pr.localSeq)
                    // The ACK count is ignored here; the row is logged as dropped either way.
                    log += "${pr.contentKeyLocal} INVALID reason=${res.reason ?: "-"} dropped"
                }
            }
        }
    }
}
