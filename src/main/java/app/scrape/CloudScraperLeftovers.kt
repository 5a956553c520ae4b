package app.scrape

import app.media.MediaRepository
import app.session.NegotiationState
import app.state.ScanState
import kotlin.collections.w_2
import kotlinx.coroutines.Dispatchers
import images.tmdbImageUrl
import tmdb.TmdbImage
import kotlinx.coroutines.withContext

/*
 * Leftover (kept out): CloudScraper.acquireWithRefCount, moved out verbatim (as an extension). Its body
 * stands on classes and members the tree lacks (MediaRepository, NegotiationState, ScanState, the
 * phase-2 scrapeAll), and its one caller, app/filebrowser/ReasoningStageCoroutine, calls another form
 * of it (sourceId, ownerIds, actionProvider, onResult, onComplete).
 */
suspend fun CloudScraper.acquireWithRefCount(
        key: String,
        items: w_2,
        repository: MediaRepository,
        negotiationState: NegotiationState,
        progressState: ScanState
    ) {
        // Counts the requests running for this key; the count is released even when the work fails.
        pendingRequests.merge(key, 1) { a, b -> a + b }
        try {
            withContext(Dispatchers.IO) {
                scrapeAll(key, items, repository, negotiationState, progressState)
            }
        } finally {
            // computeIfPresent removes an entry only when the lambda returns null, so the key is
            // dropped from the map when its last request finishes.
            pendingRequests.computeIfPresent(key) { _, v -> if (v <= 1) null else v - 1 }
        }
    }

/*
 * Leftover (kept out): CloudScraper.pickBackdropUrl, moved out verbatim (as an extension). Nothing calls it, and the
 * per-file priority it ranks by (backdropPriority) is missing.
 */
    // 选出最合适的背景图并生成 w500 地址
fun CloudScraper.pickBackdropUrl(filePath: String, backdrops: List<TmdbImage>?): String? {
        // Images with an empty path are dropped. If none has a path, the unfiltered list is ranked
        // instead. Ranking is by priority for this file, then vote average, then width.
        val bestBackdrop = backdrops?.filter { it.filePath.isNotEmpty() }?.ifEmpty { backdrops }
            ?.sortedWith(
                compareByDescending<TmdbImage> { backdropPriority(it, filePath) }
                    .thenByDescending { it.voteAverage }
                    .thenByDescending { it.width }
            )
            ?.firstOrNull()
        return bestBackdrop?.let { it.filePath.tmdbImageUrl("w500") }
    }
