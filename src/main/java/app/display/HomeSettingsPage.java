package app.display;

/**
 * The size of the card images in a library grid (the image size row of the display preferences
 * screen, stored under app.settings.ImageSettingKey.imageSize). Written from its callers; the enum
 * was missing.
 */
public enum HomeSettingsPage {
    SMALL,
    MEDIUM,
    LARGE
}
