package app.subtitle;

import java.util.Locale;

/**
 * The layer of the subtitle matching that an event belongs to, from LAYER0 (the local file) to
 * LAYER3, as the hash telemetry logs it (written from its callers); value is the log name.
 */
public enum HashLayer {
    LAYER0,
    LAYER1,
    LAYER2,
    LAYER3;

    public final String value = name().toLowerCase(Locale.ROOT);
}
