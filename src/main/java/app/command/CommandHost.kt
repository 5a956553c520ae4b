package app.command

import android.media.AudioManager
import androidx.lifecycle.Lifecycle
import app.navigation.Navigator
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.sockets.subscribeGeneralCommand
import org.jellyfin.sdk.model.api.GeneralCommandType

/**
 * The server session's remote-command host, written from its callers (the extension functions of this
 * package and its Koin body, DefinitionDispatcher index 8, which hands it the process lifecycle): from its
 * creation it reports the device's capabilities while [lifecycle] is resumed and hands each DISPLAY_CONTENT
 * command of the session's socket to [handleGeneralCommand].
 */
class CommandHost(
	val apiClient: ApiClient,
	val navigator: Navigator,
	val audioManager: AudioManager,
	val itemLauncher: ItemLauncher,
	val lifecycle: Lifecycle,
) {
	init {
		// Starts as it is made, for as long as its lifecycle (the process's) lives; the commands come in off the main thread.
		lifecycle.coroutineScope.launch(Dispatchers.IO) { reportCapabilitiesOnResume() }
		lifecycle.coroutineScope.launch(Dispatchers.IO) { subscribeToCommands() }
	}

	suspend fun subscribeToCommands() {
		apiClient.webSocket.subscribeGeneralCommand(GeneralCommandType.DISPLAY_CONTENT).collect { message ->
			handleGeneralCommand(message)
		}
	}
}
