package com.garretec.tv.ui.browsing

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import timber.log.Timber

/**
 * The Discover grid's top-row guard: D-pad Up pressed on row 0 while the grid holds focus is
 * consumed, so focus does not leave the rows upwards; other keys and rows fall through. (The body
 * stands as kind 19 of the merged listener in androidx/activity/y_2Leftovers.java.)
 */
class GridUnhandledKeyListener(
    private val grid: VerticalGridView,
    @Suppress("unused") private val fragment: DiscoverFragment,
) : BaseGridView.OnUnhandledKeyListener {

    override fun onUnhandledKey(event: KeyEvent): Boolean {
        val blocked = event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP &&
            grid.hasFocus() && grid.selectedPosition == 0
        if (blocked) {
            Timber.i(
                "[DiscoverFocusPilot][L1] top-row UP blocked after Leanback navigation row=%d repeat=%d focused=%s",
                grid.selectedPosition, event.repeatCount, DiscoverFragment.describeView(grid.findFocus()),
            )
        }
        return blocked
    }
}
