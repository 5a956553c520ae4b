/*
 * Refreshes and observes the library scopes of one media source for the browser view model. Case 2
 * loads the scopes once, then launches case 1 as the prefetch job unless one is still active.
 * Cases 0 and 1 each observe the source's scope rows in the database, pass them through r_2 with a
 * scope observer, and collect the result into browser state with different collector variants. A
 * failed load sets the on-screen message, marks content not ready and logs the source id.
 */
package app.filebrowser

import androidx.lifecycle.viewModelScope
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import zm.r_2

internal class ScopeRefresher(
    private val repository: FileBrowserViewModel,
    private val source: MediaSourceEntity,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    private suspend fun run0() {
        val scopeRepository = repository.libraryScopeResolver
        val id = source.id
        val scopes = scopeRepository.database.resourceLibraryScopeDao().observeBySourceId(id)
        val transformed = r_2(scopes, MediaSourceScopeObserver(repository, source, 0))
        transformed.collect(BrowserStateCollector(repository, 1))
    }
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> run0()
            1 -> run1()
            else -> run2()
        }
    }
    private suspend fun run1() {
        val scopeRepository = repository.libraryScopeResolver
        val id = source.id
        val scopes = scopeRepository.database.resourceLibraryScopeDao().observeBySourceId(id)
        val transformed = r_2(scopes, MediaSourceScopeObserver(repository, source, 1))
        transformed.collect(BrowserStateCollector(repository, 2))
    }
    private suspend fun run2() {
        try {
            repository.loadScopes(source)
            // Start the scope observer only when it is not already running
            val prefetch = repository.prefetchJob
            // An active job is already observing, so launching again would run two collectors on
            // the same rows; a finished or cancelled job is replaced.
            if (prefetch != null && prefetch.isActive) return
            repository.prefetchJob = repository.viewModelScope.launch(block = ScopeRefresher(repository, source, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            repository.scrollTarget.value = "\u8BFB\u53D6\u522E\u524A\u6587\u4EF6\u5939\u5931\u8D25\uFF0C\u6309 OK \u91CD\u8BD5"
            repository.contentReady.value = false
            Timber.e(e, "[Scope] refresh failed sourceId=%s", source.id)
        }
    }
}
