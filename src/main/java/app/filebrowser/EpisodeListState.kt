package app.filebrowser

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.FileItem
import com.garretec.tv.ui.files.FileBrowserActivity
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Written from its caller (the tree lacks it): the file browser's observer of its view model's
 * folder state, which FileBrowserLoader collects into it (its continuation argument is always null).
 * By kind:
 * - 0: the error message; a non-null one replaces the rows' empty text;
 * - 1: the folder as rendered ([BrowserRenderState]: files, path, loading, error): the rows, the
 *   empty text, the counts, and focus back on the remembered row;
 * - 2: the display mode: the file list is one column, the Emby library and poster grids several;
 * - 3: the folders picked in picker mode: their check marks;
 * - 4: a row to scroll to and focus (null for none);
 * - 5: the item type a poster grid shows (null outside poster grids).
 */
class EpisodeListState(
    private val activity: FileBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as String? ?: return
                activity.emptyText.text = activity.toErrorMessage(error)
                activity.emptyText.visibility = View.VISIBLE
            }
            1 -> render(value as BrowserRenderState)
            2 -> {
                val mode = value as DisplayMode
                activity.browserMode = mode
                activity.recyclerView.layoutManager = when (mode) {
                    DisplayMode.FILE_LIST -> LinearLayoutManager(activity)
                    DisplayMode.EMBY_LIBRARY_GRID -> GridLayoutManager(activity, 4)
                    DisplayMode.EMBY_POSTER_GRID -> GridLayoutManager(activity, 6)
                }
            }
            3 -> activity.refreshScopeList()
            4 -> {
                val position = value as Int? ?: return
                activity.scrollAndFocus(position, false)
            }
            else -> if (value != null) activity.ensurePosterGridHoverLighter()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun render(state: BrowserRenderState) {
        val files = (state.files as List<FileItem>).filter { !activity.pickerMode || it.isDirectory }
        activity.currentPath = state.path
        activity.focusGeneration++
        activity.browserAdapter.payload = files
        activity.browserAdapter.notifyDataSetChanged()
        activity.updateStats(files)
        val error = state.error
        activity.emptyText.text = when {
            error != null -> activity.toErrorMessage(error)
            else -> activity.emptyMessage
        }
        activity.emptyText.visibility = if (files.isEmpty() && !state.loading) View.VISIBLE else View.GONE
        Timber.d("[FileBrowser] render path=%s files=%d loading=%s", state.path, files.size, state.loading)
        if (files.isNotEmpty()) activity.requestInitialFocus()
    }
}
