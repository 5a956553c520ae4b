package app.settings2;

import org.jellyfin.sdk.api.client.ApiClient;

import app.identity.PreferenceKey;

/**
 * The grid layout preferences of a library, kept on the server in its display-preferences record
 * (prefs.PreferenceStore): item width and height, spacing and column count, which the browse grid
 * writes with put before it saves them (PreferenceSync.commit, app.settings.CompositeLambda kind
 * 25), and the image settings of app.settings.ImageSettingKey (the display preferences screen).
 * Written from its users (BrowseGridFragment, CompositeLambda); the class was missing.
 */
public final class SettingKeys extends app.settings.ImageSettingKey {
    public static final PreferenceKey ITEM_WIDTH = PreferenceKey.intKey("item_width", 0);
    public static final PreferenceKey ITEM_HEIGHT = PreferenceKey.intKey("item_height", 0);
    public static final PreferenceKey ITEM_SPACING = PreferenceKey.intKey("item_spacing", 0);
    public static final PreferenceKey COLUMN_COUNT = PreferenceKey.intKey("column_count", 0);

    public SettingKeys(String displayPreferencesId, String app, ApiClient api) {
        super(displayPreferencesId, app, api);
    }

    /** Stores value under key in the loaded copy; the value must have the key's type. */
    public void put(PreferenceKey key, Object value) {
        set(key, value);
    }
}
