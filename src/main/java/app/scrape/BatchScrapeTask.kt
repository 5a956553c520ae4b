/*
 * Scrapes one batch file between acquire and release on the owner's ioContext, under a 90-second
 * timeout, then returns the Boolean from the progress callback. While scraping, the task sits in
 * owner.activeJobs under a new id from lastRequestTime. A timeout or ordinary exception falls back
 * to owner.markComplete for the file, while cancellation is rethrown.
 */
package app.scrape

import app.log.Loggers
import kotlinx.coroutines.withTimeoutOrNull
import util.reportFailure
import java.util.concurrent.CancellationException

internal class BatchScrapeTask(
    private val owner: CloudScraper,
    private val onProgress: suspend (fileName: String, result: ScrapeResult) -> Boolean,
    private val key: String
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(index: Int, fileName: String): Boolean {
        owner.formatter.g()

        val sem = owner.ioContext
        // Released in the outer finally, so it is returned on success, failure or cancellation.
        sem.acquire()

        val result: ScrapeResult = try {
            // Track this task while it is running
            val taskId = owner.lastRequestTime.incrementAndGet()
            owner.activeJobs[taskId] = ScrapeTask(queryTitle = fileName)
            owner.logBlockedTasks()

            val g = RetryContext()
            try {
                // A null from withTimeoutOrNull means the 90 000 ms limit expired; markComplete
                // then builds the result with the same RetryContext.
                withTimeoutOrNull(BATCH_TIMEOUT_REF) {
                    owner.scrapeFile(fileName, key, g)
                } ?: run {
                    Loggers.NOP.warn("[BatchScrape] TIMEOUT after ${BATCH_TIMEOUT_REF}ms for: $fileName")
                    owner.markComplete(owner.fromFileName(fileName), g)
                }
            } catch (e: CancellationException) {
                Loggers.NOP.warn("[BatchScrape] Cancelled: $fileName")
                // Rethrown so cancellation propagates instead of becoming a fallback result.
                throw e
            } catch (e: Exception) {
                e.reportFailure()
                Loggers.NOP.e(e, "[BatchScrape] scrape failed for: $fileName")
                owner.markComplete(owner.fromFileName(fileName), g)
            } finally {
                owner.activeJobs.remove(taskId)
            }
        } finally {
            sem.release()
        }

        if (result.tmdbDeferred) owner.formatter.D()

        // Deliver result to caller
        try {
            return onProgress(fileName, result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Callback failures are reported and count as false instead of escaping the batch.
            e.reportFailure()
            Loggers.NOP.e(e, "[BatchScrape] onProgress callback failed for: $fileName")
            return false
        }
    }

    companion object {
        private val BATCH_TIMEOUT_REF = 90_000L
    }
}
