package app.playback;

import java.util.List;

/**
 * The queue of the last playback request (written from its callers): PlaybackLauncher replaces
 * items with the items it was asked to play, and the Koin single starts with an empty list.
 */
public final class SettingsStore {
    public List items;
}
