/*
 * Handles one FileTask under the scraper's queue semaphore: it records how long the slot took to
 * free up, tracks the scraper-wide active count, runs the enhance query and sorts the outcome into
 * one of three counters. Cancellation is checked before queuing and again once the permit is held.
 */
package scraper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit
import app.log.Logger2
import query.LocalDetailsQuery
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Processes a single queued file: waits for a free slot, enhances it and
 * counts the outcome.
 */
internal class ImportLookupContinuation(
    private val scope: CoroutineScope,
    private val cancelCheck: () -> Boolean,
    private val queueStartMillis: Long,
    private val list: List<FileTask>,
    private val scraper: CloudScraper,
    private val waitTimes: ConcurrentLinkedQueue<Long>,
    private val processor: suspend (String, ScrapeResult) -> Boolean,
    private val parsedCounter: AtomicInteger,
    private val fileParsingCounter: AtomicInteger,
    private val failedCounter: AtomicInteger,
    private val phaseLabel: String,
) : suspend (Int, FileTask) -> Unit {
    override suspend fun invoke(index: Int, task: FileTask) {
        if (cancelCheck()) return
        Logger2.info(
            "[Phase2][Queue] Enqueued %d/%d file=%s active=%d",
            index + 1, list.size, task.fileName, scraper.activeCount.get()
        )
        scraper.queueSemaphore.withPermit {
            // A task that waited while cancellation was requested leaves without touching the
            // active count or any counter.
            if (cancelCheck()) return@withPermit
            // Measured from the shared queue start, not from this task's own enqueue: a start of
            // 1000 and a permit at 1350 give 350ms.
            val wait = System.currentTimeMillis() - queueStartMillis
            waitTimes.add(wait)
            val active = scraper.activeCount.incrementAndGet()
            Logger2.info(
                "[Phase2][Queue] dequeue idx=%d/%d file=%s queueWait=%dms priority=%d active=%d/%d",
                index + 1, list.size, task.fileName, wait, task.priorityScore, active, 2
            )
            // The active count is always released, also when enhancing fails.
            try {
                scraper.formatter.g()
                val result = scraper.runEnhance(LocalDetailsQuery(scraper, task, phaseLabel, null, 3))
                if (result.tmdbDeferred) {
                    scraper.formatter.D()
                }
                val processed = processor(task.path, result)
                // A deferred AI result counts as parsed even when status is FILE_PARSING, and
                // anything the processor rejects counts as failed.
                if (processed && result.aiDeferred != null) parsedCounter.incrementAndGet()
                else if (processed && result.status == DataSource.FILE_PARSING) fileParsingCounter.incrementAndGet()
                else failedCounter.incrementAndGet()
            } finally {
                // Balances the increment above, so active returns to its prior value even when
                // runEnhance or processor throws.
                val released = scraper.activeCount.decrementAndGet()
                Logger2.info(
                    "[Phase2][Queue] Released %d/%d file=%s active=%d/%d",
                    index + 1, list.size, task.fileName, released, 2
                )
            }
        }
    }
}
