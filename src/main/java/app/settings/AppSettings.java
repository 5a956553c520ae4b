package app.settings;

import org.jellyfin.sdk.api.client.ApiClient;

import app.identity.PreferenceKey;
import prefs.PreferenceStore;

/**
 * The user's settings kept on the server (a display-preferences record of this client): the HTTP
 * connect and read timeouts the API client uses, in milliseconds. The Koin modules make one from
 * the ApiClient and hand it to ClientRegistry and the timeout providers; the world-2 modules name
 * the same class app.settings2.ServerConfig. Written from those callers; the class was missing.
 * The key names and defaults are not visible in the code that reads them, so plain ones are used.
 */
public final class AppSettings extends PreferenceStore {
    public static final Companion INSTANCE = new Companion();

    public static final PreferenceKey CONNECT_TIMEOUT_MS = PreferenceKey.intKey("connect_timeout_ms", 10000);
    public static final PreferenceKey READ_TIMEOUT_MS = PreferenceKey.intKey("read_timeout_ms", 30000);

    public AppSettings(ApiClient api) {
        super("usersettings", "jellyfin-androidtv", api);
    }

    /** The companion object; reading it makes sure the keys above are initialised. */
    public static final class Companion {
        private Companion() {
        }
    }
}
