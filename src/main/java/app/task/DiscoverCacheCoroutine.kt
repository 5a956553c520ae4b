/*
 * Decides whether the Discover fragment's cached rows can be reused and, if not, reloads them off
 * the main thread and records the outcome. After a delay it gives up unless the main view still
 * has focus and its generation still matches, clears all row state when the app language changes,
 * and serves from memory while the last load is fresh. Otherwise it snapshots the rows already
 * shown, runs DiscoverRowsLoad on the IO dispatcher with a new mutex and an applied-row counter,
 * then stamps the load time and failure flag that drive the next freshness check.
 */
package app.task

import android.os.SystemClock
import android.view.View
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.RefreshResult
import app.media5.AppConfig
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber

class DiscoverCacheCoroutine(
    private val delayMs: Long,
    private val fragment: DiscoverFragment,
    private val mainView: View,
    private val cacheGeneration: Long,
    private val forceRefresh: Boolean,
    private val loadStart: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rowsCache = fragment.retainedRows
        // Shared by reference with the load, so the cancel log can report a count even when no
        // result comes back.
        val appliedRows = Ref.IntRef()

        try {
            delay(delayMs)

            // The delay lets a later scheduling replace this one: a mismatched generation or lost
            // focus ends the task with the cache untouched.
            if (!fragment.isCurrentFocus(mainView) || cacheGeneration != fragment.loadGeneration) return

            val language = AppConfig.current().language
            val sameLanguage = fragment.lastReason == language
            if (!sameLanguage) {
                fragment.lastReason = language
                // Zero marks that no load has completed, which makes the memory check below fail.
                fragment.loadStartTime = 0L
                rowsCache.clear()
                fragment.rowsAdapter?.clear()
                fragment.focusedRowIndex = 0
                fragment.pendingRowIndex = 0
                fragment.hasFocusedRow = false
                fragment.focusController.reset()
                Timber.i("[DiscoverCache] language reset language=%s", language)
            }

            val now = SystemClock.uptimeMillis()
            val ageMs = now - fragment.loadStartTime
            // A previous load with failures is refreshed sooner.
            val freshFor = if (fragment.pendingLoad) 60000L else 300000L

            // Example: with freshFor 300000, a load finished 120000 ms ago is a hit, 300000 ms ago
            // is not, and a negative age never counts as fresh.
            val canUseMemory = !forceRefresh &&
                fragment.loadStartTime > 0L &&
                ageMs in 0 until freshFor

            if (canUseMemory) {
                Timber.i(
                    "[DiscoverCache] memory hit language=%s rows=%d ageMs=%d refreshAfterMs=%d",
                    *arrayOf(language, rowsCache.size, ageMs, freshFor)
                )
                return
            }

            // Copied into a set so rows added during this load do not change what counts as
            // already shown.
            val shownBeforeLoad = rowsCache.keys.toSet()
            // A new mutex for each load, so it serializes work only within this load.
            val mutex = Mutex()
            Timber.i(
                "[DiscoverCache] load start language=%s visibleRows=%d force=%s generation=%d queueMs=%d",
                *arrayOf(
                    language,
                    shownBeforeLoad.size,
                    forceRefresh,
                    cacheGeneration,
                    SystemClock.uptimeMillis() - loadStart
                )
            )

            val result: RefreshResult = withContext(Dispatchers.IO) {
                DiscoverRowsLoad(
                    fragment,
                    language,
                    shownBeforeLoad,
                    mutex,
                    mainView,
                    cacheGeneration,
                    appliedRows
                )
            }

            // Stamped after the load so the freshness window counts from completion rather than
            // from the start.
            fragment.loadStartTime = SystemClock.uptimeMillis()
            // Any failed ranking shortens the next freshness window from 300000 to 60000 ms.
            fragment.pendingLoad = result.failed > 0

            Timber.i(
                "[DiscoverCache] load settled language=%s generation=%d rows=%d applied=%d successful=%d failed=%d costMs=%d",
                *arrayOf(
                    language,
                    cacheGeneration,
                    rowsCache.size,
                    appliedRows.element,
                    result.successful,
                    result.failed,
                    SystemClock.uptimeMillis() - loadStart
                )
            )
        } catch (e: CancellationException) {
            Timber.i(
                "[DiscoverCache] load cancelled generation=%d applied=%d keepRows=%d costMs=%d",
                *arrayOf(
                    cacheGeneration,
                    appliedRows.element,
                    rowsCache.size,
                    SystemClock.uptimeMillis() - loadStart
                )
            )
            // Rethrown so the coroutine still cancels; rows already in the cache are kept.
            throw e
        }
    }
}
