package app.filebrowser

import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.ui.files.FilesFragment

/**
 * The Files tab's source list scroll listener: once a scroll settles, it logs the list's viewport
 * (FilesFragment.logViewportState), as the list does after each source update. Written from
 * FilesFragment, which installs it on its recycler.
 */
class FilesViewportScrollListener(private val fragment: FilesFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            FilesFragment.logViewportState(fragment, "scroll_idle")
        }
    }
}
