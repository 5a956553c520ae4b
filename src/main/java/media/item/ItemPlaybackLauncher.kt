/*
 * Starts Jellyfin playback in three ways: from a given item, from a resume request, or by loading
 * media sources for a caller's callback. Each one runs in a coroutine on the context's lifecycle
 * scope when the context is a LifecycleOwner, and on the process lifecycle scope otherwise. Server
 * fetches run on Dispatchers.IO. Resume positions come in ticks of 100 nanoseconds, are turned
 * into Duration for the arithmetic, and are turned back into ticks for the launch.
 */
package media.item

import app.coroutine.r_2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.playback.PlaybackLauncher
import app.settings.PlaybackSettings
import websocket.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.BaseItemKind
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import player.ItemPlayer

/**
 * Jellyfin-specific implementation of [ItemPlayer].
 *
 * Handles playback of Jellyfin media items, resume playback
 * and loading of media sources.
 */
class ItemPlaybackLauncher(
    private val apiClient: f_2,
    private val preferences: PlaybackSettings,
    private val launcher: PlaybackLauncher,
) : ItemPlayer {

    /**
     * Play a Jellyfin media item.
     * Launches a coroutine to collect items and then plays.
     */
    override fun playItem(context: Context, item: BaseItemDto) {
        val scope = (context as? LifecycleOwner)?.lifecycleScope
            ?: ProcessLifecycleOwner.get().lifecycleScope

        scope.launch {
            val items = collectParts(item)
            launcher.play(items, context)
        }
    }

    /**
     * Resume playback of a Jellyfin media item.
     */
    override fun playResume(
        id: UUID,
        startFromBeginning: Boolean,
        position: Long?,
        context: Context,
    ) {
        val scope = (context as? LifecycleOwner)?.lifecycleScope
            ?: ProcessLifecycleOwner.get().lifecycleScope

        scope.launch {
            // An unset or non-integer resumePreroll setting gives a preroll of zero.
            val maxResumePreroll = preferences
                .get(PlaybackSettings.resumePreroll)
                .toIntOrNull()
                ?.toDuration(DurationUnit.SECONDS)
                ?: Duration.ZERO
            val item = withContext(Dispatchers.IO) {
                fetchItem(id, apiClient)
            }
            // An explicit position is used as given. Otherwise the stored position has the preroll
            // subtracted, so 600,000,000 ticks (60 s) with a 10 s preroll resumes at 50 s. With
            // neither, playback starts at zero.
            val resumeTime =
                position
                    ?.let { (it * 100).toDuration(DurationUnit.NANOSECONDS) }
                    ?: item.userData
                        ?.playbackPositionTicks
                        ?.let { (it * 100).toDuration(DurationUnit.NANOSECONDS) - maxResumePreroll }
                    ?: Duration.ZERO
            // True only for a movie with no resume offset, and passed on as allowResume.
            val playSrc = resumeTime == Duration.ZERO && item.type == BaseItemKind.MOVIE
            val items = withContext(Dispatchers.IO) {
                getPlayableItems(item, apiClient, startFromBeginning, allowResume = playSrc)
            }
            // Playback starts at index 0 of items, and nanoseconds divided by 100 give back the
            // position in ticks.
            PlaybackLauncher.launchPlayback(launcher, context, items, 0, startFromBeginning, resumeTime.inWholeNanoseconds / 100, null, false, null, null, false, false, 8064)
        }
    }

    /**
     * Load media sources for a Jellyfin item.
     * Falls back to the item itself when nothing was found but it has media sources.
     */
    override fun loadMediaSources(
        context: Context,
        item: BaseItemDto,
        startFromBeginning: Boolean,
        allowResume: Boolean,
        onLoaded: r_2<List<BaseItemDto>>,
    ) {
        val scope = (context as? LifecycleOwner)?.lifecycleScope
            ?: ProcessLifecycleOwner.get().lifecycleScope

        scope.launch {
            // Failures in the fetch are caught here, so onLoaded is called only on success.
            runCatching {
                val items = withContext(Dispatchers.IO) {
                    getPlayableItems(
                        item,
                        apiClient,
                        startFromBeginning,
                        allowResume,
                    )
                }
                // When nothing playable comes back but the item carries its own media sources, the
                // item alone is handed to the callback.
                if (items.isEmpty() && !item.mediaSources.isNullOrEmpty()) listOf(item) else items
            }.onSuccess { onLoaded.i1(it) }
        }
    }

    /**
     * Collect all parts of a Jellyfin item.
     */
    private suspend fun collectParts(item: BaseItemDto): List<BaseItemDto> {
        val items = mutableListOf<BaseItemDto>()
        items.add(item)

        // Only items with more than one part fetch extra parts. A null partCount counts as 0,
        // which leaves just the item.
        if ((item.partCount ?: 0) > 1) {
            val response: BaseItemDtoQueryResult by a.a_2.N(apiClient).a(item.id)
            // The fetched parts go after the original item, which stays first in the list.
            items.addAll(response.items)
        }

        return items
    }
}
