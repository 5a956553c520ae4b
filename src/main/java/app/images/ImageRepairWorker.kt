/*
 * Scans stored image rows page by page for artwork files in a tmdb_images folder that are empty or
 * absent, reloads each through ImageRepository and records any new path. A resume point of row id
 * and artwork-kind ordinal is read from configStore at the start and passed to repairer.scheduler
 * at the end. A scan cut short by its per-scan limits resumes after its last item, while a full
 * pass resets to the start. Repeated IOExceptions end the scan without scheduling, and a blank
 * languageProvider value skips it entirely.
 */
package app.images

import app.log.Loggers
import app.media.db.ImageRow
import app.media5.ArtworkKind
import app.ui.dispatch.AmbientBackground
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

class ImageRepairWorker(private val repairer: ImageRepository) {

    /**
     * Returns the distinct paths tried, the repairs made and the failures, where a failure is a
     * null load result or any exception other than cancellation.
     */
    suspend fun run(): ScanResult {
        if (repairer.languageProvider.value.isBlank()) {
            Loggers.NOP.warn("[ImageRepair] skipped reason=tmdb-key-unavailable")
            return ScanResult(0, 0, 0)
        }

        val ambient = AmbientBackground(2)
        var repaired = 0
        var attempts = 0
        var consecutiveErrors = 0
        var networkAborted = false
        // Holds every path tried this scan, so rows sharing one file are loaded once; its size
        // also feeds the scan limit.
        val seenMissingPaths = HashSet<String>()
        val (savedRowId, savedType) = repairer.configStore.value
        var lastRowId = savedRowId
        var lastType = savedType

        Loggers.NOP.info(
            "[ImageRepair] scan start resumeRow=%d resumeType=%d maxImages=%d",
            savedRowId,
            savedType,
            MAX_IMAGES_PER_SCAN,
        )

        // Backing off by one lets the page after the cursor take in the saved row itself, whose
        // later slots may still be pending; saved row 50 gives cursor 49, and row 0 stays at 0.
        var cursor = savedRowId.minus(1L).coerceAtLeast(0L)
        scan@ while (!seenMissingPaths.isBatchFull(repaired)) {
            val batch = repairer.mediaDao.getImageRows(afterRowId = cursor, limit = QUERY_PAGE_SIZE)
            for (row in batch) {
                for (item in row.missingSlots()) {
                    if (seenMissingPaths.isBatchFull(repaired)) break@scan
                    // Items up to the saved resume point were handled by an earlier scan.
                    if (row.rowid == savedRowId && item.type.ordinal <= savedType) continue
                    if (!seenMissingPaths.add(item.path)) continue
                    // The resume point moves before the load, so a scan stopped after this item
                    // resumes past it and does not retry it.
                    lastRowId = row.rowid
                    lastType = item.type.ordinal
                    try {
                        val loadedPath = repairer.loadImage(item, cache = ambient)
                        consecutiveErrors = 0
                        // A null result counts as a failure but has already reset the IOException
                        // run, since the load returned normally.
                        if (loadedPath == null) {
                            attempts += 1
                            continue
                        }
                        // Record the new path when it differs from the one in the row.
                        if (loadedPath != item.path) {
                            repairer.replaceImagePath(item, loadedPath)
                        }
                        repaired += 1
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        attempts += 1
                        Loggers.NOP.warn("[ImageRepair] failed type=%s tmdbId=%s error=%s: %s", item.type, item.row.tmdbId, e.javaClass.simpleName, e.message)
                        // Only IOExceptions extend the run, and other exceptions leave it
                        // unchanged, so five IOExceptions with no successful load between them end
                        // the scan.
                        if (e is IOException) {
                            consecutiveErrors += 1
                            if (consecutiveErrors >= ERROR_LIMIT) {
                                Loggers.NOP.warn("[ImageRepair] aborted reason=network consecutiveErrors=%d", consecutiveErrors)
                                networkAborted = true
                                break@scan
                            }
                        }
                    }
                }
            }
            // A short page is the last one; this also stops on an empty page before batch.last()
            // could throw.
            if (batch.size < QUERY_PAGE_SIZE) break
            cursor = batch.last().rowid
        }

        // After a network abort the stored resume point is left unchanged.
        if (!networkAborted) {
            if (seenMissingPaths.isNotEmpty() && seenMissingPaths.isBatchFull(repaired)) {
                repairer.scheduler(lastRowId, lastType)
            } else {
                // A complete pass resets to row 0 with kind -1, which no ordinal is at or below,
                // so the next scan skips nothing.
                repairer.scheduler(0L, -1)
            }
        }

        if (seenMissingPaths.isNotEmpty()) {
            Loggers.NOP.info(
                "[ImageRepair] done attempted=%d repaired=%d failed=%d limited=%s networkAborted=%s nextRow=%d nextType=%d",
                seenMissingPaths.size,
                repaired,
                attempts,
                seenMissingPaths.isBatchFull(repaired),
                networkAborted,
                if (seenMissingPaths.isBatchFull(repaired)) lastRowId else 0L,
                if (seenMissingPaths.isBatchFull(repaired)) lastType else -1,
            )
        }

        return ScanResult(seenMissingPaths.size, repaired, attempts)
    }

    /**
     * True once 300 images are repaired or 900 distinct paths are tried, whichever comes first.
     */
    private fun HashSet<String>.isBatchFull(repaired: Int) =
        repaired >= MAX_IMAGES_PER_SCAN || size >= MAX_IMAGES_PER_SCAN * 3

    private fun ImageRow.eligibleFor(kind: ArtworkKind): Boolean = when (kind) {
        ArtworkKind.LOGO -> !logoUrl.isNullOrBlank()
        // A null tmdbId counts as 0, which makes the row ineligible.
        ArtworkKind.STILL -> (tmdbId ?: 0) > 0 && seasonNumber != null && episodeNumber != null
        else -> (tmdbId ?: 0) > 0
    }

    private fun ImageRow.missingSlots(): List<MissingItem> {
        return buildList {
            for ((path, kind) in listOf(
                posterPath       to ArtworkKind.POSTER,
                backdropPath     to ArtworkKind.BACKDROP,
                logoPath         to ArtworkKind.LOGO,
                stillPath to ArtworkKind.STILL,
            )) {
                if (path == null || !eligibleFor(kind)) continue
                val file = File(path)
                // File.length() is 0 both for an empty file and for one that does not exist, so
                // either case counts as missing.
                if (file.parentFile?.name == "tmdb_images" && file.length() == 0L) {
                    add(MissingItem(path, kind, this@missingSlots))
                }
            }
        }
    }

    private companion object {
        const val MAX_IMAGES_PER_SCAN = 300
        const val QUERY_PAGE_SIZE = 400
        const val ERROR_LIMIT = 5
    }
}
