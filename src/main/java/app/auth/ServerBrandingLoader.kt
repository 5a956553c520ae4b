/*
 * Builds a refreshed ServerEntry from the server's branding options and public system info,
 * keeping the stored value for each field the server leaves out. One client is created for the
 * entry's address, used for the branding call and then reused for the system info call. The given
 * timestamp becomes the entry's syncTimestamp.
 */
package app.auth

import org.jellyfin.sdk.model.api.BrandingOptionsDto

import org.jellyfin.sdk.model.api.PublicSystemInfo

import model.ServerEntry

public class ServerBrandingLoader(
    private val serverRepository: FileListRepository,
    private val fallbackInfo: ServerEntry,
    private val timestamp: Long,
) {
    public suspend fun load(): ServerEntry {
        val request =
            zu.a_2.a(serverRepository.jellyfin, fallbackInfo.address, null, null, 30)
        val response: BrandingOptionsDto = serverRepository.loadBrandingOptions(request)
        // Reuse the system API cached on the client, creating it on first use.
        val systemApi = request.a.getOrPut(fv.p0_2::class) { fv.p0_2(request) } as fv.p0_2
        val systemInfo: PublicSystemInfo by systemApi.a()
        // Null values from the server keep the stored field, but splashscreenEnabled is copied
        // exactly as returned.
        return fallbackInfo.copy(
            name = systemInfo.serverName ?: fallbackInfo.name,
            version = systemInfo.version ?: fallbackInfo.version,
            loginDisclaimer = response.loginDisclaimer ?: fallbackInfo.loginDisclaimer,
            splashscreenEnabled = response.splashscreenEnabled,
            autoConnect = systemInfo.startupWizardCompleted ?: fallbackInfo.autoConnect,
            syncTimestamp = timestamp,
        )
    }

}
