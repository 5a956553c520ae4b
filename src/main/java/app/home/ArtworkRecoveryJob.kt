/*
 * Finds media rows whose poster or backdrop fails the cache's staleness check and points them at
 * remote TMDB artwork instead. The DAO is read page by page into a candidate list, which is then
 * sorted, logged and grouped by title. Each group gets one loader call under a timeout, then one
 * DAO update for each stale image of each row. A failure in one group is logged and skipped so
 * later groups still run, while coroutine cancellation propagates.
 */
package app.home

import app.session2.SortComparator
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Implements a suspend function type that takes a scope, so an instance can be passed directly as
 * a coroutine block; the scope argument is ignored.
 */
internal class ArtworkRecoveryJob(
    private val mediaDao: MediaDao,
    private val cache: TmdbImageCache,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs the scan as a coroutine block (TmdbImageCache.purgeStaleImages). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val scanStartedAt = System.currentTimeMillis()
        val candidates = mutableListOf<MediaEntity>()
        var cursor = 0L
        var scannedRows = 0
        var scannedPages = 0
        // Pages through the table by rowid, 500 rows at a time. With 1200 rows the pages hold 500,
        // 500 and 200, and the short third page ends the loop. With exactly 1000 rows, an empty
        // fourth page is read and breaks the loop before page.last() is reached.
        while (true) {
            val page = mediaDao.getManagedArtworkCandidatesPage(cursor, 500)
            scannedPages++
            scannedRows += page.size
            page.forEach { row ->
                val media = row.media
                if (cache.isStaleImage(media.posterPath) || cache.isStaleImage(media.backdropPath)) {
                    candidates += media
                }
            }
            if (page.size < 500) break
            cursor = page.last().rowid
        }
        val missing = candidates.sortedWith(SortComparator(2))
        Timber.i(
            "[ArtworkRecovery] scan pages=%d scannedRows=%d missingRows=%d scanMs=%d",
            scannedPages,
            scannedRows,
            missing.size,
            System.currentTimeMillis() - scanStartedAt
        )
        var restored = 0
        // Grouped by (is TV, TMDB id) so each title is fetched only once for all its versions.
        val groups = missing
            .groupBy { media ->
            val tv = setOf("tv", "series", "episode").contains(media.mediaType.lowercase())
            // Every candidate needs a TMDB id here; a null one throws out of run before any fetch
            // starts.
            tv to media.tmdbId!!
                }
        groups.forEach { (key, rows) ->
                    val (tv, tmdbId) = key
                    try {
                        val firstRow = rows.first()
                        Timber.d("[ArtworkRecovery] fetch title=%s tmdbId=%d tv=%s versions=%d", firstRow.title, tmdbId, tv, rows.size)
                        // The fetch for one title is cut off after 15 seconds.
                        val (remotePoster, remoteBackdrop) = withTimeout(15_000L) {
                            TmdbArtworkLoader(tv, cache, tmdbId).invoke()
                        }
                        rows.forEach { media ->
                            // Each entry: (is poster, current local path, remote TMDB path).
                            listOf(
                                Triple(true, media.posterPath, remotePoster),
                                Triple(false, media.backdropPath, remoteBackdrop),
                            ).forEach { (poster, local, remote) ->
                                if (cache.isStaleImage(local)) {
                                    // A null or blank remote path yields no URL. Posters use the
                                    // w500 size and backdrops use w1280.
                                    val url = remote?.takeIf(String::isNotBlank)?.let { path -> "https://img.media-mirror.example/t/p/" + (if (poster) "w500" else "w1280") + path }
                                    if (url != null) {
                                        val updated = mediaDao.restoreMissingArtwork(media.localPath, media.sourceId, tmdbId, poster, local!!, url)
                                        // Adds up the counts the DAO reports, so the final total
                                        // is rows updated, not images attempted.
                                        restored += updated
                                        Timber.d("[ArtworkRecovery] restored title=%s tmdbId=%d poster=%s updated=%d old=%s", media.title, tmdbId, poster, updated, local)
                                    } else Timber.w("[ArtworkRecovery] no remote artwork title=%s tmdbId=%d poster=%s", media.title, tmdbId, poster)
                                }
                            }
                        }
                    } catch (_: TimeoutCancellationException) {
                        // This clause must come before the next one, because
                        // TimeoutCancellationException is itself a CancellationException.
                        Timber.w("[ArtworkRecovery] timed out tmdbId=%d; retry on next home entry", tmdbId)
                    } catch (cancelled: CancellationException) {
                        // Other cancellation is rethrown so the job stops instead of moving on to
                        // the next group.
                        throw cancelled
                    } catch (e: Exception) {
                        Timber.w(e, "[ArtworkRecovery] failed tmdbId=%d; retry on next home entry", tmdbId)
                    }
                }
        Timber.i(
            "[ArtworkRecovery] complete groups=%d missingRows=%d restoredRows=%d",
            groups.size,
            missing.size,
            restored
        )
    }
}
