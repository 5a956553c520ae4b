package app.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.server3.AuthenticationFailed
import app.server3.LoadingState
import app.server3.QuickConnectAuthenticateMethod
import app.server3.Server
import app.server3.ServerSelectionState
import app.server3.UiDataHelpers
import app.session2.UserService
import app.settings.BackgroundTask
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.jellyfin.sdk.Jellyfin
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.client.extensions.quickConnectApi
import org.jellyfin.sdk.model.api.QuickConnectResult

/**
 * The view model of the user sign-in screens (credentials and Quick Connect), written from its
 * callers: app/settings/BackgroundTask kind 9 stores each sign-in state it collects in
 * [selectionState], and UserLoginQuickConnectFragment resets [code] and [error] before it starts;
 * LaunchBlock kind 19 calls [connect] for it and shows [quickConnectState] and [loginState].
 */
class PlaybackState(
    @JvmField val userService: UserService,
    @JvmField val jellyfin: Jellyfin,
) : ViewModel() {
    /** The state of the last sign-in (LoadingState, Authenticated, AuthenticationFailed, ...); null before one. */
    @JvmField val selectionState = MutableStateFlow<ServerSelectionState?>(null)

    /** The Quick Connect code to show, and the failure of the last Quick Connect attempt. */
    @JvmField val code = MutableStateFlow<String?>(null)
    @JvmField val error = MutableStateFlow<Any?>(null)

    /** The sign-in states as the Quick Connect screen reads them: the same flow as [selectionState]. */
    @JvmField val loginState: MutableStateFlow<ServerSelectionState?> = selectionState

    /**
     * The server the sign-in screens act on: UserLoginFragment sets it from its "server_id"
     * argument (the server selection's entry); while it is null, [connect] does nothing.
     */
    @JvmField val currentServer = MutableStateFlow<Server?>(null)

    /** The Quick Connect request under way (its code, and whether a signed-in user has allowed it). */
    @JvmField val quickConnectState = MutableStateFlow<QuickConnectResult?>(null)

    /**
     * Starts Quick Connect on [currentServer]: asks the server for a code, polls every 5 s until a
     * user allows it, then signs in with its secret through [login]. Returns at once.
     */
    fun connect() {
        val server = currentServer.value ?: return
        viewModelScope.launch {
            try {
                val api = jellyfin.createApi(server.address)
                var state = api.quickConnectApi.initiateQuickConnect().content
                quickConnectState.value = state
                code.value = state.code
                while (!state.authenticated) {
                    delay(5.seconds)
                    state = api.quickConnectApi.getQuickConnectState(state.secret).content
                    quickConnectState.value = state
                }
                login(server, QuickConnectAuthenticateMethod(state.secret))
            } catch (e: ApiClientException) {
                error.value = e
                selectionState.value = AuthenticationFailed(e)
            }
        }
    }

    /** Signs in on [server] with [method]; the user service's states land in [selectionState]. */
    fun login(server: Server, method: UiDataHelpers) {
        selectionState.value = LoadingState
        @Suppress("UNCHECKED_CAST")
        userService.authenticate(server, method)
            .onEach(BackgroundTask(this, null, 9) as suspend (Any) -> Unit)
            .launchIn(viewModelScope)
    }
}
