package app.scraper

import app.crash.CrashReporter
import app.logging.AppLog
import app.media3.ImageType

/** Downloads and caches a still image for the given key, one at a time through the owner's semaphore. */
internal class StillCacheDownloader(
    private val owner: TmdbScraper,
    private val key: String
) {
    suspend fun run() {
        val lock = owner.downloadSemaphore
        // Acquired before the try, so the finally releases a permit only once one was actually
        // taken, and every held permit is returned even on failure.
        lock.acquire()
        try {
            val result = owner.artworkResolver.loadImage(key, ImageType.STILL)
            if (result != null) {
                AppLog.logger.info("📸 [AsyncDownload] Still cached and updated DB: $key -> $result")
            }
        } catch (e: Exception) {
            CrashReporter.record(e)
            AppLog.logger.error(e, "📸 [AsyncDownload] Still download failed: $key")
        } finally {
            lock.release()
        }
    }
}
