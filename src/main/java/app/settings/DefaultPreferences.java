package app.settings;

import prefs.PreferenceStore;

import util.CursorUtil;

import org.jellyfin.sdk.api.client.ApiClient;

public final class DefaultPreferences extends PreferenceStore {
    static {
        CursorUtil.stringKey("livetv-channelorder", "DATE_PLAYED");
        CursorUtil.booleanKey("guide-colorcodedbackgrounds", false);
        CursorUtil.booleanKey("livetv-favoritechannelsattop", true);
        CursorUtil.booleanKey("guide-indicator-hd", false);
        CursorUtil.booleanKey("guide-indicator-live", true);
        CursorUtil.booleanKey("guide-indicator-new", false);
        CursorUtil.booleanKey("guide-indicator-premiere", true);
        CursorUtil.booleanKey("guide-indicator-repeat", false);
    }

    /**
     * Passes all three arguments unchanged to PreferenceStore.
     */
    public DefaultPreferences(String name, String version, ApiClient scope) {
        super(name, version, scope);
    }
}
