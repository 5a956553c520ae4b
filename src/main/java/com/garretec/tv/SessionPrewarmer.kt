package com.garretec.tv

import app.auth.SessionManager
import timber.log.Timber

/**
 * Run once at start (SessionInitializer, on IO): when a stored account session exists, restores
 * its access token (refreshing it when needed), so the first screen finds the session ready.
 */
class SessionPrewarmer(private val sessionManager: SessionManager) {

    suspend fun execute() {
        // No stored session, or one marked for relogin: nothing to restore until the user signs in.
        if (!sessionManager.hasValidSession()) {
            Timber.i("[Auth][Session] prewarm skipped: no usable session")
            return
        }
        val result = sessionManager.recoverSession()
        result.onSuccess { Timber.i("[Auth][Session] prewarm done") }
        result.onFailure { Timber.w(it, "[Auth][Session] prewarm failed") }
    }
}
