/*
 * Runs one ContinueWatchingUpdate for a single entry on the IO dispatcher and calls the
 * FailureHandler when the update returns false or throws. A variant of 0 passes 0 into the update
 * and any other value passes 1; the variant also chooses which log message an error gets.
 */
package app.home2

import continuewatching.ContinueWatchingItem
import continuewatching.ContinueWatchingRepository
import continuewatching.ContinueWatchingUpdate
import failure.FailureHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import pw.c_2

internal class ContinueWatchingUpdater(
    private val repository: ContinueWatchingRepository,
    private val entry: ContinueWatchingItem,
    private val callback: FailureHandler,
    private val variant: Int,
) {
    suspend fun run() {
        try {
            // A false result is handled the same way as a failure.
            val async = if (variant == 0) {
                val withContext = withContext(Dispatchers.IO, ContinueWatchingUpdate(entry, repository, null, 0))
                !withContext
            } else {
                !withContext(Dispatchers.IO, ContinueWatchingUpdate(entry, repository, null, 1))
            }
            
            if (async) {
                callback.onFailure()
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being logged
            // and reported through onFailure.
            throw e
        } catch (e: Exception) {
            if (variant == 0) {
                c_2.a.e(e, "[ContinueWatching] Mark watched failed path=%s", entry.path)
            } else {
                c_2.a.e(e, "[ContinueWatching] Remove failed path=%s", entry.path)
            }
            callback.onFailure()
        }
    }
}
