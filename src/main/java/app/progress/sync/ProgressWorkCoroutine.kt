package app.progress.sync

import android.os.SystemClock
import app.diagnostics2.PerfLifecycleTracker
import app.subtitle.ExtractionEvent
import app.subtitle.FailedValidation
import app.subtitle.FileHasher
import app.subtitle.HashLayer
import app.subtitle.HashMatch2
import app.subtitle.HashTelemetry
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import to.UiDataHelpers

/**
 * Remote watch hint for [key]: the device and time of the cloud progress event last
 * applied to the local history row. Returns null when there is no signed-in user, no
 * applied event, the event belongs to another source or came from this device, or the
 * local history row no longer matches the event's time.
 */
suspend fun ProgressSyncRepository.lookupRemoteHint(key: String, sourceForKey: String): RemoteProgressHint? {
    // Without a signed-in user there is no owner to query, so there is no hint.
    val ownerId = userId ?: return null
    val m = progressSyncDao.cloudAppliedTo(ownerId, key)
        ?: return null
    // An event applied from another source is not a hint for this one.
    if (sourceForKey.isNotEmpty() && m.appliedSourceId != null && m.appliedSourceId != sourceForKey) return null
    // Never a hint from this device's own upload.
    if (m.deviceType == platform && m.deviceName == deviceName) return null
    val appliedLastPlayed = m.appliedLastPlayed ?: return null

    // Locate the local history row, preferring the source-scoped one; without a row
    // there is no hint.
    val local = (if (sourceForKey.isNotEmpty()) {
        historyDao.getByMediaPathAndSource(key, sourceForKey)
    } else {
        null
    }) ?: historyDao.getByMediaPath(key)
    ?: return null
    // The local row must sit within one second of the applied event. For example, 5_000 against
    // 5_999 passes, but 5_000 against 6_000 returns null because the row no longer reflects that
    // event.
    if (kotlin.math.abs(local.lastPlayedDate - appliedLastPlayed) >= 1_000L) return null

    // A hint is only useful with a device name, so an event without one gives null.
    val deviceName = m.deviceName ?: return null
    return RemoteProgressHint(lastEventAt = appliedLastPlayed, deviceName = deviceName)
}

suspend fun FileHasher.computeHash(filePath: String, requestId: String, startTime: Long): Any? {
        val fileSize = readFileSize()
        
        // Files below the minimum size are rejected
        if (fileSize < 131072L) {
            HashTelemetry.logFailure(
                filePath,
                ExtractionEvent.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                requestId,
                "hash_computation_failed",
                metadata = mapOf(
                    "file_size" to fileSize.toString(),
                    "min_size" to "131072",
                    "reason" to "file_too_small",
                ),
            )
            // This returns a failure value instead of throwing, which is why the result type is
            // Any?.
            return FailedValidation(
                "hash_computation_failed",
                "File too small: $fileSize bytes (minimum: 131072)"
            )
        }
        
        // Calculate positions for head and tail chunks
        val headPosition = 0L
        val headSize = minOf(65536L, fileSize) // Don't read beyond file size
        // For a 200,000 byte file, the head covers bytes 0 to 65,535 and the tail starts at
        // 134,464.
        val tailPosition = maxOf(0L, fileSize - 65536L)
        val tailSize = if (fileSize < 65536L) fileSize else 65536L
        
        // Read head chunk
        val headChunk = readHashChunk(headPosition, headSize.toInt())
        
        // Read tail chunk
        val tailChunk = if (fileSize < 65536L) {
            // For very small files, re-read the same data
            readHashChunk(headPosition, tailSize.toInt())
        } else {
            readHashChunk(tailPosition, tailSize.toInt())
        }
        
        // Fold the file size, head chunk and tail chunk into the hash
        val hash = UiDataHelpers.addChunkChecksum(UiDataHelpers.addChunkChecksum(fileSize, headChunk), tailChunk)
        
        // Convert to 16-digit hexadecimal
        val hashHex = hash.toULong().toString(16).padStart(16, '0')
        
        // The startTime argument must come from System.currentTimeMillis, or this duration is
        // meaningless.
        val executionTimeMs = System.currentTimeMillis() - startTime
        
        HashTelemetry.logSuccess(
            filePath,
            ExtractionEvent.HASH_CALCULATION_COMPLETED,
            HashLayer.LAYER1,
            requestId,
            executionTimeMs,
            mapOf(
                "hash" to hashHex,
                "file_size" to fileSize.toString(),
                "head_chunk_size" to headChunk.size.toString(),
                "tail_chunk_size" to tailChunk.size.toString(),
            ),
        )
        
        return HashMatch2(fileSize, executionTimeMs, hashHex)
}

/**
 * Runs one detail-screen section behind a supersede guard: if the mediaId changed
 * or the activity was destroyed the section is abandoned (CancellationException)
 * before its block runs, and the section's own duration is logged as
 * detail_section timing.
 */
suspend fun CoroutineScope.runDetailSection(
    activity: LocalDetailsActivity,
    mediaId: Long,
    section: String,
    block: suspend () -> Unit,
) {
    // An already cancelled scope stops here, before the supersede check runs.
    ensureActive()
    // Throwing CancellationException means a superseded section ends as cancellation rather than
    // as a failure.
    if (mediaId != activity.mediaId || activity.isDestroyed) throw CancellationException("Superseded detail sections")
    val start = SystemClock.uptimeMillis()
    block()
    // Timing is logged only when the block completes; an exception skips it.
    PerfLifecycleTracker.logTiming(start, "detail_section", "section=$section")
}
