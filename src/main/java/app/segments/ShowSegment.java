/*
 * Immutable value for one segment: its type, start and end in milliseconds, a confidence and a
 * submission count. Equality, hashing and the text form all cover all five fields.
 */
package app.segments;


public final class ShowSegment {
    public final SegmentType type;
    public final long startMs;
    public final long endMs;
    public final double confidence;
    public final int submissionCount;

    /**
     * Values are stored as given; nothing here orders startMs against endMs or bounds confidence.
     */
    public ShowSegment(SegmentType type, long startMs, long endMs, double confidence, int submissionCount) {
        this.type = type;
        this.startMs = startMs;
        this.endMs = endMs;
        this.confidence = confidence;
        this.submissionCount = submissionCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSegment)) {
            return false;
        }
        ShowSegment showSegment = (ShowSegment) other;
        if (this.type != showSegment.type) {
            return false;
        }
        if (this.startMs != showSegment.startMs) {
            return false;
        }
        if (this.endMs != showSegment.endMs) {
            return false;
        }
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Double.hashCode below.
        if (Double.compare(this.confidence, showSegment.confidence) != 0) {
            return false;
        }
        return this.submissionCount == showSegment.submissionCount;
    }

    /**
     * type must be non-null here because type.hashCode() is called directly, whereas equals
     * compares it with != and tolerates null.
     */
    public int hashCode() {
        return Integer.hashCode(this.submissionCount) + ((((((this.type.hashCode() * 31 + Long.hashCode(this.startMs)) * 31) + Long.hashCode(this.endMs)) * 31) + Double.hashCode(this.confidence)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ShowSegment(type=");
        sb.append(this.type);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=").append(this.endMs).append(", confidence=");
        sb.append(this.confidence);
        sb.append(", submissionCount=");
        sb.append(this.submissionCount);
        sb.append(")");
        return sb.toString();
    }
}
