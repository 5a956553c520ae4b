package app.screen

import app.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs [AuthRepository.clearSession].
 */
internal fun syncCoroutine(credentialManager: AuthRepository): suspend CoroutineScope.() -> Unit = {
    credentialManager.clearSession()
}
