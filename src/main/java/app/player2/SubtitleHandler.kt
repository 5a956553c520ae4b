/*
 * Collects values from one of several flows and pushes them into the local video player fragment,
 * with the branch fixed by the kind given at construction. The values are danmaku search items,
 * danmaku settings and session state, subtitle appearance settings, and subtitle lists. External
 * subtitle lists take the longest path. They are loaded on the IO dispatcher, then either handed
 * to the mpv route or swapped into the current ExoPlayer media item, unless its subtitle
 * configurations already match.
 */
package app.player2

import kotlinx.coroutines.withContext
import danmaku.DanmakuSettings
import danmaku.SearchState
import timber.log.Timber
import app.nav.SubtitleAppearanceSettings
import app.player.EngineType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import app.subtitlemenu.SubtitleMenu
import app.tasks.FragmentSuspendTask
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment

/**
 * kind must match the flow this collector is attached to, because emit casts each value to the
 * type its branch expects and a mismatch throws ClassCastException.
 */
class SubtitleHandler(
    val fragment: LocalVideoPlayerFragment,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Returns before any IO work when the list is empty. Otherwise the loaded list goes straight
     * to mpv, or the ExoPlayer media item is rebuilt only if its subtitle configurations differ
     * from the loaded ones.
     */
    suspend fun updateExternalSubtitles(list: List<*>) {
        val fragment = this.fragment
        if (list.isEmpty()) {
            return
        }
        Timber.d("[Fragment] Native subtitles updated: " + list.size)
        // The load runs on Dispatchers.IO and suspends this collector until it finishes; the
        // result is cast to a list, so a task returning anything else throws.
        val loaded = withContext(Dispatchers.IO, FragmentSuspendTask(fragment, list, null, 12) as suspend CoroutineScope.() -> Any?)
        val subtitles = loaded as List<*>
        if (fragment.hudViews?.getActiveEngine() == EngineType.MPV) {
            LocalVideoPlayerFragment.applyMpvSubtitles(fragment, subtitles)
        } else {
            Timber.d("[HotUpdate] Called with " + subtitles.size + " external subs")
            val exo = fragment.exoPlayer()
            if (exo == null) {
                val alias = fragment.hudViews
                Timber.w(
                    "[HotUpdate] Aborted: no ExoPlayer (engine=%s); mpv external subtitles arrive in stage 2",
                    alias?.getActiveEngine()
                )
            } else {
                val alias3 = fragment.hudViews
                // Read before the media item is replaced, so the selection pending at this moment
                // is the one handed on with the callback below.
                val alias4 = alias3?.pendingSubtitleIndex
                val mediaItem = exo.currentMediaItem
                if (mediaItem == null) {
                    Timber.w("[HotUpdate] Aborted: currentMediaItem is null")
                } else if (subtitles.isEmpty()) {
                    Timber.d("[HotUpdate] Skipped: no external subs")
                } else {
                    // A media item without local configuration counts as having no subtitle
                    // configurations, which fails the size check below and always leads to an
                    // update.
                    val value = mediaItem.localConfiguration?.subtitleConfigurations ?: emptyList()
                    // The comparison is positional: ids are compared pair by pair only when the
                    // counts match and are non-zero, and any other case goes straight to the
                    // update.
                    if (value.size == subtitles.size && value.isNotEmpty()) {
                        val diff = value.zip(subtitles)
                        if (diff.isEmpty()) {
                            Timber.d("[HotUpdate] Skipped update: Subtitle configurations identical to current.")
                            return
                        }

                        // External tracks carry ids of the form EXT:<language>:<id>
                        val allSame = diff.all { pair ->
                            val subtitleConfig = pair.first as androidx.media3.common.MediaItem.SubtitleConfiguration
                            val subtitleInfo = pair.second as SubtitleInfo
                            // A null language becomes und, so a subtitle with no language and id 3
                            // matches only a configuration whose id is EXT:und:3.
                            subtitleConfig.id == ("EXT:" + (subtitleInfo.language
                                ?: "und") + ":" + subtitleInfo.id)
                        }
                        if (allSame) {
                            Timber.d("[HotUpdate] Skipped update: Subtitle configurations identical to current.")
                            return
                        }
                    }

                    val position = exo.p0()
                    val wasPlaying = exo.t()
                    Timber.i("[HotUpdate] Updating with ${subtitles.size} external subs at position $position")
                    // The view model builds a new media item from the current one plus the loaded
                    // subtitles; the player calls that follow run only after it exists, in this
                    // order, using the values read just before.
                    val clone = fragment.subtitleViewModel().withExternalSubtitles(mediaItem, subtitles)
                    exo.K(wasPlaying)
                    exo.S(clone, position)
                    exo.k()
                    Timber.d("[HotUpdate] Update initiated, applying pending selection when ready...")
                    // The callback receives the fragment, the pending selection captured before
                    // the swap, and the player.
                    exo.c0(
                        EnglishTitlesState(
                            fragment,
                            alias4,
                            exo
                        )
                    )
                }
            }
        }
    }

    /**
     * Each kind expects one value type: 0 a pair of items and focus id, 1 danmaku settings, 2
     * search state, 3 subtitle appearance settings, 4 external subtitles, 5 a manual subtitle
     * list, 6 a subtitle menu state, and any other kind a list.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val items = pair.first as List<*>
                val focusId = pair.second as String
                // The search panel is refreshed only while visible; the pair supplies items and
                // focus id, and session state and settings are read as current values from the
                // danmaku view model.
                if (this.fragment.search?.isVisible() == true) {
                    this.fragment.search?.refreshItems(
                        this.fragment.danmakuViewModel().sessionState.flow.value as SearchState,
                        this.fragment.danmakuViewModel().settings.flow.value as DanmakuSettings,
                        items,
                        focusId
                    )
                }
            }

            1 -> {
                val settings = value as DanmakuSettings
                val surface = this.fragment.dm
                // With no surface, or a released one, the settings are not stored, but the search
                // panel below is still refreshed.
                if (surface != null) {
                    val reference = surface.settingsRef
                    if (!surface.released.get()) {
                        val previous = reference.get() as DanmakuSettings
                        reference.set(settings)
                        // The version counter moves only when the new settings are unequal to the
                        // old ones, so re-emitting equal settings leaves it untouched.
                        if (previous != settings) {
                            surface.settingsVersion.incrementAndGet()
                        }
                        Timber.d("[DanmakuSurface] updateSettings: enabled=" + settings.enabled)
                        // Message 2 is posted only when the display area changed; a surface
                        // without a render handler skips it.
                        if (previous.displayArea != settings.displayArea) {
                            val handler = surface.renderHandler
                            if (handler != null) {
                                val message = handler.obtainMessage(2)
                                handler.sendMessage(message)
                            }
                        }
                    }
                }
                if (this.fragment.search?.isVisible() == true) {
                    this.fragment.search?.refreshItems(
                        this.fragment.danmakuViewModel().sessionState.flow.value as SearchState,
                        settings,
                        this.fragment.danmakuViewModel().items.flow.value as List<*>,
                        this.fragment.danmakuViewModel().focusId.flow.value as String
                    )
                }
            }

            2 -> {
                val searchState = value as SearchState
                if (this.fragment.search?.isVisible() == true) {
                    this.fragment.search?.refreshItems(
                        searchState,
                        this.fragment.danmakuViewModel().settings.flow.value as DanmakuSettings,
                        this.fragment.danmakuViewModel().items.flow.value as List<*>,
                        this.fragment.danmakuViewModel().focusId.flow.value as String
                    )
                }
                // Logs only the simple class name of the state, so each state type shows up by
                // name.
                Timber.i("[Danmaku][L1] session state=" + searchState.javaClass.simpleName)
            }

            3 -> {
                val settings = value as SubtitleAppearanceSettings
                // The badge is updated on every emission, while the menu receives the settings
                // only while it is open.
                this.fragment.badge?.update(settings, "settings_change", false)
                val extractor = this.fragment.extractor
                if (extractor != null) {
                    val menu = extractor.menu as SubtitleMenu
                    if (menu.isOpen()) {
                        menu.applySettings(settings)
                    }
                }
            }

            // Suspends until loading and any hot update finish, so the next emission of this flow
            // waits.
            4 -> updateExternalSubtitles(value as List<*>)

            5 -> {
                val injectedSubtitles = value as List<*>
                Timber.d("[Fragment] Manual subtitles list updated: " + injectedSubtitles.size)
                LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment)
            }

            6 -> {
                // The cast only checks the type; any state simply rebuilds the menu from the
                // fragment.
                value as SubtitleMenuState
                LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment)
            }

            else -> {
                value as List<*>
                LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment)
            }
        }
    }
}
