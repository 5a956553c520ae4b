/*
 * Runs one scrape of a target under the service's shared batch limiter and registers it in
 * activeTasks while it runs. It then passes the result to the callback. A null result or a
 * non-cancellation failure falls back to the record from scraper.fromFileName(target). The
 * callback's boolean is returned, or false if the callback throws.
 */
package app.scraper

import app.coroutine.TaskCoroutine
import crash.CrashReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLog

class BatchScrapeWorker(
    private val scraper: ReasoningService,
    private val callback: suspend (String, ScrapeResult) -> Boolean,
    private val item: String,
) {
    suspend operator fun invoke(
        index: Int,
        target: String,
    ): Boolean {
        val permit = scraper.batchLimiter
        permit.acquire()
        // The permit is released in the outer finally before the callback runs, so a slow callback
        // does not hold a batch slot.
        val record =
            try {
                val requestId = scraper.counter.incrementAndGet()
                // Each run gets a fresh id from counter, so concurrent scrapes of the same target
                // do not overwrite each other's entry.
                scraper.activeTasks[requestId] = ScrapeTask(target)
                ReasoningService.checkBlockedTasks(scraper)
                try {
                    val task = TaskCoroutine(scraper, target, item, null, 25)
                    // A null result, including the one withTimeoutOrNull gives after 90000 ms,
                    // selects the fallback record.
                    withTimeoutOrNull(90000L, task) ?: run {
                        AppLog.w("[BatchScrape] TIMEOUT after 90000ms for: $target")
                        scraper.fromFileName(target)
                    }
                } catch (e: CancellationException) {
                    AppLog.w("[BatchScrape] Cancelled: $target")
                    // Rethrown so cancellation propagates; the finally blocks still remove the
                    // task entry and release the permit.
                    throw e
                } catch (e: Exception) {
                    CrashReporter.report(e)
                    AppLog.e(e, "[BatchScrape] scrape failed for: $target")
                    scraper.fromFileName(target)
                } finally {
                    scraper.activeTasks.remove(requestId)
                }
            } finally {
                permit.release()
            }
        return try {
            callback(target, record)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.report(e)
            AppLog.e(e, "[BatchScrape] onProgress callback failed for: $target")
            false
        }
    }
}
