package app.cards

import android.content.Context
import app.episodes.DetailsLauncher
import images.tmdbImageUrl
import timber.log.Timber

/**
 * Opens a Discover card (a TMDB movie or TV entry, which has no local file) on the details
 * screen, under a "tmdb://movie/<id>" or "tmdb://tv/<id>" path with its TMDB id, title, year,
 * overview and artwork. [source] names the list it was clicked in (the Discover rows, a ranking
 * grid, a person's credits) for the log. Written from ItemClickHandler, which calls it from
 * those three screens.
 */
object DiscoverCardLauncher {
    @JvmStatic
    fun open(context: Context, card: DiscoverCard, source: String) {
        val item = card.item
        val type = if (card.isTv) "tv" else "movie"
        Timber.i("[Discover] open card source=%s type=%s tmdb=%d rank=%d", source, type, item.id, card.rank)
        DetailsLauncher.launchDetails(
            context,
            "tmdb://$type/${item.id}",
            item.displayTitle,
            item.releaseYear,
            item.overview,
            item.posterPath?.tmdbImageUrl("w500"),
            item.backdropPath?.tmdbImageUrl("w1280"),
            item.id,
            null,
            "tmdb",
            type,
            false,
        )
    }
}
