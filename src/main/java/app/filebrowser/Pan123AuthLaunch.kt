package app.filebrowser

import android.view.View
import android.widget.Toast
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.files.FilesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The Files tab's coroutine blocks that FilesFragment launches by kind: 0 starts the 123pan OAuth
 * session, 1 follows the account login (Pan123AuthCoroutine.kt), 2 shows the view model's source
 * list, 4 toasts its status messages, and any other kind runs the 123pan preflight. FilesFragment
 * launches kinds 1, 2 and 4 when its view is created (the source list, account and message
 * collectors that app/files/FilesFragmentCoroutine holds for the other rendering of the screen);
 * AddSourceClickListener launches the preflight. The completion it passes is unused.
 */
class Pan123AuthCoroutine(
    private val fragment: FilesFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.startPan123OAuth()
            1 -> fragment.observeLoggedIn()
            2 -> fragment.observeSourceList()
            4 -> fragment.observeStatusMessages()
            else -> fragment.preflightPan123()
        }
    }
}

/** Binds each source list of the view model to the list: sources, their scan states and Emby counts. */
private suspend fun FilesFragment.observeSourceList() {
    viewModel().uiState.collect { state ->
    Timber.d("📂 [FilesFragment] UI State updated: %d sources, %d scanStates", state.sources.size, state.scanStates.size)
    sourceList.clear()
    for (source in state.sources) sourceList.add(source as MediaSourceEntity)
    sourceIndex.clear()
    sourceIndex.putAll(state.scanStates)
    entryIndex.clear()
    for ((id, count) in state.embyVideoCounts) entryIndex[id as String] = count as Int
    sourceAdapter?.notifyDataSetChanged()
    // An empty list shows the empty-state text instead of the recycler.
    val empty = sourceList.isEmpty()
    emptyStateText?.visibility = if (empty) View.VISIBLE else View.GONE
    recyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
    }
}

private suspend fun FilesFragment.observeStatusMessages() {
    viewModel().statusMessage.collect { message ->
        if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
