/*
 * Scrapes metadata for each of the fragment's local media items in turn. A new MediaEntity is
 * saved for every result that did not come from the fallback source. The list is refreshed on the
 * main thread after every fifth item, and once more with variant 1 when the loop ends. A failure
 * on one item is logged and skipped, while cancellation stops the whole run.
 */
package app.tasks

import android.widget.Toast
import app.scraper.ScrapeSource
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocalScrapeTask(private val fragment: LocalBrowseFragment) {
    suspend operator fun invoke() {
        Toast.makeText(fragment.requireContext(), "开始刮削...", Toast.LENGTH_SHORT).show()
        var count = 0

        fragment.mediaItems.forEach { media ->
            try {
                fragment.cleanTitle(media.name)

                val info = fragment.scraper.value.scrape(media.path, null)

                if (info.source != ScrapeSource.FALLBACK) {

                    // The row is keyed by the file path and typed "local". Logo and original title
                    // are written as null, and both timestamps take the current time.
                    val updatedMedia = MediaEntity(
                        id = media.path,
                        type = "local",
                        title = info.title,
                        posterUrl = info.posterUrl,
                        backdropUrl = info.backdropUrl,
                        logoUrl = null,
                        overview = info.overview,
                        originalTitle = null,
                        genre = info.genre,
                        director = info.director,
                        rating = info.rating,
                        year = info.year,
                        tmdbId = info.tmdbId,
                        scrapedAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis()
                    )

                    fragment.mediaDaoLazy.value.updateMedia(updatedMedia)
                }

                // Fallback results are counted too, so refreshes track items processed rather than
                // items saved. An item that throws before this point is not counted.
                count++
                // Refresh the list on the main thread after every five items
                if (count % 5 == 0) {
                    withContext(Dispatchers.Main) {
                        ScrapeRefresh(fragment, 0).invoke()
                    }
                }

                // The half-second pause between items also gives cancellation a point to stop the
                // loop.
                delay(500)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Scrape failed")
            }
        }

        withContext(Dispatchers.Main) {
            ScrapeRefresh(fragment, 1).invoke()
        }
    }
}
