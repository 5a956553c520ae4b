package display;

/**
 * Where the clock shows, as the screensaver reads it from PlaybackSettings.DISPLAY_MODE: the first
 * two modes include the screens outside playback, so only they show the clock over the screensaver.
 * Written from its one caller (dream/DreamScreen.showDreamScreen), which reads the ordinal.
 */
public enum ScreenMode {
    ALWAYS,
    IN_MENUS,
    IN_VIDEO,
    NEVER
}
