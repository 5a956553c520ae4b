package app.episodes

import app.feed.setResult
import app.providers.ItemCardMapper
import app.providers.ItemDisplayOptions
import app.remote.BackgroundTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest
import org.jellyfin.sdk.model.api.request.GetArtistsRequest
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest
import timber.log.Timber
import java.util.concurrent.CancellationException
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope

/**
 * Holder for the version-preference job and the paged item fetches.
 */
object VersionPreferenceJob

/**
 * Runs the version preference task for [season] and [label] on the IO dispatcher while
 * holding the controller's `pendingJobs` lock. Cancellation is rethrown; any other
 * exception is logged and swallowed.
 */
 suspend fun VersionPreferenceJob.prefer(controller: MediaVersionController,season: Int,label: String){
        // The lock lets only one preference task run at a time; a second call waits here until the
        // first finishes or fails.
        controller.pendingJobs.withLock {
            try {
                // The task runs on the IO dispatcher, and the lock is released only after it
                // completes.
                withContext(Dispatchers.IO, BackgroundTask(controller, season, label))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller still sees it, rather than logging it as
                // a failed preference.
                throw e
            } catch (e: Exception) {
                // Only the exception class name is logged, not its message.
                Timber.w("[DetailVersions] preference FAIL reason=%s", e.javaClass.simpleName)
            }
        }
    }

/**
 * Fetches one page of album artists on the IO dispatcher, writes the total record count,
 * hands the items to [options] and shows the empty state when the page has no items.
 *
 * Every outcome other than cancellation, including a failure, ends in [ItemDisplayOptions.finish] with the
 * exception (if it is an [Exception]) or `null`.
 */
 suspend fun VersionPreferenceJob.fetchAlbumArtists(
        options: ItemDisplayOptions,
        scope: ServiceScope,
        request: GetAlbumArtistsRequest,
        startIndex: Int,
        limit: Int,
    ) {
        // Any Throwable from the fetch or the hand-off is caught here; finish below is reached
        // unless it is a cancellation, which is rethrown to the caller.
        val outcome = runCatching {
            val requestProj = withContext(Dispatchers.IO) { scope.getAlbumArtists(request, startIndex, limit) }
            // totalRecordCount is written before the items are handed over.
            options.totalRecordCount = requestProj.totalRecordCount
            val requestItems = requestProj.items
            setResult(options, requestItems, ItemCardMapper(options, 0))
            // setResult is still called with an empty list before the empty state is shown.
            if (requestItems.isEmpty()) options.showEmpty()
        }
        outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // A caught Throwable that is not an Exception reaches finish as null, the same as success.
        options.finish(outcome.exceptionOrNull() as? Exception)
    }

/** Same as [fetchAlbumArtists], for a [GetArtistsRequest]. */
 suspend fun VersionPreferenceJob.fetchArtists(
        options: ItemDisplayOptions,
        scope: ServiceScope,
        request: GetArtistsRequest,
        startIndex: Int,
        limit: Int,
    ) {
        val outcome = runCatching {
            val requestProj = withContext(Dispatchers.IO) { scope.getArtists(request, startIndex, limit) }
            // totalRecordCount is written before the items are handed over.
            options.totalRecordCount = requestProj.totalRecordCount
            val requestItems = requestProj.items
            setResult(options, requestItems, ItemCardMapper(options, 1))
            if (requestItems.isEmpty()) options.showEmpty()
        }
        outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // As in fetchAlbumArtists, finish runs exactly once on every path but cancellation.
        options.finish(outcome.exceptionOrNull() as? Exception)
    }

/** Same as [fetchAlbumArtists], for a [GetItemsRequest]. */
 suspend fun VersionPreferenceJob.fetchItems(
        options: ItemDisplayOptions,
        scope: ServiceScope,
        request: GetItemsRequest,
        startIndex: Int,
        limit: Int,
    ) {
        val outcome = runCatching {
            val requestProj = withContext(Dispatchers.IO) { scope.getItems(request, startIndex, limit) }
            // totalRecordCount is written before the items are handed over.
            options.totalRecordCount = requestProj.totalRecordCount
            val requestItems = requestProj.items
            setResult(options, requestItems, ItemCardMapper(options, 2))
            // The empty state follows the item count held by options, not this page's items.
            if (options.itemCount == 0) options.showEmpty()
        }
        outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        options.finish(outcome.exceptionOrNull() as? Exception)
    }

/** Same as [fetchAlbumArtists], for a [GetLiveTvChannelsRequest]. */
 suspend fun VersionPreferenceJob.fetchLiveTvChannels(
        options: ItemDisplayOptions,
        scope: ServiceScope,
        request: GetLiveTvChannelsRequest,
        startIndex: Int,
        limit: Int,
    ) {
        val outcome = runCatching {
            val requestProj = withContext(Dispatchers.IO) { scope.getLiveTvChannels(request, startIndex, limit) }
            // totalRecordCount is written before the items are handed over.
            options.totalRecordCount = requestProj.totalRecordCount
            val requestItems = requestProj.items
            setResult(options, requestItems, ItemCardMapper(options, 4))
            // As in fetchAlbumArtists, the empty check uses this page's items.
            if (requestItems.isEmpty()) options.showEmpty()
        }
        outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        options.finish(outcome.exceptionOrNull() as? Exception)
    }
