/*
 * Picks up to six hero items for the home screen. fetchHeroItems first asks the repository through
 * HeroMediaFetch. If that yields fewer than three items or throws, it filters the sampled
 * candidates in memory, and if the result is still empty it calls fetchFallbackItems. The sampled
 * list is then merged with display candidates, which are either resolved through the repository or
 * matched against a sampled item. fetchFallbackItems keeps its last non-empty remote result in
 * heroCache for ten minutes, so repeated calls within that window reuse one fetch.
 */
package app.home2

import app.artwork.HeroMediaFetch
import app.artwork.HeroMediaRepository
import timber.log.Timber
import app.remote.BackgroundTask
import app.trailer.AggregatedMedia
import app.trailer.MediaCollection
import app.trailer.MediaItem
import app.trailer.TrailerItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

class HomeHeroLoader(
    private val repository: HeroMediaRepository,
    private val client: BackgroundTask
) {

    suspend fun fetchHeroItems(
        sampledCandidates: List<TrailerItem>,
        displayCandidates: List<TrailerItem>
    ): List<TrailerItem> {
        // Set only when the repository path returned enough items, and forwarded to
        // repository.fetchCandidate for collections and aggregated media.
        var database = false
        // Keeps the first item per cache key, then caps at six: eight candidates with two sharing
        // a key leave seven distinct items, of which the first six are kept.
        val dedup: (List<TrailerItem>) -> List<TrailerItem> = { candidates ->
            candidates
                .distinctBy { MediaKeys.cacheKey(it) }
                .take(6)
        }

        val sampledFinal = try {
            val result = coroutineScope(HeroMediaFetch(repository, 1))
            // Three is the minimum accepted from the repository; two results are discarded in
            // favour of the in-memory filter, not combined with it.
            if (result.size >= 3) {
                database = true
                Timber.d("🎬 [Hero] Using GetHeroMediaUseCase, got ${result.size} items")
                result
            } else {
                Timber.w("🎬 [Hero] GetHeroMediaUseCase returned insufficient items (${result.size}), falling back to memory filter")
                filterInMemory(sampledCandidates)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e("🎬 [Hero] GetHeroMediaUseCase failed, falling back to memory filter", e)
            filterInMemory(sampledCandidates)
        }

        // The remote fallback is reached only when both the repository and the in-memory filter
        // produced nothing.
        val base = if (sampledFinal.isEmpty()) {
            fetchFallbackItems()
        } else {
            sampledFinal
        }

        val sampledDeduped = dedup(base)

        // With fewer than three items the display candidates are not merged at all.
        if (sampledDeduped.size < 3) return sampledDeduped

        // Collections and aggregated media are resolved through the repository; other items reuse a sampled match.
        val displayMapped = displayCandidates
            .distinctBy { MediaKeys.cacheKey(it) }
            .mapNotNull { candidate ->
                when (candidate) {
                    is MediaCollection,
                    is AggregatedMedia -> repository.fetchCandidate(candidate, database)
                    else -> sampledDeduped.firstOrNull {
                        // Display items with no sampled item of the same identity key map to null
                        // and are dropped by mapNotNull.
                        MediaKeys.identityKey(it) ==
                                MediaKeys.identityKey(candidate)
                    }
                }
            }

        Timber.d(
            "[HomeHeroState] candidates sampled=%d retained=%d database=%s",
            sampledDeduped.size,
            displayMapped.size,
            database
        )
        // Display matches come first, so after dedup they win over sampled items with the same
        // cache key and take the six slots ahead of them.
        return dedup(displayMapped + sampledDeduped)
    }

    /**
     * Timestamp in milliseconds paired with the last non-empty remote result.
     */
    private var heroCache: Pair<Long, List<TrailerItem>>? = null
    fun filterInMemory(items: List<TrailerItem>): List<TrailerItem> {
        val filtered = items.filter { item ->
            when (item) {
                is MediaItem -> {
                    // Requires backdrop tags and a rating strictly above 7; a missing rating
                    // counts as 0, so items rated 7.0 or unrated fail this pass.
                    !item.dto.backdropImageTags.isNullOrEmpty() &&
                            (item.dto.communityRating ?: 0f) > 7f
                }

                is MediaCollection -> item.artwork != null
                is AggregatedMedia -> item.artwork != null
                else -> false
            }
        }.take(6)

        // The second pass drops the rating rule but keeps the artwork rules, and it reads the full
        // input again rather than the first pass's result.
        if (filtered.size < 3) {
            Timber.d("🎬 [Hero] High-rated items insufficient (${filtered.size}/3), lowering threshold")
            return items.filter { item ->
                when (item) {
                    is MediaItem ->
                        !item.dto.backdropImageTags.isNullOrEmpty()
                    is MediaCollection -> item.artwork != null
                    is AggregatedMedia -> item.artwork != null
                    else -> false
                }
            }.take(6)
        }
        return filtered
    }

    suspend fun fetchFallbackItems(): List<TrailerItem> {
        val now = System.currentTimeMillis()
        heroCache?.let { (ts, items) ->
            val age = now - ts
            // Ten minutes is 600,000 ms; an entry aged 600,000 ms or more is fetched again, and an
            // empty cached list is never served.
            if (age < 10 * 60 * 1000 && items.isNotEmpty()) {
                Timber.d(
                    "🎬 [Hero][Emby] cache hit items=%d age=%dms", items.size, age
                )
                return items
            }
        }

        return try {
            val startMs = System.currentTimeMillis()
            // A call that runs past 4,000 ms yields null and becomes an empty list, which is
            // returned but not cached.
            val items = withTimeoutOrNull(4_000) {
                client.getRecommendedMedia()
            } ?: emptyList()
            val cost = System.currentTimeMillis() - startMs
            Timber.i(
                "🎬 [Hero][Emby] fallback fetched items=%d (%dms) titles=%s",
                items.size,
                cost,
                items.take(6).joinToString { (it as? MediaItem)?.name.orEmpty() }
            )
            if (items.isNotEmpty()) {
                // The timestamp is taken after the fetch completes, so cache age counts from the
                // end of the request.
                heroCache = Pair(System.currentTimeMillis(), items)
            }
            items
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e("🎬 [Hero][Emby] fallback failed", e)
            emptyList()
        }
    }
}
