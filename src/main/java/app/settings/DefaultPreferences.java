/*
 * PreferenceStore created from a name, a version and an ApiClient; its static block builds the
 * live-TV guide keys with their defaults, for example channel order by date played and favourite
 * channels on top.
 */
package app.settings;

import prefs.PreferenceStore;

import app.identity.PreferenceKey;

import org.jellyfin.sdk.api.client.ApiClient;

public final class DefaultPreferences extends PreferenceStore {
    static {
        PreferenceKey.stringKey("livetv-channelorder", "DATE_PLAYED");
        PreferenceKey.booleanKey("guide-colorcodedbackgrounds", false);
        PreferenceKey.booleanKey("livetv-favoritechannelsattop", true);
        PreferenceKey.booleanKey("guide-indicator-hd", false);
        PreferenceKey.booleanKey("guide-indicator-live", true);
        PreferenceKey.booleanKey("guide-indicator-new", false);
        PreferenceKey.booleanKey("guide-indicator-premiere", true);
        PreferenceKey.booleanKey("guide-indicator-repeat", false);
    }

    public DefaultPreferences(String name, String version, ApiClient scope) {
        super(name, version, scope);
    }
}
