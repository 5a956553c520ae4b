package app.settings;

import android.content.SharedPreferences;
import app.identity.PreferenceKey;
import app.preference.AudioBehavior;
import preferences.SharedPreferenceStore;

/**
 * The user's display and playback preferences, kept in the default preferences file, under the
 * names the second rendering of the app uses (the backdrop, player, device-profile and Koin code
 * of app/background2, app/di4, media/item, ...). It is the same store as
 * app.settings2.ConfigService, which extends it and names the same keys its own way, so both
 * names read one set of values. Written from its users (the class was missing):
 * <ul>
 * <li>BACKDROP_ENABLED: backdrops behind the browse screens.</li>
 * <li>resumePreroll: seconds played again before the resume point, as text.</li>
 * <li>MAX_BITRATE: the streaming limit in Mbit/s, as text.</li>
 * <li>AUDIO, DOWNMIX, PASSTHROUGH: the audio output choice and the two switches the device
 * profile is built with.</li>
 * <li>segmentActionsKey: comma-separated "segment type=mode" entries.</li>
 * <li>BACKDROP_DELAY: milliseconds a backdrop load runs before it shows as loading.</li>
 * <li>DISPLAY_MODE: where the clock shows (display.ScreenMode); the screensaver reads it.</li>
 * </ul>
 */
public class PlaybackSettings extends SharedPreferenceStore {
    public static final PreferenceKey BACKDROP_ENABLED = PreferenceKey.booleanKey("pref_background_enabled", false);
    public static final PreferenceKey resumePreroll = PreferenceKey.stringKey("pref_resume_preroll", "0");
    public static final PreferenceKey MAX_BITRATE = PreferenceKey.stringKey("pref_max_bitrate", "100");
    public static final PreferenceKey AUDIO = PreferenceKey.enumKey("pref_audio_behavior", AudioBehavior.DIRECT_STREAM);
    public static final PreferenceKey DOWNMIX = PreferenceKey.booleanKey("pref_audio_downmix", false);
    public static final PreferenceKey PASSTHROUGH = PreferenceKey.booleanKey("pref_audio_passthrough", false);
    public static final PreferenceKey segmentActionsKey = PreferenceKey.stringKey("pref_segment_modes", "");
    public static final PreferenceKey BACKDROP_DELAY = PreferenceKey.intKey("pref_backdrop_delay", 500);
    public static final PreferenceKey DISPLAY_MODE = PreferenceKey.enumKey("pref_clock_behavior", display.ScreenMode.ALWAYS);

    public PlaybackSettings(SharedPreferences prefs) {
        super(prefs);
    }
}
