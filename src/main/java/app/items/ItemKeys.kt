package app.items

import app.cards.DiscoverCard
import app.cards.DiscoverViewAllCard

/**
 * The identity a Discover row item keeps across rebinds, so focus finds the same card again after
 * a row is rebound (app/module2/ProbeTask, bindDiscoverRow's focusKeyOf): a ranking card by its
 * type and TMDB id, the view-all card by its ranking, anything else by itself. Written from those
 * callers.
 */
object ItemKeys {
    @JvmStatic
    fun keyOf(item: Any?): Any? = when (item) {
        is DiscoverCard -> (if (item.isTv) "tv_" else "movie_") + item.item.id
        is DiscoverViewAllCard -> "view_all_" + item.ranking.id
        else -> item
    }
}
