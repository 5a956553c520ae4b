/*
 * Backs a dialog list with an ArrayAdapter whose behaviour is fixed by the constructor used and
 * recorded in kind. In mode 0, getView ticks a row on the RecycleListView when its mCheckedItems
 * entry is true. In mode 1, each row shows the first value of a Pair.
 * FilesFragment.isScanLockedAction decides whether that row gets a scanning suffix, is dimmed and
 * is disabled.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package androidx.appcompat.app

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garretec.tv.ui.files.FilesFragment
import kotlin.Pair
import kotlin.jvm.internal.Ref.BooleanRef

class DialogListAdapter : ArrayAdapter<Any> {
    // Selects which of the two adapter behaviours is used.
    @JvmField
    val kind: Int

    /**
     * Holds the RecycleListView in mode 0 and the BooleanRef in mode 1, and is cast according to
     * kind.
     */
    @JvmField
    val target: Any

    /**
     * Holds the AlertParams in mode 0 and the activeIds list in mode 1, and is cast according to
     * kind.
     */
    @JvmField
    val argument: Any

    /**
     * Mode 0: checked rows come from the mCheckedItems array of AlertController.AlertParams, by position.
     */
    constructor(
        progress: AlertController.AlertParams,
        context: ContextThemeWrapper,
        resource: Int,
        objects: Array<CharSequence>,
        listView: AlertController.RecycleListView
    ) : super(context, resource, android.R.id.text1, objects) {
        kind = 0
        argument = progress
        target = listView
    }

    /**
     * Mode 1: argument holds activeIds and is indexed by row position, so it must cover every row with
     * Pair entries.
     */
    constructor(
        user: BooleanRef,
        activeIds: ArrayList<Any>,
        context: Context,
        safeRules: ArrayList<Any>
    ) : super(context, android.R.layout.simple_list_item_1, safeRules) {
        kind = 1
        target = user
        argument = activeIds
    }

    override fun areAllItemsEnabled(): Boolean = when (kind) {
        // Returning false makes the ListView ask isEnabled for each row, which lets scan-locked
        // rows refuse clicks.
        1 -> false
        else -> super.areAllItemsEnabled()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> {
                val view = super.getView(position, convertView, parent)
                val progress = argument as AlertController.AlertParams
                val checked = progress.mCheckedItems
                // A null mCheckedItems pre-checks nothing, and rows are only ever set checked here.
                if (checked != null && checked[position]) {
                    (target as AlertController.RecycleListView).setItemChecked(position, true)
                }
                return view
            }

            else -> {
                val view = super.getView(position, convertView, parent)
                // The cast holds because simple_list_item_1 is a bare TextView, and mode 1 always
                // uses that layout.
                val tv = view as TextView
                val safeRules = argument as ArrayList<Any>
                // Only the Pair's first value is shown, so a Pair of "Copy" and an id renders as
                // Copy.
                val base = (safeRules[position] as Pair<*, *>).first
                val user = target as BooleanRef
                // The text, enabled state and alpha each call isScanLockedAction separately, so
                // they agree only if it returns the same answer for a row.
                val scanLable = if (FilesFragment.isScanLockedAction(user, safeRules, position)) "（正在扫描）" else ""
                tv.text = "$base$scanLable"
                tv.setTextColor(Color.WHITE)
                tv.isEnabled = !FilesFragment.isScanLockedAction(user, safeRules, position)
                // A locked row is drawn at 0.45 opacity and an unlocked row at full opacity.
                tv.alpha = if (FilesFragment.isScanLockedAction(user, safeRules, position)) 0.45f else 1f
                return tv
            }
        }
    }

    /**
     * This repeats the lock check from getView, so a dimmed row also ignores clicks, while mode 0
     * defers to ArrayAdapter.
     */
    override fun isEnabled(position: Int): Boolean = when (kind) {
        1 -> {
            val user = target as BooleanRef
            val safeRules = (argument as ArrayList<Any>)
            !FilesFragment.isScanLockedAction(user, safeRules, position)
        }

        else -> super.isEnabled(position)
    }
}
