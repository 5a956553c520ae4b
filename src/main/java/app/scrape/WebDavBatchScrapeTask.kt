/*
 * Scrapes a batch of items for one source while holding a permit from the owner's scanSemaphore,
 * and logs the start, the end or a warning on failure. Because it is a suspend function of
 * CoroutineScope, it can be passed straight to a coroutine builder, and invoke ignores the scope.
 */
package app.scrape

import timber.log.Timber
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.CoroutineScope

internal class WebDavBatchScrapeTask(
    private val owner: WebDavScopeScanner,
    private val items: List<String>,
    private val sample: String,
    private val entity: MediaSourceEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() = owner.scanSemaphore.withPermit {
        try {
            Timber.i("[AI_SCRAPE] WebDavScanner batch scrape start count=%d sample='%s'", items.size, sample)
            owner.mediaRepository.scrapeBatch(items, entity.id)
            Timber.i("[AI_SCRAPE] WebDavScanner batch scrape done")
        } catch (e: Exception) {
            // Cancellation has to propagate to the enclosing job. Any other exception only
            // produces a warning, and the batch is not retried here.
            if (e is CancellationException) throw e
            Timber.w("Failed to batch scrape: ${e.message}")
        }
    }
}
