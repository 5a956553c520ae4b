/*
 * Offers a two-entry popup menu for an item with a saved position and starts playback through the
 * details fragment for the entry picked. addChoices fills the menu, and this object then serves as
 * the menu's click listener. Both steps read the position from
 * FullDetailsFragment.resumePositionMs.
 */
package episodes

import android.content.Context
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import com.garretec.tv.R
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * The play button's choice for an item with a saved position: resume there, or play from the
 * beginning.
 */
class ResumeChoiceHandler(
    private val item: BaseItemDto,
    private val fragment: FullDetailsFragment,
) : PopupMenu.OnMenuItemClickListener {

    fun addChoices(menu: Menu, context: Context) {
        val positionMs = FullDetailsFragment.resumePositionMs(item)
        // formatElapsedTime takes whole seconds, so the milliseconds are truncated: 125,500 ms
        // becomes 125 s, and the label shows 02:05.
        menu.add(0, RESUME, 0, context.getString(R.string.lbl_resume_from, DateUtils.formatElapsedTime(positionMs / 1000L)))
        menu.add(0, FROM_BEGINNING, 1, context.getString(R.string.lbl_play_from_beginning))
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            RESUME -> fragment.playItem(item, FullDetailsFragment.resumePositionMs(item), false)
            FROM_BEGINNING -> fragment.playItem(item, 0, false)
            else -> return false
        }
        return true
    }

    private companion object {
        const val RESUME = 0
        const val FROM_BEGINNING = 1
    }
}
