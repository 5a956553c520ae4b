package app.subtitle;

import java.util.Locale;

/**
 * A step of subtitle hashing, lookup and archive extraction, as the hash telemetry logs it
 * (written from its callers); value is the step name in the log lines.
 */
public enum ExtractionEvent {
    HASH_CALCULATION_STARTED,
    HASH_CALCULATION_COMPLETED,
    HASH_MATCH_FOUND,
    HASH_MATCH_FAILED,
    SEARCH_STARTED,
    SEARCH_COMPLETED,
    SHORTLIST_CREATED,
    AI_SELECTION_STARTED,
    AI_SELECTION_COMPLETED,
    AI_SELECTION_FAILED,
    AI_CONFIDENCE_LOW,
    ZIP_EXTRACTION_STARTED,
    ZIP_EXTRACTION_COMPLETED,
    ZIP_EXTRACTION_FAILED;

    public final String value = name().toLowerCase(Locale.ROOT);
}
