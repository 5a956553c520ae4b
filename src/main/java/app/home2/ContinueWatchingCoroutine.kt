package app.home2

import app.continuewatching.ContinueWatchingController
import timber.log.Timber
import app.melnenia.ContinueWatchingItem
import app.melnenia.EmbyUserDataSync
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the item played on the IO dispatcher. A false result or an exception refreshes the
 * controller so the row shows the stored state.
 */
private suspend fun EmbyUserDataSync.markWatched(item: ContinueWatchingItem, controller: ContinueWatchingController) {
        try {
            val success = withContext(Dispatchers.IO) {
                repository.setPlayed(item)
            }
            // Refreshes the row when the change did not go through.
            if (!success) controller.refresh()
        } catch (e: CancellationException) {
            // Cancellation is rethrown without a refresh.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Mark watched failed path=%s", item.mediaPath)
            controller.refresh()
        }
    }

    /**
     * Same failure handling as markWatched.
     */
    private suspend fun EmbyUserDataSync.removeItem(item: ContinueWatchingItem, controller: ContinueWatchingController) {
        try {
            val success = withContext(Dispatchers.IO) {
                repository.removeItem(item)
            }
            if (!success) controller.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Remove failed path=%s", item.mediaPath)
            controller.refresh()
        }
    }
