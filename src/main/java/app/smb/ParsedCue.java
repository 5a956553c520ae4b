/*
 * Immutable timed text entry built by SrtParser, with value equality over start, end and text.
 */
package app.smb;

/**
 * Represents a parsed subtitle cue with timing information
 */
public final class ParsedCue {
    /**
     * Milliseconds as computed by SrtParser.parseTimestamp; nothing here requires the start to
     * precede the end.
     */
    public final long startTimeMs;
    public final long endTimeMs;
    public final String text;

    public ParsedCue(long startTimeMs, long endTimeMs, String text) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParsedCue)) return false;
        ParsedCue that = (ParsedCue) other;
        // text is dereferenced directly here and in hashCode, so it must be non-null; SrtParser
        // only builds cues with non-empty text.
        return startTimeMs == that.startTimeMs
                && endTimeMs == that.endTimeMs
                && text.equals(that.text);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(startTimeMs);
        result = 31 * result + Long.hashCode(endTimeMs);
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ParsedCue(startTimeMs=" + startTimeMs
                + ", endTimeMs=" + endTimeMs
                + ", text=" + text + ")";
    }
}
