/*
 * Posts this client's playable media types and accepted remote commands to the server, and posts
 * them again on each resume of the host's lifecycle.
 */
package app.command

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.jellyfin.sdk.api.client.extensions.sessionApi
import org.jellyfin.sdk.model.api.GeneralCommandType
import org.jellyfin.sdk.model.api.MediaType

internal suspend fun CommandHost.reportCapabilitiesOnResume() {
	// The block is cancelled when the host leaves RESUMED and restarts on the next resume, so the
	// post repeats after every pause.
	lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
		registerCapabilities()
	}
}

private suspend fun CommandHost.registerCapabilities() {
	// Reuse the cached API instance or create and cache a new one
	val sessionApi = apiClient.sessionApi
	sessionApi.postCapabilities(null,
		listOf(MediaType.VIDEO, MediaType.AUDIO),
		buildList {
			add(GeneralCommandType.DISPLAY_CONTENT)
			add(GeneralCommandType.SET_SUBTITLE_STREAM_INDEX)
			add(GeneralCommandType.SET_AUDIO_STREAM_INDEX)
			add(GeneralCommandType.DISPLAY_MESSAGE)
			add(GeneralCommandType.SEND_STRING)

			// Volume and mute commands are offered only when the device volume can be changed.
			if (!audioManager.isVolumeFixed()) {
				add(GeneralCommandType.VOLUME_UP)
				add(GeneralCommandType.VOLUME_DOWN)
				add(GeneralCommandType.SET_VOLUME)
				add(GeneralCommandType.MUTE)
				add(GeneralCommandType.UNMUTE)
				add(GeneralCommandType.TOGGLE_MUTE)
			}
		},
		true,
		true,
	)
}
