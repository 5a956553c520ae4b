package app.task

import androidx.leanback.widget.DiffCallback
import app.cards.DiscoverCard
import app.cards.DiscoverViewAllCard

/**
 * The identity a Discover row item keeps across rebinds, so a row bind (bindDiscoverRow) finds
 * the card that had focus again: a ranking card by its type and TMDB id, the view-all card by its
 * ranking, anything else by itself. Written from bindDiscoverRow.
 */
internal fun focusKeyOf(item: Any?): Any? = when (item) {
    is DiscoverCard -> (if (item.isTv) "tv_" else "movie_") + item.item.id
    is DiscoverViewAllCard -> "view_all_" + item.ranking.id
    else -> item
}

/**
 * How a Discover row's adapter compares its old and new items (bindDiscoverRow): the same item
 * when the focus keys match, the same content when equal.
 */
internal object DiscoverItemDiff : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = focusKeyOf(oldItem) == focusKeyOf(newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
