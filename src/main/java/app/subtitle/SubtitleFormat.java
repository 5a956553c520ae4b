package app.subtitle;

/**
 * The format of a subtitle file, from its extension or the search API's format field ("ssa" counts
 * as ASS; anything else is UNKNOWN).
 */
public enum SubtitleFormat {
    SRT,
    ASS,
    VTT,
    SUB,
    UNKNOWN;

    /** The name shown and logged for a candidate's format (HashSearchJob, the candidate list). */
    public final String label = name();
}
