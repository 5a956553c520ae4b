/*
 * Takes values from the flows collected by FragmentObserveRoutine and routes each one to fragment
 * updates according to kind. The kind must match the routine's index, because each branch casts
 * value to the type that flow carries. Kinds 0 to 2 re-render the brightness controller's open
 * search panel, pairing the new value with the current values of the other danmaku flows. Kind 3
 * applies subtitle appearance, kind 4 hot-swaps external subtitles into the player, and every
 * other kind refreshes the subtitle list.
 */
package app.player.ui2

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.danmaku.DanmakuSettings
import app.danmaku.SearchState
import engine.EngineType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.subtitle2.SubtitleAppearanceSettings
import timber.log.Timber

class FragmentUpdateSink(
    val kind: Int,
    val fragment: LocalVideoPlayerFragment,
) : FlowCollector<Any?> {
    /**
     * An empty list is ignored. Otherwise the list is deduplicated on IO and handed to mpv when
     * mpv is the current engine. For any other engine, the ExoPlayer media item is rebuilt with
     * the new subtitle configurations, keeping position and play state, and the pending subtitle
     * selection is applied once the player is ready again.
     */
    private suspend fun applyExternalSubtitles(subtitles: List<SubtitleInfo>) {
        if (subtitles.isEmpty()) return

        Timber.d("[Fragment] Native subtitles updated: ${subtitles.size}")
        val deduped = withContext(Dispatchers.IO) {
            fragment.dedupeExternalSubtitles(subtitles)
        }
        val started = fragment.engineSession
        if (started?.currentEngine() == EngineType.MPV) {
            fragment.refreshMpvExternalSubtitles(deduped)
        } else {
            Timber.d("[HotUpdate] Called with ${deduped.size} external subs")
            val exoPlayer = fragment.exoPlayer
            if (exoPlayer == null) {
                Timber.w(
                    "[HotUpdate] Aborted: no ExoPlayer (engine=%s); mpv external subtitles arrive in stage 2",
                    started?.currentEngine(),
                )
                return
            }
            // Captured before the reload, so the later ready callback passes the generation that
            // was current when this update began.
            val generation = started?.playerGeneration
            val nowProvider = exoPlayer.currentMediaItem
            if (nowProvider == null) {
                Timber.w("[HotUpdate] Aborted: currentMediaItem is null")
                return
            }
            // Deduplication can leave nothing even though the input list was non-empty.
            if (deduped.isEmpty()) {
                Timber.d("[HotUpdate] Skipped: no external subs")
                return
            }
            val currentList =
                nowProvider.localConfiguration?.subtitleConfigurations
                    ?: emptyList<MediaItem.SubtitleConfiguration>()
            val newList = deduped
            val punctConfigs = currentList
            // The comparison runs only when the counts match and configurations are already
            // loaded; differing counts or no current configurations always reload. zip pairs
            // entries by position, so a reordering counts as a change. For example, a loaded id
            // EXT:en:Main against a sub with null language and name Main builds EXT:und:Main,
            // which differs and forces a reload.
            if (punctConfigs.size == newList.size && currentList.isNotEmpty()) {
                // Loaded configurations are keyed as EXT:<language>:<name>; reload only if one differs.
                val changed =
                    currentList
                        .zip(newList)
                        .filter { (config, sub) ->
                            val key = "EXT:" + (sub.language ?: "und") + ":" + sub.name
                            config.id != key
                        }.isNotEmpty()
                if (!changed) {
                    Timber.d("[HotUpdate] Skipped update: Subtitle configurations identical to current.")
                    return
                }
            }
            val positionMs = exoPlayer.currentPosition
            val wasPlaying = exoPlayer.playWhenReady
            Timber.i("[HotUpdate] Updating with ${deduped.size} external subs at position $positionMs")
            val updatedMediaItem = fragment.subtitleScanner.buildMediaItem(nowProvider, deduped)
            // Restores the play flag read before the swap, so the reload keeps the previous play
            // or pause state.
            exoPlayer.playWhenReady = wasPlaying
            // The new item starts at the saved position, and prepare begins loading it.
            exoPlayer.setMediaItem(updatedMediaItem, positionMs)
            exoPlayer.prepare()
            Timber.d("[HotUpdate] Update initiated, applying pending selection when ready...")
            // The listener is one-shot: it ignores every state except READY, and on the first
            // READY it applies the selection and removes itself.
            val listener =
                object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state != Player.STATE_READY) return
                        fragment.applyPendingSubtitleSelection(generation, exoPlayer)
                        exoPlayer.removeListener(this)
                    }
                }
            exoPlayer.addListener(listener)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An unchecked cast of the Pair built by combine in the routine's case 0.
                val (subtitles, path) = value as Pair<List<SubtitleInfo?>, String?>
                val before = fragment.danmakuController
                if (fragment.brightnessController?.isBrightnessHdrSearchOpen() == true) {
                    val newMpv = fragment.brightnessController
                    if (newMpv != null) {
                        newMpv.render(before.searchState.value, before.settings.value, subtitles, path)
                    }
                }
            }
            1 -> {
                val resolved = value as DanmakuSettings
                val v1 = fragment.danmakuView
                if (v1 != null) {
                    val contentProvider = v1.settings
                    // A released view is left untouched.
                    if (!v1.released.get()) {
                        val previous = contentProvider.get()
                        contentProvider.set(resolved)
                        // frameSequence advances only when the new settings are not equal to the
                        // old ones.
                        if (previous != resolved) {
                            v1.frameSequence.incrementAndGet()
                        }
                        Timber.d("[DanmakuSurface] updateSettings: enabled=${resolved.enabled}")
                        // A font size change posts message 2 to the render handler; if there is no
                        // handler, nothing is sent.
                        if (previous.fontSize != resolved.fontSize) {
                            val handlerV1 = v1.renderHandler
                            handlerV1?.sendMessage(handlerV1.obtainMessage(2))
                        }
                    }
                }
                val before = fragment.danmakuController
                if (fragment.brightnessController?.isBrightnessHdrSearchOpen() == true) {
                    val newMpv = fragment.brightnessController
                    if (newMpv != null) {
                        newMpv.render(before.searchState.value, resolved, before.subtitles.value, before.sourcePath.value)
                    }
                }
            }
            2 -> {
                val state = value as SearchState
                val before = fragment.danmakuController
                if (fragment.brightnessController?.isBrightnessHdrSearchOpen() == true) {
                    val newMpv = fragment.brightnessController
                    if (newMpv != null) {
                        newMpv.render(state, before.settings.value, before.subtitles.value, before.sourcePath.value)
                    }
                }
                Timber.i("[Danmaku][L1] session state=${state::class.java.simpleName}")
            }
            3 -> {
                val resolved = value as SubtitleAppearanceSettings
                // The appearance goes to the track selection signal when it exists, tagged as a
                // settings change.
                fragment.trackSelectionCancelSignal?.applySubtitleStyle(resolved, "settings_change", false)
                val typed = fragment.danmakuLoader
                if (typed != null) {
                    val newMpv = typed.slideController
                    // The slide controller gets the new appearance only while it is showing.
                    if (newMpv.isShowing) {
                        newMpv.applySettings(resolved)
                    }
                }
            }
            4 -> applyExternalSubtitles(value as List<SubtitleInfo>)
            5 -> {
                Timber.d("[Fragment] Manual subtitles list updated: ${(value as List<*>).size}")
                fragment.refreshSubtitleList()
            }
            // Kind 6 and every unmatched kind, including 7, only rebuild the subtitle list.
            6 -> fragment.refreshSubtitleList()
            else -> fragment.refreshSubtitleList()
        }
    }
}
