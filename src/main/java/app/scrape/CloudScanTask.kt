/*
 * Scrapes one list of media items for a source while holding a shared mutex, so runs that share
 * that mutex go one at a time and each logs start, completion or failure.
 */
package app.scrape

import app.log.Loggers.L
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class CloudScanTask(
    private val mutex: Mutex,
    private val entity: MediaSourceEntity,
    private val reason: String,
    private val itemList: List<MediaEntity>,
    private val pendingCount: AtomicInteger,
    private val scanner: CloudScanner,
) {
    suspend fun run() {
        try {
            mutex.withLock {
                // This 100 ms pause happens inside the lock, so it also spaces out back-to-back
                // scrapes that share the mutex.
                delay(100L)
                L.info("[CloudScan] scrape start sourceId=%s reason=%s count=%d", entity.getId(), reason, itemList.size)
                scanner.repository.scrapeItems(itemList, entity.getId())
                L.info("[CloudScan] scrape completed sourceId=%s reason=%s count=%d", entity.getId(), reason, itemList.size)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop; any other exception is only
            // logged.
            throw e
        } catch (e: Exception) {
            L.errorFormat(e, "[CloudScan] scrape failed sourceId=%s reason=%s count=%d", entity.getId(), reason, itemList.size)
        } finally {
            // This runs on success, failure and cancellation alike, so the counter drops exactly
            // once per run.
            pendingCount.decrementAndGet()
        }
    }
}
