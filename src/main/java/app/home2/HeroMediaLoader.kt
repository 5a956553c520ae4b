/*
 * Picks up to six hero items for the home screen. loadHeroItems first asks the repository for
 * candidates. If it gets fewer than three or an exception, it filters the library list passed in,
 * and if that is still empty it calls the client lambda, whose non-empty results are cached for
 * ten minutes. The chosen items are deduplicated by cache key. When at least three remain, items
 * from the previous hero list go first, and the merged list is deduplicated again and cut to six.
 * Coroutine cancellation is rethrown on both fetch paths.
 */
package app.home2

import app.home.HomeHeroRepository
import app.items.LocalItem
import app.items.RemoteItem
import app.items.SeriesItem
import app.items.UnifiedItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class HeroMediaLoader(
    private val useCase: HomeHeroRepository,
    private val client: suspend () -> List<UnifiedItem>,
) {
    companion object {
        /**
         * In-memory filter: keep only items with high-quality backdrops and good ratings.
         */
        fun filterHighRated(all: List<UnifiedItem>): List<UnifiedItem> {
            val result = all
                .filter { item ->
                    when (item) {
                        is RemoteItem -> {
                            val tags = item.jellyfinItem.backdropImageTags
                            // Remote items need at least one backdrop tag and a rating above 7; a
                            // missing rating counts as 0, so unrated remote items never pass this
                            // stage.
                            !tags.isNullOrEmpty() && (item.jellyfinItem.communityRating ?: 0f) > 7f
                        }
                        is LocalItem -> item.backdropPath != null
                        is SeriesItem -> item.backdropPath != null
                        else -> false
                    }
                }
                .take(6)

            // Fallback: if high-rated items insufficient, loosen rating constraint
            if (result.size < 3) {
                Timber.d("🎬 [Hero] High-rated items insufficient (${result.size}/3), lowering threshold")
                // This pass drops only the rating check, so if two items qualified above out of
                // five with backdrops, all five come back here.
                return all
                    .filter { item ->
                        when (item) {
                            is RemoteItem -> !item.jellyfinItem.backdropImageTags.isNullOrEmpty()
                            is LocalItem -> item.backdropPath != null
                            is SeriesItem -> item.backdropPath != null
                        else -> false
                        }
                    }
                    .take(6)
            }
            return result
        }
    }

    /**
     * Holds the time in milliseconds of the last non-empty client result, paired with that result;
     * only fetchFallbackItems reads or writes it.
     */
    private var cachedFallback: Pair<Long, List<UnifiedItem>>? = null

    suspend fun loadHeroItems(
        all: List<UnifiedItem>,
        existingHero: List<UnifiedItem>,
    ): List<UnifiedItem> {
        var resultItems: List<UnifiedItem>
        // Set only when the repository's own list is used; it is passed to resolveRetained for
        // local and series items.
        var database = false
        try {
            val raw = coroutineScope { useCase() }
            if (raw.size >= 3) {
                resultItems = raw
                database = true
                Timber.d("🎬 [Hero] Using GetHeroMediaUseCase, got ${resultItems.size} items")
            } else {
                Timber.w("🎬 [Hero] GetHeroMediaUseCase returned insufficient items (${raw.size}), falling back to memory filter")
                resultItems = filterHighRated(all)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not swallowed by the generic Exception handler
            // below.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🎬 [Hero] GetHeroMediaUseCase failed, falling back to memory filter")
            resultItems = filterHighRated(all)
        }

        if (resultItems.isEmpty()) {
            resultItems = fetchFallbackItems()
        }

        // Example: eight results with two sharing a cache key give seven unique items, of which
        // six are kept.
        val unique = resultItems.distinctBy { MediaKeys.cacheKey(it) }.take(6)

        // Too few candidates: return them without merging the previous hero items.
        if (unique.size < 3) return unique

        val finalHero = run {
            val retainedCandidates = existingHero.distinctBy { MediaKeys.cacheKey(it) }

            // A retained item is dropped if it resolves to null, or, when it is neither local nor
            // series, if no new candidate has the same identity key.
            val bestByCard = retainedCandidates.mapNotNull { retained ->
                if (retained is LocalItem || retained is SeriesItem) {
                    useCase.resolveRetained(retained, database)
                } else {
                    unique.firstOrNull {
                        MediaKeys.identityKey(it) == MediaKeys.identityKey(retained)
                    }
                }
            }
            Timber.d(
                "[HomeHeroState] candidates sampled=%d retained=%d database=%s",
                unique.size,
                bestByCard.size,
                database,
            )

            // Retained cards come first so they keep their place; any copies of them in unique are
            // removed by the distinctBy that follows.
            val combined = bestByCard + unique
            combined
                .distinctBy { MediaKeys.cacheKey(it) }
                .take(6)
        }
        return finalHero
    }

    private suspend fun fetchFallbackItems(): List<UnifiedItem> {
        val startedAt = System.currentTimeMillis()
        val cached = cachedFallback
        if (cached != null) {
            val ageMs = startedAt - cached.first
            // The cache is used only within 600 000 ms (ten minutes) and only when it is
            // non-empty; otherwise the client is called again.
            if (ageMs < 600_000L && cached.second.isNotEmpty()) {
                Timber.d("🎬 [Hero][Emby] cache hit items=%d age=%dms", cached.second.size, ageMs)
                return cached.second
            }
        }

        return try {
            val t0 = System.currentTimeMillis()
            // A call that runs past 4000 ms yields null and so an empty list, which is not cached.
            val items = withTimeoutOrNull(4000L) { client() } ?: emptyList()
            val cost = System.currentTimeMillis() - t0
            Timber.i(
                "🎬 [Hero][Emby] fallback fetched items=%d (%dms) titles=%s",
                items.size,
                cost,
                items.take(6).joinToString { it.title }
            )
            if (items.isNotEmpty()) {
                cachedFallback = Pair(System.currentTimeMillis(), items)
            }
            items
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🎬 [Hero][Emby] fallback failed")
            emptyList()
        }
    }
}
