/*
 * Exposes the current user, auth state and server list to the UI, and forwards server selection to
 * the account repository. The servers flow starts empty and only onRefresh fills it, calling
 * syncServers under a mutex. findById searches that cached list, while findLatest reads
 * loadServers directly. All launches use viewModelScope, so they are cancelled along with the view
 * model.
 */
package app.background

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.AccountRepository
import app.session2.UserService
import app.auth4.AuthPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import app.server3.Server

class ServerSelectionViewModel(
    private val repository: AuthRepository,
    private val serverProvider: AccountRepository,
    private val preferenceStore: UserService,
    private val cacheStore: AuthPreferences,
) : ViewModel() {

    val status = repository.observeCurrentUser()

    val authState = repository.observeAuthState()

    private val _servers = MutableStateFlow<List<Server>>(emptyList())
    val servers: StateFlow<List<Server>> = _servers.asStateFlow()

    // Starts a server sync; refreshLock keeps syncs from overlapping.
    val onRefresh: () -> Unit = run {
        // The lambda reads refreshLock only when it runs, so onRefresh must not be invoked before
        // construction finishes.
        val refreshServers: () -> Unit = {
            viewModelScope.launch {
                refreshLock.withLock {
                    // A call made while a sync is running waits for the lock and then syncs again,
                    // and each sync replaces the list with its own result.
                    _servers.value = repository.syncServers()
                }
            }
        }
        val wrapped: () -> Unit = { refreshServers() }
        wrapped
    }

    private val refreshLock = Mutex()

    /** The server store; DispatchCallback's delete-server block (LaunchBlock kind 9) reads it. */
    val serverRepository: AuthRepository
        get() = repository

    /**
     * Returns the stored server with the greatest dateLastAccessed, or null when there are none.
     */
    suspend fun findLatest(): Server? = repository.loadServers().let { it.maxByOrNull { it.dateLastAccessed } }
    /**
     * Returns null until a refresh has filled the list, since the list starts empty.
     */
    fun findById(id: UUID): Server? = servers.value.firstOrNull { it.id == id }

    fun selectServer(server: Server) {
        viewModelScope.launch {
            serverProvider.scheduleAddServer(server)
        }
    }
}
