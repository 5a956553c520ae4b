/*
 * Scrapes one source's items while holding a mutex shared with other jobs, so jobs sharing that
 * mutex scrape one at a time. Start and completion are logged; ordinary exceptions are logged and
 * swallowed, cancellation is rethrown, and the shared pending counter is decremented however run
 * ends.
 */
package app.scraper

import app.logging.AppLog
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger

/** Scrapes the items of one source under the shared mutex and lowers the pending counter when done. */
internal class CloudScanJob(
    private val mutex: Mutex,
    private val sourceEntity: MediaSourceEntity,
    private val reason: String,
    private val items: List<MediaEntity>,
    private val pending: AtomicInteger,
    private val coordinator: CloudScanCoordinator
) {
    suspend fun run() {
        try {
            // Locking inside the outer try means a cancellation while waiting for the mutex still
            // reaches the decrement below.
            mutex.lock()
            try {
                delay(100L)
                AppLog.logger.infof(
                    "[CloudScan] scrape start sourceId=%s reason=%s count=%d",
                    sourceEntity.id,
                    reason,
                    items.size
                )
                coordinator.scraper.scrapeItems(items, sourceEntity.id)
                AppLog.logger.infof(
                    "[CloudScan] scrape completed sourceId=%s reason=%s count=%d",
                    sourceEntity.id,
                    reason,
                    items.size
                )
            } finally {
                // Releases the mutex even when scraping throws, so later jobs are not blocked.
                mutex.unlock()
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged as a scrape
            // failure.
            throw e
        } catch (e: Exception) {
            AppLog.logger.errorf(
                e,
                "[CloudScan] scrape failed sourceId=%s reason=%s count=%d",
                sourceEntity.id,
                reason,
                items.size
            )
        } finally {
            pending.decrementAndGet()
        }
    }
}
