/*
 * Downloads one artwork image from a URL and records its result against the item at localPath. The
 * logo, poster and backdrop methods share one path: take the CloudScraper's jobQueue lock, call
 * httpClient.loadImage with the matching ArtworkKind, and on a non-null result pass it to
 * aiService.updateArtworkPaths under the matching path argument. The finally block releases the
 * lock on every exit. Failures go to ChannelCopier.recordFailure and are logged, not rethrown.
 */
package app.scrape

import app.log.Loggers
import app.io.ChannelCopier
import app.media5.ArtworkKind

/**
 * ArtworkDownloadJob - Async artwork downloads
 *
 * Downloads logos, posters, backdrops from URL.
 * Updates database when download completes.
 */
class ArtworkDownloadJob(
        private val cloudScraper: CloudScraper,
        private val url: String,
        private val localPath: String
) {

    /**
     * Download and cache logo image
     */
    suspend fun downloadLogo() {
        // The lock is the scraper's shared jobQueue, so jobs built on the same CloudScraper run
        // one at a time.
        val lock = cloudScraper.jobQueue
        lock.lock()
        try {
            Loggers.NOP.debug("📸 [AsyncDownload] Starting logo download: $url")

            // This non-null result is what gets written as logoPath below.
            val wasDownloadedOrCached =
                    cloudScraper.httpClient.loadImage(url, ArtworkKind.LOGO)

            // A null result ends the job without touching the database, and the finally block
            // still unlocks.
            if (wasDownloadedOrCached == null) {
                Loggers.NOP.warn("📸 [AsyncDownload] Logo download returned null: $url")
                return
            }

            Loggers.NOP.debug("📸 [AsyncDownload] Logo downloaded successfully: $url -> $wasDownloadedOrCached")

            // Update database
            cloudScraper.aiService.updateArtworkPaths(
                    localPath = localPath,
                    logoPath = wasDownloadedOrCached
            )

            Loggers.NOP.debug("📸 [AsyncDownload] DB updated: localPath=$localPath, logoPath=$wasDownloadedOrCached")

        } catch (e: Exception) {
            // Exceptions from loading or the database update stop here, so the caller sees a
            // normal return.
            ChannelCopier.recordFailure(e)

            Loggers.NOP.error(e, "📸 [AsyncDownload] Logo download failed: url=$url, localPath=$localPath, error=${e.message}")
        } finally {
            lock.unlock()
        }
    }

    /**
     * Download and cache poster image
     */
    suspend fun downloadPoster() {
        val lock = cloudScraper.jobQueue
        lock.lock()
        try {
            val wasDownloadedOrCached =
                    cloudScraper.httpClient.loadImage(url, ArtworkKind.POSTER)

            // Same early exit as the logo job: no database write, and the lock is still released.
            if (wasDownloadedOrCached == null) {
                Loggers.NOP.warn("📸 [AsyncDownload] Poster download returned null: $url")
                return
            }

            // Update database
            cloudScraper.aiService.updateArtworkPaths(
                    localPath = localPath,
                    posterPath = wasDownloadedOrCached
            )

            Loggers.NOP.debug("📸 [AsyncDownload] Poster DB updated: localPath=$localPath, posterPath=$wasDownloadedOrCached")

        } catch (e: Exception) {
            ChannelCopier.recordFailure(e)

            Loggers.NOP.error(
                    e,
                    "📸 [AsyncDownload] Poster download failed: url=$url, localPath=$localPath"
            )
        } finally {
            lock.unlock()
        }
    }

    /**
     * Download and cache backdrop image
     */
    suspend fun downloadBackdrop() {
        val lock = cloudScraper.jobQueue
        lock.lock()
        try {
            val wasDownloadedOrCached =
                    cloudScraper.httpClient.loadImage(url, ArtworkKind.BACKDROP)

            if (wasDownloadedOrCached == null) {
                Loggers.NOP.warn("📸 [AsyncDownload] Backdrop download returned null: $url")
                return
            }

            // Update database
            cloudScraper.aiService.updateArtworkPaths(
                    localPath = localPath,
                    backdropPath = wasDownloadedOrCached
            )

            Loggers.NOP.debug("📸 [AsyncDownload] Backdrop DB updated: localPath=$localPath, backdropPath=$wasDownloadedOrCached")

        } catch (e: Exception) {
            ChannelCopier.recordFailure(e)

            Loggers.NOP.error(
                    e,
                    "📸 [AsyncDownload] Backdrop download failed: url=$url, localPath=$localPath"
            )
        } finally {
            // Releasing in finally means neither an exception nor the null return can leave
            // jobQueue held and block later jobs.
            lock.unlock()
        }
    }

}
