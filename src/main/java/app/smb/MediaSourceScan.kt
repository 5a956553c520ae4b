/*
 * Scans one SMB media source and reconciles its stored media rows with what the traversal found.
 * scan loads every stored row for the source, keyed by local path, into a ScanState.
 * traverseDirectory fills that state while it walks the share inside a pooled connection.
 * Afterwards scan writes new rows and timestamp changes, marks seen paths for a scoped scan,
 * handles rows left unseen, and queues follow-up work for new video rows. ScanState's accessors
 * read and write one shared SmbScanStateData, so traversal and the later reconciliation steps work
 * on the same mutable state.
 */
package app.smb

import androidx.media3.extractor.text.dvb.SmbScanStateData
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.MediaEntity
import org.json.JSONArray
import org.json.JSONObject
import app.scan.ScanScopeInput
import app.media.support.MediaUtils
import app.diagnostics2.LogHelper
import timber.log.Timber
import app.smb2.ScanResult
import app.smb2.SmbConnectionConfig
import app.smb2.SmbLibraryScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


class MediaSourceScan {
        /**
         * Runs with the scanner as receiver, so mediaDao, connectionPool, traverseDirectory and
         * hideMissingFiles come from it. The ScanResult reports new, updated, unchanged, missing
         * and error counts plus elapsed milliseconds, with missing forced to 0 whenever any error
         * was counted.
         */
        suspend fun scan(
            source: MediaSourceEntity,
            scanScope: ScanScopeInput?,
            config: SmbConnectionConfig,
            logger: SmbLibraryScanner
        ): ScanResult = logger.run {
        // Taken before traversal and later passed to incrementMissingForScope as the scan's start
        // time.
        val startTime = System.currentTimeMillis()
        Timber.i(
            "[ScopeScan][SMB] start sourceId=%s scopeId=%s locator=%s base=%s",
            source.id, scanScope?.scopeId, scanScope?.locatorValue, config.toSmbUrl()
        )
        LogHelper.w("DEBUG_SMB", "SmbScanner.scan 启动! Config: ${config.toSmbUrl()}")
        val existingMedia = mediaDao.getFilesBySourceIdIncludingHidden(source.id)
        // Keys are localPath, so if two stored rows share a path only the last one is kept here;
        // ScanState.of copies this map again into its own LinkedHashMap.
        val existingFiles = existingMedia.associateBy { it.localPath }.toMutableMap()

        val state = ScanState.of(source, config, existingFiles, scanScope)

        try {
            connectionPool.withConnection(config, OperationKind.SCAN) { share ->
                traverseDirectory(share, source, config, scanScope, state)
            }
        } catch (e: Exception) {
            // Partial traversal results are still written below. Bumping state.errorCount makes the block
            // below skip missing-file handling.
            Timber.e(e, "Scan failed for source ${source.id} (partial results used)")
            state.errorCount++
        }

        if (state.newFiles.isNotEmpty()) {
            Timber.d("Inserting ${state.newFiles.size} new files")
            mediaDao.insertAll(state.newFiles)
        }

        if (state.timestampUpdates.isNotEmpty()) {
            Timber.d("Updating timestamps for ${state.timestampUpdates.size} files")
            mediaDao.batchUpdateTimestamps(state.timestampUpdates)
        }

        // Seen marking applies only to scoped scans, and an empty seen set skips the DAO call
        // entirely.
        if (scanScope != null && state.seenKeys.isNotEmpty()) {
            val seenLocalPaths = state.seenKeys.toList()
            val updatedSeen = MediaUtils.markScopeFilesSeenChunked(
                dao = mediaDao,
                sourceId = source.id,
                scopeId = scanScope.scopeId,
                paths = seenLocalPaths,
                seenAt = System.currentTimeMillis()
            )
            Timber.i(
                "[ScopeScan][SMB] marked seen sourceId=%s scopeId=%s count=%d",
                source.id,
                scanScope.scopeId,
                updatedSeen
            )
        }

        // A full scan considers every leftover entry, while a scoped scan only considers entries
        // whose scopeId matches the scope's.
        val missingCandidates = state.existing.values.filter { entity ->
            scanScope == null || entity.scopeId == scanScope.scopeId
        }
        // 只有扫描无错误时才处理缺失文件，避免误删
        if (state.errorCount == 0 && scanScope != null && missingCandidates.isNotEmpty()) {
            // In this branch missingCandidates only decides whether to run; the two DAO calls work
            // from source, scope and start time rather than from the candidate list itself.
            val scopeId = scanScope.scopeId
            val incremented = mediaDao.incrementMissingForScope(source.id, scopeId, startTime)
            val hidden = mediaDao.hideMissingForScope(source.id, scopeId)
            Timber.i(
                "[ScopeScan][SMB] missing sourceId=%s scopeId=%s increment=%d hidden=%d candidates=%d",
                source.id,
                scopeId,
                incremented,
                hidden,
                missingCandidates.size
            )
        } else if (state.errorCount == 0 && missingCandidates.isNotEmpty()) {
            // On a full scan the leftover rows themselves are handed over, copied into a new list.
            hideMissingFiles(ArrayList(missingCandidates))
        } else if (missingCandidates.isNotEmpty()) {
            Timber.w("Scan incomplete (errors: ${state.errorCount}), skipping missing file deletion for safety")
        }

        // Only full scans queue this follow-up. For example, new rows typed video, tv and audio
        // queue the paths of the first two only.
        if (state.newFiles.isNotEmpty() && scanScope == null) {
            val mediaFiles = state.newFiles.filter {
                it.mediaType == "video" || it.mediaType == "movie" || it.mediaType == "tv"
            }
            val candidatePaths = mediaFiles.map { it.localPath }
            if (candidatePaths.isNotEmpty()) {
                // Launched on GlobalScope, so scan returns its result without waiting for
                // queueNfoScan to finish.
                GlobalScope.launch(Dispatchers.IO) { logger.nfo.queueNfoScan(candidatePaths) }
            }
        }

        ScanResult(
            state.newFiles.size,
            state.timestampUpdates.size,
            state.unchangedCount,
            if (state.errorCount == 0) missingCandidates.size else 0,
            state.errorCount,
            System.currentTimeMillis() - startTime
        )
    }
}

/**
 * Typed view of the SMB scan's state (SmbScanStateData): [unchangedCount] files left unchanged, [errorCount] errors, [existing] the stored rows
 * not seen yet (by key), [newFiles] new rows, [timestampUpdates] rows whose timestamps changed, [seenKeys] the keys seen.
 */
@Suppress("UNCHECKED_CAST")
internal class ScanState(val raw: SmbScanStateData) {
    /**
     * Both counters delegate to raw, so an increment such as state.errorCount++ is stored in the
     * shared state rather than in this wrapper.
     */
    var unchangedCount: Int
        get() = raw.unchangedCount
        set(value) { raw.unchangedCount = value }
    var errorCount: Int
        get() = raw.errorCount
        set(value) { raw.errorCount = value }
    /**
     * Each as-cast returns the same object held by raw, so adding to newFiles or removing from
     * existing changes the shared state directly.
     */
    val existing get() = raw.existing as LinkedHashMap<String, MediaEntity>
    val newFiles get() = raw.newFiles as MutableList<MediaEntity>
    val timestampUpdates get() = raw.timestampUpdates as MutableList<MediaEntity>
    val seenKeys get() = raw.seenKeys as MutableSet<String>

    companion object {
        /**
         * A full scan has no scope, and the state then holds null; SmbScanStateData's package is null-marked in the
         * media3 jar, so the scope goes in as a platform value.
         */
        fun of(source: MediaSourceEntity, config: SmbConnectionConfig, existing: Map<String, MediaEntity>, scope: ScanScopeInput?) =
            ScanState(SmbScanStateData(source, config, LinkedHashMap(existing), java.util.Optional.ofNullable(scope).orElse(null)))
    }
}
