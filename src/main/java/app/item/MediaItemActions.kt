/*
 * Starts playback and builds playlists for media items fetched through the Jellyfin API client.
 * Each public entry point launches a coroutine on the caller's lifecycle scope, makes its network
 * calls on Dispatchers.IO, and hands the result to the playback launcher or to a callback.
 * getPlayableItems decides what a playlist holds by expanding series, seasons and folders, and
 * loadAllParts appends the extra parts of a multi-part video.
 */
package app.item

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.browse.getItem
import app.media5.ItemActionHandler
import app.playback.PlaybackLauncher
import app.scrape.MediaTask
import app.settings2.ConfigService
import app.ui.dispatch.TypefaceCompatBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.tvShowsApi
import org.jellyfin.sdk.api.client.extensions.videosApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemFilter
import org.jellyfin.sdk.model.api.ItemSortBy
import java.util.UUID

class MediaItemActions(
    private val apiSession: ApiClient,
    private val preferences: ConfigService,
    private val watchTimeSink: PlaybackLauncher,
) : ItemActionHandler {

    override fun openItem(context: Context, media: BaseItemDto) {
        // Plays the item followed by any additional parts, in that order, through the launcher's
        // launch.
        context.lifecycleScopeOf().launch { watchTimeSink.launch(context, loadAllParts(media)) }
    }

    override fun dispatchItemWithPosition(
        id: UUID, fromStart: Boolean, positionSeconds: Long?, context: Context,
    ) {
        context.lifecycleScopeOf().launch {
            val delayPref = preferences.get(ConfigService.RESUME_OFFSET_SECONDS) as String
            // A resume offset setting that isn't a whole number becomes zero, so no rewind is
            // applied.
            val delay = delayPref.toIntOrNull()?.seconds ?: Duration.ZERO
            val episode = withContext(Dispatchers.IO) { apiSession.getItem(id) }

            // Positions are ticks of 100 ns
            val userData = episode.userData
            // An explicit position wins; otherwise the stored position is rewound by the offset.
            // For example, 600,000,000 ticks is 60 s, and a 10 s offset gives 50 s.
            val position = when {
                positionSeconds != null -> positionSeconds
                    .seconds

                userData != null -> userData.playbackPositionTicks
                    .times(100).nanoseconds.minus(delay)

                else -> Duration.ZERO
            }
            // True only for a movie with no position to resume from; it is passed on to
            // getPlayableItems.
            val resume = position == Duration.ZERO && episode.type == BaseItemKind.MOVIE

            val items = withContext(Dispatchers.IO) {
                getPlayableItems(episode, fromStart, resume)
            }
            // The position is converted back to ticks, so 50 s gives 500,000,000, and playback
            // starts at index 0 of the list.
            PlaybackLauncher.launchPlayback(watchTimeSink, context, items, 0, fromStart, position.inWholeNanoseconds / 100, null, false, null, null, false, false, 8064)
        }
    }

    override fun showItemDialog(
        context: Context,
        episode: BaseItemDto,
        fromStart: Boolean,
        resume: Boolean,
        onFinished: TypefaceCompatBase,
    ) {
        context.lifecycleScopeOf().launch {
            val result = runCatching {
                // If the lookup finds nothing, the item alone is offered when it has media
                // sources, otherwise an empty list.
                val items = withContext(Dispatchers.IO) { getPlayableItems(episode, fromStart, resume) }.ifEmpty {
                    if (episode.mediaSources.isNullOrEmpty()) listOf() else listOf(episode)
                }
                items
            }
            // Only a successful result reaches onFinished; a failure does not call it.
            result.fold(
                onSuccess = { onFinished.setState(it) },
                onFailure = { if (it !is Exception) Exception(it) },
            )
        }
    }

    /**
     * Ties the coroutines to the context's own lifecycle when it has one, so they are cancelled
     * with it; any other context falls back to the process-wide lifecycle.
     */
    private fun Context.lifecycleScopeOf(): CoroutineScope = if (this is LifecycleOwner) lifecycleScope
    else ProcessLifecycleOwner.get().lifecycleScope

    private suspend fun loadAllParts(episode: BaseItemDto): List<BaseItemDto> = buildList {
        add(episode)
        // A null part count or a count of 1 leaves just the item in the list.
        episode.partCount?.takeIf { it > 1 }?.let {
            val response by apiSession.videosApi.getAdditionalPart(episode.id)
            addAll(response.items)
        }
    }

    /**
     * What playing [item] plays: a series' or season's episodes (from the first unwatched one
     * unless [fromStart]), the items under a folder, otherwise the item and its parts. [resume]
     * (a movie that starts at zero) leaves the list as it is.
     */
    private suspend fun getPlayableItems(item: BaseItemDto, fromStart: Boolean, resume: Boolean): List<BaseItemDto> = when {
        item.type == BaseItemKind.SERIES || item.type == BaseItemKind.SEASON -> {
            // Null for a series, so episodes from all of its seasons are requested.
            val season = item.id.takeIf { item.type == BaseItemKind.SEASON }
            // A season is queried under its series id, and a series under its own id.
            val episodes = apiSession.tvShowsApi.getEpisodes(item.seriesId ?: item.id, seasonId = season).content.items
            // Skips leading watched episodes: played, played, unplayed, played starts at the
            // third. If every episode is watched, the whole list is kept.
            if (fromStart) episodes else episodes.dropWhile { it.userData?.played == true }.ifEmpty { episodes }
        }
        // Returns every non-folder descendant, at any depth, sorted by name.
        item.isFolder == true -> apiSession.itemsApi.getItems(
            parentId = item.id, recursive = true, filters = listOf(ItemFilter.IS_NOT_FOLDER), sortBy = listOf(ItemSortBy.SORT_NAME),
        ).content.items
        else -> loadAllParts(item)
    }
}
