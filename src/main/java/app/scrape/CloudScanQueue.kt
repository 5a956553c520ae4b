package app.scrape

import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * One batch of the cloud scan's scrape queue ([CloudScanCoordinator.enqueueScrape] runs it under
 * the source's lock): the files [paths] of [source] go through the library's batch scrape, which
 * scrapes them and stores each match. A failure is logged, so the queue goes on with the next batch.
 */
internal suspend fun scrapeQueuedPaths(coordinator: CloudScanCoordinator, paths: List<String>, source: MediaSourceEntity, reason: String) {
    Timber.i("[CloudScan] scrape queue sourceId=%s reason=%s count=%d", source.id, reason, paths.size)
    try {
        coordinator.repository.scrapeBatch(paths, source.id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "[CloudScan] scrape queue failed sourceId=%s reason=%s", source.id, reason)
    }
}
