package selectors

import app.cards.DiscoverCard
import sorting.MediaSortValues

/**
 * Written from its caller (the class was missing): the sort key of a grid item. Kind 11 is the
 * Discover ranking grid's (DiscoverRankingGridActivity.applySort): a ranking card's id (kept
 * apart by type, as the grid dedupes it), title, release year and TMDB rating.
 */
class ItemKeySelector(
    @JvmField val kind: Int,
) : (Any?) -> MediaSortValues {
    override fun invoke(item: Any?): MediaSortValues =
        when (kind) {
            11 -> {
                val card = item as DiscoverCard
                val media = card.item
                MediaSortValues(
                    (if (card.isTv) "tv" else "movie") + "_" + media.id,
                    media.displayTitle,
                    media.releaseYear,
                    media.voteAverage,
                    null,
                    null,
                )
            }
            else -> throw IllegalArgumentException("no key selector for kind $kind")
        }
}
