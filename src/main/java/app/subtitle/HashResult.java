package app.subtitle;

import java.util.Locale;

/**
 * How a step of the subtitle matching ended, as the hash telemetry logs it (written from its
 * callers); value is the log name.
 */
public enum HashResult {
    SUCCESS,
    FAILED,
    SKIPPED,
    TIMEOUT,
    FALLBACK,
    CIRCUIT_BREAKER_OPEN;

    public final String value = name().toLowerCase(Locale.ROOT);
}
