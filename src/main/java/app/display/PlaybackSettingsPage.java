package app.display;

/**
 * The direction a library grid scrolls in (the grid direction row of the display preferences
 * screen, stored under app.settings.ImageSettingKey.gridDirection). Written from its callers; the
 * enum was missing.
 */
public enum PlaybackSettingsPage {
    VERTICAL,
    HORIZONTAL
}
