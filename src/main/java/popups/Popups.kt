package popups

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import episodes.ResumeChoiceHandler

/** The small menus that the details screens anchor to a button. */
object Popups {
    /** A menu under [anchor] holding the choices of [handler], which also receives the click. */
    fun build(context: Context, anchor: View, handler: ResumeChoiceHandler): PopupMenu {
        val menu = PopupMenu(context, anchor)
        handler.addChoices(menu.menu, context)
        menu.setOnMenuItemClickListener(handler)
        return menu
    }

    fun show(menu: PopupMenu) {
        menu.show()
    }
}
