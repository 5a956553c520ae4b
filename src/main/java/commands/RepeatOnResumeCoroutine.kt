/*
 * Ties remote-command handling to the host lifecycle and reports this client's capabilities to the
 * server. repeatOnResume reruns subscribeToCommands each time the lifecycle reaches RESUMED and
 * cancels it when the lifecycle drops below that state; reportCapabilities builds the accepted
 * command list and posts it.
 */
package commands

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.api.SessionCommandApi
import org.jellyfin.sdk.model.api.GeneralCommandType
import org.jellyfin.sdk.model.api.MediaType

internal suspend fun repeatOnResume(context: PlayerCore) {
  // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller stays suspended
  // here.
  context.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    context.subscribeToCommands()
  }
}

// Reports the playable media types and supported remote commands; volume commands only when the volume is not fixed.
internal suspend fun reportCapabilities(context: PlayerCore) = run {
  val api = context.api
  // The session API is built once and cached in apiInstances under its class, so later calls reuse
  // it.
  val sessionApi = api.apiInstances.getOrPut(SessionCommandApi::class) { SessionCommandApi(api) } as SessionCommandApi
  val playableMediaTypes = listOf(MediaType.VIDEO, MediaType.AUDIO)
  val supportedCommands = buildList {
    add(GeneralCommandType.DISPLAY_CONTENT)
    add(GeneralCommandType.SET_SUBTITLE_STREAM_INDEX)
    add(GeneralCommandType.SET_AUDIO_STREAM_INDEX)
    add(GeneralCommandType.DISPLAY_MESSAGE)
    add(GeneralCommandType.SEND_STRING)
    if (!context.audioManager.isVolumeFixed()) {
      add(GeneralCommandType.VOLUME_UP)
      add(GeneralCommandType.VOLUME_DOWN)
      add(GeneralCommandType.SET_VOLUME)
      add(GeneralCommandType.MUTE)
      add(GeneralCommandType.UNMUTE)
      add(GeneralCommandType.TOGGLE_MUTE)
    }
  }
  sessionApi.postCapabilities(playableMediaTypes, supportedCommands, true, true)
}
