package app.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.server3.LoadingState
import app.server3.Server
import app.server3.ServerSelectionState
import app.server3.UiDataHelpers
import app.session2.UserService
import app.settings.BackgroundTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model of the user sign-in screens (credentials and Quick Connect), written from its
 * callers: app/settings/BackgroundTask kind 9 stores each sign-in state it collects in
 * [selectionState], and UserLoginQuickConnectFragment resets [code] and [error] before it starts.
 */
class PlaybackState(
    @JvmField val userService: UserService,
) : ViewModel() {
    /** The state of the last sign-in (LoadingState, Authenticated, AuthenticationFailed, ...); null before one. */
    @JvmField val selectionState = MutableStateFlow<ServerSelectionState?>(null)

    /** The Quick Connect code to show, and the failure of the last Quick Connect attempt. */
    @JvmField val code = MutableStateFlow<String?>(null)
    @JvmField val error = MutableStateFlow<Any?>(null)

    /** Signs in on [server] with [method]; the user service's states land in [selectionState]. */
    fun login(server: Server, method: UiDataHelpers) {
        selectionState.value = LoadingState
        @Suppress("UNCHECKED_CAST")
        userService.authenticate(server, method)
            .onEach(BackgroundTask(this, null, 9) as suspend (Any) -> Unit)
            .launchIn(viewModelScope)
    }
}
