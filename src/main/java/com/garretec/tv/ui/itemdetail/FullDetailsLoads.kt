/*
 * Carries out the server and navigation work behind the details screen's buttons, with each
 * function taking the fragment and reading the shown item from its fields. Results flow back into
 * the fragment: loadItem and toggleFavorite through applyUpdate, record through setTimerId, and
 * fetchItem through its callback. play, playTrailers and shuffle hand item lists to
 * PlaybackLauncher, while openSeries and open navigate through the Navigator. play, openSeries and
 * open act at once on the calling thread, and the rest suspend on server calls inside a coroutine.
 */
package com.garretec.tv.ui.itemdetail

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.navigation.Destinations
import app.navigation.Navigator
import app.playback.PlaybackLauncher
import kotlinx.coroutines.launch
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.UUID

/*
 * Server calls of FullDetailsFragment. Each runs in the fragment's lifecycle scope; a failure is
 * logged and shown as a toast, and leaves the screen as it was.
 */

private fun api(fragment: FullDetailsFragment): ApiClient = fragment.apiLazy.value as ApiClient

/**
 * The toast reads what plus ' failed', for example 'Shuffle failed'; when the fragment has no
 * context, only the log entry is written.
 */
private fun fail(fragment: FullDetailsFragment, what: String, e: Exception) {
    Timber.w(e, "[FullDetails] %s failed", what)
    fragment.context?.let { Toast.makeText(it, "$what failed", Toast.LENGTH_SHORT).show() }
}

/**
 * lifecycleScope runs the block on the main thread, so applyUpdate may touch views.
 */
fun loadItem(fragment: FullDetailsFragment, itemId: UUID) {
    fragment.lifecycleScope.launch {
        try {
            val dto = api(fragment).userLibraryApi.getItem(itemId).content
            fragment.applyUpdate(dto)
        } catch (e: Exception) {
            fail(fragment, "Loading the item", e)
        }
    }
}

/** Fetches one item (a version of the shown one) and hands it to callback; null when the fetch fails. */
fun fetchItem(fragment: FullDetailsFragment, itemId: UUID, callback: (BaseItemDto?) -> Any?) {
    // callback is called in every case, with null after a failure has already been logged and
    // toasted.
    fragment.lifecycleScope.launch {
        val dto = try {
            api(fragment).userLibraryApi.getItem(itemId).content
        } catch (e: Exception) {
            fail(fragment, "Loading the version", e)
            null
        }
        callback(dto)
    }
}

fun toggleFavorite(fragment: FullDetailsFragment) {
    val item = fragment.item ?: return
    fragment.lifecycleScope.launch {
        try {
            // No user data counts as not a favourite, so the first toggle marks the item.
            val isFavorite = item.userData?.isFavorite == true
            val data = if (isFavorite) api(fragment).userLibraryApi.unmarkFavoriteItem(item.id).content
            else api(fragment).userLibraryApi.markFavoriteItem(item.id).content
            // The server's new user data replaces the old in a copy of the item, and applyUpdate
            // then relabels the button Favourited or Favourite.
            fragment.applyUpdate(item.copy(userData = data))
        } catch (e: Exception) {
            fail(fragment, "Favourite", e)
        }
    }
}

/** Plays the item from positionMs; 0 starts at the beginning and ignores the saved position. */
fun play(fragment: FullDetailsFragment, item: BaseItemDto, positionMs: Int) {
    val launcher = KoinJavaComponent.get<PlaybackLauncher>(PlaybackLauncher::class.java)
    Timber.i("[FullDetails] play %s from %d ms", item.id, positionMs)
    // positionMs * 10_000L turns milliseconds back into ticks in long arithmetic: 1,800,000 ms
    // becomes 18,000,000,000 ticks, which would overflow an int. The positionMs == 0 argument is
    // true only for a start from the beginning.
    PlaybackLauncher.launchPlayback(launcher, fragment.requireContext(), listOf(item), 0, false, positionMs * 10_000L, null, positionMs == 0, null, null, true, true, 0)
}

fun playTrailers(fragment: FullDetailsFragment) {
    val item = fragment.item ?: return
    fragment.lifecycleScope.launch {
        try {
            val trailers = api(fragment).userLibraryApi.getLocalTrailers(item.id).content
            // An empty result gets a toast instead of playback.
            if (trailers.isEmpty()) {
                Toast.makeText(fragment.requireContext(), "No trailers", Toast.LENGTH_SHORT).show()
                return@launch
            }
            val launcher = KoinJavaComponent.get<PlaybackLauncher>(PlaybackLauncher::class.java)
            PlaybackLauncher.launchPlayback(launcher, fragment.requireContext(), trailers, 0, false, 0L, null, true, null, null, true, false, 0)
        } catch (e: Exception) {
            fail(fragment, "Trailers", e)
        }
    }
}

fun shuffle(fragment: FullDetailsFragment) {
    val item = fragment.item ?: return
    fragment.lifecycleScope.launch {
        try {
            // Asks for at most 100 descendants at any depth, excluding missing ones, in random
            // order chosen by the server; an empty result does nothing.
            val children = api(fragment).itemsApi.getItems(
                GetItemsRequest(parentId = item.id, recursive = true, isMissing = false, sortBy = listOf(ItemSortBy.RANDOM), limit = 100)
            ).content.items
            if (children.isNotEmpty()) {
                val launcher = KoinJavaComponent.get<PlaybackLauncher>(PlaybackLauncher::class.java)
                PlaybackLauncher.launchPlayback(launcher, fragment.requireContext(), children, 0, true, 0L, null, true, null, null, true, false, 0)
            }
        } catch (e: Exception) {
            fail(fragment, "Shuffle", e)
        }
    }
}

fun openSeries(fragment: FullDetailsFragment) {
    // An item without a series id does nothing; otherwise the series opens as an item destination.
    val seriesId = fragment.item?.seriesId ?: return
    (fragment.navigatorLazy.value as Navigator).navigate(Destinations.itemDestination(seriesId))
}

fun open(fragment: FullDetailsFragment, item: BaseItemDto?) {
    if (item == null) return
    (fragment.navigatorLazy.value as Navigator).navigate(Destinations.itemDestination(item.id))
}

/** Records a program (a timer from the server's defaults), or cancels its recording. */
fun record(fragment: FullDetailsFragment) {
    // A non-null timerId on the fragment means cancel; otherwise a new timer is created.
    val program = fragment.item ?: return
    fragment.lifecycleScope.launch {
        try {
            val liveTv = api(fragment).liveTvApi
            val timerId = fragment.timerId
            if (timerId != null) {
                liveTv.cancelTimer(timerId)
                // Clearing the id turns the button label back to Record.
                fragment.setTimerId(null)
            } else {
                // The server's default timer for the program supplies the padding and keep-until
                // values, which are copied into the new timer along with the channel and program.
                val defaults = liveTv.getDefaultTimer(program.id.toString()).content
                liveTv.createTimer(
                    org.jellyfin.sdk.model.api.TimerInfoDto(
                        channelId = program.channelId,
                        programId = program.id.toString(),
                        prePaddingSeconds = defaults.prePaddingSeconds,
                        postPaddingSeconds = defaults.postPaddingSeconds,
                        isPrePaddingRequired = defaults.isPrePaddingRequired,
                        isPostPaddingRequired = defaults.isPostPaddingRequired,
                        keepUntil = defaults.keepUntil,
                    )
                )
                // The item is fetched again to learn the timer id the server assigned; setTimerId
                // then relabels the button, and a null id leaves it as Record.
                fragment.setTimerId(api(fragment).userLibraryApi.getItem(program.id).content.timerId)
            }
        } catch (e: Exception) {
            fail(fragment, "Recording", e)
        }
    }
}
