package app.smb2

import androidx.media3.extractor.text.dvb.SmbScanStateData
import app.diagnostics2.LogHelper
import app.scan.ScanScopeInput
import app.scan.SourceType
import app.media5.FileNameParser
import app.smb.SmbConnectionPool
import app.media.sync.RemoteApi
import com.hierynomus.smbj.share.DiskShare
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import timber.log.Timber
import app.smb.MediaSourceScan
import app.smb.ScanState
import org.koin.core.context.GlobalContext
import java.util.ArrayList

/**
 * SMB Library Scanner
 * 
 * Responsible for scanning SMB shares, comparing with database,
 * and managing media entries (add/update/report).
 */
class SmbLibraryScanner(
    internal val connectionPool: SmbConnectionPool,
    internal val mediaDao: MediaDao,
    private val scope: RemoteApi
) {
    private val smbClient: SmbDirectoryLister = SmbClient()

    /** The NFO pass over the new videos of a full scan (their TMDB ids from the .nfo files beside them). */
    internal val nfo by lazy { SmbNfoScanner(connectionPool, scope, GlobalContext.get().get()) }

    /**
     * Scans [source] (or its one scope [scanScope]) on the share of [config]: new videos are saved,
     * changed ones get new timestamps, and missing ones are reconciled (see [MediaSourceScan]).
     */
    suspend fun scan(source: MediaSourceEntity, scanScope: ScanScopeInput?, config: SmbConnectionConfig): ScanResult =
        MediaSourceScan().scan(source, scanScope, config, this)

    /** The same scan for the config that [SmbConfigResolver] resolves from the source's URI. */
    suspend fun scan(source: MediaSourceEntity, scanScope: ScanScopeInput?, config: app.smb.SmbConfig): ScanResult =
        scan(source, scanScope, SmbConnectionConfig(config.port, config.host, config.shareName, config.username, config.password, config.domain))

    /** Walks the share from the scope's folder (the share root for a full scan). */
    internal fun traverseDirectory(share: DiskShare, source: MediaSourceEntity, config: SmbConnectionConfig, scanScope: ScanScopeInput?, state: ScanState) {
        Timber.d("[SMB_SCAN] walk sourceId=%s share=%s root='%s'", source.id, config.shareName, scanScope?.locatorValue.orEmpty())
        scanDirectory(share, scanScope?.locatorValue.orEmpty(), state.raw)
    }

    /**
     * Reconcile missing files.
     *
     * Increments missingCount for each candidate entry and hides the entries
     * that reach the missing threshold. Entries are hidden, never deleted.
     *
     * @param missingEntries Entries reported as missing
     */
    suspend fun hideMissingFiles(missingEntries: ArrayList<MediaEntity>) {
        // An empty list returns before anything is logged.
        if (missingEntries.isEmpty()) return

        Timber.i(
            "Found ${missingEntries.size} missing files"
        )

        var newlyHiddenCount = 0
        // Each call raises missingCount by one per entry. The hide check runs after the increment,
        // so the threshold is tested against the new count.
        for (entry in missingEntries) {
            // Increment the missing count
            mediaDao.incrementMissingCount(entry.localPath, entry.sourceId)
            
            // After incrementing, hide the entry if it has reached the missing threshold.
            val hideUpdatedRows = mediaDao.hideIfMissingThresholdReached(entry.localPath, entry.sourceId)
            // Sums the rows the hide query updated.
            newlyHiddenCount += hideUpdatedRows
        }

        Timber.i(
            "[SMB_SCAN] Missing reconciliation complete: candidates=%d newlyHidden=%d threshold=3",
            missingEntries.size,
            newlyHiddenCount
        )
    }

    /**
     * Recursively scan a directory in the SMB share.
     *
     * Recoverable SMB session failures are rethrown so the connection pool can retry;
     * other listing failures are counted as errors and the directory is skipped.
     */
    fun scanDirectory(share: DiskShare, directoryPath: String, state: SmbScanStateData) {
        val config = state.config as SmbConnectionConfig
        val entries: ArrayList<SmbFileEntry>
        try {
            LogHelper.w("DEBUG_SMB", "正在列出目录: '$directoryPath'")
            entries = smbClient.listFiles(share, directoryPath)
        } catch (err: Exception) {
            if (connectionPool.isRecoverableSessionError(err)) {
                Timber.w(
                    err,
                    "[SMB_SCAN] Recoverable SMB session failure while listing path=%s; escalating to connection pool for retry",
                    directoryPath
                )
                // No enclosing scanDirectory call catches this, so the whole scan aborts, not just
                // this directory.
                throw err
            }
            Timber.w(err, "Failed to list directory: $directoryPath")
            // Returning here leaves every subdirectory below this path unscanned for this pass.
            state.errorCount++
            return
        }
        LogHelper.w("DEBUG_SMB", "目录 '$directoryPath' 含 ${entries.size} 个项目")
        for (entry in entries) {
            // Skip the '.' and '..' entries of the listing.
            val fileName = entry.fileName
            if (fileName == "." || fileName == "..") continue

            LogHelper.w("DEBUG_SMB", "处理文件: '$fileName', IsDir: ${entry.isDirectory}")

            if (entry.isDirectory) {
                // All subdirectories share the same state, so results from the whole tree
                // accumulate in it.
                scanDirectory(share, entry.path, state)
            } else {
                val networkFile = NetworkFile(
                    entry.size,
                    entry.lastModified,
                    fileName,
                    entry.path,
                    false
                )
                // The extension is lowercased before the lookup, so "A.MKV" gives "mkv". A name
                // without a dot gives "".
                val extension = networkFile.name
                    .substringAfterLast('.', "")
                    .lowercase()
                if (NetworkFile.VIDEO_EXTENSIONS.contains(extension)) {
                    val timestampUpdates = state.timestampUpdates as MutableList<MediaEntity>
                    val source = state.source as MediaSourceEntity
                    val sourceId = source.id

                    // trimStart strips every leading slash, so "/Movies/a.mkv" and
                    // "//Movies/a.mkv" both give "Movies/a.mkv".
                    val relativePath = entry.path.trimStart('/') // e.g., "Movies/disk-image-file-name.mkv"
                    val key = config.toSmbUrl() + "/" + relativePath + "?sourceId=" + sourceId

                    // After removal, state.existing holds only the entries not matched so far in this
                    // pass.
                    val existingItem = (state.existing as LinkedHashMap<String, MediaEntity>).remove(key)
                    (state.seenKeys as MutableSet<String>).add(key)

                    if (existingItem == null) {
                        val parsed = FileNameParser.parse(entry.fileName)
                        // "Movies/Show/e01.mkv" gives "Movies/Show". A file at the share root
                        // gives "".
                        val parentPath = entry.path.trimStart('/').substringBeforeLast('/', "")

                        val newMedia = MediaEntity(
                            sourceId = source.id,
                            title = parsed.title,
                            seasonNumber = parsed.season,
                            episodeNumber = parsed.episode,
                            year = parsed.year,
                            mediaType = if (parsed.isTv) "tv" else "movie",
                            seriesName = if (parsed.isTv) parsed.title else null,
                            dateAdded = System.currentTimeMillis(),
                            lastScanned = System.currentTimeMillis(),
                            sourceType = SourceType.SMB,
                            localPath = key,
                            parentPath = if (parentPath.isEmpty()) {
                                // A root-level file's fileUri is the share URL itself.
                                config.toSmbUrl() + "?sourceId=" + source.id
                            } else {
                                config.toSmbUrl() + "/" + parentPath + "?sourceId=" + source.id
                            },
                            fileSize = entry.size,
                            audioIdentity = parsed.audioIdentity,
                            videoIdentity = parsed.videoIdentity,
                            hdrIdentity = parsed.hdrIdentity,
                            remoteLastModified = entry.lastModified,
                            scopeId = (state.scope as ScanScopeInput?)?.scopeId
                        )
                        (state.newFiles as MutableList<MediaEntity>).add(newMedia)
                    } else if (existingItem.remoteLastModified == null || existingItem.remoteLastModified != entry.lastModified) {
                        // A null stored timestamp counts as changed, so legacy rows get one.
                        timestampUpdates.add(
                            existingItem.copy(lastScanned = System.currentTimeMillis(), remoteLastModified = entry.lastModified)
                        )
                    } else if (existingItem.missingCount > 0) {
                        // Metadata unchanged but missingCount is non-zero: queue an update for the entry.
                        timestampUpdates.add(
                            existingItem.copy(lastScanned = System.currentTimeMillis(), remoteLastModified = entry.lastModified)
                        )
                    } else {
                        // Reached only when the timestamp matches and missingCount is zero.
                        state.unchangedCount++
                    }
                }
            }
        }
    }
}
