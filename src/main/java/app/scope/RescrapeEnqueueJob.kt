/*
 * Handles one batch of scrape-stats rows. It counts them, keeps only the rows classified as
 * eligible video files, tallies those by scrape status, and asks the DAO to enqueue their local
 * paths for rescrape under the given scope and generation. The three counters and the status map
 * are shared objects, so their totals build up across every batch the job is called with.
 */
package app.scope

import app.media.db.ScrapeStatsRow
import app.scrape.MediaClassification
import app.scrape.MediaFilter
import kotlin.jvm.internal.Ref

class RescrapeEnqueueJob(
    private val scannedCounter: Ref.IntRef,
    private val eligibleCounter: Ref.IntRef,
    private val rescrapeCounter: Ref.IntRef,
    private val store: MediaSourceScanner,
    private val scopeKey: String,
    private val scopeValue: String,
    private val generation: Long,
    private val rescrapeCounts: LinkedHashMap<String, Int>,
) : suspend (List<ScrapeStatsRow>) -> Unit {
    override suspend fun invoke(items: List<ScrapeStatsRow>) {
        // Counted before filtering, so the scanned total includes rows that are later dropped.
        scannedCounter.element += items.size
        val eligible =
            items.filter { item ->
                val classification =
                    if (item.mediaType != "video" && item.mediaType != "movie" && item.mediaType != "tv") {
                        MediaClassification.NOT_VIDEO
                    } else if (
                        MediaFilter.isCandidateFile(
                            item.fileSize,
                            MediaFilter.resolveDisplayPath(item.localPath, item.remoteUrl),
                            item.mediaType,
                        )
                    ) {
                        MediaClassification.ELIGIBLE
                    } else {
                        MediaClassification.SKIPPED_VIDEO
                    }
                when (classification) {
                    MediaClassification.SKIPPED_VIDEO -> false
                    MediaClassification.NOT_VIDEO -> false
                    MediaClassification.ELIGIBLE -> true
                }
            }
        // An empty result leaves the eligible count, the status map and the DAO untouched.
        if (eligible.isEmpty()) return
        eligibleCounter.element += eligible.size

        // Eligible rows with statuses A, A, B add 2 to A and 1 to B; a status seen for the first
        // time keeps its insertion order in the LinkedHashMap.
        eligible.groupingBy { item -> item.scrapeStatus }
            .eachCount()
            .forEach { (status, count) ->
                rescrapeCounts[status] = (rescrapeCounts[status] ?: 0) + count
            }

        // Adds the count returned by the DAO, not eligible.size.
        rescrapeCounter.element +=
            store.mediaDao.enqueueScopeRescrape(
                scopeKey,
                scopeValue,
                eligible.map { item -> item.localPath },
                generation,
            )
    }
}
