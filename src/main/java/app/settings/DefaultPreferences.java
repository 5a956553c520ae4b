package app.settings;

import prefs.PreferenceStore;

import util.CursorUtil;

import websocket.ServiceScope;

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
    public DefaultPreferences(String name, String version, ServiceScope scope) {
        super(name, version, scope);
    }
}
