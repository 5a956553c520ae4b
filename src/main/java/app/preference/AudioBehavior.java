package app.preference;

/**
 * How audio is sent to the output (app.settings2.ConfigService.audioBehavior): as it is, or mixed
 * down to stereo (the device profile asks for stereo then). Written from its users, which name
 * DOWNMIX_TO_STEREO; the class was missing and the other constant is named plainly.
 */
public enum AudioBehavior {
    DIRECT_STREAM,
    DOWNMIX_TO_STEREO
}
