/*
 * Runs one batch scrape of the given paths for a source, holding a permit of the scanner's shared
 * semaphore for the whole call and logging its start and end.
 */
package app.scraper

import app.logging.AppLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withPermit
import com.garretec.tv.data.database.entity.MediaSourceEntity

suspend fun batchScrape(scanner: WebDavScanner, paths: ArrayList<String>, sample: String, source: MediaSourceEntity) {
    scanner.scanLimiter.withPermit {
        try {
            AppLog.logger.info("[AI_SCRAPE] WebDavScanner batch scrape start count=%d sample='%s'", paths.size, sample)
            scanner.repository.scrapeBatch(paths, source.id)
            AppLog.logger.info("[AI_SCRAPE] WebDavScanner batch scrape done")
        } catch (e: java.lang.Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other failure is only
            // logged.
            if (e is CancellationException) throw e
            AppLog.logger.error("Failed to batch scrape: " + e.message)
        }
    }
}
