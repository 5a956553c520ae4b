package app.settings2;

import app.keys.PreferenceKeys;

import app.media2.PlaybackRepository;

import app.socket.ApiSession;

public final class LiveTvPrefs extends PlaybackRepository {
    static {
        // Runs once when the class loads and builds eight key definitions with defaults: channel
        // order "DATE_PLAYED", favourites on top, live and premiere indicators true, the rest
        // false. The returned keys are not kept in fields here.
        PreferenceKeys.stringPreference("livetv-channelorder", "DATE_PLAYED");
        PreferenceKeys.booleanPreference("guide-colorcodedbackgrounds", false);
        PreferenceKeys.booleanPreference("livetv-favoritechannelsattop", true);
        PreferenceKeys.booleanPreference("guide-indicator-hd", false);
        PreferenceKeys.booleanPreference("guide-indicator-live", true);
        PreferenceKeys.booleanPreference("guide-indicator-new", false);
        PreferenceKeys.booleanPreference("guide-indicator-premiere", true);
        PreferenceKeys.booleanPreference("guide-indicator-repeat", false);
    }

    /**
     * All arguments go straight to PlaybackRepository.
     */
    public LiveTvPrefs(String preferencesId, String clientName, ApiSession config) {
        super(preferencesId, clientName, config);
    }
}
