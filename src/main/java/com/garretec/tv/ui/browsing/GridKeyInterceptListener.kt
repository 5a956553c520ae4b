package com.garretec.tv.ui.browsing

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.VerticalGridView
import app.task.MediaConverters
import app.task.StaleRowFocusTask
import timber.log.Timber

/**
 * The Discover grid's row-to-row key handling (installed by DiscoverFragment): MENU reloads the
 * rankings; UP and DOWN move to the nearest row above or below that has items, keeping the item
 * column (clamped to the row's length), and continue from the last target while a move is still
 * scrolling; the other D-pad keys drop a pending target. Every key press counts in stopCount.
 * Written from its caller, with the steps of the merged key interceptor whose body is the kept-out
 * analytics/d_2Leftovers kind 15.
 */
class GridKeyInterceptListener(
    private val fragment: DiscoverFragment,
    private val grid: VerticalGridView,
) : BaseGridView.OnKeyInterceptListener {

    override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
        val focusController = fragment.focusController
        if (event.action == KeyEvent.ACTION_DOWN) fragment.stopCount++
        if (event.keyCode == KeyEvent.KEYCODE_MENU) {
            if (event.action == KeyEvent.ACTION_DOWN) fragment.scheduleLoad(true)
            return true
        }
        val vertical = event.keyCode == KeyEvent.KEYCODE_DPAD_UP || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
        if (!vertical && event.action == KeyEvent.ACTION_DOWN && event.keyCode in HORIZONTAL_AND_SELECT) {
            focusController.reset()
        }
        if (!vertical || !grid.hasFocus()) return false
        if (event.action == KeyEvent.ACTION_UP) return true
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val fromRow = grid.selectedPosition
        if (fromRow < 0 || fromRow >= fragment.rowsAdapter.size()) return false
        val rowHolder = fragment.getRowViewHolder(fromRow) as? ListRowPresenter.ViewHolder
        val fromItem = rowHolder?.gridView?.selectedPosition ?: 0
        // counts[r] is row r's item count, 0 for a row that is not a list row.
        val counts = (0 until fragment.rowsAdapter.size()).map { (fragment.rowsAdapter.get(it) as? ListRow)?.adapter?.size() ?: 0 }
        val step = if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) -1 else 1
        val current = focusController.pending as? MediaConverters ?: MediaConverters(fromRow, fromItem)
        var target: MediaConverters? = null
        if (current.rowIndex in counts.indices) {
            var candidate = current.rowIndex
            while (true) {
                candidate += step
                if (candidate !in counts.indices) break
                if (counts[candidate] > 0) {
                    target = MediaConverters(candidate, current.itemIndex.coerceIn(0, counts[candidate] - 1))
                    break
                }
            }
        }
        if (target != null) {
            focusController.pending = target
            focusController.stamp++
        }
        Timber.d(
            "[DiscoverRowFocus] key=%d from=%d:%d to=%s counts=%s repeat=%d focus=%s",
            event.keyCode, fromRow, fromItem, target, counts, event.repeatCount, DiscoverFragment.describeView(grid.findFocus()),
        )
        if (target != null) {
            val task = StaleRowFocusTask(focusController.stamp, fragment, grid, target, target.itemIndex)
            task.isSmoothScroll = true
            fragment.setSelectedPosition(target.rowIndex, true, task)
        }
        // Consumed even when there is no row to move to, so a press at the edge stays on the grid.
        return true
    }

    private companion object {
        val HORIZONTAL_AND_SELECT = setOf(
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER,
        )
    }
}
