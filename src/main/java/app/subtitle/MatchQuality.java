package app.subtitle;

/**
 * How a subtitle candidate was matched to a video; a hash match is EXACT.
 */
public enum MatchQuality {
    EXACT
}
