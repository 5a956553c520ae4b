package app.tasks2

import android.content.SharedPreferences
import androidx.media3.common.MediaItem
import androidx.media3.common.SimpleBasePlayer
import app.filebrowser.ScanScopeViewModel
import app.segment.store.SegmentStore
import app.session.SessionPlayer
import app.segment.store.SkipButtonController
import app.segment.store.SegmentAction
import app.segments.SegmentType
import androidx.media3.common.Player
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Written from its callers (the tree lacks it): a suspend block launched by kind, with the owner and
 * one argument it works on (the continuation argument of the Java callers is always null).
 * - 19: the scan-scope manager's load of one source (ScanScopeViewModel.startScan, the path being
 *   the source id): the source is looked up and shown as the selected source, then its scan scopes
 *   are listed; loading ends either way, and a failure or a missing source leaves a message.
 * - 2: the skip-intro button's tick (SkipButtonController's tickJob, for as long as its lifecycle
 *   scope runs): once a second the prompt follows the player's position over the segments and the
 *   button is brought up to date, so its auto-skip countdown counts down.
 * - 1: the segment preferences' change flow (SegmentStore's callbackFlow): every changed key of the
 *   segment_prefs file is sent into the flow until its collector stops, then the listener is removed.
 * - 3: the session player's playlist (SessionPlayer.getState, the argument its state builder): one
 *   entry for each item of the play queue, its index as uid and media id, and the queue's selected
 *   index as the current item when it points into the list.
 * The other kinds its callers build (0 Compose's text field input, built only by BackgroundTask2 kind 9,
 * which nothing constructs; 18 the Files tab's per-source refresh, built only by a kept-out leftover)
 * have no body in the tree and say so when run.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTaskRunner(
    private val owner: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = when (kind) {
        19 -> loadScopes(owner as ScanScopeViewModel, argument as String)
        2 -> tickSkipButton(owner as SkipButtonController)
        1 -> watchSegmentPrefs(owner as SegmentStore, scope as ProducerScope<String?>)
        3 -> buildPlaylist(owner as SessionPlayer, argument as SimpleBasePlayer.State.Builder)
        else -> throw UnsupportedOperationException("BackgroundTaskRunner kind $kind: its body is not in the tree")
    }

    private fun buildPlaylist(player: SessionPlayer, builder: SimpleBasePlayer.State.Builder) {
        val queue = player.model.queue
        val items = queue.items.value
        builder.setPlaylist(items.indices.map { index ->
            SimpleBasePlayer.MediaItemData.Builder(index)
                .setMediaItem(MediaItem.Builder().setMediaId(index.toString()).build())
                .build()
        })
        val current = queue.selectedIndex.value
        if (current in items.indices) builder.setCurrentMediaItemIndex(current)
    }

    private suspend fun watchSegmentPrefs(store: SegmentStore, producer: ProducerScope<String?>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> producer.trySend(key) }
        store.prefs.registerOnSharedPreferenceChangeListener(listener)
        producer.awaitClose { store.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private suspend fun tickSkipButton(controller: SkipButtonController) {
        while (true) {
            delay(1000L)
            // The prompt follows the player's position over the episode's segments, with the
            // intro and outro actions and the auto-skip delay of the segment settings.
            val player = controller.playerState.invoke() as Player?
            if (player != null) {
                val prefs = controller.preferences.prefs
                controller.segmentFlow.onPosition(
                    player.currentPosition,
                    player.duration,
                    { type -> segmentAction(prefs.getString(if (type == SegmentType.OUTRO) "pref_segment_action_outro" else "pref_segment_action_intro", "ask")) },
                    prefs.getInt("pref_segment_autoskip_delay_sec", 3).coerceIn(1, 10) * 1000L,
                )
            }
            controller.updateButton()
        }
    }

    /** "auto" is AUTO_SKIP, "nothing" NOTHING, anything else ASK (as the segment settings screen reads it). */
    private fun segmentAction(value: String?): SegmentAction = when (value) {
        "auto" -> SegmentAction.AUTO_SKIP
        "nothing" -> SegmentAction.NOTHING
        else -> SegmentAction.ASK
    }

    private suspend fun loadScopes(viewModel: ScanScopeViewModel, sourceId: String) {
        try {
            val source = viewModel.repository.findSourceById(sourceId)
            viewModel.selectedSourceState.value = source
            if (source == null) {
                Timber.w("[ScopeManager] source not found sourceId=%s", sourceId)
                viewModel.messageState.value = "\u5a92\u4f53\u6e90\u4e0d\u5b58\u5728"
                return
            }
            val scopes = viewModel.scanRepository.getScopesBySourceId(sourceId)
            (viewModel.sourcesState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = scopes
            Timber.i("[ScopeManager] loaded sourceId=%s scopes=%d", sourceId, scopes.size)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[ScopeManager] load failed sourceId=%s", sourceId)
            viewModel.errorState.value = e.message ?: e.javaClass.simpleName
        } finally {
            viewModel.isLoadingState.value = false
        }
    }
}
