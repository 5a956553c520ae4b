/*
 * Scans managed media rows in pages, collects those whose poster or backdrop path passes
 * isTvArtwork, and groups them by a TV flag and tmdbId. Artwork is fetched once per group under a
 * timeout, and each qualifying path is rewritten through the DAO. A group that times out or throws
 * is logged and skipped, so the remaining groups still run.
 */
package app.artwork

import com.garretec.tv.data.database.entity.MediaEntity
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class ArtworkRecoveryCoroutine(
    private val repository: ArtworkRepository,
) {
    suspend fun run() {
        val scanStartedAt = System.currentTimeMillis()
        val missing = mutableListOf<MediaEntity>()
        var cursor = 0L
        var pages = 0
        var scannedRows = 0
        // Keyset paging resumes after the last id seen. A page shorter than 500 ends the loop, and
        // an empty page breaks at the cursor update; for example, 1,200 rows give pages of 500,
        // 500 and 200.
        do {
            val page = repository.systemDao.getManagedArtworkCandidatesPage(
                cursor,
                500,
            )
            pages++
            scannedRows += page.size
            page.forEach { row ->
                val state = row.scrapeStatus
                // A row is kept if either path qualifies; each path is checked again before it is
                // replaced, so a valid path is left alone.
                if (repository.isTvArtwork(state.posterPath) ||
                    repository.isTvArtwork(state.backdropPath)
                ) {
                    missing += state
                }
            }
            cursor = page.lastOrNull()?.id ?: break
        } while (page.size >= 500)

        // Sorting before grouping sets the insertion order of the LinkedHashMap, so groups are
        // fetched in comparator order.
        missing.sortWith(ScrapeStatusGroupComparator)
        Timber.i(
            "[ArtworkRecovery] scan pages=%d scannedRows=%d missingRows=%d scanMs=%d",
            pages,
            scannedRows,
            missing.size,
            System.currentTimeMillis() - scanStartedAt,
        )
        // One artwork lookup per (isTv, tmdbId) group
        val groups = LinkedHashMap<Pair<Boolean, Int>, MutableList<MediaEntity>>()
        missing.forEach { state ->
            val tv = setOf("tv", "series", "episode").contains(state.mediaType.lowercase(Locale.ROOT))
            // A null tmdbId throws here, outside the per-group try, so it ends the whole run.
            groups.getOrPut(tv to state.tmdbId!!) { mutableListOf() }.add(state)
        }

        var repaired = 0
        groups.forEach { (key, states) ->
            val (tv, tmdbId) = key
            try {
                Timber.d(
                    "[ArtworkRecovery] fetch title=%s tmdbId=%d tv=%s versions=%d",
                    states.first().title,
                    tmdbId,
                    tv,
                    states.size,
                )
                // The 15-second limit covers the whole fetch, retries included, for one group.
                val (poster, backdrop) = withTimeout(15000L) {
                    repository.fetchValidatedArtworkWithRetry(tmdbId = tmdbId, tv = tv)
                }
                states.forEach { state ->
                    listOf(
                        Triple(true, state.posterPath, poster),
                        Triple(false, state.backdropPath, backdrop),
                    ).forEach { candidate ->
                        val isPoster = candidate.first
                        val oldPath = candidate.second
                        if (!repository.isTvArtwork(oldPath)) return@forEach
                        val remotePath = candidate.third?.takeIf(String::isNotBlank) ?: run {
                            Timber.w(
                                "[ArtworkRecovery] no remote artwork title=%s tmdbId=%d poster=%s",
                                state.title,
                                tmdbId,
                                isPoster,
                            )
                            return@forEach
                        }
                        // Posters use w500 and backdrops w1280; a poster remotePath "/abc.jpg"
                        // gives ".../t/p/w500/abc.jpg".
                        val localPath = "https://images.example/t/p/" +
                            (if (isPoster) "w500" else "w1280") + remotePath
                        // The returned count of updated rows is summed into repaired, so
                        // restoredRows counts database rows rather than groups.
                        val updated = repository.systemDao.restoreMissingArtwork(
                            state.localPath,
                            state.sourceId,
                            tmdbId,
                            isPoster,
                            oldPath!!,
                            localPath,
                        )
                        repaired += updated
                        Timber.d(
                            "[ArtworkRecovery] restored title=%s tmdbId=%d poster=%s updated=%d old=%s",
                            state.title,
                            tmdbId,
                            isPoster,
                            updated,
                            oldPath,
                        )
                    }
                }
            } catch (timeout: TimeoutCancellationException) {
                Timber.w("[ArtworkRecovery] timed out tmdbId=%d; retry on next home entry", tmdbId)
            } catch (cancel: CancellationException) {
                // TimeoutCancellationException extends CancellationException, so the timeout catch
                // has to come first. Any other cancellation is rethrown, which keeps the generic
                // handler from swallowing it.
                throw cancel
            } catch (error: Exception) {
                // Any other exception is logged, and the loop goes on to the next group.
                Timber.e(
                    error,
                    "[ArtworkRecovery] failed tmdbId=%d; retry on next home entry",
                    tmdbId,
                )
            }
        }
        Timber.i(
            "[ArtworkRecovery] complete groups=%d missingRows=%d restoredRows=%d",
            groups.size,
            missing.size,
            repaired,
        )
    }

}
