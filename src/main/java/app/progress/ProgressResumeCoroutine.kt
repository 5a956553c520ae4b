package app.progress

import app.decoding.AbstractDecoder
import app.smb.ByteRangeSource
import app.smb.FailedResult
import app.subtitle.ExtractionEvent as HashEventKind
import app.subtitle.HashLayer
import app.smb.HashLookupResult
import app.subtitle.HashTelemetry
import app.smb.SuccessResult

/**
 * Build a [RemoteProgressHint] for the given media when a cloud value from
 * another device has been applied to its local history and the local
 * `lastPlayedDate` still matches that applied value (within one second).
 * Returns null otherwise.
 */
internal suspend fun ProgressSyncManager.resumeFromCloud(mediaPath: String, sourceId: String): RemoteProgressHint? {
    val uid = cachedUserId ?: return null
    val local = progressSyncDao.cloudAppliedTo(uid, mediaPath) ?: return null
    // The source check applies only when both ids are known. An empty sourceId or a null
    // appliedSourceId skips it.
    if (sourceId.isNotEmpty() && local.appliedSourceId != null && local.appliedSourceId != sourceId) return null
    // A cloud value written by this same device (same platform and name) is not remote, so no hint
    // is given.
    if (local.deviceType == platform && local.deviceName == deviceName) return null
    val appliedDate = local.appliedLastPlayed ?: return null

    // Prefer the history row for this source, then fall back to any row for the path.
    val history = (if (sourceId.isNotEmpty()) historyDao.getByMediaPathAndSource(mediaPath, sourceId) else null)
        ?: historyDao.getByMediaPath(mediaPath)
        ?: return null
    // Local history changed since the cloud value was applied; leave it.
    if (Math.abs(history.lastPlayedDate - appliedDate) >= 1_000L) return null
    // A null deviceName on the applied row also yields null here.
    return RemoteProgressHint(
        playedAt = appliedDate,
        deviceName = local.deviceName ?: return null,
    )
}

/**
 * Hashes the file size together with a head chunk and a tail chunk of the file.
 */
internal suspend fun ByteRangeSource.hashMedia(
    mediaPath: String, sourceId: String, hashStartTime: Long,
): HashLookupResult {
    val fileSize = getFileSize()

    // 131072 is two 64 KiB chunks, so past this check the head and tail never overlap.
    if (fileSize < 131_072L) {
        val msg = "File too small: $fileSize bytes (minimum: 131072)"
        HashTelemetry.logFailure(
            selectionId = mediaPath,
            step = HashEventKind.HASH_CALCULATION_STARTED,
            layer = HashLayer.LAYER1,
            mediaId = sourceId,
            reasonCode = "hash_computation_failed",
            additionalData = mapOf(
                "file_size" to fileSize.toString(),
                "min_size" to "131072",
                "reason" to "file_too_small",
            ),
        )
        return FailedResult(reasonCode = "hash_computation_failed", message = msg)
    }

    val actualChunkSize = 65536
    val headBytes = if (fileSize < actualChunkSize) readRange(0, fileSize.toInt()) else readRange(0, actualChunkSize)
    // The tail is the last 65536 bytes. For a 200000-byte file it reads from offset 134464.
    val tailBytes = if (fileSize < actualChunkSize) readRange(0, fileSize.toInt())
        else readRange(fileSize - actualChunkSize, actualChunkSize)

    // Fold the size, then head, then tail, and render as hex left-padded with '0' to 16
    // characters.
    val hash = AbstractDecoder.sumLongs(AbstractDecoder.sumLongs(fileSize, headBytes), tailBytes)
        .toString(16).padStart(16, '0')
    // Counts from the caller's hashStartTime, so it includes time spent before this call.
    val duration = System.currentTimeMillis() - hashStartTime
    HashTelemetry.logSuccess(
        selectionId = mediaPath,
        step = HashEventKind.HASH_CALCULATION_COMPLETED,
        layer = HashLayer.LAYER1,
        mediaId = sourceId,
        durationMs = duration,
        additionalData = mapOf(
            "hash" to hash,
            "file_size" to fileSize.toString(),
            "head_chunk_size" to headBytes.size.toString(),
            "tail_chunk_size" to tailBytes.size.toString(),
        ),
    )
    return SuccessResult(hash = hash, fileSize = fileSize, durationMs = duration)
}
