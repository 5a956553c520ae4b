package app.filebrowser

import android.view.View
import com.garretec.tv.R
import com.garretec.tv.ui.files.FileBrowserActivity
import kotlin.coroutines.Continuation

/**
 * Written from its caller (the tree lacks it): the file browser's observer of its view model's
 * busy flags, which FileBrowserLoader collects into it (its continuation argument is always null).
 * Kind 1 gets the loading flag: while a folder loads, an empty list shows the loading text in the
 * empty view. Kind 0 gets the refreshing flag: a refresh of the shown folder keeps the rows and
 * only stops them from taking clicks until it ends.
 */
class HunyuanServiceCollector(
    private val activity: FileBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val busy = value as Boolean
        if (kind == 0) {
            activity.recyclerView.isEnabled = !busy
            return
        }
        if (busy && activity.browserAdapter.itemCount == 0) {
            activity.emptyText.text = activity.getString(R.string.file_browser_loading)
            activity.emptyText.visibility = View.VISIBLE
        }
    }
}
