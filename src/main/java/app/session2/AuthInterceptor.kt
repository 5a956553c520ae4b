package app.session2

import app.auth4.AuthStore
import org.jellyfin.sdk.Jellyfin
import session.SessionStore

/**
 * The [SessionStore] of the auth module, made by app/di/DefinitionDispatcher kind 28 from the Jellyfin
 * SDK entry point and the stored servers and users. Written from that caller, with only what it passes.
 */
class AuthInterceptor(
    @JvmField val jellyfin: Jellyfin,
    @JvmField val authStore: AuthStore,
) : SessionStore
