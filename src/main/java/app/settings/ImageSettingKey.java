package app.settings;

import org.jellyfin.sdk.api.client.ApiClient;

import app.display.HomeSettingsPage;
import app.display.PlaybackSettingsPage;
import app.identity.PreferenceKey;
import app.images.ImageKind;

/**
 * The image settings of a library's display preferences, kept on the server with its other display
 * preferences (app.settings2.SettingKeys, the store that ClientRegistry hands out for a
 * preferences id, is one): the card image size, the image type, the grid direction and the smart
 * view switch, which the display preferences screen (app.tasks.DisplayPreferencesBuilder) binds.
 * Written from its callers; the class was missing.
 */
public abstract class ImageSettingKey extends prefs.PreferenceStore {
    public static final PreferenceKey imageSize = PreferenceKey.enumKey("image_size", HomeSettingsPage.MEDIUM);
    public static final PreferenceKey imageType = PreferenceKey.enumKey("image_type", ImageKind.POSTER);
    public static final PreferenceKey gridDirection = PreferenceKey.enumKey("grid_direction", PlaybackSettingsPage.VERTICAL);
    public static final PreferenceKey enableSmartView = PreferenceKey.booleanKey("enable_smart_view", false);

    public ImageSettingKey(String displayPreferencesId, String app, ApiClient api) {
        super(displayPreferencesId, app, api);
    }
}
