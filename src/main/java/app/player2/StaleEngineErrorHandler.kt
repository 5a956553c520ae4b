package app.player2

import timber.log.Timber
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.Job

/** Waits for [loadScope], then reports the player's current error unless the
 * fragment handles it itself or it comes from a stale engine generation. */
internal suspend fun LocalVideoPlayerFragment.handleStaleEngineErrorOnLoadExecutor(
    loadScope: Job,
    generation: Int,
) {
    // The error is read only after the load job finishes, so it belongs to that load.
    loadScope.join()
    val libPlayer = player
    val msg = libPlayer?.playerError ?: return
    // When the manual quality choice is rolled back, the error is not reported.
    if (rollBackManualQuality(episodePanel)) {
        return
    }
    // Stale-generation guard: drop errors emitted by an engine instance whose
    // generation no longer matches the active playback controller.
    val controller = playbackController
    if (controller != null && generation != controller.mediaGeneration) {
        Timber.tag("EngineSwitch")
        Timber.i(
            "[EngineSwitch] event=STALE_ERROR_DROPPED generation=%d current=%d",
            generation, controller.mediaGeneration,
        )
        return
    }
    // Without a playback controller, the error goes to the fragment's own player listener.
    if (controller != null) {
        controller.host.playbackListener.onPlayerError(msg)
    } else {
        playerListener.onPlayerError(msg)
    }
}

/**
 * The coroutine block LocalPlayerListener launches on a player error while a load job is active
 * (written from its caller): it runs [handleStaleEngineErrorOnLoadExecutor] for [fragment] with the
 * engine generation of that moment. The completion the caller passes is unused.
 */
class StaleEngineErrorHandler(
    private val loadScope: Job,
    private val fragment: LocalVideoPlayerFragment,
    private val generation: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.handleStaleEngineErrorOnLoadExecutor(loadScope, generation)
    }
}
