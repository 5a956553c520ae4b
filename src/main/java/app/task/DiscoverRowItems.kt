package app.task

import androidx.leanback.widget.DiffCallback
import app.items.ItemKeys

/**
 * The identity a Discover row item keeps across rebinds (app.items.ItemKeys), under the name
 * bindDiscoverRow calls, so a row bind finds the card that had focus again.
 */
internal fun focusKeyOf(item: Any?): Any? = ItemKeys.keyOf(item)

/**
 * How a Discover row's adapter compares its old and new items (bindDiscoverRow): the same item
 * when the focus keys match, the same content when equal.
 */
internal object DiscoverItemDiff : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = focusKeyOf(oldItem) == focusKeyOf(newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
