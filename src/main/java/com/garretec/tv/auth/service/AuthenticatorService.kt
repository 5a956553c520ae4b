/*
 * Android service whose onBind hands any binding client the binder of a lazily built
 * StubAccountAuthenticator.
 */
package com.garretec.tv.auth.service

import app.auth3.StubAccountAuthenticator

class AuthenticatorService : android.app.Service() {
    private val authenticator by lazy { StubAccountAuthenticator(this) }

    override fun onBind(intent: android.content.Intent): android.os.IBinder {
        return authenticator.iBinder
    }
}
