/*
 * Holds suspend helpers that run short polling loops and paged list fetches. The authorization
 * poll asks the fragment's scan queue for a status every two seconds and ends on completion, on a
 * final error, after five failed calls in a row or after 150 attempts, updating the screen or
 * showing a toast. The letterbox, suspended-state and throttle loops read a ReadingController, and
 * the first two stop once its expectedIndex no longer equals the value passed in. The four
 * fetchers copy a request with new paging bounds, call the matching API and return the response
 * content untyped.
 */
package app.files

import android.os.SystemClock
import android.widget.Toast
import app.mitenex.MiteNexLetterbox
import app.bravatro.LetterboxSampler
import app.bravatro.ReadingController
import client.Kind
import com.garretec.tv.ui.files.FilesFragment
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest
import org.jellyfin.sdk.model.api.request.GetArtistsRequest
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest
import services.ArtistsService
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope

private suspend fun pollAuthorization(fragment: FilesFragment, statePrefix: String) {
    val diagnostic = Timber.Forest
    val max = 150
    // Log lines carry only the first eight characters of the state, while the full value is still
    // sent to fetchQuota.
    val safeState = statePrefix.take(8)
    diagnostic.i("[CloudDrive][Pan123] polling authorization result statePrefix=%s maxAttempts=%d interval=%dms", safeState, max, POLL_INTERVAL_MS)
    var consecutiveFailures = 0
    // Failed calls use up attempts too, so the whole wait is capped at about 150 × 2 s = 300 s
    // whatever the mix of failures and pending replies.
    for (attempt in 1..max) {
        val status = fragment.scanQueueLazy.value.fetchQuota(statePrefix)
        if (status.isFailure) {
            consecutiveFailures++
            diagnostic.warnFailure(status.exceptionOrNull(), "[CloudDrive][Pan123] status poll failed attempt=%d consecutiveFailures=%d", attempt, consecutiveFailures)
            // Any successful reply resets the count, so a failure, success, failure pattern never
            // aborts; only five failures back to back do.
            if (consecutiveFailures >= 5) {
                diagnostic.e("[CloudDrive][Pan123] polling aborted after %d consecutive failures statePrefix=%s", consecutiveFailures, statePrefix.take(8))
                Toast.makeText(fragment.requireContext(), "网络异常，123云盘授权状态查询失败，请稍后重试", Toast.LENGTH_LONG).show()
                return
            }
            // The failure path must wait and skip the status handling below, because getOrThrow
            // would rethrow the stored exception.
            delay(POLL_INTERVAL_MS)
            continue
        }
        consecutiveFailures = 0
        val response = status.getOrThrow()
        when (response.status) {
            "completed" -> {
                diagnostic.i("[CloudDrive][Pan123] authorization completed and source saved attempt=%d", attempt)
                // The list is refreshed before the import choice is looked up, so the follow-up
                // step sees the new source.
                fragment.scanViewModel.refresh()
                fragment.lookupImportChoice("pan123")
                return
            }
            "expired", "error" -> {
                diagnostic.w("[CloudDrive][Pan123] authorization ended status=%s error=%s", response.status, response.error)
                // The server's error text is shown when present; otherwise a fixed message is
                // used.
                Toast.makeText(fragment.requireContext(), response.error ?: "123云盘授权未完成", Toast.LENGTH_LONG).show()
                return
            }
            else -> {
                // Any status other than the three handled ones counts as pending and lets the loop
                // go on.
                diagnostic.d("[CloudDrive][Pan123] authorization still pending attempt=%d status=%s", attempt, response.status)
            }
        }
        delay(POLL_INTERVAL_MS)
    }
    diagnostic.w("[CloudDrive][Pan123] authorization polling timed out")
    Toast.makeText(fragment.requireContext(), "授权等待超时，请重试", Toast.LENGTH_LONG).show()
}

private const val POLL_INTERVAL_MS = 2_000L

/**
 * The first call for a given client creates the service and stores it in the client's
 * apiInstances, and later calls reuse that entry; the cast narrows the stored value back to
 * ArtistsService.
 */
private fun apiFor(scope: ServiceScope): ArtistsService =
    scope.apiInstances.getOrPut(ArtistsService::class) { ArtistsService(scope) } as ArtistsService

// Keeps sampling until six samples were taken, the expected index changes or the hero trailer goes away.
private suspend fun runLetterboxSampling(expected: Int, c: ReadingController) {
    // Waits 700 ms before the first try, so a trailer that has just appeared gets time to draw
    // frames.
    delay(700L)
    var samples = 0
    while (samples < 6 && expected == c.expectedIndex) {
        val hero = c.miteNex ?: return
        // A sample is only counted while the hero is ready, not offset and fully shown; otherwise
        // the loop retries after 100 ms without using up one of the six samples.
        if (c.ready && c.offset == 0.0f && hero.alpha >= 0.99f) {
            samples++
            val detected = LetterboxSampler.sample(c.activity, hero)
            // Sampling may take time, so the index is checked again and a result for a trailer
            // that is no longer current is dropped.
            if (expected != c.expectedIndex) return
            c.log("letterbox sample#$samples result=$detected")
            if (detected != null) {
                // Earlier bars are merged per side with min, so the bars can only shrink: old top
                // 40 and detected top 32 give 32. With no earlier bars, a result marked
                // upperBoundOnly starts from zero bars rather than trusting its size.
                val merged = hero.bars?.let { old ->
                    MiteNexLetterbox(
                        top = min(old.top, detected.letterbox.top),
                        bottom = min(old.bottom, detected.letterbox.bottom),
                    )
                } ?: if (detected.upperBoundOnly) MiteNexLetterbox(0f, 0f) else detected.letterbox
                hero.bars = merged
                hero.updateFraming(animated = true)
                // Only the sixth sample stores the bars, so the cache gets the merged value from
                // all samples.
                if (samples == 6) {
                    val key = c.trailerInfo?.key
                    if (key != null) {
                        cacheTrailerLetterbox(c, key, hero.bars!!)
                    }
                }
            } else if (samples == 6) {
                val bars = hero.bars
                if (bars != null) {
                    val key = c.trailerInfo?.key
                    if (key != null) {
                        cacheTrailerLetterbox(c, key, bars)
                    }
                }
            }
        }
        // After the first counted sample the pause grows to 1.5 s, so the remaining five samples
        // take at least about 7.5 s.
        delay(if (samples == 0) 100L else 1500L)
    }
}

private suspend fun cacheTrailerLetterbox(c: ReadingController, key: String, bars: MiteNexLetterbox) {
    // The cache call runs on the IO dispatcher, and the bars are handed over through a lambda that
    // returns them.
    withContext(Dispatchers.IO) {
        letterboxCache(c.handler, key) { bars }
    }
}

private suspend fun pollSuspended(scope: CoroutineScope, expected: Int, c: ReadingController) {
    var tick = 0
    // Ends when the scope is cancelled, when the expected index changes or when a skip reason is
    // found.
    while (scope.isActive) {
        if (expected != c.expectedIndex) return
        c.markState("suspended", false)
        tick++
        if (tick % 20 == 0) {
            val reason = withContext(Dispatchers.Default) { c.skipReason() }
            if (reason != null) {
                c.logInfo("skip reason=$reason")
                return
            }
        }
        delay(SUSPENDED_POLL_INTERVAL_MS)
    }
}

private suspend fun throttledWait(c: ReadingController) {
    // Always waits 1 s, then up to two further 500 ms waits, so the total is between 1 s and 2 s.
    delay(THROTTLE_INITIAL_MS)
    for (tick in 0 until THROTTLE_TICKS) {
        // lastEventTime has to come from elapsedRealtime for this difference to mean anything.
        val sinceLastEvent = SystemClock.elapsedRealtime() - c.lastEventTime
        // A tick only waits if an event came in under 300 ms ago: an event 100 ms old makes the
        // first tick wait 500 ms, and with no new event the second tick then sees 600 ms or more
        // and returns at once, for 1.5 s in all.
        if (sinceLastEvent < THROTTLE_QUIET_MS) {
            delay(THROTTLE_TICK_MS)
        }
    }
}

private const val SUSPENDED_POLL_INTERVAL_MS = 250L

private const val THROTTLE_INITIAL_MS = 1000L
private const val THROTTLE_TICK_MS = 500L
private const val THROTTLE_TICKS = 2
private const val THROTTLE_QUIET_MS = 300L

private suspend fun fetchAlbumArtists(
    scope: ServiceScope,
    request: GetAlbumArtistsRequest,
    startIndex: Int,
    limit: Int,
): Any? {
    // copy leaves the caller's request untouched, so one base request can be reused for every
    // page.
    val paged = request.copy(startIndex = startIndex, limit = limit)
    return apiFor(scope).getAlbumArtists(
        minCommunityRating = paged.minCommunityRating,
        startIndex = paged.startIndex,
        limit = paged.limit,
        searchTerm = paged.searchTerm,
        parentId = paged.parentId,
        fields = paged.fields,
        excludeItemTypes = paged.excludeItemTypes,
        includeItemTypes = paged.includeItemTypes,
        filters = paged.filters,
        isFavorite = paged.isFavorite,
        mediaTypes = paged.mediaTypes,
        genres = paged.genres,
        genreIds = paged.genreIds,
        officialRatings = paged.officialRatings,
        tags = paged.tags,
        years = paged.years,
        enableUserData = paged.enableUserData,
        imageTypeLimit = paged.imageTypeLimit,
        enableImageTypes = paged.enableImageTypes,
        person = paged.person,
        personIds = paged.personIds,
        personTypes = paged.personTypes,
        studios = paged.studios,
        studioIds = paged.studioIds,
        userId = paged.userId,
        nameStartsWithOrGreater = paged.nameStartsWithOrGreater,
        nameStartsWith = paged.nameStartsWith,
        nameLessThan = paged.nameLessThan,
        sortBy = paged.sortBy,
        sortOrder = paged.sortOrder,
        enableImages = paged.enableImages,
        enableTotalRecordCount = paged.enableTotalRecordCount,
    ).content
}

/**
 * Takes the same arguments as the album-artist fetch; only the service method differs.
 */
private suspend fun fetchArtists(
    scope: ServiceScope,
    request: GetArtistsRequest,
    startIndex: Int,
    limit: Int,
): Any? {
    val paged = request.copy(startIndex = startIndex, limit = limit)
    return apiFor(scope).getArtists(
        minCommunityRating = paged.minCommunityRating,
        startIndex = paged.startIndex,
        limit = paged.limit,
        searchTerm = paged.searchTerm,
        parentId = paged.parentId,
        fields = paged.fields,
        excludeItemTypes = paged.excludeItemTypes,
        includeItemTypes = paged.includeItemTypes,
        filters = paged.filters,
        isFavorite = paged.isFavorite,
        mediaTypes = paged.mediaTypes,
        genres = paged.genres,
        genreIds = paged.genreIds,
        officialRatings = paged.officialRatings,
        tags = paged.tags,
        years = paged.years,
        enableUserData = paged.enableUserData,
        imageTypeLimit = paged.imageTypeLimit,
        enableImageTypes = paged.enableImageTypes,
        person = paged.person,
        personIds = paged.personIds,
        personTypes = paged.personTypes,
        studios = paged.studios,
        studioIds = paged.studioIds,
        userId = paged.userId,
        nameStartsWithOrGreater = paged.nameStartsWithOrGreater,
        nameStartsWith = paged.nameStartsWith,
        nameLessThan = paged.nameLessThan,
        sortBy = paged.sortBy,
        sortOrder = paged.sortOrder,
        enableImages = paged.enableImages,
        enableTotalRecordCount = paged.enableTotalRecordCount,
    ).content
}

/**
 * Unlike the other fetchers, the copied request is passed to getItems whole rather than field by
 * field.
 */
private suspend fun fetchItems(
    scope: ServiceScope,
    request: GetItemsRequest,
    startIndex: Int,
    limit: Int,
): Any? = Kind.itemsApi(scope).getItems(request.copy(startIndex = startIndex, limit = limit)).content

private suspend fun fetchLiveTvChannels(
    scope: ServiceScope,
    request: GetLiveTvChannelsRequest,
    startIndex: Int,
    limit: Int,
): Any? {
    // The paged copy's fields are passed one by one, so startIndex and limit come from the
    // arguments while every other filter comes from the request.
    val paged = request.copy(startIndex = startIndex, limit = limit)
    return Kind.liveTvApi(scope).getLiveTvChannels(
        type = paged.type,
        userId = paged.userId,
        startIndex = paged.startIndex,
        isMovie = paged.isMovie,
        isSeries = paged.isSeries,
        isNews = paged.isNews,
        isKids = paged.isKids,
        isSports = paged.isSports,
        limit = paged.limit,
        isFavorite = paged.isFavorite,
        isLiked = paged.isLiked,
        isDisliked = paged.isDisliked,
        enableImages = paged.enableImages,
        imageTypeLimit = paged.imageTypeLimit,
        enableImageTypes = paged.enableImageTypes,
        fields = paged.fields,
        enableUserData = paged.enableUserData,
        sortBy = paged.sortBy,
        sortOrder = paged.sortOrder,
        enableFavoriteSorting = paged.enableFavoriteSorting,
        addCurrentProgram = paged.addCurrentProgram,
    ).content
}
