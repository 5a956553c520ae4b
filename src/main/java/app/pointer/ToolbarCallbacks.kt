/*
 * Extends ToolbarBase with callbacks for showing held content and clearing state.
 */
package app.pointer

import androidx.appcompat.widget.e0_2
import data.DataHolder
import ui.ToolbarBase

interface ToolbarCallbacks : ToolbarBase {
    fun showContent(view: e0_2, holder: DataHolder)
    fun clearState()
}
