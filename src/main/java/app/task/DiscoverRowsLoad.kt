package app.task

import android.view.View
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import com.garretec.tv.ui.browsing.discover.RefreshResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The network part of one Discover load (DiscoverCacheCoroutine runs it on the IO dispatcher):
 * the first page of every ranking is fetched in [language], at most four at a time, and each
 * page is bound as its row by bindDiscoverRow on the main thread, one row at a time under
 * [mutex] (bindDiscoverRow drops it when [view] is no longer current or [generation] is stale,
 * and counts the rows it applies in [applied]). A ranking that fails is logged and counted as
 * failed; its row, if shown, stays. [shownBeforeLoad] holds the rankings that had a row when the
 * load started. Written from DiscoverCacheCoroutine, its caller, and bindDiscoverRow.
 */
internal suspend fun CoroutineScope.DiscoverRowsLoad(
    fragment: DiscoverFragment,
    language: String,
    shownBeforeLoad: Set<Any>,
    mutex: Mutex,
    view: View,
    generation: Long,
    applied: Ref.IntRef,
): RefreshResult {
    val loader = fragment.rowsLazy.value as DiscoverRankingLoader
    val lease = Semaphore(4)
    val results = DiscoverRanking.entries.map { ranking ->
        async {
            lease.withPermit {
                try {
                    val page = loader.loadPage(ranking, 1, language)
                    withContext(Dispatchers.Main) {
                        mutex.withLock {
                            bindDiscoverRow(fragment, view, generation, page, page.items, false, applied)
                        }
                    }
                    true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "[DiscoverCache] ranking failed ranking=%s language=%s shown=%s", ranking.id, language, ranking in shownBeforeLoad)
                    false
                }
            }
        }
    }.awaitAll()
    val successful = results.count { it }
    return RefreshResult(successful, results.size - successful)
}
