package app.session2;

import org.jellyfin.sdk.Jellyfin;
import org.jellyfin.sdk.model.ServerVersion;

/**
 * Written from its caller (app/di/ModuleDefinition kind 0, the ServerVersion factory): the server
 * version assumed while no server is active or the active one's version did not parse, the API
 * version the Jellyfin SDK is made for.
 */
public final class SessionDefaults {
    public static final ServerVersion DEFAULT_SERVER_VERSION = Jellyfin.Companion.getApiVersion();

    private SessionDefaults() {
    }
}
