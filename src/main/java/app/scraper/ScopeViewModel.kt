/*
 * Handles one queued media file. It logs the file and wraps the work between
 * scraper.defaultScope.b() and a(). It records the wait since the batch started and tracks the
 * in-flight count in scraper.activeCount. It then resolves the title, passes the path and result
 * to contentStep, and increments one of the shared outcome counters.
 */
package app.scraper

import app.cancel.CancelChecker
import app.negotiation.ContentEncodingStep
import kotlinx.coroutines.CoroutineScope
import pw.c_2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

internal class ScopeViewModel(
    private val scope: CoroutineScope,
    private val cancelChecker: CancelChecker,
    private val startMs: Long,
    private val files: List<ReasoningQueueItem>,
    private val scraper: TmdbScraper,
    private val queue: ConcurrentLinkedQueue<Long>,
    private val tag: String,
    private val contentStep: ContentEncodingStep,
    private val successCount: AtomicInteger,
    private val cachedCount: AtomicInteger,
    private val failCount: AtomicInteger,
) : suspend (
        Int,
        ReasoningQueueItem,
    ) -> Unit {
    override suspend fun invoke(
        index: Int,
        item: ReasoningQueueItem,
    ) {
        // Check cancellation before starting work
        if (cancelChecker()) return
        c_2.a.f(
            "[Phase2][Queue] Enqueued %d/%d file=%s active=%d",
            index + 1,
            files.size,
            item.fileName,
            scraper.activeCount.get(),
        )
        // Hold a permit for the whole scrape; released on every exit path
        scraper.defaultScope.b()
        try {
            // This second check runs after defaultScope.b(). Returning here skips the wait sample
            // and the activeCount increment, but still reaches the outer finally.
            if (cancelChecker()) return
            // The wait is measured from the batch-wide startMs, so startMs 1000 and a current time
            // of 1450 records 450.
            val queueWaitMs = System.currentTimeMillis() - startMs
            queue.add(queueWaitMs)
            val activeNow = scraper.activeCount.incrementAndGet()
            c_2.a.f(
                "[Phase2][Queue] dequeue idx=%d/%d file=%s queueWait=%dms priority=%d active=%d/%d",
                index + 1,
                files.size,
                item.fileName,
                queueWaitMs,
                item.priorityScore,
                activeNow,
                2,
            )
            try {
                val result = scraper.resolveTitle(item.path, tag)
                val ok = contentStep(item.path, result)
                // ok with a tmdbId counts as success, and ok from FILE_PARSING without an id
                // counts as cached. Anything else counts as failed, and a thrown exception is
                // counted nowhere.
                if (ok && result.tmdbId != null) {
                    successCount.incrementAndGet()
                } else if (ok && result.source == ScrapeSource.FILE_PARSING) {
                    cachedCount.incrementAndGet()
                } else {
                    failCount.incrementAndGet()
                }
            } finally {
                // This pairs with the increment above, so activeCount stays balanced even when
                // resolveTitle or contentStep throws.
                val activeAfter = scraper.activeCount.decrementAndGet()
                c_2.a.f(
                    "[Phase2][Queue] Released %d/%d file=%s active=%d/%d",
                    index + 1,
                    files.size,
                    item.fileName,
                    activeAfter,
                    2,
                )
            }
        } finally {
            scraper.defaultScope.a()
        }
    }
}
