/**
 * Kind 0 of ItemClickHandler (the click on a CardItem of BrowseFolderFragment), moved out
 * verbatim: nothing builds ItemClickHandler with kind 0 (BrowseFolderFragment installs no click
 * listener), and it stands on classes the tree lacks (app.di.factories.DeviceInfo,
 * com.garretec.tv.ui.itemhandling.ItemRowAdapter, BrowseFolderFragment.adapterDelegate).
 * Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.task

import androidx.fragment.app.Fragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import app.di.factories.CardItem
import app.di.factories.DeviceInfo
import com.garretec.tv.ui.browsing.BrowseFolderFragment
import com.garretec.tv.ui.itemhandling.ItemRowAdapter

private fun leftoverKinds(kind: Int, fragment: Fragment, item: Any?, row: Row?) {
        when (kind) {
            // ── BrowseFolderFragment ──
            0 -> {
                val owner = fragment as BrowseFolderFragment
                // Throws if row is null. The row must also be a ListRow backed by an
                // ItemRowAdapter whenever a CardItem is clicked.
                val typedRow = row as Row
                // Items that aren't CardItem are ignored on this screen.
                if (item is CardItem) {
                    val delegate = owner.adapterDelegate.value as DeviceInfo
                    delegate.handleClick(item, (typedRow as ListRow).adapter as ItemRowAdapter, owner.requireContext())
                }
            }
        }
}
