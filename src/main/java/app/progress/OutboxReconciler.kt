package app.progress

import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import kotlin.jvm.internal.Ref

/**
 * Records the skew in the sync state, then walks through the server's batch results
 * and reconciles the local outbox + cloud mirror per accepted / stale / invalid:
 *   - accepted: ack the outbox row, then upsert the mirror ONLY if the server
 *     returned a record.
 *   - stale:    ack + fold the server's `record` into the mirror, then
 *     applyRemoteProgress.
 *   - invalid:  ack (drop from outbox).
 */
internal suspend fun reconcileOutbox(
    repository: ProgressSyncManager,
    userId: Long,
    serverTimeMs: Long,
    report: ArrayList<String>,
    batch: app.progress.ProgressBatchResponse,
    outboxByKey: Map<Long, ProgressOutboxEntity>,
    statusCounts: LinkedHashMap<String, Int>,
    changedFlag: Ref.BooleanRef,
) {
    // The sync state is read and written once, before any batch result is processed.
    val dao = repository.progressSyncDao
    val state = dao.getState(userId) ?: ProgressSyncStateEntity(userId = userId)
    val drift = serverTimeMs - state.skewMs
    // This compares against the stored skewMs, which is then overwritten with serverTimeMs. For
    // example, a stored 1_000_000 and a server time of 1_070_000 give a drift of 70_000, which
    // exceeds 60_000 and adds a report line.
    if (kotlin.math.abs(drift) > 60_000L) {
        report.add("skew ${state.skewMs}→${serverTimeMs}ms")
    }
    dao.upsertState(
        state.copy(
            skewMs = serverTimeMs,
            lastBatchAt = System.currentTimeMillis(),
        )
    )

    for (br in batch.results) {
        // Results whose localSeq has no outbox row are skipped and left out of statusCounts.
        val row = outboxByKey[br.localSeq] ?: continue
        // Counting happens before the branch, so unrecognised statuses are counted too.
        statusCounts[br.status] = (statusCounts[br.status] ?: 0) + 1
        when (br.status) {
            "accepted" -> {
                // Fold in the server's record only when it returned one.
                val acked = dao.ackOutbox(userId, row.contentKeyLocal, row.localSeq)
                val serverRecord = br.record
                if (serverRecord != null) {
                    repository.mergeCloudProgress(userId, serverRecord)?.let { cloud ->
                        dao.upsertCloud(cloud.copy(pendingSync = true))
                    }
                }
                // An ack count of zero or less means no outbox row matched this localSeq.
                if (acked <= 0) {
                    report.add("${row.contentKeyLocal} accepted but newer local event pending")
                }
            }
            "stale" -> {
                // The ack happens even when the server sent no record. A missing record or a null
                // merge adds no report line.
                val acked = dao.ackOutbox(userId, row.contentKeyLocal, row.localSeq)
                br.record?.let { serverRecord ->
                    repository.mergeCloudProgress(userId, serverRecord)
                        ?.let { cloud ->
                            val action = repository.applyRemoteProgress(userId, cloud, serverTimeMs)
                            if (action.contains("applied") ||
                                action.contains("hidden")
                            ) changedFlag.element = true
                            report.add(
                                "${row.contentKeyLocal} stale(acked=${acked > 0}) remote=${serverRecord.deviceName ?: "-"}@${serverRecord.positionMs / 1000}s → $action"
                            )
                        }
                }
            }
            else -> {
                // Invalid: ack to drop it from the outbox.
                dao.ackOutbox(userId, row.contentKeyLocal, row.localSeq)
                // Every status other than "accepted" or "stale" ends up here.
                report.add(
                    "${row.contentKeyLocal} INVALID reason=${br.reason ?: "-"} dropped"
                )
            }
        }
    }
}
