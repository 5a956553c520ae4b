/*
 * One subtitle cue: start and end times in milliseconds plus its text. Equality requires all three
 * to match; hashCode combines startTimeMs, endTimeMs and text in that order, multiplying the
 * running value by 31 before each later field.
 */
package app.subtitle;


public final class ParsedCue {
    public final long startTimeMs;
    public final long endTimeMs;
    public final String text;

    public ParsedCue(long j, long j2, String str) {
        this.startTimeMs = j;
        this.endTimeMs = j2;
        this.text = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ParsedCue) && this.startTimeMs == ((ParsedCue) other).startTimeMs && this.endTimeMs == ((ParsedCue) other).endTimeMs && this.text.equals(((ParsedCue) other).text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() + (Long.hashCode(this.startTimeMs) * 31 + Long.hashCode(this.endTimeMs)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParsedCue(startTimeMs=").append(this.startTimeMs).append(", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }
}
