/*
 * Runs the continue-watching menu actions as suspend blocks, where an instance's kind picks
 * between marking an item watched and marking it unwatched. Both paths build a
 * ContinueWatchingSync for the item on the IO dispatcher. When the sync returns false or throws,
 * they ask the controller to refresh the row, and cancellation is rethrown untouched.
 */
package app.home2

import app.continuewatching.ContinueWatchingController
import timber.log.Timber
import app.melnenia.ContinueWatchingItem
import app.melnenia.ContinueWatchingSync
import app.melnenia.EmbyUserDataSync
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EmbyUserDataSync.markWatched(item: ContinueWatchingItem, controller: ContinueWatchingController) {
        try {
            val success = withContext(Dispatchers.IO) {
                ContinueWatchingSync(item, this@markWatched).markWatched()
            }
            // Refreshes the row when the change did not go through.
            if (!success) controller.refresh()
        } catch (e: CancellationException) {
            // Rethrowing stops the generic Exception catch below from swallowing cancellation,
            // logging it as a failure and triggering a refresh.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Mark watched failed path=%s", item.mediaPath)
            controller.refresh()
        }
    }

    private suspend fun EmbyUserDataSync.removeItem(item: ContinueWatchingItem, controller: ContinueWatchingController) {
        try {
            val success = withContext(Dispatchers.IO) {
                // Removing an item from the row is done by marking it unwatched.
                ContinueWatchingSync(item, this@removeItem).markUnwatched()
            }
            if (!success) controller.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Remove failed path=%s", item.mediaPath)
            controller.refresh()
        }
    }

/**
 * The continue-watching menu actions, launched as coroutine blocks (the Java callers write
 * `new ContinueWatchingCoroutine(sync, item, controller, null, kind)`): kind 0 marks the item
 * watched, other kinds remove it from the row.
 */
class ContinueWatchingCoroutine(
    private val sync: EmbyUserDataSync,
    private val item: ContinueWatchingItem,
    private val controller: ContinueWatchingController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0, negatives included, takes the removal path, and scope is not
        // used.
        if (kind == 0) sync.markWatched(item, controller) else sync.removeItem(item, controller)
    }
}
