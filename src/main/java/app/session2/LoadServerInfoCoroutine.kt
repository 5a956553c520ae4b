/*
 * Refreshes a ServerInfo from its server. It loads branding first, then public system info,
 * through an API built for the stored address, and returns a copy stamped with the given
 * timestamp.
 */
package app.session2

import app.media.*
import app.server3.*
import org.jellyfin.sdk.api.client.extensions.systemApi

suspend fun loadServerInfo(tokenStore: TokenStore, serverInfo: ServerInfo, timestamp: Long): ServerInfo {
    val sessionInfo = tokenStore.apiClient.createApi(serverInfo.address)
    val brandingOptions = loadBranding(tokenStore, sessionInfo)
    val systemInfo by sessionInfo.systemApi.getPublicSystemInfo()
    // Null fields from the server keep the old values, except splashscreenEnabled, which is copied
    // as sent.
    return serverInfo.copy(name = systemInfo.serverName ?: serverInfo.name, version = systemInfo.version ?: serverInfo.version, loginDisclaimer = brandingOptions.loginDisclaimer ?: serverInfo.loginDisclaimer, splashscreenEnabled = brandingOptions.splashscreenEnabled, setupCompleted = systemInfo.startupWizardCompleted ?: serverInfo.setupCompleted, timestamp = timestamp)
}
