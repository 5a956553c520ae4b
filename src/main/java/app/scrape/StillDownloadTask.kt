/*
 * Downloads one still image for a key while holding a permit from the owner's jobQueue, which caps
 * how many run at once. A non-null result is logged, and any exception goes to rethrowIfCancelled
 * before it is logged.
 */
package app.scrape

import errors.rethrowIfCancelled
import timber.log.Timber
import app.media5.ArtworkKind
import kotlinx.coroutines.sync.withPermit

internal class StillDownloadTask(
    private val owner: CloudScraper,
    private val key: String,
) {
    suspend fun run() = owner.jobQueue.withPermit {
        try {
            val dbUri = owner.httpClient.loadImage(key, ArtworkKind.STILL)
            if (dbUri != null) {
                Timber.d("📸 [AsyncDownload] Still cached and updated DB: $key -> $dbUri")
            }
        } catch (e: Exception) {
            rethrowIfCancelled(e)
            Timber.e(e, "📸 [AsyncDownload] Still download failed: $key")
        }
    }
}
