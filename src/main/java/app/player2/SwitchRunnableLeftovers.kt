/*
 * Leftovers of app/player2/SwitchRunnable (a merged Runnable), moved here whole: kinds that no project file
 * constructs and that stand on classes or members the tree lacks: 1 (an image-list surface's frame delivery,
 * app.playback.ImageListSurface), 8 (BrowseGridFragment's selection restore) and 20 (PersonDetailsActivity's
 * works grid, which the written WorksFragment shows as a list). Kept out of the build (build/excluded.txt) as
 * leftovers, with the imports that only they use.
 */
package app.player2

import androidx.leanback.widget.VerticalGridView
import app.playback.ImageListSurface
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity

private fun leftoverKinds(kind: Int, target: Any?) {
        when (kind) {
            1 -> {
                val surface = target as ImageListSurface
                // A frame posted after the surface was released or stopped is dropped instead of
                // delivered.
                if (!surface.isReleased && surface.isRunning) {
                    surface.onFrame.invoke(surface.source.current())
                }
            }

            8 -> {
                val fragment = target as BrowseGridFragment
                // Selection is restored only when the fragment is STARTED or RESUMED, the adapter
                // has items and it is not loading. Otherwise this post does nothing and nothing
                // here retries it.
                if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    val adapter = fragment.gridAdapter
                    if (adapter != null && adapter.items.size > 0 && !adapter.isLoading()) {
                        fragment.restoreSelection()
                    }
                }
            }

            20 -> {
                val fragment = target as PersonDetailsActivity.WorksFragment
                fragment.pendingPosition = 0
                val holder = fragment.gridViewHolder
                // Smooth selection needs an adapter. Without one, only pendingPosition is reset
                // and focus is still requested.
                if (holder != null && holder.A.adapter != null) {
                    holder.A.setSelectedPositionSmooth(0)
                }
                val root = fragment.view
                if (root != null) {
                    val grid = root.findViewById<VerticalGridView>(R.id.browse_grid)
                    // The grid may be absent from the view tree, in which case focus is not
                    // requested.
                    grid?.requestFocus()
                }
            }

        }
}
