/*
 * Checks that a player exists, that it has an error, that the quality repository is not ready and
 * that the error's generation is current, then reports the error to the session's controller, or
 * to the fragment's handler when there is no session.
 */
package app.player.ui2

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment

suspend fun LocalVideoPlayerFragment.engineSwitchResume(job: vm.j2_2, generation: Int) {
    job.z()
    val activePlayer = player ?: return

    val error = activePlayer.g() ?: return
    if (isQualityRepositoryReady(qualityRepository)) return

    val session = engineSession
    // A generation that differs from the session's mediaGeneration belongs to an earlier media
    // load, so the error is logged and dropped; for example, generation 3 against current 4
    // returns here.
    if (session != null && generation != session.mediaGeneration) {
        pw.c_2.a.q("EngineSwitch")
        pw.c_2.a.f(
            "[EngineSwitch] event=STALE_ERROR_DROPPED generation=%d current=%d",
            *arrayOf(
                generation,
                session.mediaGeneration
            )
        )
        return
    }
    // Without an engine session the error goes straight to the fragment's own handler
    if (session == null) {
        playbackErrorHandler.reportPlaybackError(error)
        return
    }
    val c = session.host.resolveController()
    c.reportPlaybackError(error)
}
