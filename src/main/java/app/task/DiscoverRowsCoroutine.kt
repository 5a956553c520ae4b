/*
 * Handles one ranking page delivered during a Discover load: on a refresh it skips rankings listed
 * in skipIds, drops pages that yield no entries, and otherwise builds rows through DiscoverRows
 * while holding the mutex shared across the load.
 */
package app.task

import android.view.View
import androidx.media3.session.legacy.n_2
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.DiscoverRankingPage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DiscoverRowsCoroutine(
    private val skipIds: Set<String>,
    private val mutex: Mutex,
    private val fragment: DiscoverFragment,
    private val mainView: View,
    private val loadStart: Long,
    private val appliedRows: Ref.IntRef
) : suspend (DiscoverRankingPage, Boolean) -> Unit {

    override suspend fun invoke(ranking: DiscoverRankingPage, refresh: Boolean) {
        // A non-refresh call applies the ranking even when its id is in skipIds.
        if (refresh && skipIds.contains(ranking.ranking)) return

        val entries = n_2.O(ranking)
        if (entries.isEmpty()) return

        // Rows are applied one ranking at a time on the main thread.
        mutex.withLock {
            withContext(Dispatchers.Main) {
                // appliedRows is passed as the same IntRef, so whatever DiscoverRows writes to it
                // reaches the caller's logs.
                DiscoverRows(
                    fragment,
                    mainView,
                    loadStart,
                    ranking,
                    entries,
                    refresh,
                    appliedRows
                )
            }
        }
    }
}
